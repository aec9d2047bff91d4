/*
 * Gives typed access to the alarm screen layout: its clock icon, app bar, toolbar, and dismiss and
 * snooze buttons. The inflate overloads build R.layout.activity_alarm and pass the root to bind.
 * Bind checks each child in turn and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmClockIcon;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSnooze;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so every field it receives is already known to be non-null.
   */
  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarmClockIcon,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDismiss, @NonNull Button btnSnooze,
      @NonNull LinearLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alarmClockIcon = alarmClockIcon;
    this.appBarLayout = appBarLayout;
    this.btnDismiss = btnDismiss;
    this.btnSnooze = btnSnooze;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here because attachToRoot is false; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The snake-case resource id alarm_clock_icon is exposed as the camel-case field
      // alarmClockIcon; the other underscore ids follow the same mapping.
      id = R.id.alarm_clock_icon;
      ImageView alarmClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockIcon == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_snooze;
      Button btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      // The root itself holds the main id, and the child lookup never checks the root, so it is
      // cast rather than searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAlarmBinding((LinearLayout) rootView, alarmClockIcon, appBarLayout,
          btnDismiss, btnSnooze, main, toolbar);
    }
    // For example, if btn_snooze were absent, id would still hold R.id.btn_snooze, and the message
    // would end in id/btn_snooze.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
