/*
 * Connects the views of the activity_assigned_qr_packet layout to typed, final fields, so callers
 * reach each widget without doing their own lookups. A caller gets an instance from one of the two
 * inflate overloads, which inflate the layout and pass the resulting root to bind, or calls bind
 * directly on a root that is already inflated. bind resolves every required child id in a fixed
 * order. It either builds the instance through the private constructor or throws on the first id
 * it cannot find. Once built, the instance holds no other state, and getRoot returns the same
 * CoordinatorLayout that was bound.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Immutable holder whose fields are all final and set once in the private constructor, so the only
 * way to obtain one is through bind, either directly or via inflate.
 */
public final class ActivityAssignedQrPacketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvActivePlan;

  @NonNull
  public final MaterialButton btnGetImei;

  @NonNull
  public final MaterialButton btnQrCodeActivate;

  @NonNull
  public final MaterialButton btnShowScratchCode;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etReceivedAmount;

  @NonNull
  public final TextInputEditText etScratchCode;

  @NonNull
  public final TextInputEditText etTransactionId;

  @NonNull
  public final TextInputEditText etUnitAddress;

  @NonNull
  public final TextInputEditText etUnitHousePlace;

  @NonNull
  public final GridLayout gridPurposeType;

  @NonNull
  public final LinearLayout llActivePlanSection;

  @NonNull
  public final LinearLayout llPostFetchDetails;

  @NonNull
  public final LinearLayout llPurposeTypeSection;

  @NonNull
  public final LinearLayout llRenewalSummary;

  @NonNull
  public final LinearLayout llScratchCodeEntry;

  /**
   * Same object as rootView: the root view itself is the view bound as main, so reading this field
   * involves no separate child view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RadioButton rbBusinessQr;

  @NonNull
  public final RadioButton rbVehicleQr;

  @NonNull
  public final RadioGroup rgSafetyQrFor;

  @NonNull
  public final RecyclerView rvPlanHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivateQty;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvFreeTrialExpireDate;

  @NonNull
  public final TextView tvImeiDeviceId;

  @NonNull
  public final TextView tvPlanHistoryLabel;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvRenewalMobileNumber;

  @NonNull
  public final TextView tvRenewalScratchCode;

  @NonNull
  public final TextView tvSelectedPurposeHeading;

  @NonNull
  public final TextView tvUnitAddressLabel;

  @NonNull
  public final TextView tvUnitHousePlaceLabel;

  /**
   * Only stores references and performs no lookups or null checks of its own; it relies on bind
   * having found every view first, which is why it stays private.
   */
  private ActivityAssignedQrPacketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView actvActivePlan, @NonNull MaterialButton btnGetImei,
      @NonNull MaterialButton btnQrCodeActivate, @NonNull MaterialButton btnShowScratchCode,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etReceivedAmount,
      @NonNull TextInputEditText etScratchCode, @NonNull TextInputEditText etTransactionId,
      @NonNull TextInputEditText etUnitAddress, @NonNull TextInputEditText etUnitHousePlace,
      @NonNull GridLayout gridPurposeType, @NonNull LinearLayout llActivePlanSection,
      @NonNull LinearLayout llPostFetchDetails, @NonNull LinearLayout llPurposeTypeSection,
      @NonNull LinearLayout llRenewalSummary, @NonNull LinearLayout llScratchCodeEntry,
      @NonNull CoordinatorLayout main, @NonNull RadioButton rbBusinessQr,
      @NonNull RadioButton rbVehicleQr, @NonNull RadioGroup rgSafetyQrFor,
      @NonNull RecyclerView rvPlanHistory, @NonNull Toolbar toolbar, @NonNull TextView tvActivateQty,
      @NonNull TextView tvCouponCode, @NonNull TextView tvCreateDate, @NonNull TextView tvDealerName,
      @NonNull TextView tvFreeTrialExpireDate, @NonNull TextView tvImeiDeviceId,
      @NonNull TextView tvPlanHistoryLabel, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvRenewalMobileNumber, @NonNull TextView tvRenewalScratchCode,
      @NonNull TextView tvSelectedPurposeHeading, @NonNull TextView tvUnitAddressLabel,
      @NonNull TextView tvUnitHousePlaceLabel) {
    this.rootView = rootView;
    this.actvActivePlan = actvActivePlan;
    this.btnGetImei = btnGetImei;
    this.btnQrCodeActivate = btnQrCodeActivate;
    this.btnShowScratchCode = btnShowScratchCode;
    this.etMobileNumber = etMobileNumber;
    this.etReceivedAmount = etReceivedAmount;
    this.etScratchCode = etScratchCode;
    this.etTransactionId = etTransactionId;
    this.etUnitAddress = etUnitAddress;
    this.etUnitHousePlace = etUnitHousePlace;
    this.gridPurposeType = gridPurposeType;
    this.llActivePlanSection = llActivePlanSection;
    this.llPostFetchDetails = llPostFetchDetails;
    this.llPurposeTypeSection = llPurposeTypeSection;
    this.llRenewalSummary = llRenewalSummary;
    this.llScratchCodeEntry = llScratchCodeEntry;
    this.main = main;
    this.rbBusinessQr = rbBusinessQr;
    this.rbVehicleQr = rbVehicleQr;
    this.rgSafetyQrFor = rgSafetyQrFor;
    this.rvPlanHistory = rvPlanHistory;
    this.toolbar = toolbar;
    this.tvActivateQty = tvActivateQty;
    this.tvCouponCode = tvCouponCode;
    this.tvCreateDate = tvCreateDate;
    this.tvDealerName = tvDealerName;
    this.tvFreeTrialExpireDate = tvFreeTrialExpireDate;
    this.tvImeiDeviceId = tvImeiDeviceId;
    this.tvPlanHistoryLabel = tvPlanHistoryLabel;
    this.tvPlanPrice = tvPlanPrice;
    this.tvRenewalMobileNumber = tvRenewalMobileNumber;
    this.tvRenewalScratchCode = tvRenewalScratchCode;
    this.tvSelectedPurposeHeading = tvSelectedPurposeHeading;
    this.tvUnitAddressLabel = tvUnitAddressLabel;
    this.tvUnitHousePlaceLabel = tvUnitHousePlaceLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignedQrPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignedQrPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent; a non-null parent then only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_assigned_qr_packet, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing the exception is thrown after the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAssignedQrPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: each step first records its id in id, and
    // any null result breaks out with id still naming the missing view. For example, if
    // etScratchCode is absent, the six lookups before it succeed, id is set to R.id.etScratchCode,
    // and control jumps straight to the throw below without checking any later id.
    missingId: {
      id = R.id.actvActivePlan;
      // findChildViewById returns null rather than throwing when no matching view exists, and
      // every null check below depends on that.
      AutoCompleteTextView actvActivePlan = ViewBindings.findChildViewById(rootView, id);
      if (actvActivePlan == null) {
        break missingId;
      }

      id = R.id.btnGetImei;
      MaterialButton btnGetImei = ViewBindings.findChildViewById(rootView, id);
      if (btnGetImei == null) {
        break missingId;
      }

      id = R.id.btnQrCodeActivate;
      MaterialButton btnQrCodeActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCodeActivate == null) {
        break missingId;
      }

      id = R.id.btnShowScratchCode;
      MaterialButton btnShowScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShowScratchCode == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etReceivedAmount;
      TextInputEditText etReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (etReceivedAmount == null) {
        break missingId;
      }

      id = R.id.etScratchCode;
      TextInputEditText etScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (etScratchCode == null) {
        break missingId;
      }

      id = R.id.etTransactionId;
      TextInputEditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      id = R.id.etUnitAddress;
      TextInputEditText etUnitAddress = ViewBindings.findChildViewById(rootView, id);
      if (etUnitAddress == null) {
        break missingId;
      }

      id = R.id.etUnitHousePlace;
      TextInputEditText etUnitHousePlace = ViewBindings.findChildViewById(rootView, id);
      if (etUnitHousePlace == null) {
        break missingId;
      }

      id = R.id.gridPurposeType;
      GridLayout gridPurposeType = ViewBindings.findChildViewById(rootView, id);
      if (gridPurposeType == null) {
        break missingId;
      }

      id = R.id.llActivePlanSection;
      LinearLayout llActivePlanSection = ViewBindings.findChildViewById(rootView, id);
      if (llActivePlanSection == null) {
        break missingId;
      }

      id = R.id.llPostFetchDetails;
      LinearLayout llPostFetchDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPostFetchDetails == null) {
        break missingId;
      }

      id = R.id.llPurposeTypeSection;
      LinearLayout llPurposeTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (llPurposeTypeSection == null) {
        break missingId;
      }

      id = R.id.llRenewalSummary;
      LinearLayout llRenewalSummary = ViewBindings.findChildViewById(rootView, id);
      if (llRenewalSummary == null) {
        break missingId;
      }

      id = R.id.llScratchCodeEntry;
      LinearLayout llScratchCodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (llScratchCodeEntry == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup is done here. The cast throws
      // ClassCastException if rootView is not a CoordinatorLayout, and because it comes after the
      // LinearLayout lookups, a wrong root type is detected only once those have succeeded.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rbBusinessQr;
      RadioButton rbBusinessQr = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessQr == null) {
        break missingId;
      }

      id = R.id.rbVehicleQr;
      RadioButton rbVehicleQr = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleQr == null) {
        break missingId;
      }

      id = R.id.rgSafetyQrFor;
      RadioGroup rgSafetyQrFor = ViewBindings.findChildViewById(rootView, id);
      if (rgSafetyQrFor == null) {
        break missingId;
      }

      id = R.id.rvPlanHistory;
      RecyclerView rvPlanHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivateQty;
      TextView tvActivateQty = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateQty == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvFreeTrialExpireDate;
      TextView tvFreeTrialExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialExpireDate == null) {
        break missingId;
      }

      id = R.id.tvImeiDeviceId;
      TextView tvImeiDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiDeviceId == null) {
        break missingId;
      }

      id = R.id.tvPlanHistoryLabel;
      TextView tvPlanHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvRenewalMobileNumber;
      TextView tvRenewalMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvRenewalScratchCode;
      TextView tvRenewalScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalScratchCode == null) {
        break missingId;
      }

      id = R.id.tvSelectedPurposeHeading;
      TextView tvSelectedPurposeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPurposeHeading == null) {
        break missingId;
      }

      id = R.id.tvUnitAddressLabel;
      TextView tvUnitAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvUnitHousePlaceLabel;
      TextView tvUnitHousePlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHousePlaceLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what allows all the constructor
      // parameters to be NonNull.
      return new ActivityAssignedQrPacketBinding((CoordinatorLayout) rootView, actvActivePlan,
          btnGetImei, btnQrCodeActivate, btnShowScratchCode, etMobileNumber, etReceivedAmount,
          etScratchCode, etTransactionId, etUnitAddress, etUnitHousePlace, gridPurposeType,
          llActivePlanSection, llPostFetchDetails, llPurposeTypeSection, llRenewalSummary,
          llScratchCodeEntry, main, rbBusinessQr, rbVehicleQr, rgSafetyQrFor, rvPlanHistory,
          toolbar, tvActivateQty, tvCouponCode, tvCreateDate, tvDealerName, tvFreeTrialExpireDate,
          tvImeiDeviceId, tvPlanHistoryLabel, tvPlanPrice, tvRenewalMobileNumber,
          tvRenewalScratchCode, tvSelectedPurposeHeading, tvUnitAddressLabel, tvUnitHousePlaceLabel);
    }
    // id still holds the identifier of the first view that was not found; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning null, so callers
    // of bind or inflate never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
