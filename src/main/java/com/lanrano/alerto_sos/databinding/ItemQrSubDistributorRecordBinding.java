/*
 * Gives typed access to the seven TextViews of the item_qr_sub_distributor_record layout, under a
 * CardView root. inflate builds that tree from the layout resource and passes it to bind; bind
 * looks up each id in order and throws on the first missing one, so only fully resolved bindings
 * reach the private constructor. The fields are final and set once, so an instance always refers
 * to the same view tree.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemQrSubDistributorRecordBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it; reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvPendingAmount;

  @NonNull
  public final TextView tvQrFor;

  @NonNull
  public final TextView tvReceivedAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalScratchCode;

  @NonNull
  public final TextView tvTransferTo;

  /**
   * Private, so bind is the only path to an instance; every parameter after the root is a
   * TextView, so argument order in bind must follow this list or fields receive the wrong views
   * silently.
   */
  private ItemQrSubDistributorRecordBinding(@NonNull CardView rootView,
      @NonNull TextView tvCreatedOn, @NonNull TextView tvPendingAmount, @NonNull TextView tvQrFor,
      @NonNull TextView tvReceivedAmount, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalScratchCode, @NonNull TextView tvTransferTo) {
    this.rootView = rootView;
    this.tvCreatedOn = tvCreatedOn;
    this.tvPendingAmount = tvPendingAmount;
    this.tvQrFor = tvQrFor;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalScratchCode = tvTotalScratchCode;
    this.tvTransferTo = tvTransferTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout parameters on the layout's root element are not applied until the
   * returned root is added to a container.
   */
  @NonNull
  public static ItemQrSubDistributorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrSubDistributorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item itself is returned; if attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_qr_sub_distributor_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose descendants carry all seven ids, or bind throws.
   */
  @NonNull
  public static ItemQrSubDistributorRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout lacking tvQrFor passes the first two lookups, breaks at the third with id
    // equal to R.id.tvQrFor, and the later four are never searched.
    missingId: {
      id = R.id.tvCreatedOn;
      TextView tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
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

      return new ItemQrSubDistributorRecordBinding((CardView) rootView, tvCreatedOn,
          tvPendingAmount, tvQrFor, tvReceivedAmount, tvTotalAmount, tvTotalScratchCode,
          tvTransferTo);
    }
    // Turns the failing id into its package-qualified resource name, so the unchecked exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
