/*
 * Gives typed access to the views of the activity_app_referal layout, whose root is a
 * ConstraintLayout also exposed as main. Callers go through either inflate overload, both ending
 * in bind, or call bind on a tree they already have. bind resolves twenty-seven child ids one at a
 * time in a fixed sequence and builds the object only when every one is found. The first absent id
 * ends the search with a NullPointerException naming it, so the sequence decides which view is
 * reported when several are missing. The public fields are final and keep pointing at the views
 * found at bind time.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAppReferalBinding implements ViewBinding {
  /**
   * The same instance as main, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnImpCallLog;

  @NonNull
  public final Button btnSendMsg;

  /**
   * Declared as TextView, so only TextView members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editCustomerName;

  @NonNull
  public final EditText editReferMobile;

  @NonNull
  public final EditText editVehicleNo;

  @NonNull
  public final ImageView imgclear;

  @NonNull
  public final ImageView imgvPickContact;

  @NonNull
  public final ImageView ivCopyLinkMain;

  @NonNull
  public final LinearLayout layoutCopyLinkMain;

  @NonNull
  public final LinearLayout layoutCountReferral;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout linearReferAdd;

  @NonNull
  public final LinearLayout llSpinner;

  /**
   * Not a separate child: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioGroup rdgrpType;

  /**
   * Each radio button is bound on its own alongside rdgrpType, so callers can reach a button
   * directly without going through the group.
   */
  @NonNull
  public final RadioButton rdoCstomer;

  @NonNull
  public final RadioButton rdoMarketing;

  @NonNull
  public final RadioButton rdoShopKeeper;

  @NonNull
  public final RadioButton rdoTransporter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final Spinner spinnerVehicleType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReferralCodeMain;

  @NonNull
  public final TextView txtvCount;

  /**
   * Typed as TextInputLayout, while editVehicleNo is bound separately as an EditText; the two come
   * from different ids, vehicle_no and edit_vehicle_no.
   */
  @NonNull
  public final TextInputLayout vehicleNo;

  /**
   * Private and called only from bind once all twenty-seven lookups have returned non-null views.
   * Argument order must match the call in bind: many parameters share a type, so a swap would
   * still compile but wire the wrong view to a field.
   */
  private ActivityAppReferalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnImpCallLog,
      @NonNull Button btnSendMsg, @NonNull TextView btnSubmit,
      @NonNull EditText editCustomerName, @NonNull EditText editReferMobile,
      @NonNull EditText editVehicleNo, @NonNull ImageView imgclear,
      @NonNull ImageView imgvPickContact, @NonNull ImageView ivCopyLinkMain,
      @NonNull LinearLayout layoutCopyLinkMain, @NonNull LinearLayout layoutCountReferral,
      @NonNull LinearLayout layoutOption, @NonNull LinearLayout linearReferAdd,
      @NonNull LinearLayout llSpinner, @NonNull ConstraintLayout main,
      @NonNull RadioGroup rdgrpType, @NonNull RadioButton rdoCstomer,
      @NonNull RadioButton rdoMarketing, @NonNull RadioButton rdoShopKeeper,
      @NonNull RadioButton rdoTransporter, @NonNull RecyclerView recyclerview,
      @NonNull CheckBox selectAllCheckbox, @NonNull Spinner spinnerVehicleType,
      @NonNull Toolbar toolbar, @NonNull TextView tvReferralCodeMain, @NonNull TextView txtvCount,
      @NonNull TextInputLayout vehicleNo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnImpCallLog = btnImpCallLog;
    this.btnSendMsg = btnSendMsg;
    this.btnSubmit = btnSubmit;
    this.editCustomerName = editCustomerName;
    this.editReferMobile = editReferMobile;
    this.editVehicleNo = editVehicleNo;
    this.imgclear = imgclear;
    this.imgvPickContact = imgvPickContact;
    this.ivCopyLinkMain = ivCopyLinkMain;
    this.layoutCopyLinkMain = layoutCopyLinkMain;
    this.layoutCountReferral = layoutCountReferral;
    this.layoutOption = layoutOption;
    this.linearReferAdd = linearReferAdd;
    this.llSpinner = llSpinner;
    this.main = main;
    this.rdgrpType = rdgrpType;
    this.rdoCstomer = rdoCstomer;
    this.rdoMarketing = rdoMarketing;
    this.rdoShopKeeper = rdoShopKeeper;
    this.rdoTransporter = rdoTransporter;
    this.recyclerview = recyclerview;
    this.selectAllCheckbox = selectAllCheckbox;
    this.spinnerVehicleType = spinnerVehicleType;
    this.toolbar = toolbar;
    this.tvReferralCodeMain = tvReferralCodeMain;
    this.txtvCount = txtvCount;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppReferalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppReferalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_referal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use on a root already inflated from activity_app_referal; each call builds a new binding
   * object that refers to the same views.
   */
  @NonNull
  public static ActivityAppReferalBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids mix styles, e.g. btn_imp_call_log here and btnSendMsg next, while every field uses the
      // camel-cased form of its id.
      id = R.id.btn_imp_call_log;
      Button btnImpCallLog = ViewBindings.findChildViewById(rootView, id);
      if (btnImpCallLog == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      Button btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      // btn_submit is fetched as a TextView, matching the field type.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_customer_name;
      EditText editCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerName == null) {
        break missingId;
      }

      id = R.id.edit_refer_mobile;
      EditText editReferMobile = ViewBindings.findChildViewById(rootView, id);
      if (editReferMobile == null) {
        break missingId;
      }

      id = R.id.edit_vehicle_no;
      EditText editVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleNo == null) {
        break missingId;
      }

      id = R.id.imgclear;
      ImageView imgclear = ViewBindings.findChildViewById(rootView, id);
      if (imgclear == null) {
        break missingId;
      }

      id = R.id.imgv_pick_contact;
      ImageView imgvPickContact = ViewBindings.findChildViewById(rootView, id);
      if (imgvPickContact == null) {
        break missingId;
      }

      id = R.id.ivCopyLinkMain;
      ImageView ivCopyLinkMain = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLinkMain == null) {
        break missingId;
      }

      id = R.id.layoutCopyLinkMain;
      LinearLayout layoutCopyLinkMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyLinkMain == null) {
        break missingId;
      }

      id = R.id.layout_count_referral;
      LinearLayout layoutCountReferral = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountReferral == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.linear_refer_add;
      LinearLayout linearReferAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearReferAdd == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      // main is taken from the root by a cast, with no lookup. Fifteen lookups have already run,
      // and a root of another type throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rdgrp_type;
      RadioGroup rdgrpType = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpType == null) {
        break missingId;
      }

      id = R.id.rdo_cstomer;
      RadioButton rdoCstomer = ViewBindings.findChildViewById(rootView, id);
      if (rdoCstomer == null) {
        break missingId;
      }

      id = R.id.rdo_marketing;
      RadioButton rdoMarketing = ViewBindings.findChildViewById(rootView, id);
      if (rdoMarketing == null) {
        break missingId;
      }

      id = R.id.rdo_shop_keeper;
      RadioButton rdoShopKeeper = ViewBindings.findChildViewById(rootView, id);
      if (rdoShopKeeper == null) {
        break missingId;
      }

      id = R.id.rdo_transporter;
      RadioButton rdoTransporter = ViewBindings.findChildViewById(rootView, id);
      if (rdoTransporter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectAllCheckbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.spinner_vehicle_type;
      Spinner spinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleType == null) {
        break missingId;
      }

      // toolbar is checked before tvReferralCodeMain and txtv_count, so if both toolbar and
      // txtv_count are absent only toolbar is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReferralCodeMain;
      TextView tvReferralCodeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCodeMain == null) {
        break missingId;
      }

      id = R.id.txtv_count;
      TextView txtvCount = ViewBindings.findChildViewById(rootView, id);
      if (txtvCount == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-seven ids resolved.
      id = R.id.vehicle_no;
      TextInputLayout vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this cast cannot fail because the same
      // cast already succeeded for main.
      return new ActivityAppReferalBinding((ConstraintLayout) rootView, appBarLayout, btnImpCallLog,
          btnSendMsg, btnSubmit, editCustomerName, editReferMobile, editVehicleNo, imgclear,
          imgvPickContact, ivCopyLinkMain, layoutCopyLinkMain, layoutCountReferral, layoutOption,
          linearReferAdd, llSpinner, main, rdgrpType, rdoCstomer, rdoMarketing, rdoShopKeeper,
          rdoTransporter, recyclerview, selectAllCheckbox, spinnerVehicleType, toolbar,
          tvReferralCodeMain, txtvCount, vehicleNo);
    }
    // Reached only by a break, with id still set to the failing lookup's id. getResourceName turns
    // it into a package:type/entry name, e.g. one ending in id/spinner_vehicle_type when that
    // spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
