/*
 * Holds typed references to the views of a tree inflated from R.layout.activity_usage_stat, whose
 * top view must be a FrameLayout, and exposes ten of them as public final fields, including an
 * MPAndroidChart BarChart. Both inflate overloads end in bind, which looks up all ten ids in a
 * fixed order and only then casts the root for the private field. The first lookup that returns
 * null ends bind with a NullPointerException naming that id, so no binding exists with a null
 * field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityUsageStatBinding implements ViewBinding {
  /**
   * No public field refers to the root; callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart barchart;

  /**
   * Declared as TextView despite its name, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnGrantPermission;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutPermissionOverlay;

  @NonNull
  public final CardView layoutrecharge;

  @NonNull
  public final RecyclerView recvDetails;

  @NonNull
  public final TextView remainingDays;

  @NonNull
  public final Spinner spinnerInterval;

  @NonNull
  public final TextView txtUsaseAccess;

  @NonNull
  public final TextView txtvPermissionMsg;

  private ActivityUsageStatBinding(@NonNull FrameLayout rootView, @NonNull BarChart barchart,
      @NonNull TextView btnGrantPermission, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutPermissionOverlay, @NonNull CardView layoutrecharge,
      @NonNull RecyclerView recvDetails, @NonNull TextView remainingDays,
      @NonNull Spinner spinnerInterval, @NonNull TextView txtUsaseAccess,
      @NonNull TextView txtvPermissionMsg) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.btnGrantPermission = btnGrantPermission;
    this.layoutDetails = layoutDetails;
    this.layoutPermissionOverlay = layoutPermissionOverlay;
    this.layoutrecharge = layoutrecharge;
    this.recvDetails = recvDetails;
    this.remainingDays = remainingDays;
    this.spinnerInterval = spinnerInterval;
    this.txtUsaseAccess = txtUsaseAccess;
    this.txtvPermissionMsg = txtvPermissionMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is created without layout parameters from a container.
   */
  @NonNull
  public static ActivityUsageStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: with false it returns the layout's own top view,
    // which bind needs, and a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_usage_stat, parent, false);
    // parent is used only on this branch, so null is allowed only with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageStatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, so when one returns null the break leaves id on that view,
    // and views after it are not checked.
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.btn_grantPermission;
      TextView btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_permissionOverlay;
      LinearLayout layoutPermissionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionOverlay == null) {
        break missingId;
      }

      id = R.id.layoutrecharge;
      CardView layoutrecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutrecharge == null) {
        break missingId;
      }

      id = R.id.recv_details;
      RecyclerView recvDetails = ViewBindings.findChildViewById(rootView, id);
      if (recvDetails == null) {
        break missingId;
      }

      id = R.id.remaining_days;
      TextView remainingDays = ViewBindings.findChildViewById(rootView, id);
      if (remainingDays == null) {
        break missingId;
      }

      id = R.id.spinner_interval;
      Spinner spinnerInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterval == null) {
        break missingId;
      }

      id = R.id.txtUsaseAccess;
      TextView txtUsaseAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtUsaseAccess == null) {
        break missingId;
      }

      id = R.id.txtv_permissionMsg;
      TextView txtvPermissionMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtvPermissionMsg == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a FrameLayout
      // gives ClassCastException rather than the missing-view error, and only when every id was
      // found.
      return new ActivityUsageStatBinding((FrameLayout) rootView, barchart, btnGrantPermission,
          layoutDetails, layoutPermissionOverlay, layoutrecharge, recvDetails, remainingDays,
          spinnerInterval, txtUsaseAccess, txtvPermissionMsg);
    }
    // getResourceName gives the full name, for example com.lanrano.alerto_sos:id/barchart when the
    // chart is absent, so the message names the view instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
