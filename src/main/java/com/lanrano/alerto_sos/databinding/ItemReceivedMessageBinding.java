/*
 * Wraps the item_received_message layout, rooted at a CardView, in an object that exposes eleven
 * of its child views as final fields. inflate builds the view tree and delegates to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one it cannot find. Only when
 * every lookup succeeds does the private constructor store the views, so a returned binding never
 * holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnSavePhoto;

  @NonNull
  public final LinearLayout btnViewPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelfiePhoto;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIp;

  /**
   * This is typed as a LinearLayout, so it has no setText. The separate TextView for location
   * wording is tvLocationText.
   */
  @NonNull
  public final LinearLayout tvLocation;

  @NonNull
  public final TextView tvLocationText;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMessage;

  private ItemReceivedMessageBinding(@NonNull CardView rootView, @NonNull LinearLayout btnSavePhoto,
      @NonNull LinearLayout btnViewPhoto, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivSelfiePhoto, @NonNull TextView tvCouponCode, @NonNull TextView tvDate,
      @NonNull TextView tvIp, @NonNull LinearLayout tvLocation, @NonNull TextView tvLocationText,
      @NonNull TextView tvMac, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnSavePhoto = btnSavePhoto;
    this.btnViewPhoto = btnViewPhoto;
    this.ivPhoto = ivPhoto;
    this.ivSelfiePhoto = ivSelfiePhoto;
    this.tvCouponCode = tvCouponCode;
    this.tvDate = tvDate;
    this.tvIp = tvIp;
    this.tvLocation = tvLocation;
    this.tvLocationText = tvLocationText;
    this.tvMac = tvMac;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and it is never attached.
   */
  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters; attaching is a separate addView
   * step. Passing attachToParent true with a null parent therefore does not work.
   */
  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the ID that
    // failed. The code after the block turns that ID into the error message. Lookups use
    // ViewBindings.findChildViewById, which searches the descendants of rootView rather than
    // rootView itself.
    missingId: {
      id = R.id.btnSavePhoto;
      LinearLayout btnSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePhoto == null) {
        break missingId;
      }

      id = R.id.btnViewPhoto;
      LinearLayout btnViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSelfiePhoto;
      ImageView ivSelfiePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfiePhoto == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      LinearLayout tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationText;
      TextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The lookups above passed, so every argument is non-null. Only the cast of the root to
      // CardView can still fail.
      return new ItemReceivedMessageBinding((CardView) rootView, btnSavePhoto, btnViewPhoto,
          ivPhoto, ivSelfiePhoto, tvCouponCode, tvDate, tvIp, tvLocation, tvLocationText, tvMac,
          tvMessage);
    }
    // getResourceName returns a package:id/name string. If only tvMac is missing, for example, the
    // message ends with id/tvMac. Because the block stops at the first failure, just one missing
    // view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
