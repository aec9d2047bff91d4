/*
 * Binds the views of the alert-reminder screen layout to typed, final fields, either by inflating
 * activity_set_alert_reminder or by wrapping a root that is already inflated. Both inflate methods
 * end in bind, which looks up each required child by id in a fixed order and throws on the first
 * one missing. Otherwise bind passes every view to the private constructor, with the root serving
 * as both rootView and main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Instances only come from bind, so each public field is set once to a view that was found, and
 * none is null afterwards.
 */
public final class ActivitySetAlertReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout layoutAlertTone;

  /**
   * Filled with the root view itself rather than by an id lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spinnerReminder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAm;

  @NonNull
  public final TextView tvCurrentReminderStatus;

  @NonNull
  public final TextView tvNextReminderTime;

  @NonNull
  public final TextView tvPm;

  @NonNull
  public final TextView tvReminder1;

  @NonNull
  public final TextView tvReminder2;

  @NonNull
  public final TextView tvReminder3;

  @NonNull
  public final TextView tvSelectedTone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalReminders;

  /**
   * The argument order must match the call at the end of bind; ten parameters are TextViews, so
   * swapping two of them would compile yet bind the wrong text field.
   */
  private ActivitySetAlertReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull LinearLayout layoutAlertTone,
      @NonNull ConstraintLayout main, @NonNull Spinner spinnerReminder, @NonNull Toolbar toolbar,
      @NonNull TextView tvAm, @NonNull TextView tvCurrentReminderStatus,
      @NonNull TextView tvNextReminderTime, @NonNull TextView tvPm, @NonNull TextView tvReminder1,
      @NonNull TextView tvReminder2, @NonNull TextView tvReminder3,
      @NonNull TextView tvSelectedTone, @NonNull TextView tvTime,
      @NonNull TextView tvTotalReminders) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutAlertTone = layoutAlertTone;
    this.main = main;
    this.spinnerReminder = spinnerReminder;
    this.toolbar = toolbar;
    this.tvAm = tvAm;
    this.tvCurrentReminderStatus = tvCurrentReminderStatus;
    this.tvNextReminderTime = tvNextReminderTime;
    this.tvPm = tvPm;
    this.tvReminder1 = tvReminder1;
    this.tvReminder2 = tvReminder2;
    this.tvReminder3 = tvReminder3;
    this.tvSelectedTone = tvSelectedTone;
    this.tvTime = tvTime;
    this.tvTotalReminders = tvTotalReminders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and its XML layout params unresolved
   * against any container.
   */
  @NonNull
  public static ActivitySetAlertReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build the root's layout params, and attaching
   * happens afterwards through addView. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivitySetAlertReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_alert_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here, at inflation time.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because it is cast for both rootView and main; its subtree
   * must hold all fourteen ids looked up below.
   */
  @NonNull
  public static ActivitySetAlertReminderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, which the
    // error path then reports.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layoutAlertTone;
      LinearLayout layoutAlertTone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertTone == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step cannot take the error path; a root of
      // another type fails with a ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinnerReminder;
      Spinner spinnerReminder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReminder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAm;
      TextView tvAm = ViewBindings.findChildViewById(rootView, id);
      if (tvAm == null) {
        break missingId;
      }

      id = R.id.tvCurrentReminderStatus;
      TextView tvCurrentReminderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentReminderStatus == null) {
        break missingId;
      }

      id = R.id.tvNextReminderTime;
      TextView tvNextReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextReminderTime == null) {
        break missingId;
      }

      id = R.id.tvPm;
      TextView tvPm = ViewBindings.findChildViewById(rootView, id);
      if (tvPm == null) {
        break missingId;
      }

      id = R.id.tvReminder1;
      TextView tvReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder1 == null) {
        break missingId;
      }

      id = R.id.tvReminder2;
      TextView tvReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder2 == null) {
        break missingId;
      }

      id = R.id.tvReminder3;
      TextView tvReminder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder3 == null) {
        break missingId;
      }

      id = R.id.tvSelectedTone;
      TextView tvSelectedTone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalReminders;
      TextView tvTotalReminders = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReminders == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found their views; main and the cast root are the
      // same object.
      return new ActivitySetAlertReminderBinding((ConstraintLayout) rootView, btnSave,
          layoutAlertTone, main, spinnerReminder, toolbar, tvAm, tvCurrentReminderStatus,
          tvNextReminderTime, tvPm, tvReminder1, tvReminder2, tvReminder3, tvSelectedTone, tvTime,
          tvTotalReminders);
    }
    // The numeric id becomes its package:type/entry name. For example, if tvReminder2 is absent,
    // the lookups for btnSave through tvReminder1 have passed and the message ends in
    // id/tvReminder2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
