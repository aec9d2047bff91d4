/*
 * Wraps one inflated item_emergency_contact_track_location card made of six text views. The
 * inflate overloads build the tree and hand it to bind, which finds each required view in field
 * order and builds an immutable holder. If any is absent, bind throws an exception naming the
 * first missing ID.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemEmergencyContactTrackLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every child field, including imgLocation and imgView, is typed TextView, so the matching views
   * in the layout must be TextViews too.
   */
  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnRecoverCode;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView imgLocation;

  @NonNull
  public final TextView imgView;

  private ItemEmergencyContactTrackLocationBinding(@NonNull CardView rootView,
      @NonNull TextView btnInfo, @NonNull TextView btnRecoverCode, @NonNull TextView contactName,
      @NonNull TextView contactPhone, @NonNull TextView imgLocation, @NonNull TextView imgView) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnRecoverCode = btnRecoverCode;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.imgLocation = imgLocation;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactTrackLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is inflated detached, with no container to apply its root layout attributes yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactTrackLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_emergency_contact_track_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactTrackLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_info;
      // The result is assigned as a TextView. A view of another class under this ID throws
      // ClassCastException rather than taking the missing-view path.
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_recover_code;
      TextView btnRecoverCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoverCode == null) {
        break missingId;
      }

      // contact_name and contact_phone are also used in item_emergency_contact, but lookups are
      // limited to this rootView, so the two layouts never share views.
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

      id = R.id.img_location;
      TextView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_view;
      TextView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The cast needs a CardView root; any other root type throws ClassCastException here.
      return new ItemEmergencyContactTrackLocationBinding((CardView) rootView, btnInfo,
          btnRecoverCode, contactName, contactPhone, imgLocation, imgView);
    }
    // Names the ID held when the block broke, for example "com.lanrano.alerto_sos:id/img_view" if
    // only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
