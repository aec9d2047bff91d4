/*
 * Gives typed access to the item_plan card: a subscribe button, three linear layouts and seven
 * text views. inflate creates the tree and delegates to bind. bind checks eleven ids in sequence
 * and builds the binding only when all of them resolve; otherwise it throws a NullPointerException
 * naming the first missing id. Callers then fill or show these views through the public fields,
 * and add the card to a container through getRoot.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemPlanBinding implements ViewBinding {
  /**
   * Root of item_plan; bind requires the passed view to be a CardView and casts it at the end.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final LinearLayout layoutMonthly;

  @NonNull
  public final LinearLayout layoutPricingContainer;

  @NonNull
  public final LinearLayout layoutYearly;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvMonthlyLabel;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvPricing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearlyLabel;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * Private; every argument comes from a successful lookup in bind, so all twelve references are
   * non-null.
   */
  private ItemPlanBinding(@NonNull CardView rootView, @NonNull Button btnSubscribe,
      @NonNull LinearLayout layoutMonthly, @NonNull LinearLayout layoutPricingContainer,
      @NonNull LinearLayout layoutYearly, @NonNull TextView tvFeatures,
      @NonNull TextView tvMonthlyLabel, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvPricing, @NonNull TextView tvTitle, @NonNull TextView tvYearlyLabel,
      @NonNull TextView tvYearlyPrice) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.layoutMonthly = layoutMonthly;
    this.layoutPricingContainer = layoutPricingContainer;
    this.layoutYearly = layoutYearly;
    this.tvFeatures = tvFeatures;
    this.tvMonthlyLabel = tvMonthlyLabel;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvPricing = tvPricing;
    this.tvTitle = tvTitle;
    this.tvYearlyLabel = tvYearlyLabel;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Same object passed to bind, typed as CardView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root keeps no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the actual attach is done explicitly, so a
    // caller that attaches later, for example a list adapter, passes false.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      // parent.addView happens before bind, so when attaching, the card is already in the parent
      // when the binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and only then searches, so breaking out leaves id pointing at
    // the view that could not be found; the next lookup never runs once one fails.
    missingId: {
      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.layoutMonthly;
      LinearLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.layoutPricingContainer;
      LinearLayout layoutPricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricingContainer == null) {
        break missingId;
      }

      id = R.id.layoutYearly;
      LinearLayout layoutYearly = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearly == null) {
        break missingId;
      }

      id = R.id.tvFeatures;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tvMonthlyLabel;
      TextView tvMonthlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLabel == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvPricing;
      TextView tvPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvPricing == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYearlyLabel;
      TextView tvYearlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyLabel == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups produced views; the cast is the last check and fails
      // with ClassCastException if the root is not a CardView.
      return new ItemPlanBinding((CardView) rootView, btnSubscribe, layoutMonthly,
          layoutPricingContainer, layoutYearly, tvFeatures, tvMonthlyLabel, tvMonthlyPrice,
          tvPricing, tvTitle, tvYearlyLabel, tvYearlyPrice);
    }
    // Example: if tvMonthlyPrice is missing, the six lookups before it succeed, id equals
    // R.id.tvMonthlyPrice, and the message ends with id/tvMonthlyPrice after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
