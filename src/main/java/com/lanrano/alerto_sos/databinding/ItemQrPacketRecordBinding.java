/*
 * Binds the eighteen child views of the item_qr_packet_record layout, under a CardView root, to
 * final fields of mixed types: one ImageView, several TextViews, three LinearLayouts and two plain
 * Views. inflate builds the view tree from the layout and passes it to bind, which looks up each
 * id in field order and leaves through a labelled break at the first failure. Only when all
 * eighteen are found is the private constructor called, so a returned instance has no null fields.
 * Each field's declared type is also a requirement on the layout, because a lookup assigned to a
 * narrower type than the element actually has fails with ClassCastException.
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

public final class ItemQrPacketRecordBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it; reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  /**
   * Declared as a TextView, unlike the ImageView bound from the same R.id.ivStatusIcon in
   * ItemQrPacketAllotedRecordBinding; findChildViewById returns whatever type the receiving
   * variable asks for, so in this layout the element with this id must be a TextView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ivStatusIcon;

  /**
   * Typed as LinearLayout, so the layout element with this id must be a LinearLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutDistributeFooter;

  @NonNull
  public final LinearLayout layoutPrintQrFooter;

  @NonNull
  public final LinearLayout layoutVehicleSplit;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvFourWheeler;

  @NonNull
  public final TextView tvPendingAmount;

  @NonNull
  public final TextView tvQrFor;

  @NonNull
  public final TextView tvReceivedAmount;

  @NonNull
  public final TextView tvReceivedAt;

  @NonNull
  public final TextView tvStatusPill;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalScratchCode;

  @NonNull
  public final TextView tvTransferTo;

  @NonNull
  public final TextView tvTwoWheeler;

  /**
   * Typed as plain View, so any kind of element with this id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewFooterDivider;

  /**
   * Private, so only bind builds instances; many parameters share the type TextView, so the
   * positional order in the bind call must match this list exactly or views are stored in the
   * wrong fields without a compile error.
   */
  private ItemQrPacketRecordBinding(@NonNull CardView rootView, @NonNull ImageView ivExpandArrow,
      @NonNull TextView ivStatusIcon, @NonNull LinearLayout layoutDistributeFooter,
      @NonNull LinearLayout layoutPrintQrFooter, @NonNull LinearLayout layoutVehicleSplit,
      @NonNull TextView tvCreatedOn, @NonNull TextView tvFourWheeler,
      @NonNull TextView tvPendingAmount, @NonNull TextView tvQrFor,
      @NonNull TextView tvReceivedAmount, @NonNull TextView tvReceivedAt,
      @NonNull TextView tvStatusPill, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalScratchCode, @NonNull TextView tvTransferTo,
      @NonNull TextView tvTwoWheeler, @NonNull View viewDivider,
      @NonNull View viewFooterDivider) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.ivStatusIcon = ivStatusIcon;
    this.layoutDistributeFooter = layoutDistributeFooter;
    this.layoutPrintQrFooter = layoutPrintQrFooter;
    this.layoutVehicleSplit = layoutVehicleSplit;
    this.tvCreatedOn = tvCreatedOn;
    this.tvFourWheeler = tvFourWheeler;
    this.tvPendingAmount = tvPendingAmount;
    this.tvQrFor = tvQrFor;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvReceivedAt = tvReceivedAt;
    this.tvStatusPill = tvStatusPill;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalScratchCode = tvTotalScratchCode;
    this.tvTransferTo = tvTransferTo;
    this.tvTwoWheeler = tvTwoWheeler;
    this.viewDivider = viewDivider;
    this.viewFooterDivider = viewFooterDivider;
  }

  /**
   * Returns the CardView that bind received, the top of the tree every field belongs to.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters on the layout's root element are left unapplied until the
   * returned root is added to a container.
   */
  @NonNull
  public static ItemQrPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated item is returned instead of the parent;
    // attachToParent true then adds it by hand and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_qr_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: each id is searched among its descendants, and the root
   * itself is cast to CardView in the return.
   */
  @NonNull
  public static ItemQrPacketRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When several views are missing, only the first in this lookup order is reported, because
    // each null check breaks out at once with id set to the one that failed.
    missingId: {
      id = R.id.ivExpandArrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      TextView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.layoutDistributeFooter;
      LinearLayout layoutDistributeFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistributeFooter == null) {
        break missingId;
      }

      id = R.id.layoutPrintQrFooter;
      LinearLayout layoutPrintQrFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintQrFooter == null) {
        break missingId;
      }

      id = R.id.layoutVehicleSplit;
      LinearLayout layoutVehicleSplit = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleSplit == null) {
        break missingId;
      }

      id = R.id.tvCreatedOn;
      TextView tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = R.id.tvFourWheeler;
      TextView tvFourWheeler = ViewBindings.findChildViewById(rootView, id);
      if (tvFourWheeler == null) {
        break missingId;
      }

      id = R.id.tvPendingAmount;
      TextView tvPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingAmount == null) {
        break missingId;
      }

      id = R.id.tvQrFor;
      TextView tvQrFor = ViewBindings.findChildViewById(rootView, id);
      if (tvQrFor == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmount;
      TextView tvReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivedAt;
      TextView tvReceivedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAt == null) {
        break missingId;
      }

      id = R.id.tvStatusPill;
      TextView tvStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPill == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalScratchCode;
      TextView tvTotalScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScratchCode == null) {
        break missingId;
      }

      id = R.id.tvTransferTo;
      TextView tvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.tvTwoWheeler;
      TextView tvTwoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWheeler == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewFooterDivider;
      View viewFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterDivider == null) {
        break missingId;
      }

      // Reached only after all eighteen checks passed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemQrPacketRecordBinding((CardView) rootView, ivExpandArrow, ivStatusIcon,
          layoutDistributeFooter, layoutPrintQrFooter, layoutVehicleSplit, tvCreatedOn,
          tvFourWheeler, tvPendingAmount, tvQrFor, tvReceivedAmount, tvReceivedAt, tvStatusPill,
          tvTotalAmount, tvTotalScratchCode, tvTransferTo, tvTwoWheeler, viewDivider,
          viewFooterDivider);
    }
    // getResourceName returns the package-qualified form, for example
    // com.lanrano.alerto_sos:id/viewDivider when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, and the exception is
    // unchecked, so a layout that no longer matches these fields fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
