/*
 * Holds typed references to the views of the activity_qr_packet_alloted_list layout, whose root is
 * a CoordinatorLayout. Both inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind looks up each required child by id and stops at the first one that is
 * absent; if all are present, it hands them to the private constructor. The object keeps only
 * these final references, so every field is usable as soon as bind returns.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityQrPacketAllotedListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAssignedCode;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child. main and getRoot() are therefore interchangeable.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView rvQrPacketAllotedRecord;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpiredCount;

  @NonNull
  public final TextView tvPendingFollowupCount;

  @NonNull
  public final TextView tvRechargeTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  private ActivityQrPacketAllotedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAssignedCode, @NonNull ImageView ivSearch,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView rvQrPacketAllotedRecord,
      @NonNull Toolbar toolbar, @NonNull TextView tvExpiredCount,
      @NonNull TextView tvPendingFollowupCount, @NonNull TextView tvRechargeTodayCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnAssignedCode = btnAssignedCode;
    this.ivSearch = ivSearch;
    this.main = main;
    this.rvQrPacketAllotedRecord = rvQrPacketAllotedRecord;
    this.toolbar = toolbar;
    this.tvExpiredCount = tvExpiredCount;
    this.tvPendingFollowupCount = tvPendingFollowupCount;
    this.tvRechargeTodayCount = tvRechargeTodayCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrPacketAllotedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrPacketAllotedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. A given parent only
    // supplies layout parameters for the root here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_qr_packet_alloted_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrPacketAllotedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before searching. When a search returns null, the break leaves
    // the block with id naming exactly that view. Because the checks run in field order, only the
    // first absent view is reported.
    missingId: {
      id = R.id.btnAssignedCode;
      MaterialButton btnAssignedCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignedCode == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup is needed because main is the root itself. The cast throws ClassCastException if
      // the inflated root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rvQrPacketAllotedRecord;
      RecyclerView rvQrPacketAllotedRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvQrPacketAllotedRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExpiredCount;
      TextView tvExpiredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCount == null) {
        break missingId;
      }

      id = R.id.tvPendingFollowupCount;
      TextView tvPendingFollowupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingFollowupCount == null) {
        break missingId;
      }

      id = R.id.tvRechargeTodayCount;
      TextView tvRechargeTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTodayCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. rootView is cast again for the private
      // root field, so rootView and main end up as one object.
      return new ActivityQrPacketAllotedListBinding((CoordinatorLayout) rootView, btnAssignedCode,
          ivSearch, main, rvQrPacketAllotedRecord, toolbar, tvExpiredCount, tvPendingFollowupCount,
          tvRechargeTodayCount, tvTotalCount);
    }
    // Only the break path gets here. getResourceName turns the numeric id into its resource name
    // for the message. For example, a layout lacking tvTotalCount fails with that id's name after
    // the seven earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
