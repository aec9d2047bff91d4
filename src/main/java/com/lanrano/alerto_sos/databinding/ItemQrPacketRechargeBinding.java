/*
 * Holds typed references to the eight TextViews of the item_qr_packet_recharge layout, which sits
 * under a CardView root. inflate builds that tree and passes it to bind; bind finds each view by
 * id, throws on the first it cannot find, and only then calls the private constructor, so every
 * field of a returned instance is non-null. The fields are final and set once, so an instance
 * stays tied to the one view tree it was built from.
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

public final class ItemQrPacketRechargeBinding implements ViewBinding {
  /**
   * Private and typed as CardView because bind casts the root it receives; reached only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvActivationDate;

  @NonNull
  public final TextView tvCurrentBadge;

  @NonNull
  public final TextView tvEndUser;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvScratchCode;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind after all eight lookups succeeded; all eight
   * parameters are TextViews, so the argument order in bind must match this list or views land in
   * the wrong fields without a compile error.
   */
  private ItemQrPacketRechargeBinding(@NonNull CardView rootView,
      @NonNull TextView tvActivationDate, @NonNull TextView tvCurrentBadge,
      @NonNull TextView tvEndUser, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRetailer,
      @NonNull TextView tvScratchCode, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvActivationDate = tvActivationDate;
    this.tvCurrentBadge = tvCurrentBadge;
    this.tvEndUser = tvEndUser;
    this.tvExpiryDate = tvExpiryDate;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRetailer = tvRetailer;
    this.tvScratchCode = tvScratchCode;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters from the layout's root element are not applied
   * until the root is added to a container.
   */
  @NonNull
  public static ItemQrPacketRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrPacketRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, because attachToRoot is false here; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_qr_packet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose descendants carry all eight ids; otherwise the cast below or
   * the lookup loop fails.
   */
  @NonNull
  public static ItemQrPacketRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if tvRetailer and tvStatus are both absent, the sixth lookup breaks out with id
    // equal to R.id.tvRetailer, and only that name appears in the exception.
    missingId: {
      id = R.id.tvActivationDate;
      TextView tvActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDate == null) {
        break missingId;
      }

      id = R.id.tvCurrentBadge;
      TextView tvCurrentBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBadge == null) {
        break missingId;
      }

      id = R.id.tvEndUser;
      TextView tvEndUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEndUser == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvRechargeAmount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tvRetailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tvScratchCode;
      TextView tvScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemQrPacketRechargeBinding((CardView) rootView, tvActivationDate,
          tvCurrentBadge, tvEndUser, tvExpiryDate, tvRechargeAmount, tvRetailer, tvScratchCode,
          tvStatus);
    }
    // The id left by the failed lookup becomes its package-qualified resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
