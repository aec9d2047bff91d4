/*
 * Binds the activity_bussiness_qrorder_list layout: an add button, a back image, a summary row,
 * five QR count text views, a RecyclerView, a toolbar and the CoordinatorLayout root. inflate
 * creates the view tree from the layout and hands its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind resolves the ten child views by ID in a fixed order and stops at
 * the first one it cannot find. An instance therefore exists only when all ten were found and the
 * root is a CoordinatorLayout.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBussinessQrorderListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; main refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddBussinessQrOrder;

  @NonNull
  public final ImageView ivBack;

  /**
   * Container for the summary row; the five count text views are found separately by ID in bind,
   * not through this layout.
   */
  @NonNull
  public final LinearLayout llQrSummary;

  @NonNull
  public final CoordinatorLayout main;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewBussinessQrOrder;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvAllottedQr;

  @NonNull
  public final TextView tvBalanceQr;

  @NonNull
  public final TextView tvPrintedQr;

  @NonNull
  public final TextView tvTotalGeneratedQr;

  @NonNull
  public final TextView tvTransferredQr;

  /**
   * Private, so instances come only from bind, which passes the root once as rootView and once as
   * main.
   */
  private ActivityBussinessQrorderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddBussinessQrOrder, @NonNull ImageView ivBack,
      @NonNull LinearLayout llQrSummary, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerViewBussinessQrOrder, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvAllottedQr, @NonNull TextView tvBalanceQr, @NonNull TextView tvPrintedQr,
      @NonNull TextView tvTotalGeneratedQr, @NonNull TextView tvTransferredQr) {
    this.rootView = rootView;
    this.fabAddBussinessQrOrder = fabAddBussinessQrOrder;
    this.ivBack = ivBack;
    this.llQrSummary = llQrSummary;
    this.main = main;
    this.recyclerViewBussinessQrOrder = recyclerViewBussinessQrOrder;
    this.rlToolbar = rlToolbar;
    this.tvAllottedQr = tvAllottedQr;
    this.tvBalanceQr = tvBalanceQr;
    this.tvPrintedQr = tvPrintedQr;
    this.tvTotalGeneratedQr = tvTotalGeneratedQr;
    this.tvTransferredQr = tvTransferredQr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBussinessQrorderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBussinessQrorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the inflater from attaching; the explicit
    // addView below does that when asked.
    View root = inflater.inflate(R.layout.activity_bussiness_qrorder_list, parent, false);
    // A null parent with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBussinessQrorderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id tracks the lookup under way, and a null result breaks out of the block, skipping the
    // return and leaving id on the view that failed. For example, if the first six lookups succeed
    // and tvBalanceQr, the seventh, is absent, id holds R.id.tvBalanceQr and the last three
    // lookups are never tried.
    missingId: {
      id = R.id.fabAddBussinessQrOrder;
      FloatingActionButton fabAddBussinessQrOrder = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBussinessQrOrder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llQrSummary;
      LinearLayout llQrSummary = ViewBindings.findChildViewById(rootView, id);
      if (llQrSummary == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only below rootView; a
      // root of another type throws ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerViewBussinessQrOrder;
      RecyclerView recyclerViewBussinessQrOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBussinessQrOrder == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvAllottedQr;
      TextView tvAllottedQr = ViewBindings.findChildViewById(rootView, id);
      if (tvAllottedQr == null) {
        break missingId;
      }

      id = R.id.tvBalanceQr;
      TextView tvBalanceQr = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceQr == null) {
        break missingId;
      }

      id = R.id.tvPrintedQr;
      TextView tvPrintedQr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintedQr == null) {
        break missingId;
      }

      id = R.id.tvTotalGeneratedQr;
      TextView tvTotalGeneratedQr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGeneratedQr == null) {
        break missingId;
      }

      id = R.id.tvTransferredQr;
      TextView tvTransferredQr = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferredQr == null) {
        break missingId;
      }

      // All ten lookups passed, so every field is non-null.
      return new ActivityBussinessQrorderListBinding((CoordinatorLayout) rootView,
          fabAddBussinessQrOrder, ivBack, llQrSummary, main, recyclerViewBussinessQrOrder,
          rlToolbar, tvAllottedQr, tvBalanceQr, tvPrintedQr, tvTotalGeneratedQr, tvTransferredQr);
    }
    // Turns the saved integer ID into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
