/*
 * Wraps the item_member_view layout, whose root is a RelativeLayout, with typed fields for five
 * child views. inflate builds the view tree and forwards it to bind. bind checks contact_address,
 * contact_info, contact_name, contact_status and profile_image in that order and builds the object
 * only when all five are present.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemMemberViewBinding implements ViewBinding {
  /**
   * Exposed as a RelativeLayout through getRoot; bind casts the passed view to that type before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAddress;

  @NonNull
  public final LinearLayout contactInfo;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactStatus;

  @NonNull
  public final ImageView profileImage;

  /**
   * Because this is private, a binding only comes from bind and so never holds a missing view.
   */
  private ItemMemberViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAddress, @NonNull LinearLayout contactInfo,
      @NonNull TextView contactName, @NonNull TextView contactStatus,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.contactAddress = contactAddress;
    this.contactInfo = contactInfo;
    this.contactName = contactName;
    this.contactStatus = contactStatus;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment, which leaves placing
    // getRoot() in a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater use it for the root's layout
    // params, but the inflater returns the root instead of the parent.
    View root = inflater.inflate(R.layout.item_member_view, parent, false);
    // When this is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If contact_address is missing, the block exits at once with id equal to
      // R.id.contact_address, and none of the other four views are searched.
      id = R.id.contact_address;
      TextView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contact_info;
      LinearLayout contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_status;
      TextView contactStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactStatus == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ItemMemberViewBinding((RelativeLayout) rootView, contactAddress, contactInfo,
          contactName, contactStatus, profileImage);
    }
    // The message carries the full resource name, such as
    // "com.lanrano.alerto_sos:id/contact_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
