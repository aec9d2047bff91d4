/*
 * Wraps the item_referral_details layout, rooted at a CardView, in an object with five final
 * child-view fields. inflate creates the view tree and calls bind. bind looks up the two
 * ImageViews and three TextViews by ID and passes them to the private constructor. It stops with
 * an exception naming the first view it could not find.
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

public final class ItemReferralDetailsBinding implements ViewBinding {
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

  private ItemReferralDetailsBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAppInstalled, @NonNull ImageView imgShare,
      @NonNull TextView txtvAppInstallationDate, @NonNull TextView txtvMobileNo,
      @NonNull TextView txtvUserName) {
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
  public static ItemReferralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_referral_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a break leaves the block it names the view that
    // failed. For example, if txtv_mobileNo is absent, id holds R.id.txtv_mobileNo and the two
    // earlier lookups have succeeded.
    missingId: {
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

      // All five lookups succeeded at this point. The root must be a CardView, or the cast throws
      // ClassCastException.
      return new ItemReferralDetailsBinding((CardView) rootView, imgAppInstalled, imgShare,
          txtvAppInstallationDate, txtvMobileNo, txtvUserName);
    }
    // The resource name has package:id/name form, so the message identifies the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
