/*
 * Holds typed references to the views of the item_shipment_order layout. Its root is a CardView
 * holding a track button, an order-info image, an already-paid row, and text views for courier,
 * dates, wheeler quantities, amounts and the transaction. A caller gets a binding either from
 * inflate, which always ends by calling bind on the new root, or from bind on a root it already
 * holds. bind looks up each required child by id and throws on the first one absent, so every
 * field of a returned binding refers to a view that was found.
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

/**
 * Instances are made only by bind, through the private constructor. The fields are final, so a
 * binding keeps pointing at the views found at bind time for its whole life.
 */
public final class ItemShipmentOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnTrack;

  @NonNull
  public final ImageView ivOrderInfo;

  @NonNull
  public final LinearLayout llAlreadyPaid;

  @NonNull
  public final TextView tvAlreadyPaid;

  @NonNull
  public final TextView tvCourierNo;

  @NonNull
  public final TextView tvCourierServiceCentre;

  @NonNull
  public final TextView tvDispatchedDate;

  @NonNull
  public final TextView tvFourWheelerQty;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTwoWheelerQty;

  /**
   * Only stores the views; all lookups and checks happen in bind before this runs.
   */
  private ItemShipmentOrderBinding(@NonNull CardView rootView, @NonNull TextView btnTrack,
      @NonNull ImageView ivOrderInfo, @NonNull LinearLayout llAlreadyPaid,
      @NonNull TextView tvAlreadyPaid, @NonNull TextView tvCourierNo,
      @NonNull TextView tvCourierServiceCentre, @NonNull TextView tvDispatchedDate,
      @NonNull TextView tvFourWheelerQty, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvPaidAmount, @NonNull TextView tvRemainingAmount,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTwoWheelerQty) {
    this.rootView = rootView;
    this.btnTrack = btnTrack;
    this.ivOrderInfo = ivOrderInfo;
    this.llAlreadyPaid = llAlreadyPaid;
    this.tvAlreadyPaid = tvAlreadyPaid;
    this.tvCourierNo = tvCourierNo;
    this.tvCourierServiceCentre = tvCourierServiceCentre;
    this.tvDispatchedDate = tvDispatchedDate;
    this.tvFourWheelerQty = tvFourWheelerQty;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPaidAmount = tvPaidAmount;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
    this.tvTwoWheelerQty = tvTwoWheelerQty;
  }

  /**
   * Narrows ViewBinding's return type to CardView, so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params to the card. Use the
   * three-argument form when the item will go into a ViewGroup.
   */
  @NonNull
  public static ItemShipmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand, because LayoutInflater returns the parent instead
    // of the inflated view when it attaches, and bind needs the layout's own root. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_shipment_order, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before each search is what lets the code after the block report the right view.
    // If btnTrack through tvCourierServiceCentre are found but tvDispatchedDate is not, id holds
    // R.id.tvDispatchedDate when the break lands below, and the later views are never searched.
    missingId: {
      id = R.id.btnTrack;
      // findChildViewById returns null when no view under rootView has this id. The local's
      // declared type fixes the expected class, so a view of another class with this id fails the
      // assignment with a ClassCastException.
      TextView btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.ivOrderInfo;
      ImageView ivOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderInfo == null) {
        break missingId;
      }

      id = R.id.llAlreadyPaid;
      LinearLayout llAlreadyPaid = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyPaid == null) {
        break missingId;
      }

      id = R.id.tvAlreadyPaid;
      TextView tvAlreadyPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyPaid == null) {
        break missingId;
      }

      id = R.id.tvCourierNo;
      TextView tvCourierNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierNo == null) {
        break missingId;
      }

      id = R.id.tvCourierServiceCentre;
      TextView tvCourierServiceCentre = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierServiceCentre == null) {
        break missingId;
      }

      id = R.id.tvDispatchedDate;
      TextView tvDispatchedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchedDate == null) {
        break missingId;
      }

      id = R.id.tvFourWheelerQty;
      TextView tvFourWheelerQty = ViewBindings.findChildViewById(rootView, id);
      if (tvFourWheelerQty == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTwoWheelerQty;
      TextView tvTwoWheelerQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWheelerQty == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The root itself is cast to CardView, so a
      // root of any other class throws ClassCastException here, after every lookup has succeeded.
      return new ItemShipmentOrderBinding((CardView) rootView, btnTrack, ivOrderInfo, llAlreadyPaid,
          tvAlreadyPaid, tvCourierNo, tvCourierServiceCentre, tvDispatchedDate, tvFourWheelerQty,
          tvOrderTitle, tvPaidAmount, tvRemainingAmount, tvTotalAmount, tvTransactionDate,
          tvTransactionId, tvTwoWheelerQty);
    }
    // Turns the numeric id into its resource name so the error names the view, in the form
    // "com.lanrano.alerto_sos:id/btnTrack".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it means the inflated layout lacks a
    // view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
