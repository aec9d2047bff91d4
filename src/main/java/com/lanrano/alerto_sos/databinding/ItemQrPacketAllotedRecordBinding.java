/*
 * Wraps the item_qr_packet_alloted_record layout, whose root is a CardView, and exposes its
 * thirteen child views as final fields so callers need no repeated id lookups. Callers get an
 * instance from inflate, which builds the view tree from the layout resource and then calls bind,
 * or from bind alone on a tree that already exists. bind resolves every child id in a fixed order
 * and stops at the first one it cannot find, so a returned instance never holds a null field. The
 * fields point at the same views that live under getRoot, and the class keeps no other state.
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

public final class ItemQrPacketAllotedRecordBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root it receives to CardView; kept private and
   * reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRemainder;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * Filled from R.id.iv_updatelinks, so in the layout this view carries the snake-case id, not the
   * field's camel-case name; a search for ivUpdatelinks in the layout XML will not find it.
   */
  @NonNull
  public final ImageView ivUpdatelinks;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPlanExpiry;

  @NonNull
  public final TextView tvPlanExpiryLabel;

  @NonNull
  public final TextView tvQrForSafety;

  @NonNull
  public final TextView tvScratchCode;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind, called directly or through inflate, is the only way to build an instance,
   * and it runs only after every argument was found.
   */
  private ItemQrPacketAllotedRecordBinding(@NonNull CardView rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRemainder,
      @NonNull ImageView ivStatusIcon, @NonNull ImageView ivUpdatelinks,
      @NonNull ImageView ivWhatsapp, @NonNull TextView tvCreatedOn,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvPlanExpiry,
      @NonNull TextView tvPlanExpiryLabel, @NonNull TextView tvQrForSafety,
      @NonNull TextView tvScratchCode, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivNotification = ivNotification;
    this.ivRemainder = ivRemainder;
    this.ivStatusIcon = ivStatusIcon;
    this.ivUpdatelinks = ivUpdatelinks;
    this.ivWhatsapp = ivWhatsapp;
    this.tvCreatedOn = tvCreatedOn;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPlanExpiry = tvPlanExpiry;
    this.tvPlanExpiryLabel = tvPlanExpiryLabel;
    this.tvQrForSafety = tvQrForSafety;
    this.tvScratchCode = tvScratchCode;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the CardView that bind received, which is the top of the hierarchy all the fields sit
   * in.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout parameters declared on the layout's root element are not applied
   * until the returned root is added to some container.
   */
  @NonNull
  public static ItemQrPacketAllotedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrPacketAllotedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container, but
    // attachToRoot is always false so inflate returns the item itself and not the parent;
    // attaching happens below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_qr_packet_alloted_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of this layout: each id is searched below rootView, and the root
   * itself must be a CardView or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemQrPacketAllotedRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor, leaving id
    // set to the id that failed; lookups run in field order, so when several views are missing
    // only the first in this order is reported.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivRemainder;
      ImageView ivRemainder = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainder == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_updatelinks;
      ImageView ivUpdatelinks = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatelinks == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvCreatedOn;
      TextView tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiry;
      TextView tvPlanExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiry == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiryLabel;
      TextView tvPlanExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiryLabel == null) {
        break missingId;
      }

      id = R.id.tvQrForSafety;
      TextView tvQrForSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvQrForSafety == null) {
        break missingId;
      }

      id = R.id.tvScratchCode;
      TextView tvScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemQrPacketAllotedRecordBinding((CardView) rootView, ivCall, ivNotification,
          ivRemainder, ivStatusIcon, ivUpdatelinks, ivWhatsapp, tvCreatedOn, tvMobileNumber,
          tvPlanExpiry, tvPlanExpiryLabel, tvQrForSafety, tvScratchCode, tvStatus);
    }
    // Example: a layout without tvPlanExpiry passes the first eight lookups, breaks at the ninth,
    // and the message names the package-qualified resource name of R.id.tvPlanExpiry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no catch and a layout that no longer
    // matches these fields fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
