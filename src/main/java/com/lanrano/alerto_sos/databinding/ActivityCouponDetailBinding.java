/*
 * Holds typed references to the views of the activity_coupon_detail layout, so callers reach each
 * widget without doing their own id lookups. Instances come only from bind, which takes an already
 * inflated tree rooted at a LinearLayout, looks up every required child by id and passes them all
 * to the private constructor. The inflate overloads first build that tree from
 * R.layout.activity_coupon_detail and then hand it to bind. Because bind either finds every view
 * or throws, every public field of a returned binding is non-null. The fields are final, so a
 * binding keeps pointing at the tree it was built from.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityCouponDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same cast rootView for this and for main, so both
   * hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteField1;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etField1;

  @NonNull
  public final EditText etField2;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutField1Edit;

  @NonNull
  public final LinearLayout layoutField1Spinner;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * Not found by id: bind takes it by casting the root view, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SwitchCompat switchEmergency;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeInfo;

  @NonNull
  public final TextView tvCouponPlan;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFieldName1Label;

  @NonNull
  public final TextView tvFieldName2Label;

  @NonNull
  public final TextView tvMktPerson;

  @NonNull
  public final TextView tvOriginalAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvQrCodeFor;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRefMobile;

  @NonNull
  public final TextView tvScratchCode;

  @NonNull
  public final TextView tvUniqueNumber;

  @NonNull
  public final TextView tvValidity;

  /**
   * Private, so a binding can only be made through bind, which null-checks each view first. The
   * argument list in bind must follow this parameter order exactly: many parameters share the
   * TextView type, so a swap would still compile but bind the wrong widget.
   */
  private ActivityCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteField1, @NonNull Button btnSubmit,
      @NonNull EditText etField1, @NonNull EditText etField2, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout layoutField1Edit, @NonNull LinearLayout layoutField1Spinner,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout main,
      @NonNull SwitchCompat switchEmergency, @NonNull Toolbar toolbar, @NonNull TextView tvCode,
      @NonNull TextView tvCodeInfo, @NonNull TextView tvCouponPlan, @NonNull TextView tvCreateDate,
      @NonNull TextView tvDiscount, @NonNull TextView tvFieldName1Label,
      @NonNull TextView tvFieldName2Label, @NonNull TextView tvMktPerson,
      @NonNull TextView tvOriginalAmount, @NonNull TextView tvPayableAmount, @NonNull TextView tvPlan,
      @NonNull TextView tvQrCodeFor, @NonNull TextView tvReadMore, @NonNull TextView tvRefMobile,
      @NonNull TextView tvScratchCode, @NonNull TextView tvUniqueNumber,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.autoCompleteField1 = autoCompleteField1;
    this.btnSubmit = btnSubmit;
    this.etField1 = etField1;
    this.etField2 = etField2;
    this.ivRefresh = ivRefresh;
    this.layoutField1Edit = layoutField1Edit;
    this.layoutField1Spinner = layoutField1Spinner;
    this.layoutMore = layoutMore;
    this.main = main;
    this.switchEmergency = switchEmergency;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvCodeInfo = tvCodeInfo;
    this.tvCouponPlan = tvCouponPlan;
    this.tvCreateDate = tvCreateDate;
    this.tvDiscount = tvDiscount;
    this.tvFieldName1Label = tvFieldName1Label;
    this.tvFieldName2Label = tvFieldName2Label;
    this.tvMktPerson = tvMktPerson;
    this.tvOriginalAmount = tvOriginalAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPlan = tvPlan;
    this.tvQrCodeFor = tvQrCodeFor;
    this.tvReadMore = tvReadMore;
    this.tvRefMobile = tvRefMobile;
    this.tvScratchCode = tvScratchCode;
    this.tvUniqueNumber = tvUniqueNumber;
    this.tvValidity = tvValidity;
  }

  /**
   * Narrowing the return type from View to LinearLayout is a legal covariant override of
   * ViewBinding.getRoot, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes get no container to build params against,
   * and the root is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater uses parent only to build the root's
    // layout params and returns the inflated root rather than parent. Attaching is then done by
    // hand, so bind still receives the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in the fixed order below and builds the binding only when all are
   * present. The first absent view stops the search and the call throws, so a caller never gets a
   * partly filled binding.
   */
  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break out of this labelled block it holds exactly
    // the id that was missing. The label and the String declared after the block can both be
    // called missingId because Java keeps labels in a separate namespace from variables.
    missingId: {
      id = R.id.autoCompleteField1;
      // findChildViewById is generic, so the result is cast to the variable's type. A view that
      // has this id but is of another class fails with ClassCastException rather than null.
      AutoCompleteTextView autoCompleteField1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteField1 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etField1;
      EditText etField1 = ViewBindings.findChildViewById(rootView, id);
      if (etField1 == null) {
        break missingId;
      }

      id = R.id.etField2;
      EditText etField2 = ViewBindings.findChildViewById(rootView, id);
      if (etField2 == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layoutField1Edit;
      LinearLayout layoutField1Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutField1Edit == null) {
        break missingId;
      }

      id = R.id.layoutField1Spinner;
      LinearLayout layoutField1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutField1Spinner == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here. No id is set for this step, and it cannot break out of the
      // block.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.switchEmergency;
      SwitchCompat switchEmergency = ViewBindings.findChildViewById(rootView, id);
      if (switchEmergency == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeInfo;
      TextView tvCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvCouponPlan;
      TextView tvCouponPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPlan == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFieldName1Label;
      TextView tvFieldName1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName1Label == null) {
        break missingId;
      }

      id = R.id.tvFieldName2Label;
      TextView tvFieldName2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName2Label == null) {
        break missingId;
      }

      id = R.id.tvMktPerson;
      TextView tvMktPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvMktPerson == null) {
        break missingId;
      }

      id = R.id.tvOriginalAmount;
      TextView tvOriginalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvQrCodeFor;
      TextView tvQrCodeFor = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeFor == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvRefMobile;
      TextView tvRefMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvRefMobile == null) {
        break missingId;
      }

      id = R.id.tvScratchCode;
      TextView tvScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchCode == null) {
        break missingId;
      }

      id = R.id.tvUniqueNumber;
      TextView tvUniqueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueNumber == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; rootView is cast again for the
      // root field, so root and main are the same reference.
      return new ActivityCouponDetailBinding((LinearLayout) rootView, autoCompleteField1, btnSubmit,
          etField1, etField2, ivRefresh, layoutField1Edit, layoutField1Spinner, layoutMore, main,
          switchEmergency, toolbar, tvCode, tvCodeInfo, tvCouponPlan, tvCreateDate, tvDiscount,
          tvFieldName1Label, tvFieldName2Label, tvMktPerson, tvOriginalAmount, tvPayableAmount,
          tvPlan, tvQrCodeFor, tvReadMore, tvRefMobile, tvScratchCode, tvUniqueNumber, tvValidity);
    }
    // Example: if tvPlan were absent, id still holds R.id.tvPlan. getResourceName turns it into a
    // full name of the form package:id/tvPlan, and the exception message is "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
