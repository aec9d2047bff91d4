/*
 * Holds typed references to the views of the activity_add_member layout, so callers can reach each
 * widget without doing their own id lookups. Instances come only from bind. Either inflate
 * overload first inflates the layout and then hands its root to bind, or bind can be called
 * directly on an existing view tree. bind resolves every required id under the root in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name, so a
 * returned binding always has every field set. The root must be a LinearLayout, because bind casts
 * it to that type for both the root and the main field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddMemberBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same cast root view for this
   * field and for main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AutoCompleteTextView dropdownGender;

  @NonNull
  public final TextInputLayout dropdownGenderText;

  @NonNull
  public final AutoCompleteTextView dropdownMemberRole;

  @NonNull
  public final TextInputLayout dropdownMemberRoleText;

  @NonNull
  public final AutoCompleteTextView dropdownWordNo;

  @NonNull
  public final TextInputLayout dropdownWordNoText;

  @NonNull
  public final TextInputEditText etBeaconAddress;

  @NonNull
  public final TextInputEditText etMemberAddress;

  @NonNull
  public final TextInputEditText etMemberEmail;

  @NonNull
  public final TextInputEditText etMemberName;

  @NonNull
  public final TextInputEditText etMemberPhone;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final EditText etVehicleNo;

  @NonNull
  public final ImageView imgMemberUpload;

  @NonNull
  public final ImageView imgvPickContact;

  @NonNull
  public final LinearLayout layoutBulkUpload;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to LinearLayout, so it is
   * the same reference getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputLayout tilBeaconAddress;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvBulkUpload;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityOwner;

  @NonNull
  public final TextView txtvCommunityNameTitle;

  @NonNull
  public final TextView txtvCommunityOwnerName;

  @NonNull
  public final TextView txtvSchoolNameLabel;

  @NonNull
  public final TextView txtvTitle;

  @NonNull
  public final TextView txtvVehicleNoLabel;

  /**
   * Private so that bind is the only way to build a binding; it stores each already-resolved view
   * as given and checks nothing itself, relying on bind having rejected every null.
   */
  private ActivityAddMemberBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddMember,
      @NonNull ImageButton btnBack, @NonNull AutoCompleteTextView dropdownGender,
      @NonNull TextInputLayout dropdownGenderText,
      @NonNull AutoCompleteTextView dropdownMemberRole,
      @NonNull TextInputLayout dropdownMemberRoleText,
      @NonNull AutoCompleteTextView dropdownWordNo,
      @NonNull TextInputLayout dropdownWordNoText, @NonNull TextInputEditText etBeaconAddress,
      @NonNull TextInputEditText etMemberAddress, @NonNull TextInputEditText etMemberEmail,
      @NonNull TextInputEditText etMemberName, @NonNull TextInputEditText etMemberPhone,
      @NonNull EditText etSchoolName, @NonNull EditText etVehicleNo,
      @NonNull ImageView imgMemberUpload, @NonNull ImageView imgvPickContact,
      @NonNull LinearLayout layoutBulkUpload, @NonNull LinearLayout main,
      @NonNull TextInputLayout tilBeaconAddress, @NonNull TextView tvAddMember,
      @NonNull TextView tvBulkUpload, @NonNull TextView tvCommunityName,
      @NonNull TextView tvCommunityOwner, @NonNull TextView txtvCommunityNameTitle,
      @NonNull TextView txtvCommunityOwnerName, @NonNull TextView txtvSchoolNameLabel,
      @NonNull TextView txtvTitle, @NonNull TextView txtvVehicleNoLabel) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.btnBack = btnBack;
    this.dropdownGender = dropdownGender;
    this.dropdownGenderText = dropdownGenderText;
    this.dropdownMemberRole = dropdownMemberRole;
    this.dropdownMemberRoleText = dropdownMemberRoleText;
    this.dropdownWordNo = dropdownWordNo;
    this.dropdownWordNoText = dropdownWordNoText;
    this.etBeaconAddress = etBeaconAddress;
    this.etMemberAddress = etMemberAddress;
    this.etMemberEmail = etMemberEmail;
    this.etMemberName = etMemberName;
    this.etMemberPhone = etMemberPhone;
    this.etSchoolName = etSchoolName;
    this.etVehicleNo = etVehicleNo;
    this.imgMemberUpload = imgMemberUpload;
    this.imgvPickContact = imgvPickContact;
    this.layoutBulkUpload = layoutBulkUpload;
    this.main = main;
    this.tilBeaconAddress = tilBeaconAddress;
    this.tvAddMember = tvAddMember;
    this.tvBulkUpload = tvBulkUpload;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityOwner = tvCommunityOwner;
    this.txtvCommunityNameTitle = txtvCommunityNameTitle;
    this.txtvCommunityOwnerName = txtvCommunityOwnerName;
    this.txtvSchoolNameLabel = txtvSchoolNameLabel;
    this.txtvTitle = txtvTitle;
    this.txtvVehicleNoLabel = txtvVehicleNoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is forced off here and done below, so the view handed to bind is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_member, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The labeled block gives a single failure exit: any break leaves id holding the lookup that
    // failed, and only a full pass through every lookup reaches the return inside the block.
    missingId: {
      id = R.id.btn_add_member;
      // findChildViewById returns null when no view with that id is found under the root, rather
      // than throwing, and that null is what routes control to the break.
      Button btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      // Example: if btn_add_member resolves but btn_back does not, id is R.id.btn_back when the
      // break fires, the exception names that resource, and none of the later ids are looked up.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dropdown_gender;
      AutoCompleteTextView dropdownGender = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGender == null) {
        break missingId;
      }

      id = R.id.dropdown_gender_text;
      TextInputLayout dropdownGenderText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGenderText == null) {
        break missingId;
      }

      id = R.id.dropdown_member_role;
      AutoCompleteTextView dropdownMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMemberRole == null) {
        break missingId;
      }

      id = R.id.dropdown_member_role_text;
      TextInputLayout dropdownMemberRoleText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMemberRoleText == null) {
        break missingId;
      }

      id = R.id.dropdown_word_no;
      AutoCompleteTextView dropdownWordNo = ViewBindings.findChildViewById(rootView, id);
      if (dropdownWordNo == null) {
        break missingId;
      }

      id = R.id.dropdown_word_no_text;
      TextInputLayout dropdownWordNoText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownWordNoText == null) {
        break missingId;
      }

      id = R.id.et_beacon_address;
      TextInputEditText etBeaconAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBeaconAddress == null) {
        break missingId;
      }

      id = R.id.et_member_address;
      TextInputEditText etMemberAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMemberAddress == null) {
        break missingId;
      }

      id = R.id.et_member_email;
      TextInputEditText etMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (etMemberEmail == null) {
        break missingId;
      }

      id = R.id.et_member_name;
      TextInputEditText etMemberName = ViewBindings.findChildViewById(rootView, id);
      if (etMemberName == null) {
        break missingId;
      }

      id = R.id.et_member_phone;
      TextInputEditText etMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (etMemberPhone == null) {
        break missingId;
      }

      id = R.id.et_school_name;
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no;
      EditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.img_member_upload;
      ImageView imgMemberUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberUpload == null) {
        break missingId;
      }

      id = R.id.imgv_pick_contact;
      ImageView imgvPickContact = ViewBindings.findChildViewById(rootView, id);
      if (imgvPickContact == null) {
        break missingId;
      }

      id = R.id.layout_bulk_upload;
      LinearLayout layoutBulkUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutBulkUpload == null) {
        break missingId;
      }

      // The root itself supplies main instead of a lookup, so this cast throws ClassCastException
      // if the tree's root is not a LinearLayout; it does not touch id, so it has no effect on
      // which missing id gets reported.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.til_beacon_address;
      TextInputLayout tilBeaconAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilBeaconAddress == null) {
        break missingId;
      }

      id = R.id.tvAddMember;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_bulk_upload;
      TextView tvBulkUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkUpload == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_owner;
      TextView tvCommunityOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityOwner == null) {
        break missingId;
      }

      id = R.id.txtv_community_name_title;
      TextView txtvCommunityNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvCommunityNameTitle == null) {
        break missingId;
      }

      id = R.id.txtv_community_owner_name;
      TextView txtvCommunityOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtvCommunityOwnerName == null) {
        break missingId;
      }

      id = R.id.txtv_school_name_label;
      TextView txtvSchoolNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtvSchoolNameLabel == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      id = R.id.txtv_vehicle_no_label;
      TextView txtvVehicleNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtvVehicleNoLabel == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for rootView, which
      // gives the same object already stored as main.
      return new ActivityAddMemberBinding((LinearLayout) rootView, btnAddMember, btnBack,
          dropdownGender, dropdownGenderText, dropdownMemberRole, dropdownMemberRoleText,
          dropdownWordNo, dropdownWordNoText, etBeaconAddress, etMemberAddress, etMemberEmail,
          etMemberName, etMemberPhone, etSchoolName, etVehicleNo, imgMemberUpload, imgvPickContact,
          layoutBulkUpload, main, tilBeaconAddress, tvAddMember, tvBulkUpload, tvCommunityName,
          tvCommunityOwner, txtvCommunityNameTitle, txtvCommunityOwnerName, txtvSchoolNameLabel,
          txtvTitle, txtvVehicleNoLabel);
    }
    // getResourceName turns the integer id into its full package:type/name string for the message;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, because the constructor is only called after every
    // lookup has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
