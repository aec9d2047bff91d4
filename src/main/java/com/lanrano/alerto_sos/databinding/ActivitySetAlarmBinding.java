/*
 * Binds the views of the set-alarm screen layout to typed, final fields, so callers reach them
 * without repeated id lookups. A caller either inflates the activity_set_alarm layout through one
 * of the inflate methods, both of which end in bind, or hands bind a root that is already
 * inflated. bind looks up every required child by id, stops at the first absent one and throws.
 * Otherwise it passes all the views to the private constructor, and the root itself fills both
 * rootView and main. Once built, an instance holds fixed references and does no further lookups.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per bound view; every field is assigned once in the constructor and only
 * bind creates instances, so each field is non-null for the life of the object.
 */
public final class ActivitySetAlarmBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckFri;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckMon;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckSat;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckSun;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckThu;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckTue;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckWed;

  @NonNull
  public final CheckBox fragmentCreatealarmRecurring;

  @NonNull
  public final LinearLayout fragmentCreatealarmRecurringOptions;

  @NonNull
  public final Button fragmentCreatealarmScheduleAlarm;

  @NonNull
  public final TextView fragmentCreatealarmScheduleAlarmHeading;

  @NonNull
  public final TimePicker fragmentCreatealarmTimePicker;

  @NonNull
  public final LinearLayout fragmentCreatealarmTimePickerLayout;

  @NonNull
  public final EditText fragmentCreatealarmTitle;

  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Not looked up by id: bind fills it with the root view itself, so main and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spinnerChild;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances only come from bind, after each view has been checked non-null. The
   * argument order must match the call at the end of bind: eight parameters are CheckBoxes and
   * three are LinearLayouts, so swapping two of the same type would still compile but bind the
   * wrong view.
   */
  private ActivitySetAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox fragmentCreatealarmCheckFri,
      @NonNull CheckBox fragmentCreatealarmCheckMon, @NonNull CheckBox fragmentCreatealarmCheckSat,
      @NonNull CheckBox fragmentCreatealarmCheckSun, @NonNull CheckBox fragmentCreatealarmCheckThu,
      @NonNull CheckBox fragmentCreatealarmCheckTue, @NonNull CheckBox fragmentCreatealarmCheckWed,
      @NonNull CheckBox fragmentCreatealarmRecurring,
      @NonNull LinearLayout fragmentCreatealarmRecurringOptions,
      @NonNull Button fragmentCreatealarmScheduleAlarm,
      @NonNull TextView fragmentCreatealarmScheduleAlarmHeading,
      @NonNull TimePicker fragmentCreatealarmTimePicker,
      @NonNull LinearLayout fragmentCreatealarmTimePickerLayout,
      @NonNull EditText fragmentCreatealarmTitle, @NonNull LinearLayout layoutParent,
      @NonNull ConstraintLayout main, @NonNull Spinner spinnerChild, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentCreatealarmCheckFri = fragmentCreatealarmCheckFri;
    this.fragmentCreatealarmCheckMon = fragmentCreatealarmCheckMon;
    this.fragmentCreatealarmCheckSat = fragmentCreatealarmCheckSat;
    this.fragmentCreatealarmCheckSun = fragmentCreatealarmCheckSun;
    this.fragmentCreatealarmCheckThu = fragmentCreatealarmCheckThu;
    this.fragmentCreatealarmCheckTue = fragmentCreatealarmCheckTue;
    this.fragmentCreatealarmCheckWed = fragmentCreatealarmCheckWed;
    this.fragmentCreatealarmRecurring = fragmentCreatealarmRecurring;
    this.fragmentCreatealarmRecurringOptions = fragmentCreatealarmRecurringOptions;
    this.fragmentCreatealarmScheduleAlarm = fragmentCreatealarmScheduleAlarm;
    this.fragmentCreatealarmScheduleAlarmHeading = fragmentCreatealarmScheduleAlarmHeading;
    this.fragmentCreatealarmTimePicker = fragmentCreatealarmTimePicker;
    this.fragmentCreatealarmTimePickerLayout = fragmentCreatealarmTimePickerLayout;
    this.fragmentCreatealarmTitle = fragmentCreatealarmTitle;
    this.layoutParent = layoutParent;
    this.main = main;
    this.spinnerChild = spinnerChild;
    this.toolbar = toolbar;
  }

  /**
   * Gives the ViewBinding contract the top-level view that an activity passes to setContentView or
   * a container adds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container and the view is left unattached.
   */
  @NonNull
  public static ActivitySetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the parent is used to build the
   * root's layout params while attaching stays under attachToParent. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout lacking any required id fails here instead of later
    // when a field is used.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. The root must be a ConstraintLayout
   * because it is cast to one for both rootView and main.
   */
  @NonNull
  public static ActivitySetAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it. id
    // always holds the last id tried, so the message names exactly the view that was absent and
    // never a later one.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkFri;
      CheckBox fragmentCreatealarmCheckFri = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckFri == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkMon;
      CheckBox fragmentCreatealarmCheckMon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckMon == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkSat;
      CheckBox fragmentCreatealarmCheckSat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckSat == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkSun;
      CheckBox fragmentCreatealarmCheckSun = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckSun == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkThu;
      CheckBox fragmentCreatealarmCheckThu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckThu == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkTue;
      CheckBox fragmentCreatealarmCheckTue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckTue == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkWed;
      CheckBox fragmentCreatealarmCheckWed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckWed == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_recurring;
      CheckBox fragmentCreatealarmRecurring = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmRecurring == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_recurring_options;
      LinearLayout fragmentCreatealarmRecurringOptions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmRecurringOptions == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_scheduleAlarm;
      Button fragmentCreatealarmScheduleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmScheduleAlarm == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_scheduleAlarmHeading;
      TextView fragmentCreatealarmScheduleAlarmHeading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmScheduleAlarmHeading == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_timePicker;
      TimePicker fragmentCreatealarmTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmTimePicker == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_timePickerLayout;
      LinearLayout fragmentCreatealarmTimePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmTimePickerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_title;
      EditText fragmentCreatealarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmTitle == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // The root fills main directly, with no lookup and no change to id, so this step never takes
      // the error path; the cast fails with a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinner_child;
      Spinner spinnerChild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChild == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast again here for rootView
      // and passed alongside main, which holds the same object.
      return new ActivitySetAlarmBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentCreatealarmCheckFri, fragmentCreatealarmCheckMon, fragmentCreatealarmCheckSat,
          fragmentCreatealarmCheckSun, fragmentCreatealarmCheckThu, fragmentCreatealarmCheckTue,
          fragmentCreatealarmCheckWed, fragmentCreatealarmRecurring,
          fragmentCreatealarmRecurringOptions, fragmentCreatealarmScheduleAlarm,
          fragmentCreatealarmScheduleAlarmHeading, fragmentCreatealarmTimePicker,
          fragmentCreatealarmTimePickerLayout, fragmentCreatealarmTitle, layoutParent, main,
          spinnerChild, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // spinner_child is absent, the message ends in id/spinner_child after the package name, which
    // points straight to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException marks a layout that lacks a view this class requires, not a null
    // argument passed by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
