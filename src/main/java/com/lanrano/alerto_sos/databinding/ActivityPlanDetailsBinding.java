/*
 * Binds the plan-details screen to code. `inflate` loads R.layout.activity_plan_details and passes
 * its root to `bind`. `bind` finds fifteen required child views by id and stores them, along with
 * the root cast as `main`, in public final fields of a new binding. The constructor is private, so
 * a binding only comes from `inflate` or `bind`, and `getRoot` supplies the view to display. If
 * any child is missing, `bind` throws `NullPointerException` naming the first id not found, so a
 * partly filled binding never exists.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPlanDetailsBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object that `bind` stores in `main`, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnCallNow;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final ImageView checkMonth;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CardView tab1Month;

  @NonNull
  public final CardView tab1Year;

  @NonNull
  public final CardView tabLifetime;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPayBreakdown;

  @NonNull
  public final TextView tvPlanBody;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRechargeNote;

  /**
   * Called only from `bind`, after every lookup has returned non-null, so each field is non-null
   * for the life of the binding.
   */
  private ActivityPlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull Button btnCallNow, @NonNull Button btnCancel,
      @NonNull MaterialButton btnPayNow, @NonNull ImageView checkMonth,
      @NonNull ConstraintLayout main, @NonNull CardView tab1Month, @NonNull CardView tab1Year,
      @NonNull CardView tabLifetime, @NonNull Toolbar toolbar3, @NonNull TextView tvContactPerson,
      @NonNull TextView tvMobile, @NonNull TextView tvPayBreakdown, @NonNull TextView tvPlanBody,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvRechargeNote) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCallNow = btnCallNow;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.checkMonth = checkMonth;
    this.main = main;
    this.tab1Month = tab1Month;
    this.tab1Year = tab1Year;
    this.tabLifetime = tabLifetime;
    this.toolbar3 = toolbar3;
    this.tvContactPerson = tvContactPerson;
    this.tvMobile = tvMobile;
    this.tvPayBreakdown = tvPayBreakdown;
    this.tvPlanBody = tvPlanBody;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRechargeNote = tvRechargeNote;
  }

  /**
   * Returns the inflated layout root, the view a caller hands to `setContentView` or adds to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for `inflate(inflater, null, false)`. The root is created without a parent and left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here. That way the inflater returns the layout's own root
    // rather than the parent, which is what `bind` must receive. Any attaching is done separately
    // by `addView` below.
    View root = inflater.inflate(R.layout.activity_plan_details, parent, false);
    // Passing true requires a non-null parent, because `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, leaving `id` set to
    // that view's id for the throw below. Lookups run in a fixed order, so when several views are
    // missing only the first is reported: if both `btnCancel` and `tvMobile` are absent, the
    // message names `btnCancel`.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnCallNow;
      Button btnCallNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCallNow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.checkMonth;
      ImageView checkMonth = ViewBindings.findChildViewById(rootView, id);
      if (checkMonth == null) {
        break missingId;
      }

      // `main` is not looked up. The root itself is cast, so a root that is not a ConstraintLayout
      // fails here with `ClassCastException` instead of the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tab1Month;
      CardView tab1Month = ViewBindings.findChildViewById(rootView, id);
      if (tab1Month == null) {
        break missingId;
      }

      id = R.id.tab1Year;
      CardView tab1Year = ViewBindings.findChildViewById(rootView, id);
      if (tab1Year == null) {
        break missingId;
      }

      id = R.id.tabLifetime;
      CardView tabLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tabLifetime == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPayBreakdown;
      TextView tvPayBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBreakdown == null) {
        break missingId;
      }

      id = R.id.tvPlanBody;
      TextView tvPlanBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBody == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvRechargeNote;
      TextView tvRechargeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNote == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded. The root is passed twice, once as
      // `rootView` and once as `main`.
      return new ActivityPlanDetailsBinding((ConstraintLayout) rootView, bottomBar, btnCallNow,
          btnCancel, btnPayNow, checkMonth, main, tab1Month, tab1Year, tabLifetime, toolbar3,
          tvContactPerson, tvMobile, tvPayBreakdown, tvPlanBody, tvPlanTitle, tvRechargeNote);
    }
    // getResourceName yields the full "package:type/entry" form, e.g.
    // "com.lanrano.alerto_sos:id/tvMobile", which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the `@NonNull` return contract: callers never receive null or a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
