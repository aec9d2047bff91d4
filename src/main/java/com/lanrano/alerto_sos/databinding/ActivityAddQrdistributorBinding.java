/*
 * Gives direct, typed access to the views of the add-QR-distributor form, so callers do not need
 * repeated findViewById calls. Either inflate overload builds the tree from
 * R.layout.activity_add_qrdistributor and passes its root to bind. Bind can also be called on a
 * tree that is already inflated. It finds each required child by id, in a fixed order, and hands
 * them all to the private constructor. Every field is final and set once, and a missing child
 * makes bind throw instead of returning a partial binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivityAddQrdistributorBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so the layout's root element must be
   * one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etAmountPending;

  @NonNull
  public final EditText etAmountReceived;

  @NonNull
  public final EditText etCourierNo;

  @NonNull
  public final EditText etDispatchDate;

  @NonNull
  public final EditText etInvoiceDate;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etQtyInPackets;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTotalAmount;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final ImageView ivAddMember;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAmountRow1;

  @NonNull
  public final LinearLayout layoutAmountRow2;

  @NonNull
  public final LinearLayout layoutInvoiceDate;

  @NonNull
  public final LinearLayout layoutInvoiceRow;

  /**
   * Same object as rootView: bind sets both from the one cast of the root view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinnerDistributorName;

  @NonNull
  public final Spinner spinnerPartyType;

  @NonNull
  public final Spinner spinnerPaymentMode;

  @NonNull
  public final Spinner spinnerQrType;

  @NonNull
  public final TextView tvAvailableTotal;

  @NonNull
  public final TextView tvTransactionid;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check;
   * the non-null annotations therefore hold for each field.
   */
  private ActivityAddQrdistributorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etAmountPending,
      @NonNull EditText etAmountReceived, @NonNull EditText etCourierNo,
      @NonNull EditText etDispatchDate, @NonNull EditText etInvoiceDate,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etQtyInPackets,
      @NonNull EditText etRemark, @NonNull EditText etTotalAmount,
      @NonNull EditText etTransactionId, @NonNull ImageView ivAddMember, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutAmountRow1, @NonNull LinearLayout layoutAmountRow2,
      @NonNull LinearLayout layoutInvoiceDate, @NonNull LinearLayout layoutInvoiceRow,
      @NonNull LinearLayout main, @NonNull Spinner spinnerDistributorName,
      @NonNull Spinner spinnerPartyType, @NonNull Spinner spinnerPaymentMode,
      @NonNull Spinner spinnerQrType, @NonNull TextView tvAvailableTotal,
      @NonNull TextView tvTransactionid) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmountPending = etAmountPending;
    this.etAmountReceived = etAmountReceived;
    this.etCourierNo = etCourierNo;
    this.etDispatchDate = etDispatchDate;
    this.etInvoiceDate = etInvoiceDate;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etQtyInPackets = etQtyInPackets;
    this.etRemark = etRemark;
    this.etTotalAmount = etTotalAmount;
    this.etTransactionId = etTransactionId;
    this.ivAddMember = ivAddMember;
    this.ivBack = ivBack;
    this.layoutAmountRow1 = layoutAmountRow1;
    this.layoutAmountRow2 = layoutAmountRow2;
    this.layoutInvoiceDate = layoutInvoiceDate;
    this.layoutInvoiceRow = layoutInvoiceRow;
    this.main = main;
    this.spinnerDistributorName = spinnerDistributorName;
    this.spinnerPartyType = spinnerPartyType;
    this.spinnerPaymentMode = spinnerPaymentMode;
    this.spinnerQrType = spinnerQrType;
    this.tvAvailableTotal = tvAvailableTotal;
    this.tvTransactionid = tvTransactionid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that is published as main.
    return rootView;
  }

  @NonNull
  public static ActivityAddQrdistributorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to resolve the root's layout params; attachToParent
   * set to true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityAddQrdistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself; with
    // true it would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_qrdistributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view failure is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddQrdistributorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break the variable still names the view
    // that was not found.
    missingId: {
      id = R.id.btnSubmit;
      // The lookup walks the children of rootView and not rootView itself, which is why the root
      // is taken by casting further down.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmountPending;
      EditText etAmountPending = ViewBindings.findChildViewById(rootView, id);
      if (etAmountPending == null) {
        break missingId;
      }

      id = R.id.etAmountReceived;
      EditText etAmountReceived = ViewBindings.findChildViewById(rootView, id);
      if (etAmountReceived == null) {
        break missingId;
      }

      id = R.id.etCourierNo;
      EditText etCourierNo = ViewBindings.findChildViewById(rootView, id);
      if (etCourierNo == null) {
        break missingId;
      }

      id = R.id.etDispatchDate;
      EditText etDispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (etDispatchDate == null) {
        break missingId;
      }

      id = R.id.etInvoiceDate;
      EditText etInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceDate == null) {
        break missingId;
      }

      id = R.id.etInvoiceNumber;
      EditText etInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.etQtyInPackets;
      EditText etQtyInPackets = ViewBindings.findChildViewById(rootView, id);
      if (etQtyInPackets == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTotalAmount;
      EditText etTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmount == null) {
        break missingId;
      }

      id = R.id.etTransactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      id = R.id.ivAddMember;
      ImageView ivAddMember = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMember == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAmountRow1;
      LinearLayout layoutAmountRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountRow1 == null) {
        break missingId;
      }

      id = R.id.layoutAmountRow2;
      LinearLayout layoutAmountRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountRow2 == null) {
        break missingId;
      }

      id = R.id.layoutInvoiceDate;
      LinearLayout layoutInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceDate == null) {
        break missingId;
      }

      id = R.id.layoutInvoiceRow;
      LinearLayout layoutInvoiceRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceRow == null) {
        break missingId;
      }

      // The root carries the main id but cannot be found by the child-only lookup, so it is reused
      // directly.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spinnerDistributorName;
      Spinner spinnerDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistributorName == null) {
        break missingId;
      }

      id = R.id.spinnerPartyType;
      Spinner spinnerPartyType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPartyType == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentMode;
      Spinner spinnerPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentMode == null) {
        break missingId;
      }

      id = R.id.spinnerQrType;
      Spinner spinnerQrType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQrType == null) {
        break missingId;
      }

      id = R.id.tvAvailableTotal;
      TextView tvAvailableTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTotal == null) {
        break missingId;
      }

      id = R.id.tvTransactionid;
      TextView tvTransactionid = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionid == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups have succeeded; the root is passed twice, once as
      // rootView and once as main.
      return new ActivityAddQrdistributorBinding((LinearLayout) rootView, btnSubmit,
          etAmountPending, etAmountReceived, etCourierNo, etDispatchDate, etInvoiceDate,
          etInvoiceNumber, etQtyInPackets, etRemark, etTotalAmount, etTransactionId, ivAddMember,
          ivBack, layoutAmountRow1, layoutAmountRow2, layoutInvoiceDate, layoutInvoiceRow, main,
          spinnerDistributorName, spinnerPartyType, spinnerPaymentMode, spinnerQrType,
          tvAvailableTotal, tvTransactionid);
    }
    // Turns the numeric id into a readable name; for example, if etRemark is absent, the first
    // eight lookups succeed, id holds R.id.etRemark, and the message ends in id/etRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see an unchecked failure naming the id instead of
    // a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
