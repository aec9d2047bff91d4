/*
 * Binds the activity_bussinesslink_list layout: an add button, back and refresh images, a toolbar,
 * a RecyclerView and a text view under a CoordinatorLayout root. inflate creates the view tree and
 * passes the root to bind. bind finds the six child views by ID in order and returns an instance
 * only if all of them exist; otherwise it throws an exception naming the first missing ID.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_bussinesslink_list.xml
 */
public final class ActivityBussinesslinkListBinding implements ViewBinding {
  /**
   * Root given by getRoot; the same object as main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvLinks;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is the only caller and passes the root as both rootView and main.
   */
  private ActivityBussinesslinkListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull CoordinatorLayout main, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvLinks, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.main = main;
    this.rlToolbar = rlToolbar;
    this.rvLinks = rvLinks;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBussinesslinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBussinesslinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the inflater does not attach, and addView below does
    // so when requested.
    View root = inflater.inflate(R.layout.activity_bussinesslink_list, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBussinesslinkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id names the current lookup so that after a break it identifies the missing view. For
    // example, if fabAdd and ivBack are found but ivRefresh is missing, the message names
    // R.id.ivRefresh and the lookups from rlToolbar onward are skipped.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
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

      // Cast rather than searched for, since findChildViewById looks only among rootView's
      // descendants; a root of another type throws ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rvLinks;
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityBussinesslinkListBinding((CoordinatorLayout) rootView, fabAdd, ivBack,
          ivRefresh, main, rlToolbar, rvLinks, tvEmpty);
    }
    // Converts the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
