/*
 * Gives typed access to the activity_order_list views: three card layouts, a back image and a
 * toolbar container under a CoordinatorLayout root. Callers get an instance only through inflate
 * or bind. bind checks five ids in the order shown and builds the object only if all are found;
 * otherwise it throws with the name of the first missing one.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cardBusinessQrOrder;

  @NonNull
  public final LinearLayout cardRechargeBulkPurchase;

  @NonNull
  public final LinearLayout cardVehicleQrOrder;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout rlToolbar;

  private ActivityOrderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cardBusinessQrOrder,
      @NonNull LinearLayout cardRechargeBulkPurchase, @NonNull LinearLayout cardVehicleQrOrder,
      @NonNull ImageView ivBack, @NonNull CoordinatorLayout main,
      @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.cardBusinessQrOrder = cardBusinessQrOrder;
    this.cardRechargeBulkPurchase = cardRechargeBulkPurchase;
    this.cardVehicleQrOrder = cardVehicleQrOrder;
    this.ivBack = ivBack;
    this.main = main;
    this.rlToolbar = rlToolbar;
  }

  /**
   * Declares CoordinatorLayout rather than View, narrowing the return type that ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to inflate, so the view
    // handed to bind is always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cardBusinessQrOrder;
      LinearLayout cardBusinessQrOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessQrOrder == null) {
        break missingId;
      }

      id = R.id.cardRechargeBulkPurchase;
      LinearLayout cardRechargeBulkPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cardRechargeBulkPurchase == null) {
        break missingId;
      }

      id = R.id.cardVehicleQrOrder;
      LinearLayout cardVehicleQrOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleQrOrder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot fail with a missing id; only a root of
      // another type fails here, via ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      return new ActivityOrderListBinding((CoordinatorLayout) rootView, cardBusinessQrOrder,
          cardRechargeBulkPurchase, cardVehicleQrOrder, ivBack, main, rlToolbar);
    }
    // Example: with all three cards and ivBack present but rlToolbar missing, id is R.id.rlToolbar
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
