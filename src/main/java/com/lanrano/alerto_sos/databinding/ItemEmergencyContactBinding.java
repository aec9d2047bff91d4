/*
 * Wraps one inflated item_emergency_contact card that holds four images and four text views. Every
 * inflate path ends in bind, which checks each required view in a fixed order. If all are present
 * it builds an immutable holder; otherwise it throws at the first missing ID. Callers get the card
 * from getRoot and fill the public final fields.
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

public final class ItemEmergencyContactBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns exactly the view that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contactMail;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView imgvShare;

  @NonNull
  public final ImageView installed;

  @NonNull
  public final TextView txtvSecurityCode;

  /**
   * Private, so bind is the only way in, and it passes views only after each lookup has returned
   * non-null.
   */
  private ItemEmergencyContactBinding(@NonNull CardView rootView, @NonNull TextView contactMail,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEye, @NonNull ImageView imgvShare,
      @NonNull ImageView installed, @NonNull TextView txtvSecurityCode) {
    this.rootView = rootView;
    this.contactMail = contactMail;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.imgDelete = imgDelete;
    this.imgEye = imgEye;
    this.imgvShare = imgvShare;
    this.installed = installed;
    this.txtvSecurityCode = txtvSecurityCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the card's root layout attributes take effect only when a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card, not parent. Attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup searches only under rootView. contact_name, contact_phone and img_delete are
      // also used in other item layouts without clashing between rows.
      id = R.id.contact_mail;
      TextView contactMail = ViewBindings.findChildViewById(rootView, id);
      if (contactMail == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // Because id is set before each lookup, a card missing img_eye and installed reports
      // img_eye, the first one checked.
      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.imgv_share;
      ImageView imgvShare = ViewBindings.findChildViewById(rootView, id);
      if (imgvShare == null) {
        break missingId;
      }

      id = R.id.installed;
      // The field type comes from the assignment. If the view under this ID is not an ImageView,
      // the result is a ClassCastException here, not a missing-view error.
      ImageView installed = ViewBindings.findChildViewById(rootView, id);
      if (installed == null) {
        break missingId;
      }

      id = R.id.txtv_security_code;
      TextView txtvSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (txtvSecurityCode == null) {
        break missingId;
      }

      // The cast requires a CardView root and fails with ClassCastException otherwise, even with
      // all eight children present.
      return new ItemEmergencyContactBinding((CardView) rootView, contactMail, contactName,
          contactPhone, imgDelete, imgEye, imgvShare, installed, txtvSecurityCode);
    }
    // The message holds the full name, for example "com.lanrano.alerto_sos:id/txtv_security_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
