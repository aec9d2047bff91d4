/*
 * Wraps an inflated item_sub_qr layout, a card holding three image views and two text views, and
 * keeps a direct reference to each so callers need no lookups of their own. Both inflate overloads
 * end in bind. bind finds each child by ID in a fixed order and builds the instance only when all
 * five are found; otherwise it throws, naming the first absent ID.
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

public final class ItemSubQrBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDeleteSubQr;

  @NonNull
  public final ImageView ivEditSubQr;

  @NonNull
  public final ImageView ivSubQrLinkIcon;

  @NonNull
  public final TextView tvSubQrMobile;

  @NonNull
  public final TextView tvSubQrName;

  /**
   * Private, so bind is the only way to build one and every public field is non-null once an
   * instance exists.
   */
  private ItemSubQrBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivDeleteSubQr,
      @NonNull ImageView ivEditSubQr, @NonNull ImageView ivSubQrLinkIcon,
      @NonNull TextView tvSubQrMobile, @NonNull TextView tvSubQrName) {
    this.rootView = rootView;
    this.ivDeleteSubQr = ivDeleteSubQr;
    this.ivEditSubQr = ivEditSubQr;
    this.ivSubQrLinkIcon = ivSubQrLinkIcon;
    this.tvSubQrMobile = tvSubQrMobile;
    this.tvSubQrName = tvSubQrName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by hand below,
    // so a non-null parent is then required. Passing parent still lets the root take layout params
    // suited to it.
    View root = inflater.inflate(R.layout.item_sub_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivDeleteSubQr;
      ImageView ivDeleteSubQr = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSubQr == null) {
        break missingId;
      }

      id = R.id.ivEditSubQr;
      ImageView ivEditSubQr = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSubQr == null) {
        break missingId;
      }

      id = R.id.ivSubQrLinkIcon;
      ImageView ivSubQrLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubQrLinkIcon == null) {
        break missingId;
      }

      id = R.id.tvSubQrMobile;
      TextView tvSubQrMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQrMobile == null) {
        break missingId;
      }

      id = R.id.tvSubQrName;
      TextView tvSubQrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQrName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView; any other root type fails here
      // with ClassCastException.
      return new ItemSubQrBinding((MaterialCardView) rootView, ivDeleteSubQr, ivEditSubQr,
          ivSubQrLinkIcon, tvSubQrMobile, tvSubQrName);
    }
    // Reached only by a break, with id holding the first lookup that returned null: if both
    // ivEditSubQr and tvSubQrName are absent, the message names the edit icon's ID, which is
    // checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
