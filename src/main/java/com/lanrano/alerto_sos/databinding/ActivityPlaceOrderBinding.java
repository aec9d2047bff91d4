/*
 * Binds the views of R.layout.activity_place_order to typed fields: eight EditText fields, one
 * MaterialButton, two ImageView fields and two TextView fields. Both inflate overloads build the
 * tree and delegate to bind. bind looks up the thirteen required children in a fixed order and
 * constructs the binding only when every one exists; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. getRoot and the public main field both give
 * back the top LinearLayout.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPlaceOrderBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; main holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final EditText etAmountFourWheeler;

  @NonNull
  public final EditText etAmountTwoWheeler;

  @NonNull
  public final EditText etBalanceAmount;

  @NonNull
  public final EditText etPayAmount;

  @NonNull
  public final EditText etQtyFourWheeler;

  @NonNull
  public final EditText etQtyTwoWheeler;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTotalAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Same object as rootView; bind fills it by casting the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvFirstTransactionInfo;

  @NonNull
  public final TextView tvGstCalculation;

  /**
   * Private, so bind is the only route in, and bind has already proved every argument non-null.
   */
  private ActivityPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull EditText etAmountFourWheeler,
      @NonNull EditText etAmountTwoWheeler, @NonNull EditText etBalanceAmount,
      @NonNull EditText etPayAmount, @NonNull EditText etQtyFourWheeler,
      @NonNull EditText etQtyTwoWheeler, @NonNull EditText etRemark,
      @NonNull EditText etTotalAmount, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout main, @NonNull TextView tvFirstTransactionInfo,
      @NonNull TextView tvGstCalculation) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etAmountFourWheeler = etAmountFourWheeler;
    this.etAmountTwoWheeler = etAmountTwoWheeler;
    this.etBalanceAmount = etBalanceAmount;
    this.etPayAmount = etPayAmount;
    this.etQtyFourWheeler = etQtyFourWheeler;
    this.etQtyTwoWheeler = etQtyTwoWheeler;
    this.etRemark = etRemark;
    this.etTotalAmount = etTotalAmount;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.main = main;
    this.tvFirstTransactionInfo = tvFirstTransactionInfo;
    this.tvGstCalculation = tvGstCalculation;
  }

  /**
   * Returns the stored root typed as LinearLayout instead of the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and parent serves only for layout params; with
   * attachToParent true, addView below does the attaching, so parent must then be non-null.
   */
  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break from this labelled block leaves id holding the
    // view that was not found. For example, if etRemark is missing, the seven lookups before it
    // have passed and the five after it are skipped.
    missingId: {
      id = R.id.btnPay;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a MaterialButton throws ClassCastException rather than breaking out.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.etAmountFourWheeler;
      EditText etAmountFourWheeler = ViewBindings.findChildViewById(rootView, id);
      if (etAmountFourWheeler == null) {
        break missingId;
      }

      id = R.id.etAmountTwoWheeler;
      EditText etAmountTwoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (etAmountTwoWheeler == null) {
        break missingId;
      }

      id = R.id.etBalanceAmount;
      EditText etBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBalanceAmount == null) {
        break missingId;
      }

      id = R.id.etPayAmount;
      EditText etPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPayAmount == null) {
        break missingId;
      }

      id = R.id.etQtyFourWheeler;
      EditText etQtyFourWheeler = ViewBindings.findChildViewById(rootView, id);
      if (etQtyFourWheeler == null) {
        break missingId;
      }

      id = R.id.etQtyTwoWheeler;
      EditText etQtyTwoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (etQtyTwoWheeler == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The root is cast here after eleven successful lookups; a root of another type throws
      // ClassCastException instead of the missing-id exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvFirstTransactionInfo;
      TextView tvFirstTransactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTransactionInfo == null) {
        break missingId;
      }

      id = R.id.tvGstCalculation;
      TextView tvGstCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvGstCalculation == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and main are passed the same
      // object.
      return new ActivityPlaceOrderBinding((LinearLayout) rootView, btnPay, etAmountFourWheeler,
          etAmountTwoWheeler, etBalanceAmount, etPayAmount, etQtyFourWheeler, etQtyTwoWheeler,
          etRemark, etTotalAmount, ivBack, ivRefresh, main, tvFirstTransactionInfo,
          tvGstCalculation);
    }
    // Turns the remembered id into its full package:type/entry resource name, which is added to
    // the fixed exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
