/*
 * Binds item_url, a card holding two image views and a title text, and keeps each as a field. bind
 * looks up img_icon, img_redirect and txtv_title in that order and stops at the first that is
 * missing. inflate only produces the root and hands it to bind.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemUrlBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgRedirect;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Stores the views as given; bind has already checked that none is null.
   */
  private ItemUrlBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgRedirect, @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgRedirect = imgRedirect;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-based layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used only to resolve layout params at this step. Attaching happens
    // afterwards, so the view passed to bind is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_redirect;
      ImageView imgRedirect = ViewBindings.findChildViewById(rootView, id);
      if (imgRedirect == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      return new ItemUrlBinding((MaterialCardView) rootView, imgIcon, imgRedirect, txtvTitle);
    }
    // For example, a layout lacking only img_redirect gets past img_icon, breaks at the second
    // check and reports img_redirect's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
