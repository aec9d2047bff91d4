/*
 * Binds the item_bill_generation layout: a CardView root containing fifteen required children of
 * four kinds, namely two ImageViews, three LinearLayout rows, eight TextViews and two plain
 * divider Views. The inflate overloads create the view without attaching it and pass it to bind.
 * bind resolves the children by ID in the same alphabetical order as the fields and hands them to
 * the private constructor in one call. A single absent child makes bind throw, so holding a
 * binding means every field refers to a view inside this card.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemBillGenerationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEditCustomerName;

  @NonNull
  public final ImageView ivEditFare;

  /**
   * Held as LinearLayout, so the views under these IDs must be LinearLayouts; a different layout
   * class there fails the lookup's cast.
   */
  @NonNull
  public final LinearLayout llCustomerNameRow;

  @NonNull
  public final LinearLayout llFareAmount;

  @NonNull
  public final LinearLayout llShareBill;

  @NonNull
  public final TextView tvBookingDateTime;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNoLabel;

  @NonNull
  public final TextView tvFareAmount;

  @NonNull
  public final TextView tvFromLocation;

  @NonNull
  public final TextView tvShareBill;

  @NonNull
  public final TextView tvToLocation;

  /**
   * Typed as plain View, so the dividers may be any view class in the layout; only their presence
   * is checked.
   */
  @NonNull
  public final View vDividerMid;

  @NonNull
  public final View vDividerTop;

  /**
   * Takes all fifteen children by position, and several share a type, so the argument order in
   * bind must match this parameter order or fields would point at the wrong views without any
   * error.
   */
  private ItemBillGenerationBinding(@NonNull CardView rootView,
      @NonNull ImageView ivEditCustomerName, @NonNull ImageView ivEditFare,
      @NonNull LinearLayout llCustomerNameRow, @NonNull LinearLayout llFareAmount,
      @NonNull LinearLayout llShareBill, @NonNull TextView tvBookingDateTime,
      @NonNull TextView tvCustomerMobileNo, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNoLabel, @NonNull TextView tvFareAmount,
      @NonNull TextView tvFromLocation, @NonNull TextView tvShareBill,
      @NonNull TextView tvToLocation, @NonNull View vDividerMid, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.ivEditCustomerName = ivEditCustomerName;
    this.ivEditFare = ivEditFare;
    this.llCustomerNameRow = llCustomerNameRow;
    this.llFareAmount = llFareAmount;
    this.llShareBill = llShareBill;
    this.tvBookingDateTime = tvBookingDateTime;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNoLabel = tvCustomerNoLabel;
    this.tvFareAmount = tvFareAmount;
    this.tvFromLocation = tvFromLocation;
    this.tvShareBill = tvShareBill;
    this.tvToLocation = tvToLocation;
    this.vDividerMid = vDividerMid;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the card, not the parent, is returned; the
    // parent only shapes layout parameters, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_bill_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillGenerationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order; the first absent ID ends the block, leaving earlier found
      // views unused and later IDs unchecked.
      id = R.id.ivEditCustomerName;
      // The generic lookup casts to the declared type, so a view of the wrong class under this ID
      // throws ClassCastException instead of the missing-view exception.
      ImageView ivEditCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCustomerName == null) {
        break missingId;
      }

      id = R.id.ivEditFare;
      ImageView ivEditFare = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFare == null) {
        break missingId;
      }

      id = R.id.llCustomerNameRow;
      LinearLayout llCustomerNameRow = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerNameRow == null) {
        break missingId;
      }

      id = R.id.llFareAmount;
      LinearLayout llFareAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFareAmount == null) {
        break missingId;
      }

      id = R.id.llShareBill;
      LinearLayout llShareBill = ViewBindings.findChildViewById(rootView, id);
      if (llShareBill == null) {
        break missingId;
      }

      id = R.id.tvBookingDateTime;
      TextView tvBookingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobileNo;
      TextView tvCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerNoLabel;
      TextView tvCustomerNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNoLabel == null) {
        break missingId;
      }

      id = R.id.tvFareAmount;
      TextView tvFareAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFareAmount == null) {
        break missingId;
      }

      id = R.id.tvFromLocation;
      TextView tvFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLocation == null) {
        break missingId;
      }

      id = R.id.tvShareBill;
      TextView tvShareBill = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBill == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      // These two are only checked for presence; as plain Views, any class satisfies the cast.
      id = R.id.vDividerMid;
      View vDividerMid = ViewBindings.findChildViewById(rootView, id);
      if (vDividerMid == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The root must be a CardView; this cast runs only after all fifteen lookups pass.
      return new ItemBillGenerationBinding((CardView) rootView, ivEditCustomerName, ivEditFare,
          llCustomerNameRow, llFareAmount, llShareBill, tvBookingDateTime, tvCustomerMobileNo,
          tvCustomerName, tvCustomerNoLabel, tvFareAmount, tvFromLocation, tvShareBill,
          tvToLocation, vDividerMid, vDividerTop);
    }
    // id still holds the failing ID; for example, with vDividerTop absent, the message ends in
    // :id/vDividerTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
