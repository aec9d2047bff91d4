/*
 * Binds the item_plan_history card, exposing three text views as typed fields. inflate creates the
 * tree and passes it to bind. bind resolves the three ids in order, returning a binding only if
 * all are present and throwing otherwise. The CardView root is returned by getRoot.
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

public final class ItemPlanHistoryBinding implements ViewBinding {
  /**
   * Root CardView of item_plan_history, the view a caller adds to a list or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPlanHistoryExpiredOn;

  @NonNull
  public final TextView tvPlanHistoryRechargeType;

  @NonNull
  public final TextView tvPlanHistoryStatus;

  private ItemPlanHistoryBinding(@NonNull CardView rootView,
      @NonNull TextView tvPlanHistoryExpiredOn, @NonNull TextView tvPlanHistoryRechargeType,
      @NonNull TextView tvPlanHistoryStatus) {
    this.rootView = rootView;
    this.tvPlanHistoryExpiredOn = tvPlanHistoryExpiredOn;
    this.tvPlanHistoryRechargeType = tvPlanHistoryRechargeType;
    this.tvPlanHistoryStatus = tvPlanHistoryStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching is done by the explicit addView step.
    View root = inflater.inflate(R.layout.item_plan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks here, leaving id set to that lookup's id for the message
    // below.
    missingId: {
      id = R.id.tvPlanHistoryExpiredOn;
      TextView tvPlanHistoryExpiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHistoryExpiredOn == null) {
        break missingId;
      }

      id = R.id.tvPlanHistoryRechargeType;
      TextView tvPlanHistoryRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHistoryRechargeType == null) {
        break missingId;
      }

      id = R.id.tvPlanHistoryStatus;
      TextView tvPlanHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHistoryStatus == null) {
        break missingId;
      }

      // All three children were found; the root cast is the last check before construction.
      return new ItemPlanHistoryBinding((CardView) rootView, tvPlanHistoryExpiredOn, tvPlanHistoryRechargeType, tvPlanHistoryStatus);
    }
    // If only tvPlanHistoryStatus is absent, the first two lookups pass and the message names
    // tvPlanHistoryStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
