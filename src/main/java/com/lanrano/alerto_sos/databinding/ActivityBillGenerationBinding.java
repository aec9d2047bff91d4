/*
 * Collects typed references to the bill list screen's views under a RelativeLayout root, including
 * an included no-data layout that gets its own nested binding object. Both inflate overloads end
 * in bind, which checks each child by id in field order and hands the included layout's view to
 * LayoutNoDataFoundBinding.bind. It then either returns the complete holder or throws, naming the
 * first missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityBillGenerationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Typed as the included layout's own binding, built from the view with id llNoDataFound, rather
   * than as a plain View.
   */
  @NonNull
  public final LayoutNoDataFoundBinding llNoDataFound;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBillList;

  private ActivityBillGenerationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivInfo, @NonNull ImageView ivRefresh,
      @NonNull LayoutNoDataFoundBinding llNoDataFound, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBillList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivRefresh = ivRefresh;
    this.llNoDataFound = llNoDataFound;
    this.main = main;
    this.progressBar = progressBar;
    this.rvBillList = rvBillList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillGenerationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the failed lookup, so the code after the block can report exactly
    // which view was absent.
    missingId: {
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

      id = R.id.llNoDataFound;
      // Fetched as a plain View because only its presence is checked at this point; the typed
      // wrapping happens on the next line.
      View llNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // No exception from LayoutNoDataFoundBinding.bind is caught here, so such a failure reaches
      // the caller directly and does not go through the missing-id message below.
      LayoutNoDataFoundBinding binding_llNoDataFound = LayoutNoDataFoundBinding.bind(llNoDataFound);

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBillList;
      RecyclerView rvBillList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillList == null) {
        break missingId;
      }

      return new ActivityBillGenerationBinding((RelativeLayout) rootView, ivBack, ivInfo, ivRefresh,
          binding_llNoDataFound, main, progressBar, rvBillList);
    }
    // If both progressBar and rvBillList are missing, id is still R.id.progressBar when the block
    // is left, so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
