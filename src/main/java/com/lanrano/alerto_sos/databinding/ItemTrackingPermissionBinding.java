/*
 * Binds item_tracking_permission, a card with title, description and status texts, an icon and an
 * action button, and holds each as a public field. Callers get an instance from either inflate
 * overload or from bind on an already inflated view. All three routes end in bind, which checks
 * the five IDs in order and throws naming the first absent one. A returned binding therefore
 * always has every field set.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemTrackingPermissionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPermAction;

  @NonNull
  public final ImageView imgPermIcon;

  @NonNull
  public final TextView tvPermDesc;

  @NonNull
  public final TextView tvPermStatus;

  @NonNull
  public final TextView tvPermTitle;

  /**
   * Private; bind is its only caller.
   */
  private ItemTrackingPermissionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnPermAction, @NonNull ImageView imgPermIcon,
      @NonNull TextView tvPermDesc, @NonNull TextView tvPermStatus, @NonNull TextView tvPermTitle) {
    this.rootView = rootView;
    this.btnPermAction = btnPermAction;
    this.imgPermIcon = imgPermIcon;
    this.tvPermDesc = tvPermDesc;
    this.tvPermStatus = tvPermStatus;
    this.tvPermTitle = tvPermTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent, the root's own layout params from the XML are not
    // applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false makes the inflater return the item root itself, which is what bind must
    // receive. With attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_tracking_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackingPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_perm_action;
      MaterialButton btnPermAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPermAction == null) {
        break missingId;
      }

      id = R.id.img_perm_icon;
      ImageView imgPermIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPermIcon == null) {
        break missingId;
      }

      id = R.id.tv_perm_desc;
      TextView tvPermDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermDesc == null) {
        break missingId;
      }

      id = R.id.tv_perm_status;
      TextView tvPermStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermStatus == null) {
        break missingId;
      }

      id = R.id.tv_perm_title;
      TextView tvPermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a MaterialCardView, and only after all
      // five lookups have succeeded.
      return new ItemTrackingPermissionBinding((MaterialCardView) rootView, btnPermAction,
          imgPermIcon, tvPermDesc, tvPermStatus, tvPermTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here although no dereference failed; it signals a layout
    // without the required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
