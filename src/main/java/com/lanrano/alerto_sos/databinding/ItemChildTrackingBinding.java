/*
 * Wraps one inflated item_child_tracking row. Both inflate methods build the view tree and pass it
 * to bind, which finds six required child views under the LinearLayout root and gives them to the
 * private constructor. That means a layout missing any of those IDs fails at creation, not on
 * first use. Once built, an instance only hands out the root and the six public final views for
 * callers to fill in.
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

public final class ItemChildTrackingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the exact view given to bind; every
   * child field was found under this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewParentDetails;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtAskLcation;

  @NonNull
  public final TextView txtChildName;

  @NonNull
  public final TextView txtLatLong;

  private ItemChildTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewParentDetails, @NonNull ImageView imgDelete,
      @NonNull TextView txtArea, @NonNull TextView txtAskLcation, @NonNull TextView txtChildName,
      @NonNull TextView txtLatLong) {
    this.rootView = rootView;
    this.cardviewParentDetails = cardviewParentDetails;
    this.imgDelete = imgDelete;
    this.txtArea = txtArea;
    this.txtAskLcation = txtAskLcation;
    this.txtChildName = txtChildName;
    this.txtLatLong = txtLatLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached, so the root's layout attributes have no
    // container to turn them into layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and any attaching is done by hand below, so the inflater
    // returns the row's own root, not the parent. A null parent with attachToParent true fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_child_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the view that was just
      // found missing. For example, if img_delete and txt_Area are both absent, the break happens
      // at img_delete and that name is the one reported.
      id = R.id.cardview_parentDetails;
      CardView cardviewParentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardviewParentDetails == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txt_Area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_ask_lcation;
      TextView txtAskLcation = ViewBindings.findChildViewById(rootView, id);
      if (txtAskLcation == null) {
        break missingId;
      }

      id = R.id.txt_childName;
      TextView txtChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtChildName == null) {
        break missingId;
      }

      id = R.id.txt_lat_long;
      TextView txtLatLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLatLong == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all six children were found.
      return new ItemChildTrackingBinding((LinearLayout) rootView, cardviewParentDetails,
          imgDelete, txtArea, txtAskLcation, txtChildName, txtLatLong);
    }
    // The message carries the full resource name, such as "com.lanrano.alerto_sos:id/txt_lat_long".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
