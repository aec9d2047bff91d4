/*
 * Wraps one inflated item_community card. Both inflate methods end in bind, which looks up eight
 * required views, two images and six texts, under the CardView root and hands them to the private
 * constructor. The resulting object is immutable. Callers reach the card through getRoot and write
 * into the public final fields. A missing ID or a wrongly typed view makes creation fail at once.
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

public final class ItemCommunityBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, so getRoot and every child lookup refer to a single
   * card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView tvCommunityDescription;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvJoinStatus;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerNo;

  private ItemCommunityBinding(@NonNull CardView rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgShare, @NonNull TextView tvCommunityDescription,
      @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityType,
      @NonNull TextView tvJoinStatus, @NonNull TextView tvOwnerName, @NonNull TextView tvOwnerNo) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgShare = imgShare;
    this.tvCommunityDescription = tvCommunityDescription;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityType = tvCommunityType;
    this.tvJoinStatus = tvJoinStatus;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerNo = tvOwnerNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's own layout attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the card itself. Attaching is a separate step, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup is limited to views under rootView, so img_delete and img_share being used in
      // other item layouts does not mix views between rows.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // From here on the IDs match the field names exactly. If, say, tvCommunityType and tvOwnerNo
      // are both absent, the block breaks at tvCommunityType first and only that ID is reported.
      id = R.id.tvCommunityDescription;
      TextView tvCommunityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityDescription == null) {
        break missingId;
      }

      id = R.id.tvCommunityName;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tvCommunityType;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tvJoinStatus;
      TextView tvJoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStatus == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerNo;
      TextView tvOwnerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root throws
      // ClassCastException after all eight lookups have succeeded.
      return new ItemCommunityBinding((CardView) rootView, imgDelete, imgShare,
          tvCommunityDescription, tvCommunityName, tvCommunityType, tvJoinStatus, tvOwnerName,
          tvOwnerNo);
    }
    // getResourceName gives the package-qualified name, for example
    // "com.lanrano.alerto_sos:id/tvOwnerNo", so the exception says which view is missing rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
