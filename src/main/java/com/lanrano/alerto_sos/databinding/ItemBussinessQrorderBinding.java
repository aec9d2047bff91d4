/*
 * Holds typed references to the four text views of the item_bussiness_qrorder layout, whose root
 * is a LinearLayout. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind looks up each child by id in a fixed order and builds the instance only when
 * all four exist. A missing child stops the lookup at once and becomes a NullPointerException
 * naming that id.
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

public final class ItemBussinessQrorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistributorNo;

  @NonNull
  public final TextView tvQrType;

  @NonNull
  public final TextView tvQuantity;

  private ItemBussinessQrorderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDistributorNo, @NonNull TextView tvQrType,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDistributorNo = tvDistributorNo;
    this.tvQrType = tvQrType;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBussinessQrorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBussinessQrorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value returned is the layout root itself;
    // attaching is done by hand below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bussiness_qrorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBussinessQrorderBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the first view that was not found.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistributorNo;
      TextView tvDistributorNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorNo == null) {
        break missingId;
      }

      id = R.id.tvQrType;
      TextView tvQrType = ViewBindings.findChildViewById(rootView, id);
      if (tvQrType == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemBussinessQrorderBinding((LinearLayout) rootView, tvDate, tvDistributorNo,
          tvQrType, tvQuantity);
    }
    // For example, this gives "com.lanrano.alerto_sos:id/tvDate" when tvDate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
