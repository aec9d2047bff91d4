/*
 * Binds the location-tracking screen's layout: inflate builds R.layout.activity_location_track and
 * passes the root to bind. bind finds the app bar, download button, event-selection layout, event
 * spinner and toolbar by id, then builds the binding. A missing view stops bind with a
 * NullPointerException naming its id. The main field is not looked up; it is the root itself, so
 * main and getRoot() return the same ConstraintLayout.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLocationTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout eventSelectionLayout;

  @NonNull
  public final Spinner eventSpinner;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLocationTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDownload,
      @NonNull LinearLayout eventSelectionLayout, @NonNull Spinner eventSpinner,
      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDownload = btnDownload;
    this.eventSelectionLayout = eventSelectionLayout;
    this.eventSpinner = eventSpinner;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root, then adds it to parent only
    // when asked; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_location_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.eventSelectionLayout;
      LinearLayout eventSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectionLayout == null) {
        break missingId;
      }

      id = R.id.eventSpinner;
      Spinner eventSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eventSpinner == null) {
        break missingId;
      }

      // Not a lookup: main is the root cast to ConstraintLayout, so there is no null check. A root
      // of another class throws a ClassCastException here, before the toolbar is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The toolbar is checked last, so when both it and an earlier view are missing, the earlier
      // id is the one reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLocationTrackBinding((ConstraintLayout) rootView, appBarLayout, btnDownload,
          eventSelectionLayout, eventSpinner, main, toolbar);
    }
    // Reached only through a break; id still holds the lookup that failed, giving a message like
    // "com.lanrano.alerto_sos:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
