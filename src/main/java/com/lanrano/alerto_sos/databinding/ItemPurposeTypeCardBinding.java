/*
 * Binds the item_purpose_type_card layout, whose root CardView is also exposed as cardPurposeItem,
 * alongside two image views and a label. inflate creates the tree and calls bind, which casts the
 * root first and then looks up three children. It throws on the first one absent. rootView and
 * cardPurposeItem therefore always refer to the same object.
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

public final class ItemPurposeTypeCardBinding implements ViewBinding {
  /**
   * Same object as cardPurposeItem; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind takes it from the root view itself.
   */
  @NonNull
  public final CardView cardPurposeItem;

  @NonNull
  public final ImageView ivPurposeCheck;

  @NonNull
  public final ImageView ivPurposeIcon;

  @NonNull
  public final TextView tvPurposeLabel;

  private ItemPurposeTypeCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardPurposeItem, @NonNull ImageView ivPurposeCheck,
      @NonNull ImageView ivPurposeIcon, @NonNull TextView tvPurposeLabel) {
    this.rootView = rootView;
    this.cardPurposeItem = cardPurposeItem;
    this.ivPurposeCheck = ivPurposeCheck;
    this.ivPurposeIcon = ivPurposeIcon;
    this.tvPurposeLabel = tvPurposeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurposeTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurposeTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by the addView step.
    View root = inflater.inflate(R.layout.item_purpose_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurposeTypeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the card, so no lookup is needed; the cast happens before any child check, so
      // a non-CardView root throws ClassCastException before a missing child could be reported.
      CardView cardPurposeItem = (CardView) rootView;

      // From here each id is stored before its lookup, so a break leaves id naming the missing
      // view.
      id = R.id.ivPurposeCheck;
      ImageView ivPurposeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPurposeCheck == null) {
        break missingId;
      }

      id = R.id.ivPurposeIcon;
      ImageView ivPurposeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPurposeIcon == null) {
        break missingId;
      }

      id = R.id.tvPurposeLabel;
      TextView tvPurposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeLabel == null) {
        break missingId;
      }

      // All three children exist; the root is passed twice, once as root and once as
      // cardPurposeItem.
      return new ItemPurposeTypeCardBinding((CardView) rootView, cardPurposeItem, ivPurposeCheck,
          ivPurposeIcon, tvPurposeLabel);
    }
    // If ivPurposeIcon is missing, id is R.id.ivPurposeIcon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
