/*
 * Wraps the activity_recharge_bulk_purchase_list layout, rooted in a CoordinatorLayout, in eleven
 * public view fields plus the private root. The views include a Material FloatingActionButton and
 * a RecyclerView, plus five TextViews whose names suggest two-wheeler, four-wheeler and total
 * counts. The inflate overloads produce the view tree and pass its root to bind. Bind finds ten
 * children by ID in fixed order, treats the root itself as main, and calls the private constructor
 * only when nothing is missing. Because every field is final and non-null once built, code using
 * the binding can read any of them without null checks.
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

public final class ActivityRechargeBulkPurchaseListBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to main; both refer to the inflated root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddBulkPurchase;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPayToCompanySummary;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerViewBulkPurchase;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvFourWheeler;

  @NonNull
  public final TextView tvFourWheelerBreakup;

  @NonNull
  public final TextView tvTotalAllotted;

  @NonNull
  public final TextView tvTwoWheeler;

  @NonNull
  public final TextView tvTwoWheelerBreakup;

  private ActivityRechargeBulkPurchaseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddBulkPurchase, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPayToCompanySummary, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerViewBulkPurchase, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvFourWheeler, @NonNull TextView tvFourWheelerBreakup,
      @NonNull TextView tvTotalAllotted, @NonNull TextView tvTwoWheeler,
      @NonNull TextView tvTwoWheelerBreakup) {
    this.rootView = rootView;
    this.fabAddBulkPurchase = fabAddBulkPurchase;
    this.ivBack = ivBack;
    this.llPayToCompanySummary = llPayToCompanySummary;
    this.main = main;
    this.recyclerViewBulkPurchase = recyclerViewBulkPurchase;
    this.rlToolbar = rlToolbar;
    this.tvFourWheeler = tvFourWheeler;
    this.tvFourWheelerBreakup = tvFourWheelerBreakup;
    this.tvTotalAllotted = tvTotalAllotted;
    this.tvTwoWheeler = tvTwoWheeler;
    this.tvTwoWheelerBreakup = tvTwoWheelerBreakup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBulkPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment, so the root gets no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBulkPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means bind always gets this layout's root rather than the container.
    // Attaching is done separately when requested, and it needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge_bulk_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBulkPurchaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each first writes its ID into id. A null result breaks out
    // of the labelled block, skipping construction, so the error reports the first missing child.
    // For example, if both tvFourWheeler and tvTwoWheeler are absent, only tvFourWheeler is named.
    missingId: {
      id = R.id.fabAddBulkPurchase;
      FloatingActionButton fabAddBulkPurchase = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBulkPurchase == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPayToCompanySummary;
      LinearLayout llPayToCompanySummary = ViewBindings.findChildViewById(rootView, id);
      if (llPayToCompanySummary == null) {
        break missingId;
      }

      // Takes the root as main by casting; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the later children are checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerViewBulkPurchase;
      RecyclerView recyclerViewBulkPurchase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBulkPurchase == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvFourWheeler;
      TextView tvFourWheeler = ViewBindings.findChildViewById(rootView, id);
      if (tvFourWheeler == null) {
        break missingId;
      }

      id = R.id.tvFourWheelerBreakup;
      TextView tvFourWheelerBreakup = ViewBindings.findChildViewById(rootView, id);
      if (tvFourWheelerBreakup == null) {
        break missingId;
      }

      id = R.id.tvTotalAllotted;
      TextView tvTotalAllotted = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAllotted == null) {
        break missingId;
      }

      id = R.id.tvTwoWheeler;
      TextView tvTwoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWheeler == null) {
        break missingId;
      }

      id = R.id.tvTwoWheelerBreakup;
      TextView tvTwoWheelerBreakup = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWheelerBreakup == null) {
        break missingId;
      }

      // All ten searched children were found, so every field passed here is non-null, matching the
      // NonNull contract of the fields.
      return new ActivityRechargeBulkPurchaseListBinding((CoordinatorLayout) rootView,
          fabAddBulkPurchase, ivBack, llPayToCompanySummary, main, recyclerViewBulkPurchase,
          rlToolbar, tvFourWheeler, tvFourWheelerBreakup, tvTotalAllotted, tvTwoWheeler,
          tvTwoWheelerBreakup);
    }
    // Resolves the failing ID to its resource name, so the NullPointerException identifies the
    // absent view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
