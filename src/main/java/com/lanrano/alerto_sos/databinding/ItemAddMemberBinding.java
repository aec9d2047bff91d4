/*
 * Binds the item_add_member layout, rooted at a RelativeLayout, to seven typed child-view fields.
 * Both inflate overloads end in bind, which looks up the children by ID under the root one at a
 * time. bind stops at the first missing child and otherwise builds the binding in one constructor
 * call. The object only holds the view references it is given; reading or changing what the views
 * show is left to callers.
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

public final class ItemAddMemberBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contactInfo;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactStatus;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView textJoinedStatus;

  private ItemAddMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contactInfo, @NonNull TextView contactName,
      @NonNull TextView contactStatus, @NonNull ImageView deleteIcon, @NonNull ImageView editIcon,
      @NonNull ImageView profileImage, @NonNull TextView textJoinedStatus) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.contactName = contactName;
    this.contactStatus = contactStatus;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.profileImage = profileImage;
    this.textJoinedStatus = textJoinedStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand afterwards; if attachToParent is true and
    // parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. For
    // example, when edit_icon is missing, the first four lookups succeed and profile_image and
    // text_joined_status are never looked up.
    missingId: {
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

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.text_joined_status;
      TextView textJoinedStatus = ViewBindings.findChildViewById(rootView, id);
      if (textJoinedStatus == null) {
        break missingId;
      }

      // All seven lookups passed here; the cast of rootView to RelativeLayout throws
      // ClassCastException if the root is another type.
      return new ItemAddMemberBinding((RelativeLayout) rootView, contactInfo, contactName,
          contactStatus, deleteIcon, editIcon, profileImage, textJoinedStatus);
    }
    // Only reached after a break; the resource name makes the exception message point at the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
