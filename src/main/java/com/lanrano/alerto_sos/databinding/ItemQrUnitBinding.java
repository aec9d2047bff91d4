/*
 * Wraps the item_qr_unit layout, whose root is a MaterialCardView, in an object that holds direct
 * references to eight of its child views. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called on a view tree that already exists; it looks up each child
 * by ID and gives them to the private constructor. Every field is final and set once, so a binding
 * always refers to the single view tree it was built from.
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

public final class ItemQrUnitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Resolved from R.id.btn_message, whose snake_case ID maps to this camelCase name.
   * btnUpdateLinks below is looked up by an ID already spelled that way.
   */
  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final TextView btnUpdateLinks;

  @NonNull
  public final ImageView ivEditUnit;

  @NonNull
  public final ImageView ivPurposeIcon;

  @NonNull
  public final ImageView ivQRThumb;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUnitLabel;

  @NonNull
  public final TextView tvUnitPurpose;

  private ItemQrUnitBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnMessage,
      @NonNull TextView btnUpdateLinks, @NonNull ImageView ivEditUnit,
      @NonNull ImageView ivPurposeIcon, @NonNull ImageView ivQRThumb, @NonNull TextView tvDownload,
      @NonNull TextView tvUnitLabel, @NonNull TextView tvUnitPurpose) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.btnUpdateLinks = btnUpdateLinks;
    this.ivEditUnit = ivEditUnit;
    this.ivPurposeIcon = ivPurposeIcon;
    this.ivQRThumb = ivQRThumb;
    this.tvDownload = tvDownload;
    this.tvUnitLabel = tvUnitLabel;
    this.tvUnitPurpose = tvUnitPurpose;
  }

  /**
   * This is the outermost card of the layout. When inflate was told not to attach, the caller must
   * add it to a parent itself.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters. Attaching happens afterwards through addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ItemQrUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qr_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if only tvDownload is absent, the first five lookups succeed and the
    // throw reports R.id.tvDownload.
    missingId: {
      id = R.id.btn_message;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnUpdateLinks;
      TextView btnUpdateLinks = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLinks == null) {
        break missingId;
      }

      id = R.id.ivEditUnit;
      ImageView ivEditUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUnit == null) {
        break missingId;
      }

      id = R.id.ivPurposeIcon;
      ImageView ivPurposeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPurposeIcon == null) {
        break missingId;
      }

      id = R.id.ivQRThumb;
      ImageView ivQRThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivQRThumb == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvUnitLabel;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      id = R.id.tvUnitPurpose;
      TextView tvUnitPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPurpose == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView. Any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemQrUnitBinding((MaterialCardView) rootView, btnMessage, btnUpdateLinks,
          ivEditUnit, ivPurposeIcon, ivQRThumb, tvDownload, tvUnitLabel, tvUnitPurpose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
