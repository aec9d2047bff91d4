/*
 * Binds the views of the activity_profile layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated tree to bind. Both paths end in bind, which looks up each required
 * child by id, stops at the first one absent and throws, and otherwise passes every view to the
 * private constructor. The resulting object holds only final references, so it reflects the tree
 * it was built from and is not refreshed if that tree changes. getRoot returns the ScrollView at
 * the top of that tree.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is therefore
 * non-null by construction, because bind refuses to build an instance when any lookup fails.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the view it is given to
   * ScrollView, so a layout whose root is another type fails with ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout batchNoLayout;

  @NonNull
  public final Button btnCustomerNameNo;

  @NonNull
  public final Button btnCustomerNameYes;

  @NonNull
  public final ImageButton btnPickProfilePhoto;

  @NonNull
  public final Button btnRefValidate;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final Button btnWhatsappNo;

  @NonNull
  public final Button btnWhatsappYes;

  @NonNull
  public final AutoCompleteTextView districtAutocomplete;

  @NonNull
  public final TextInputLayout districtLayout;

  @NonNull
  public final TextInputLayout drivingLicenceLayout;

  @NonNull
  public final TextInputEditText editBatchNo;

  @NonNull
  public final TextInputEditText editDrivingLicence;

  @NonNull
  public final TextInputEditText editFirmName;

  @NonNull
  public final TextInputEditText editReferMobile;

  @NonNull
  public final TextInputEditText emailIdEditText;

  @NonNull
  public final TextInputLayout firmNameLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  /**
   * Typed as a plain View, so a caller must cast before using a subclass-specific method; bind
   * only checks that some view with this id exists.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView imgProfilePhoto;

  @NonNull
  public final ImageView imgRefValidate;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final LinearLayout layoutBillingExtra;

  @NonNull
  public final LinearLayout layoutSdt;

  @NonNull
  public final LinearLayout layoutVehicleExtraFields;

  @NonNull
  public final CardView logoCard;

  /**
   * Same object as rootView. bind takes both from the one view it is given, so this field has no
   * separate child lookup.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextInputEditText pincodeEditText;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final RadioButton radioAutoRickshawBill;

  /**
   * The three RadioButton fields are bound separately from this group, so each can be read or
   * changed directly without going through the group's checked id.
   */
  @NonNull
  public final RadioGroup radioGroupVehicleFor;

  @NonNull
  public final RadioButton radioOnlyVehicleSafety;

  @NonNull
  public final RadioButton radioTaxiBill;

  @NonNull
  public final Button saveProfileButton;

  @NonNull
  public final AutoCompleteTextView stateAutocomplete;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final AutoCompleteTextView talukaAutocomplete;

  @NonNull
  public final TextInputLayout talukaLayout;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Only stores its arguments. The non-null checks happen in bind, the sole caller, so any new
   * call site would have to keep that guarantee itself.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText addressEditText, @NonNull TextInputLayout batchNoLayout,
      @NonNull Button btnCustomerNameNo, @NonNull Button btnCustomerNameYes,
      @NonNull ImageButton btnPickProfilePhoto, @NonNull Button btnRefValidate,
      @NonNull ImageButton btnRefresh, @NonNull Button btnWhatsappNo, @NonNull Button btnWhatsappYes,
      @NonNull AutoCompleteTextView districtAutocomplete, @NonNull TextInputLayout districtLayout,
      @NonNull TextInputLayout drivingLicenceLayout, @NonNull TextInputEditText editBatchNo,
      @NonNull TextInputEditText editDrivingLicence, @NonNull TextInputEditText editFirmName,
      @NonNull TextInputEditText editReferMobile, @NonNull TextInputEditText emailIdEditText,
      @NonNull TextInputLayout firmNameLayout, @NonNull TextInputEditText firstNameEditText,
      @NonNull View header, @NonNull ImageView imgProfilePhoto, @NonNull ImageView imgRefValidate,
      @NonNull TextInputEditText lastNameEditText, @NonNull LinearLayout layoutBillingExtra,
      @NonNull LinearLayout layoutSdt, @NonNull LinearLayout layoutVehicleExtraFields,
      @NonNull CardView logoCard, @NonNull ScrollView main,
      @NonNull TextInputEditText pincodeEditText, @NonNull TextInputLayout pincodeLayout,
      @NonNull RadioButton radioAutoRickshawBill, @NonNull RadioGroup radioGroupVehicleFor,
      @NonNull RadioButton radioOnlyVehicleSafety, @NonNull RadioButton radioTaxiBill,
      @NonNull Button saveProfileButton, @NonNull AutoCompleteTextView stateAutocomplete,
      @NonNull TextInputLayout stateLayout, @NonNull AutoCompleteTextView talukaAutocomplete,
      @NonNull TextInputLayout talukaLayout, @NonNull TextView txtvTitle) {
    // Plain assignments with no copying, so the binding shares the live views of the tree, and
    // changes made through a field show on screen.
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.batchNoLayout = batchNoLayout;
    this.btnCustomerNameNo = btnCustomerNameNo;
    this.btnCustomerNameYes = btnCustomerNameYes;
    this.btnPickProfilePhoto = btnPickProfilePhoto;
    this.btnRefValidate = btnRefValidate;
    this.btnRefresh = btnRefresh;
    this.btnWhatsappNo = btnWhatsappNo;
    this.btnWhatsappYes = btnWhatsappYes;
    this.districtAutocomplete = districtAutocomplete;
    this.districtLayout = districtLayout;
    this.drivingLicenceLayout = drivingLicenceLayout;
    this.editBatchNo = editBatchNo;
    this.editDrivingLicence = editDrivingLicence;
    this.editFirmName = editFirmName;
    this.editReferMobile = editReferMobile;
    this.emailIdEditText = emailIdEditText;
    this.firmNameLayout = firmNameLayout;
    this.firstNameEditText = firstNameEditText;
    this.header = header;
    this.imgProfilePhoto = imgProfilePhoto;
    this.imgRefValidate = imgRefValidate;
    this.lastNameEditText = lastNameEditText;
    this.layoutBillingExtra = layoutBillingExtra;
    this.layoutSdt = layoutSdt;
    this.layoutVehicleExtraFields = layoutVehicleExtraFields;
    this.logoCard = logoCard;
    this.main = main;
    this.pincodeEditText = pincodeEditText;
    this.pincodeLayout = pincodeLayout;
    this.radioAutoRickshawBill = radioAutoRickshawBill;
    this.radioGroupVehicleFor = radioGroupVehicleFor;
    this.radioOnlyVehicleSafety = radioOnlyVehicleSafety;
    this.radioTaxiBill = radioTaxiBill;
    this.saveProfileButton = saveProfileButton;
    this.stateAutocomplete = stateAutocomplete;
    this.stateLayout = stateLayout;
    this.talukaAutocomplete = talukaAutocomplete;
    this.talukaLayout = talukaLayout;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed from the View that ViewBinding declares to ScrollView, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing, so the root gets no parent-based layout params, and the
    // caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads funnel into bind, so inflating a layout that lacks one of the required
   * ids throws the same NullPointerException as binding a tree directly.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the new root, and bind needs the root itself. The parent
    // is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it. The
    // one-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Does no inflation itself. It must be given the layout's root, not some inner view, because the
   * root is cast to ScrollView for both rootView and main.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves the block, id
    // therefore names the view that was not found. The lookups stop at the first absence, so only
    // that one is reported even when several ids are absent.
    missingId: {
      id = R.id.address_edit_text;
      // findChildViewById searches within rootView for the id and returns null when nothing
      // matches. It is generic over the target type, so no explicit cast is written, but a view of
      // the wrong class would still fail here with ClassCastException.
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.batch_no_layout;
      TextInputLayout batchNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchNoLayout == null) {
        break missingId;
      }

      id = R.id.btn_customer_name_no;
      Button btnCustomerNameNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerNameNo == null) {
        break missingId;
      }

      id = R.id.btn_customer_name_yes;
      Button btnCustomerNameYes = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerNameYes == null) {
        break missingId;
      }

      id = R.id.btn_pick_profile_photo;
      ImageButton btnPickProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPickProfilePhoto == null) {
        break missingId;
      }

      id = R.id.btn_ref_validate;
      Button btnRefValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnRefValidate == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_no;
      Button btnWhatsappNo = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappNo == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_yes;
      Button btnWhatsappYes = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappYes == null) {
        break missingId;
      }

      id = R.id.district_autocomplete;
      AutoCompleteTextView districtAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (districtAutocomplete == null) {
        break missingId;
      }

      id = R.id.district_layout;
      TextInputLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.driving_licence_layout;
      TextInputLayout drivingLicenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenceLayout == null) {
        break missingId;
      }

      id = R.id.edit_batch_no;
      TextInputEditText editBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (editBatchNo == null) {
        break missingId;
      }

      id = R.id.edit_driving_licence;
      TextInputEditText editDrivingLicence = ViewBindings.findChildViewById(rootView, id);
      if (editDrivingLicence == null) {
        break missingId;
      }

      id = R.id.edit_firm_name;
      TextInputEditText editFirmName = ViewBindings.findChildViewById(rootView, id);
      if (editFirmName == null) {
        break missingId;
      }

      id = R.id.edit_refer_mobile;
      TextInputEditText editReferMobile = ViewBindings.findChildViewById(rootView, id);
      if (editReferMobile == null) {
        break missingId;
      }

      id = R.id.email_id_edit_text;
      TextInputEditText emailIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailIdEditText == null) {
        break missingId;
      }

      id = R.id.firm_name_layout;
      TextInputLayout firmNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmNameLayout == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_profile_photo;
      ImageView imgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.img_ref_validate;
      ImageView imgRefValidate = ViewBindings.findChildViewById(rootView, id);
      if (imgRefValidate == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.layout_billing_extra;
      LinearLayout layoutBillingExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingExtra == null) {
        break missingId;
      }

      id = R.id.layout_sdt;
      LinearLayout layoutSdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSdt == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_extra_fields;
      LinearLayout layoutVehicleExtraFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleExtraFields == null) {
        break missingId;
      }

      id = R.id.logoCard;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      // Not a lookup: main is the root itself, so this step cannot break out of the block. The
      // cast throws ClassCastException if the root is not a ScrollView.
      ScrollView main = (ScrollView) rootView;

      id = R.id.pincode_edit_text;
      TextInputEditText pincodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pincodeEditText == null) {
        break missingId;
      }

      id = R.id.pincode_layout;
      TextInputLayout pincodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pincodeLayout == null) {
        break missingId;
      }

      id = R.id.radio_auto_rickshaw_bill;
      RadioButton radioAutoRickshawBill = ViewBindings.findChildViewById(rootView, id);
      if (radioAutoRickshawBill == null) {
        break missingId;
      }

      id = R.id.radioGroup_vehicleFor;
      RadioGroup radioGroupVehicleFor = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVehicleFor == null) {
        break missingId;
      }

      id = R.id.radio_only_vehicle_safety;
      RadioButton radioOnlyVehicleSafety = ViewBindings.findChildViewById(rootView, id);
      if (radioOnlyVehicleSafety == null) {
        break missingId;
      }

      id = R.id.radio_taxi_bill;
      RadioButton radioTaxiBill = ViewBindings.findChildViewById(rootView, id);
      if (radioTaxiBill == null) {
        break missingId;
      }

      id = R.id.save_profile_button;
      Button saveProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileButton == null) {
        break missingId;
      }

      id = R.id.state_autocomplete;
      AutoCompleteTextView stateAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (stateAutocomplete == null) {
        break missingId;
      }

      id = R.id.state_layout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.taluka_autocomplete;
      AutoCompleteTextView talukaAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (talukaAutocomplete == null) {
        break missingId;
      }

      id = R.id.taluka_layout;
      TextInputLayout talukaLayout = ViewBindings.findChildViewById(rootView, id);
      if (talukaLayout == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what allows all the
      // constructor's parameters to be @NonNull. The root is cast again here for the rootView
      // field.
      return new ActivityProfileBinding((ScrollView) rootView, addressEditText, batchNoLayout,
          btnCustomerNameNo, btnCustomerNameYes, btnPickProfilePhoto, btnRefValidate, btnRefresh,
          btnWhatsappNo, btnWhatsappYes, districtAutocomplete, districtLayout, drivingLicenceLayout,
          editBatchNo, editDrivingLicence, editFirmName, editReferMobile, emailIdEditText,
          firmNameLayout, firstNameEditText, header, imgProfilePhoto, imgRefValidate,
          lastNameEditText, layoutBillingExtra, layoutSdt, layoutVehicleExtraFields, logoCard, main,
          pincodeEditText, pincodeLayout, radioAutoRickshawBill, radioGroupVehicleFor,
          radioOnlyVehicleSafety, radioTaxiBill, saveProfileButton, stateAutocomplete, stateLayout,
          talukaAutocomplete, talukaLayout, txtvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name such
    // as "com.lanrano.alerto_sos:id/pincode_layout" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never returns null. A layout lacking one of
    // these ids fails when it is bound, not later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
