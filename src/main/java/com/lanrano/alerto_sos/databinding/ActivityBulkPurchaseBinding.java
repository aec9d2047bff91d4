/*
 * Binds the bulk purchase screen under a CoordinatorLayout root: three quantity inputs, two total
 * labels, a pay button and a toolbar row with back, info and refresh icons. Both inflate overloads
 * end in bind, which resolves ten children by id and reuses the root as main. It returns one
 * holder with all references fixed, or throws naming the first missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityBulkPurchaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Raw text input; nothing in this binding parses or validates the quantity typed into it.
   */
  @NonNull
  public final EditText etOneMonthQty;

  @NonNull
  public final EditText etOneYearQty;

  @NonNull
  public final EditText etSixYearQty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvTotalBeforeGst;

  private ActivityBulkPurchaseBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnPay,
      @NonNull EditText etOneMonthQty, @NonNull EditText etOneYearQty,
      @NonNull EditText etSixYearQty, @NonNull ImageView ivBack, @NonNull ImageView ivInfo,
      @NonNull ImageView ivRefresh, @NonNull CoordinatorLayout main,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvGrandTotal,
      @NonNull TextView tvTotalBeforeGst) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etOneMonthQty = etOneMonthQty;
    this.etOneYearQty = etOneYearQty;
    this.etSixYearQty = etSixYearQty;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivRefresh = ivRefresh;
    this.main = main;
    this.rlToolbar = rlToolbar;
    this.tvGrandTotal = tvGrandTotal;
    this.tvTotalBeforeGst = tvTotalBeforeGst;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView attaches the root afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bulk_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left on that lookup, so the throw below can
    // name the absent view.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.etOneMonthQty;
      EditText etOneMonthQty = ViewBindings.findChildViewById(rootView, id);
      if (etOneMonthQty == null) {
        break missingId;
      }

      id = R.id.etOneYearQty;
      EditText etOneYearQty = ViewBindings.findChildViewById(rootView, id);
      if (etOneYearQty == null) {
        break missingId;
      }

      id = R.id.etSixYearQty;
      EditText etSixYearQty = ViewBindings.findChildViewById(rootView, id);
      if (etSixYearQty == null) {
        break missingId;
      }

      // ivBack, ivInfo and ivRefresh reuse the ids found in the bill generation binding; each
      // lookup is limited to this root, so each screen finds its own copies.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Cast, not looked up: main and the root are one object, and a non-CoordinatorLayout root
      // fails here with ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalBeforeGst;
      TextView tvTotalBeforeGst = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBeforeGst == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several of them share a type
      // (three EditText, three ImageView, two TextView), so a swap would still compile and would
      // bind the wrong views.
      return new ActivityBulkPurchaseBinding((CoordinatorLayout) rootView, btnPay, etOneMonthQty,
          etOneYearQty, etSixYearQty, ivBack, ivInfo, ivRefresh, main, rlToolbar, tvGrandTotal,
          tvTotalBeforeGst);
    }
    // For example, if etOneYearQty and tvGrandTotal are both missing, checking stops at
    // etOneYearQty, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
