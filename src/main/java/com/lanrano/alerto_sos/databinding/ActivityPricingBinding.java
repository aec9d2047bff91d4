/*
 * Binds the pricing screen from R.layout.activity_pricing. `inflate` loads the layout and calls
 * `bind` on its root. `bind` looks up the app bar, the plans list, the toolbar and three text
 * views by id, and uses the root, which must be a ConstraintLayout, as `main`. The binding is
 * created only once every lookup succeeds. Otherwise `bind` throws `NullPointerException` naming
 * the first missing view in lookup order.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPricingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerPlans;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so a binding exists only after `bind` has found every view. The fields are final and
   * never reassigned.
   */
  private ActivityPricingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerPlans, @NonNull Toolbar toolbar, @NonNull TextView tvContact,
      @NonNull TextView tvRefund, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.main = main;
    this.recyclerPlans = recyclerPlans;
    this.toolbar = toolbar;
    this.tvContact = tvContact;
    this.tvRefund = tvRefund;
    this.tvTerms = tvTerms;
  }

  /**
   * Returns the root that `inflate` or the caller supplied to `bind`, the same object as `main`.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `attachToRoot` false keeps the layout's root as the returned view for `bind`.
    // The parent, if any, is attached by `addView` below and must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw below, skipping the constructor. Because
    // the order is fixed, if `tvContact` and `tvTerms` are both missing, only `tvContact` is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-ConstraintLayout root throws
      // `ClassCastException` here, before `recyclerPlans` is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerPlans;
      RecyclerView recyclerPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The root is passed both as `rootView` and
      // as `main`.
      return new ActivityPricingBinding((ConstraintLayout) rootView, appBarLayout, main,
          recyclerPlans, toolbar, tvContact, tvRefund, tvTerms);
    }
    // id still holds the failed lookup, so the message names that view, e.g.
    // "com.lanrano.alerto_sos:id/tvRefund".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
