/*
 * Binds the browsing history screen's views under a ConstraintLayout root: an app bar with its
 * toolbar, a date selector text, a container layout and a spinner. Both inflate overloads end in
 * bind, which looks up each child by id in turn. It either returns a holder whose fields stay
 * fixed or throws a NullPointerException naming the first id it could not find.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBroswedUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnSelectDate;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spinnerChild;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBroswedUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnSelectDate,
      @NonNull LinearLayout linearlayout, @NonNull ConstraintLayout main,
      @NonNull Spinner spinnerChild, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSelectDate = btnSelectDate;
    this.linearlayout = linearlayout;
    this.main = main;
    this.spinnerChild = spinnerChild;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroswedUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroswedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView then attaches the root, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_broswed_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroswedUrlBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still holding the id just tried; a complete pass
    // returns from inside the block and skips the throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_select_date;
      TextView btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      // The root doubles as main by cast, so both fields point to one object, and a root of
      // another type fails with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinner_child;
      Spinner spinnerChild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChild == null) {
        break missingId;
      }

      // The id toolbar is also looked up by the battery status binding; findChildViewById searches
      // only beneath the given root, so the two screens do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBroswedUrlBinding((ConstraintLayout) rootView, appBarLayout, btnSelectDate,
          linearlayout, main, spinnerChild, toolbar);
    }
    // Lookups run in field order, so if both appBarLayout and toolbar are absent only
    // appBarLayout's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
