/*
 * Gives typed access to the two child views of the activity_app_blocked layout, whose FrameLayout
 * root is returned by getRoot. Every route ends in bind, which resolves btnOk and then img_logo
 * and throws naming whichever is missing first.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityAppBlockedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Private; bind calls it only after both lookups succeed, so neither field is null.
   */
  private ActivityAppBlockedBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBlockedBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The id is img_logo while the field takes its camel-cased form, imgLogo.
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups, so a root of another type passes
      // them and then throws ClassCastException.
      return new ActivityAppBlockedBinding((FrameLayout) rootView, btnOk, imgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
