/*
 * Binds the views of the activity_recharge_now layout to typed fields so an activity can reach
 * them without its own findViewById calls. A caller either inflates the layout through one of the
 * inflate methods, which hand the new root to bind, or passes an already inflated root to bind
 * directly. bind looks up each required child by resource ID in a fixed order, stops at the first
 * one that is absent and throws, and otherwise passes every found view to the private constructor.
 * The constructor stores them in public final fields. The root must be a ScrollView, which getRoot
 * returns and which the main field also refers to.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every reference is final, so a binding keeps pointing at the views of the one root it was made
 * from, and a freshly inflated layout needs a new binding.
 */
public final class ActivityRechargeNowBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind passes the same object here
   * and as main, so both refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnFirstTimeDiscount;

  @NonNull
  public final CardView cardAddReferal;

  @NonNull
  public final CardView cardRecharge;

  @NonNull
  public final CardView carddiscountDetails;

  @NonNull
  public final CardView cardfeaturelist;

  /**
   * Held as a LinearLayout, unlike the CardView card fields. The lookup in bind assigns to this
   * type, so the layout's view must be a LinearLayout or a subclass, otherwise a
   * ClassCastException results.
   */
  @NonNull
  public final LinearLayout cardgcc;

  @NonNull
  public final CardView cardhint;

  @NonNull
  public final CardView cardmyRefDetails;

  @NonNull
  public final EditText editBussinessName;

  @NonNull
  public final EditText editCc;

  /**
   * editGst, like editTotal below, is typed TextView rather than EditText, so only TextView
   * methods are reachable through it without a cast.
   */
  @NonNull
  public final TextView editGst;

  @NonNull
  public final EditText editGstNo;

  @NonNull
  public final EditText editMonths;

  @NonNull
  public final EditText editNoofGroupMember;

  @NonNull
  public final EditText editOtherMobileNumber;

  @NonNull
  public final EditText editRamount;

  @NonNull
  public final EditText editRef;

  @NonNull
  public final TextView editTotal;

  @NonNull
  public final ImageView imgContactPicker;

  @NonNull
  public final ImageView imgCopenCode;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgInfoDevice;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout layCc;

  @NonNull
  public final LinearLayout layGroupMember;

  @NonNull
  public final LinearLayout layMobile;

  @NonNull
  public final LinearLayout laySc;

  @NonNull
  public final LinearLayout layoutGstNo;

  @NonNull
  public final LinearLayout layoutMonths;

  @NonNull
  public final LinearLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutRecharge;

  @NonNull
  public final LinearLayout layoutReferralCode;

  @NonNull
  public final LinearLayout layoutSpinner;

  /**
   * Not looked up by ID: bind casts the root itself to ScrollView and stores it here, so main and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ScrollView main;

  /**
   * Groups and buttons are recorded as separate fields, and nothing here checks which button sits
   * in which group; that follows only from the nesting in the layout.
   */
  @NonNull
  public final RadioGroup rdgDevice;

  @NonNull
  public final RadioGroup rdgParent;

  @NonNull
  public final RadioGroup rdgPeriod;

  @NonNull
  public final RadioGroup rdgUseFor;

  @NonNull
  public final RadioButton rdoBussiness;

  @NonNull
  public final RadioButton rdoOne;

  @NonNull
  public final RadioButton rdoOneMonth;

  @NonNull
  public final RadioButton rdoOneYear;

  @NonNull
  public final RadioButton rdoOther;

  @NonNull
  public final RadioButton rdoPersonal;

  @NonNull
  public final RadioButton rdoThis;

  @NonNull
  public final RadioButton rdoTwo;

  @NonNull
  public final RadioButton rdoZero;

  @NonNull
  public final RadioButton rdobtnGcc;

  @NonNull
  public final RadioButton rdobtnPersonalCoupenCode;

  @NonNull
  public final RadioGroup rdogrpType;

  /**
   * bind only locates the spinner; this class sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCom;

  @NonNull
  public final TextView txtCom2;

  @NonNull
  public final TextView txtvAmoutOfferDescription;

  @NonNull
  public final TextView txtvApplyPersonalCoupenCode;

  @NonNull
  public final TextView txtvGetCc;

  @NonNull
  public final TextView txtvGroupMember;

  @NonNull
  public final TextView txtvGstNo;

  @NonNull
  public final TextView txtvHint;

  @NonNull
  public final TextView txtvHint2;

  /**
   * A Material TextInputLayout wrapper, not the text field itself; any EditText nested inside it
   * is not bound here unless it has its own ID lookup.
   */
  @NonNull
  public final TextInputLayout txtvInputLayout;

  @NonNull
  public final TextView txtvMonths;

  @NonNull
  public final TextView txtvOriginal;

  @NonNull
  public final TextView txtvOtherMobileNumber;

  @NonNull
  public final TextView txtvRate;

  @NonNull
  public final TextView txtvRechargeNow;

  @NonNull
  public final TextView txtvRemainingamount;

  @NonNull
  public final TextView txtvTotal;

  private ActivityRechargeNowBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnFirstTimeDiscount, @NonNull CardView cardAddReferal,
      @NonNull CardView cardRecharge, @NonNull CardView carddiscountDetails,
      @NonNull CardView cardfeaturelist, @NonNull LinearLayout cardgcc, @NonNull CardView cardhint,
      @NonNull CardView cardmyRefDetails, @NonNull EditText editBussinessName,
      @NonNull EditText editCc, @NonNull TextView editGst, @NonNull EditText editGstNo,
      @NonNull EditText editMonths, @NonNull EditText editNoofGroupMember,
      @NonNull EditText editOtherMobileNumber, @NonNull EditText editRamount,
      @NonNull EditText editRef, @NonNull TextView editTotal, @NonNull ImageView imgContactPicker,
      @NonNull ImageView imgCopenCode, @NonNull ImageView imgInfo, @NonNull ImageView imgInfoDevice,
      @NonNull ImageView imgOpen, @NonNull ImageView imgRefresh, @NonNull LinearLayout layCc,
      @NonNull LinearLayout layGroupMember, @NonNull LinearLayout layMobile,
      @NonNull LinearLayout laySc, @NonNull LinearLayout layoutGstNo,
      @NonNull LinearLayout layoutMonths, @NonNull LinearLayout layoutPeriod,
      @NonNull LinearLayout layoutRecharge, @NonNull LinearLayout layoutReferralCode,
      @NonNull LinearLayout layoutSpinner, @NonNull ScrollView main, @NonNull RadioGroup rdgDevice,
      @NonNull RadioGroup rdgParent, @NonNull RadioGroup rdgPeriod, @NonNull RadioGroup rdgUseFor,
      @NonNull RadioButton rdoBussiness, @NonNull RadioButton rdoOne,
      @NonNull RadioButton rdoOneMonth, @NonNull RadioButton rdoOneYear,
      @NonNull RadioButton rdoOther, @NonNull RadioButton rdoPersonal, @NonNull RadioButton rdoThis,
      @NonNull RadioButton rdoTwo, @NonNull RadioButton rdoZero, @NonNull RadioButton rdobtnGcc,
      @NonNull RadioButton rdobtnPersonalCoupenCode, @NonNull RadioGroup rdogrpType,
      @NonNull Spinner spinnerType, @NonNull Toolbar toolbar, @NonNull TextView txtCom,
      @NonNull TextView txtCom2, @NonNull TextView txtvAmoutOfferDescription,
      @NonNull TextView txtvApplyPersonalCoupenCode, @NonNull TextView txtvGetCc,
      @NonNull TextView txtvGroupMember, @NonNull TextView txtvGstNo, @NonNull TextView txtvHint,
      @NonNull TextView txtvHint2, @NonNull TextInputLayout txtvInputLayout,
      @NonNull TextView txtvMonths, @NonNull TextView txtvOriginal,
      @NonNull TextView txtvOtherMobileNumber, @NonNull TextView txtvRate,
      @NonNull TextView txtvRechargeNow, @NonNull TextView txtvRemainingamount,
      @NonNull TextView txtvTotal) {
    // Plain assignments; no field reads another, so their order carries no meaning.
    this.rootView = rootView;
    this.btnFirstTimeDiscount = btnFirstTimeDiscount;
    this.cardAddReferal = cardAddReferal;
    this.cardRecharge = cardRecharge;
    this.carddiscountDetails = carddiscountDetails;
    this.cardfeaturelist = cardfeaturelist;
    this.cardgcc = cardgcc;
    this.cardhint = cardhint;
    this.cardmyRefDetails = cardmyRefDetails;
    this.editBussinessName = editBussinessName;
    this.editCc = editCc;
    this.editGst = editGst;
    this.editGstNo = editGstNo;
    this.editMonths = editMonths;
    this.editNoofGroupMember = editNoofGroupMember;
    this.editOtherMobileNumber = editOtherMobileNumber;
    this.editRamount = editRamount;
    this.editRef = editRef;
    this.editTotal = editTotal;
    this.imgContactPicker = imgContactPicker;
    this.imgCopenCode = imgCopenCode;
    this.imgInfo = imgInfo;
    this.imgInfoDevice = imgInfoDevice;
    this.imgOpen = imgOpen;
    this.imgRefresh = imgRefresh;
    this.layCc = layCc;
    this.layGroupMember = layGroupMember;
    this.layMobile = layMobile;
    this.laySc = laySc;
    this.layoutGstNo = layoutGstNo;
    this.layoutMonths = layoutMonths;
    this.layoutPeriod = layoutPeriod;
    this.layoutRecharge = layoutRecharge;
    this.layoutReferralCode = layoutReferralCode;
    this.layoutSpinner = layoutSpinner;
    this.main = main;
    this.rdgDevice = rdgDevice;
    this.rdgParent = rdgParent;
    this.rdgPeriod = rdgPeriod;
    this.rdgUseFor = rdgUseFor;
    this.rdoBussiness = rdoBussiness;
    this.rdoOne = rdoOne;
    this.rdoOneMonth = rdoOneMonth;
    this.rdoOneYear = rdoOneYear;
    this.rdoOther = rdoOther;
    this.rdoPersonal = rdoPersonal;
    this.rdoThis = rdoThis;
    this.rdoTwo = rdoTwo;
    this.rdoZero = rdoZero;
    this.rdobtnGcc = rdobtnGcc;
    this.rdobtnPersonalCoupenCode = rdobtnPersonalCoupenCode;
    this.rdogrpType = rdogrpType;
    this.spinnerType = spinnerType;
    this.toolbar = toolbar;
    this.txtCom = txtCom;
    this.txtCom2 = txtCom2;
    this.txtvAmoutOfferDescription = txtvAmoutOfferDescription;
    this.txtvApplyPersonalCoupenCode = txtvApplyPersonalCoupenCode;
    this.txtvGetCc = txtvGetCc;
    this.txtvGroupMember = txtvGroupMember;
    this.txtvGstNo = txtvGstNo;
    this.txtvHint = txtvHint;
    this.txtvHint2 = txtvHint2;
    this.txtvInputLayout = txtvInputLayout;
    this.txtvMonths = txtvMonths;
    this.txtvOriginal = txtvOriginal;
    this.txtvOtherMobileNumber = txtvOtherMobileNumber;
    this.txtvRate = txtvRate;
    this.txtvRechargeNow = txtvRechargeNow;
    this.txtvRemainingamount = txtvRemainingamount;
    this.txtvTotal = txtvTotal;
  }

  /**
   * Satisfies ViewBinding. The narrower ScrollView return type lets callers use ScrollView methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout parameters generated from a container and is
   * left detached, for the caller to attach, for example through setContentView.
   */
  @NonNull
  public static ActivityRechargeNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself rather than
   * the parent; passing parent still lets it build layout parameters suited to that container.
   * When attachToParent is true the root is added afterwards through addView, so parent must be
   * non-null in that case, otherwise the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityRechargeNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_now, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the inflated root only, not the rest of parent, so views elsewhere in
    // parent never satisfy its lookups.
    return bind(root);
  }

  /**
   * Resolves each required view below rootView by ID, in the order the statements appear, and
   * builds the binding only if all are found. The labeled block missingId is a single exit for
   * failure: each lookup first writes its resource ID into id, so when a lookup returns null and
   * breaks out, id still names the view that was absent and the code after the block can report
   * it. Only the first missing view in this order is reported, even if several are absent.
   */
  @NonNull
  public static ActivityRechargeNowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be read when
    // building the exception message.
    int id;
    missingId: {
      // Each lookup follows one pattern: record the ID, search below the root, break on null.
      // ViewBindings.findChildViewById is generic, so its result is cast to the declared local
      // type at assignment; a view with the right ID but an incompatible class fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.btn_first_time_discount;
      TextView btnFirstTimeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstTimeDiscount == null) {
        break missingId;
      }

      id = R.id.cardAddReferal;
      CardView cardAddReferal = ViewBindings.findChildViewById(rootView, id);
      if (cardAddReferal == null) {
        break missingId;
      }

      id = R.id.cardRecharge;
      CardView cardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge == null) {
        break missingId;
      }

      // Field names are the camel-cased form of the layout ID, so carddiscount_details becomes
      // carddiscountDetails, while IDs already in camelCase, such as cardAddReferal, keep their
      // spelling.
      id = R.id.carddiscount_details;
      CardView carddiscountDetails = ViewBindings.findChildViewById(rootView, id);
      if (carddiscountDetails == null) {
        break missingId;
      }

      id = R.id.cardfeaturelist;
      CardView cardfeaturelist = ViewBindings.findChildViewById(rootView, id);
      if (cardfeaturelist == null) {
        break missingId;
      }

      id = R.id.cardgcc;
      LinearLayout cardgcc = ViewBindings.findChildViewById(rootView, id);
      if (cardgcc == null) {
        break missingId;
      }

      id = R.id.cardhint;
      CardView cardhint = ViewBindings.findChildViewById(rootView, id);
      if (cardhint == null) {
        break missingId;
      }

      id = R.id.cardmyRef_details;
      CardView cardmyRefDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardmyRefDetails == null) {
        break missingId;
      }

      id = R.id.edit_bussiness_name;
      EditText editBussinessName = ViewBindings.findChildViewById(rootView, id);
      if (editBussinessName == null) {
        break missingId;
      }

      id = R.id.edit_cc;
      EditText editCc = ViewBindings.findChildViewById(rootView, id);
      if (editCc == null) {
        break missingId;
      }

      id = R.id.edit_gst;
      TextView editGst = ViewBindings.findChildViewById(rootView, id);
      if (editGst == null) {
        break missingId;
      }

      id = R.id.edit_gst_no;
      EditText editGstNo = ViewBindings.findChildViewById(rootView, id);
      if (editGstNo == null) {
        break missingId;
      }

      id = R.id.edit_months;
      EditText editMonths = ViewBindings.findChildViewById(rootView, id);
      if (editMonths == null) {
        break missingId;
      }

      id = R.id.edit_noof_group_member;
      EditText editNoofGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (editNoofGroupMember == null) {
        break missingId;
      }

      id = R.id.edit_other_mobile_number;
      EditText editOtherMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editOtherMobileNumber == null) {
        break missingId;
      }

      id = R.id.edit_ramount;
      EditText editRamount = ViewBindings.findChildViewById(rootView, id);
      if (editRamount == null) {
        break missingId;
      }

      id = R.id.edit_ref;
      EditText editRef = ViewBindings.findChildViewById(rootView, id);
      if (editRef == null) {
        break missingId;
      }

      id = R.id.edit_total;
      TextView editTotal = ViewBindings.findChildViewById(rootView, id);
      if (editTotal == null) {
        break missingId;
      }

      id = R.id.imgContactPicker;
      ImageView imgContactPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgContactPicker == null) {
        break missingId;
      }

      id = R.id.img_Copen_code;
      ImageView imgCopenCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCopenCode == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_info_device;
      ImageView imgInfoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoDevice == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.lay_cc;
      LinearLayout layCc = ViewBindings.findChildViewById(rootView, id);
      if (layCc == null) {
        break missingId;
      }

      id = R.id.lay_group_member;
      LinearLayout layGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (layGroupMember == null) {
        break missingId;
      }

      id = R.id.lay_mobile;
      LinearLayout layMobile = ViewBindings.findChildViewById(rootView, id);
      if (layMobile == null) {
        break missingId;
      }

      id = R.id.lay_sc;
      LinearLayout laySc = ViewBindings.findChildViewById(rootView, id);
      if (laySc == null) {
        break missingId;
      }

      id = R.id.layout_gst_no;
      LinearLayout layoutGstNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGstNo == null) {
        break missingId;
      }

      id = R.id.layout_months;
      LinearLayout layoutMonths = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonths == null) {
        break missingId;
      }

      id = R.id.layout_period;
      LinearLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layout_recharge;
      LinearLayout layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.layout_referral_code;
      LinearLayout layoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralCode == null) {
        break missingId;
      }

      id = R.id.layoutSpinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, and is not searched for by ID. A root
      // that is not a ScrollView therefore throws ClassCastException at this point only if every
      // lookup above succeeded; if an earlier view is absent, the missing-view exception is thrown
      // first.
      ScrollView main = (ScrollView) rootView;

      id = R.id.rdg_device;
      RadioGroup rdgDevice = ViewBindings.findChildViewById(rootView, id);
      if (rdgDevice == null) {
        break missingId;
      }

      id = R.id.rdg_parent;
      RadioGroup rdgParent = ViewBindings.findChildViewById(rootView, id);
      if (rdgParent == null) {
        break missingId;
      }

      id = R.id.rdg_period;
      RadioGroup rdgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rdgPeriod == null) {
        break missingId;
      }

      id = R.id.rdg_use_for;
      RadioGroup rdgUseFor = ViewBindings.findChildViewById(rootView, id);
      if (rdgUseFor == null) {
        break missingId;
      }

      id = R.id.rdo_bussiness;
      RadioButton rdoBussiness = ViewBindings.findChildViewById(rootView, id);
      if (rdoBussiness == null) {
        break missingId;
      }

      id = R.id.rdo_one;
      RadioButton rdoOne = ViewBindings.findChildViewById(rootView, id);
      if (rdoOne == null) {
        break missingId;
      }

      id = R.id.rdo_one_month;
      RadioButton rdoOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdoOneMonth == null) {
        break missingId;
      }

      id = R.id.rdo_one_year;
      RadioButton rdoOneYear = ViewBindings.findChildViewById(rootView, id);
      if (rdoOneYear == null) {
        break missingId;
      }

      id = R.id.rdo_other;
      RadioButton rdoOther = ViewBindings.findChildViewById(rootView, id);
      if (rdoOther == null) {
        break missingId;
      }

      id = R.id.rdo_personal;
      RadioButton rdoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rdoPersonal == null) {
        break missingId;
      }

      id = R.id.rdo_this;
      RadioButton rdoThis = ViewBindings.findChildViewById(rootView, id);
      if (rdoThis == null) {
        break missingId;
      }

      id = R.id.rdo_two;
      RadioButton rdoTwo = ViewBindings.findChildViewById(rootView, id);
      if (rdoTwo == null) {
        break missingId;
      }

      id = R.id.rdo_zero;
      RadioButton rdoZero = ViewBindings.findChildViewById(rootView, id);
      if (rdoZero == null) {
        break missingId;
      }

      id = R.id.rdobtn_gcc;
      RadioButton rdobtnGcc = ViewBindings.findChildViewById(rootView, id);
      if (rdobtnGcc == null) {
        break missingId;
      }

      id = R.id.rdobtn_personal_coupen_code;
      RadioButton rdobtnPersonalCoupenCode = ViewBindings.findChildViewById(rootView, id);
      if (rdobtnPersonalCoupenCode == null) {
        break missingId;
      }

      id = R.id.rdogrp_type;
      RadioGroup rdogrpType = ViewBindings.findChildViewById(rootView, id);
      if (rdogrpType == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar class from the import, not android.widget.Toolbar, so the
      // layout's toolbar view must be that class or a subclass for the assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_com;
      TextView txtCom = ViewBindings.findChildViewById(rootView, id);
      if (txtCom == null) {
        break missingId;
      }

      id = R.id.txt_com2;
      TextView txtCom2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCom2 == null) {
        break missingId;
      }

      id = R.id.txtv_amout_offer_description;
      TextView txtvAmoutOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvAmoutOfferDescription == null) {
        break missingId;
      }

      id = R.id.txtv_apply_personal_coupen_code;
      TextView txtvApplyPersonalCoupenCode = ViewBindings.findChildViewById(rootView, id);
      if (txtvApplyPersonalCoupenCode == null) {
        break missingId;
      }

      id = R.id.txtv_get_cc;
      TextView txtvGetCc = ViewBindings.findChildViewById(rootView, id);
      if (txtvGetCc == null) {
        break missingId;
      }

      id = R.id.txtv_group_member;
      TextView txtvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (txtvGroupMember == null) {
        break missingId;
      }

      id = R.id.txtv_gst_no;
      TextView txtvGstNo = ViewBindings.findChildViewById(rootView, id);
      if (txtvGstNo == null) {
        break missingId;
      }

      id = R.id.txtv_hint;
      TextView txtvHint = ViewBindings.findChildViewById(rootView, id);
      if (txtvHint == null) {
        break missingId;
      }

      id = R.id.txtv_hint2;
      TextView txtvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (txtvHint2 == null) {
        break missingId;
      }

      id = R.id.txtv_input_layout;
      TextInputLayout txtvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtvInputLayout == null) {
        break missingId;
      }

      id = R.id.txtv_months;
      TextView txtvMonths = ViewBindings.findChildViewById(rootView, id);
      if (txtvMonths == null) {
        break missingId;
      }

      id = R.id.txtv_original;
      TextView txtvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (txtvOriginal == null) {
        break missingId;
      }

      id = R.id.txtv_other_mobile_number;
      TextView txtvOtherMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtvOtherMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtv_rate;
      TextView txtvRate = ViewBindings.findChildViewById(rootView, id);
      if (txtvRate == null) {
        break missingId;
      }

      id = R.id.txtv_recharge_now;
      TextView txtvRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (txtvRechargeNow == null) {
        break missingId;
      }

      id = R.id.txtv_remainingamount;
      TextView txtvRemainingamount = ViewBindings.findChildViewById(rootView, id);
      if (txtvRemainingamount == null) {
        break missingId;
      }

      id = R.id.txtv_total;
      TextView txtvTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtvTotal == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null here. The root is
      // cast to ScrollView again for the private field and is the same object already held as
      // main.
      return new ActivityRechargeNowBinding((ScrollView) rootView, btnFirstTimeDiscount,
          cardAddReferal, cardRecharge, carddiscountDetails, cardfeaturelist, cardgcc, cardhint,
          cardmyRefDetails, editBussinessName, editCc, editGst, editGstNo, editMonths,
          editNoofGroupMember, editOtherMobileNumber, editRamount, editRef, editTotal,
          imgContactPicker, imgCopenCode, imgInfo, imgInfoDevice, imgOpen, imgRefresh, layCc,
          layGroupMember, layMobile, laySc, layoutGstNo, layoutMonths, layoutPeriod, layoutRecharge,
          layoutReferralCode, layoutSpinner, main, rdgDevice, rdgParent, rdgPeriod, rdgUseFor,
          rdoBussiness, rdoOne, rdoOneMonth, rdoOneYear, rdoOther, rdoPersonal, rdoThis, rdoTwo,
          rdoZero, rdobtnGcc, rdobtnPersonalCoupenCode, rdogrpType, spinnerType, toolbar, txtCom,
          txtCom2, txtvAmoutOfferDescription, txtvApplyPersonalCoupenCode, txtvGetCc,
          txtvGroupMember, txtvGstNo, txtvHint, txtvHint2, txtvInputLayout, txtvMonths,
          txtvOriginal, txtvOtherMobileNumber, txtvRate, txtvRechargeNow, txtvRemainingamount,
          txtvTotal);
    }
    // Runs only after a break, when id holds the last ID assigned. getResourceName turns that
    // number into a full resource name of the form package:id/entry, so a missing cardhint yields
    // a message ending in :id/cardhint rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can receive a binding with an empty
    // field; a caller that must survive an incomplete layout has to catch this exception around
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
