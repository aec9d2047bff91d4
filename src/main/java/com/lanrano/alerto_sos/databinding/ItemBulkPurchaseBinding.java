/*
 * Binds the item_bulk_purchase layout, a LinearLayout root with five text views. inflate produces
 * the view and defers to bind. bind resolves tvBreakdown, tvDateTime, tvPaidAmount, tvTotalQty and
 * tvViewDetails in that order and builds the binding only when all five are found; otherwise it
 * throws with the resource name of the first one absent.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemBulkPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBreakdown;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private, so instances come only from bind, and each field is set once here.
   */
  private ItemBulkPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBreakdown,
      @NonNull TextView tvDateTime, @NonNull TextView tvPaidAmount, @NonNull TextView tvTotalQty,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.tvBreakdown = tvBreakdown;
    this.tvDateTime = tvDateTime;
    this.tvPaidAmount = tvPaidAmount;
    this.tvTotalQty = tvTotalQty;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the view is created without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root; addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bulk_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulkPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvBreakdown;
      TextView tvBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakdown == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The root is cast last; a root other than a LinearLayout throws ClassCastException even
      // when every child was found.
      return new ItemBulkPurchaseBinding((LinearLayout) rootView, tvBreakdown, tvDateTime,
          tvPaidAmount, tvTotalQty, tvViewDetails);
    }
    // getResourceName gives package:id/entry; for example, a missing tvTotalQty yields a message
    // ending in :id/tvTotalQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
