/*
 * Binds the item_menu_webview layout, whose root CardView also serves as the cardviewFeture field,
 * plus an ImageView and a TextView found by id. inflate feeds the new tree to bind. bind throws a
 * NullPointerException naming the first of img_next or tvFeatureTitle that is absent.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemMenuWebviewBinding implements ViewBinding {
  /**
   * Holds the same CardView object as cardviewFeture, as set up in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewFeture;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvFeatureTitle;

  private ItemMenuWebviewBinding(@NonNull CardView rootView, @NonNull CardView cardviewFeture,
      @NonNull ImageView imgNext, @NonNull TextView tvFeatureTitle) {
    this.rootView = rootView;
    this.cardviewFeture = cardviewFeture;
    this.imgNext = imgNext;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the item's own CardView, which bind needs for its
    // cast; the parent is added to by hand below only when requested.
    View root = inflater.inflate(R.layout.item_menu_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is cast and used as cardviewFeture instead of being searched for, so
      // cardviewFeture and getRoot() return the same object. A root that is not a CardView throws
      // a ClassCastException here, before any id is checked.
      CardView cardviewFeture = (CardView) rootView;

      // Only two ids are searched; if img_next is missing, tvFeatureTitle is never looked up and
      // the message names img_next.
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tvFeatureTitle;
      TextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      return new ItemMenuWebviewBinding((CardView) rootView, cardviewFeture, imgNext,
          tvFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
