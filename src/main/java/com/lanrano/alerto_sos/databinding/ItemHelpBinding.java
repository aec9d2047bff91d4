/*
 * Binds the item_help layout, whose FrameLayout root holds two image views, to final typed fields.
 * inflate creates the view tree and passes it to bind. bind looks up img_help and then
 * img_info_icon, and throws a NullPointerException with the resource name of the first one it
 * cannot find.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgInfoIcon;

  private ItemHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHelp,
      @NonNull ImageView imgInfoIcon) {
    this.rootView = rootView;
    this.imgHelp = imgHelp;
    this.imgInfoIcon = imgInfoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, which keeps root as the FrameLayout itself; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so a break carries the failing id out of the block to the
      // error below.
      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_info_icon;
      ImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemHelpBinding((FrameLayout) rootView, imgHelp, imgInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
