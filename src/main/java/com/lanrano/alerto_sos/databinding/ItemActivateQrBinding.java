/*
 * Gives typed access to the eleven child views of the item_activate_qr layout, whose root is a
 * CardView. Inflation goes through inflate, which attaches to the parent if asked and then calls
 * bind. bind finds each child by ID under the root, in the order the fields are declared, and
 * passes them to the private constructor. Any missing ID aborts with a NullPointerException that
 * names the resource, so a returned binding never holds a null view.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemActivateQrBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnReceivedMessage;

  @NonNull
  public final Button btnViewDetails;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRegenerateQr;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCodeFor;

  @NonNull
  public final TextView tvCodeInfo;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvExpiryStatus;

  @NonNull
  public final TextView tvVehicleType;

  private ItemActivateQrBinding(@NonNull CardView rootView,
      @NonNull Button btnReceivedMessage, @NonNull Button btnViewDetails, @NonNull View divider,
      @NonNull ImageView ivNext, @NonNull ImageView ivRegenerateQr, @NonNull ImageView ivShare,
      @NonNull TextView tvCodeFor, @NonNull TextView tvCodeInfo, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvExpiryStatus, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.btnReceivedMessage = btnReceivedMessage;
    this.btnViewDetails = btnViewDetails;
    this.divider = divider;
    this.ivNext = ivNext;
    this.ivRegenerateQr = ivRegenerateQr;
    this.ivShare = ivShare;
    this.tvCodeFor = tvCodeFor;
    this.tvCodeInfo = tvCodeInfo;
    this.tvCodeLabel = tvCodeLabel;
    this.tvExpiryStatus = tvExpiryStatus;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivateQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. When attachToParent is true the root is added by
    // addView below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_activate_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivateQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed. For example,
    // if tvCodeInfo is missing, the seven earlier lookups succeed, id equals R.id.tvCodeInfo, and
    // the last three are skipped.
    missingId: {
      id = R.id.btnReceivedMessage;
      Button btnReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivedMessage == null) {
        break missingId;
      }

      id = R.id.btnViewDetails;
      Button btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivRegenerateQr;
      ImageView ivRegenerateQr = ViewBindings.findChildViewById(rootView, id);
      if (ivRegenerateQr == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvCodeFor;
      TextView tvCodeFor = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeFor == null) {
        break missingId;
      }

      id = R.id.tvCodeInfo;
      TextView tvCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvExpiryStatus;
      TextView tvExpiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to CardView, which throws ClassCastException
      // if the layout root is another type.
      return new ItemActivateQrBinding((CardView) rootView, btnReceivedMessage, btnViewDetails,
          divider, ivNext, ivRegenerateQr, ivShare, tvCodeFor, tvCodeInfo, tvCodeLabel,
          tvExpiryStatus, tvVehicleType);
    }
    // Reached only through a break, never after a successful return; getResourceName supplies the
    // ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
