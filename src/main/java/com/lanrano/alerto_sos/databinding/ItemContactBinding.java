/*
 * Wraps one inflated item_contact card that holds two images and three text views. The inflate
 * overloads build the tree and call bind, which checks for each required view in a fixed order and
 * either builds an immutable holder or throws naming the first missing ID. Callers then use
 * getRoot and the public final fields directly.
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

public final class ItemContactBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAppInstalled;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView txtvAppInstallationDate;

  @NonNull
  public final TextView txtvMobileNo;

  @NonNull
  public final TextView txtvUserName;

  private ItemContactBinding(@NonNull CardView rootView, @NonNull ImageView imgAppInstalled,
      @NonNull ImageView imgShare, @NonNull TextView txtvAppInstallationDate,
      @NonNull TextView txtvMobileNo, @NonNull TextView txtvUserName) {
    this.rootView = rootView;
    this.imgAppInstalled = imgAppInstalled;
    this.imgShare = imgShare;
    this.txtvAppInstallationDate = txtvAppInstallationDate;
    this.txtvMobileNo = txtvMobileNo;
    this.txtvUserName = txtvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is inflated detached, so its root layout attributes wait for whatever container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card, not parent. When attachToParent is
    // true the card is added by hand, which requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups search only under rootView, so img_share here cannot pick up a view with the same
      // ID from another row.
      id = R.id.img_app_installed;
      ImageView imgAppInstalled = ViewBindings.findChildViewById(rootView, id);
      if (imgAppInstalled == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // Order decides which ID is reported. If both txtv_app_installation_date and txtv_userName
      // are absent, the break happens at the date view and the user-name view is never checked.
      id = R.id.txtv_app_installation_date;
      TextView txtvAppInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvAppInstallationDate == null) {
        break missingId;
      }

      id = R.id.txtv_mobileNo;
      TextView txtvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtvMobileNo == null) {
        break missingId;
      }

      id = R.id.txtv_userName;
      TextView txtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtvUserName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all five children were
      // found.
      return new ItemContactBinding((CardView) rootView, imgAppInstalled, imgShare,
          txtvAppInstallationDate, txtvMobileNo, txtvUserName);
    }
    // Yields a name like "com.lanrano.alerto_sos:id/txtv_userName" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
