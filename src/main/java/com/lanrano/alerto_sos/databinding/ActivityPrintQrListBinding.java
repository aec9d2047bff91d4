/*
 * Binds the printed-QR list screen from R.layout.activity_print_qr_list, whose root must be a
 * RelativeLayout and also fills `main`. `inflate` loads the layout and passes its root to `bind`.
 * `bind` looks up the add button, the back and refresh images, the empty-state layout, the QR
 * list, the toolbar layout and the total-count text by id, in that fixed order. Only when all
 * seven are found does it build the binding. Otherwise it throws `NullPointerException` naming the
 * first absent view.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Stores references only: the list and the empty-state layout are both always present, and
 * whatever code uses this binding decides which one to show.
 */
public final class ActivityPrintQrListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddPrintQr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvPrintedQrList;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so bindings come only from `bind` after every lookup is non-null.
   */
  private ActivityPrintQrListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddPrintQr, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout layoutEmptyState,
      @NonNull RelativeLayout main, @NonNull RecyclerView rvPrintedQrList,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.fabAddPrintQr = fabAddPrintQr;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.layoutEmptyState = layoutEmptyState;
    this.main = main;
    this.rvPrintedQrList = rvPrintedQrList;
    this.toolbarLayout = toolbarLayout;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Returns the RelativeLayout root, the same object as `main`.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to `inflate(inflater, null, false)`. The root is returned unattached, for the
   * caller to set as content or add elsewhere.
   */
  @NonNull
  public static ActivityPrintQrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintQrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false even when attaching, so the inflater returns this layout's root
    // rather than the parent. `bind` needs that root.
    View root = inflater.inflate(R.layout.activity_print_qr_list, parent, false);
    // When true, the parent must be non-null because `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintQrListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out here with `id` still holding that view's id. For example, if
    // `ivRefresh` is missing, `layoutEmptyState` and everything after it are never looked up.
    missingId: {
      id = R.id.fabAddPrintQr;
      FloatingActionButton fabAddPrintQr = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPrintQr == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type fails here with
      // `ClassCastException`, not with the missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvPrintedQrList;
      RecyclerView rvPrintedQrList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrintedQrList == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null.
      return new ActivityPrintQrListBinding((RelativeLayout) rootView, fabAddPrintQr, ivBack,
          ivRefresh, layoutEmptyState, main, rvPrintedQrList, toolbarLayout, tvTotalCount);
    }
    // id is the lookup that came back null, e.g. R.id.tvTotalCount, shown as
    // "com.lanrano.alerto_sos:id/tvTotalCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
