/*
 * Wraps the layout_recharge layout, a LinearLayout root holding one image and one text view, and
 * exposes both as fields. Callers get an instance through inflate or bind. bind resolves img_src
 * and then txt_contains, and throws a NullPointerException naming the first one absent, so the
 * fields are never null once the object is built.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSrc;

  @NonNull
  public final TextView txtContains;

  private LayoutRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSrc,
      @NonNull TextView txtContains) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.txtContains = txtContains;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent and leaves the root detached for the caller
   * to place.
   */
  @NonNull
  public static LayoutRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is done explicitly below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeBinding bind(@NonNull View rootView) {
    // If txt_contains is the missing view, id has already moved on to R.id.txt_contains, so the
    // message names it rather than img_src.
    int id;
    missingId: {
      id = R.id.img_src;
      ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
      if (imgSrc == null) {
        break missingId;
      }

      id = R.id.txt_contains;
      TextView txtContains = ViewBindings.findChildViewById(rootView, id);
      if (txtContains == null) {
        break missingId;
      }

      return new LayoutRechargeBinding((LinearLayout) rootView, imgSrc, txtContains);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
