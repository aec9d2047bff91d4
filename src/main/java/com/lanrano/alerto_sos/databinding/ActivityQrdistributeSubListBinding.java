/*
 * Exposes the views of the activity_qrdistribute_sub_list layout: a LinearLayout root, a
 * MaterialButton, three ImageViews, an empty-state LinearLayout, a RecyclerView and a TextView.
 * The inflate overloads build the tree from the layout resource and hand it to bind. bind resolves
 * the seven children by id in field order and throws on the first absent one. It otherwise fills
 * the final fields through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityQrdistributeSubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewDistributor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Only bound here. Whether it or rvSubDistributorRecords is visible is not decided by this
   * class.
   */
  @NonNull
  public final LinearLayout layoutEmptyState;

  /**
   * Set by casting the root in bind, so it refers to the same LinearLayout as getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSubDistributorRecords;

  @NonNull
  public final TextView tvTotalCount;

  private ActivityQrdistributeSubListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddNewDistributor, @NonNull ImageView ivBack,
      @NonNull ImageView ivInfo, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout main,
      @NonNull RecyclerView rvSubDistributorRecords, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnAddNewDistributor = btnAddNewDistributor;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivRefresh = ivRefresh;
    this.layoutEmptyState = layoutEmptyState;
    this.main = main;
    this.rvSubDistributorRecords = rvSubDistributorRecords;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrdistributeSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the root detached without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrdistributeSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A non-null parent only provides layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_qrdistribute_sub_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrdistributeSubListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id of each child is stored in id before its search. A null result breaks to the error
    // path with id still naming that child, so the first missing view in field order is the one
    // reported.
    missingId: {
      id = R.id.btnAddNewDistributor;
      MaterialButton btnAddNewDistributor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewDistributor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvSubDistributorRecords;
      RecyclerView rvSubDistributorRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvSubDistributorRecords == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Runs only when all seven lookups found their views, so every field receives a non-null
      // reference.
      return new ActivityQrdistributeSubListBinding((LinearLayout) rootView, btnAddNewDistributor,
          ivBack, ivInfo, ivRefresh, layoutEmptyState, main, rvSubDistributorRecords,
          tvTotalCount);
    }
    // getResourceName converts the failing id into its resource name, so the NullPointerException
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
