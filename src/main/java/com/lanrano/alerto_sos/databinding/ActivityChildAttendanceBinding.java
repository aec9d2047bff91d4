/*
 * Holds the views of the child attendance layout in typed final fields, so callers reach them
 * without repeated lookups. Either inflate method builds the tree from
 * R.layout.activity_child_attendance and passes it to bind. bind finds each required child by id
 * and only then calls the private constructor, and getRoot returns the top view for the caller to
 * display. A missing child, or a root that is not a ConstraintLayout, makes bind throw instead of
 * returning a partly filled object, so every public field is non-null once an instance exists.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityChildAttendanceBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnSaveAttendance;

  @NonNull
  public final LinearLayout layoutClassSelector;

  @NonNull
  public final LinearLayout layoutDateSelector;

  @NonNull
  public final LinearLayout layoutPeriodSelector;

  @NonNull
  public final LinearLayout layoutSectionSelector;

  @NonNull
  public final LinearLayout layoutSummary;

  /**
   * Not found as a child: bind casts the root itself into this field, so main and rootView always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final Spinner spinnerSection;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only way to get an instance, and it calls this only after all 18
   * child lookups have succeeded.
   */
  private ActivityChildAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnSaveAttendance,
      @NonNull LinearLayout layoutClassSelector, @NonNull LinearLayout layoutDateSelector,
      @NonNull LinearLayout layoutPeriodSelector, @NonNull LinearLayout layoutSectionSelector,
      @NonNull LinearLayout layoutSummary, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvStudents, @NonNull Spinner spinnerClass,
      @NonNull Spinner spinnerPeriod, @NonNull Spinner spinnerSection,
      @NonNull LinearLayout toolbar, @NonNull TextView tvAbsentCount,
      @NonNull TextView tvChangeDate, @NonNull TextView tvNoData,
      @NonNull TextView tvPresentCount, @NonNull TextView tvSelectedDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSaveAttendance = btnSaveAttendance;
    this.layoutClassSelector = layoutClassSelector;
    this.layoutDateSelector = layoutDateSelector;
    this.layoutPeriodSelector = layoutPeriodSelector;
    this.layoutSectionSelector = layoutSectionSelector;
    this.layoutSummary = layoutSummary;
    this.main = main;
    this.rvStudents = rvStudents;
    this.spinnerClass = spinnerClass;
    this.spinnerPeriod = spinnerPeriod;
    this.spinnerSection = spinnerSection;
    this.toolbar = toolbar;
    this.tvAbsentCount = tvAbsentCount;
    this.tvChangeDate = tvChangeDate;
    this.tvNoData = tvNoData;
    this.tvPresentCount = tvPresentCount;
    this.tvSelectedDate = tvSelectedDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root is detached and the caller must
    // place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent is passed only so the layout root gets layout
    // parameters made by that parent, and the addView below does any attaching. When
    // attachToParent is true the parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.activity_child_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildAttendanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_save_attendance;
      Button btnSaveAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAttendance == null) {
        break missingId;
      }

      id = R.id.layout_class_selector;
      LinearLayout layoutClassSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassSelector == null) {
        break missingId;
      }

      id = R.id.layout_date_selector;
      LinearLayout layoutDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSelector == null) {
        break missingId;
      }

      id = R.id.layout_period_selector;
      LinearLayout layoutPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodSelector == null) {
        break missingId;
      }

      id = R.id.layout_section_selector;
      LinearLayout layoutSectionSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionSelector == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      // This cast comes after the first seven checks, so a root of the wrong type that also lacks
      // one of those seven views reports the missing view rather than a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.spinner_class;
      Spinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.spinner_period;
      Spinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      id = R.id.spinner_section;
      Spinner spinnerSection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_absent_count;
      TextView tvAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentCount == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_present_count;
      TextView tvPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as main.
      return new ActivityChildAttendanceBinding((ConstraintLayout) rootView, backButton,
          btnSaveAttendance, layoutClassSelector, layoutDateSelector, layoutPeriodSelector,
          layoutSectionSelector, layoutSummary, main, rvStudents, spinnerClass, spinnerPeriod,
          spinnerSection, toolbar, tvAbsentCount, tvChangeDate, tvNoData, tvPresentCount,
          tvSelectedDate, txtTitle);
    }
    // id still holds the value set just before the failing check. For example, if spinner_class is
    // absent, id is R.id.spinner_class, and getResourceName gives a name of the form
    // package:id/spinner_class for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view breaks at bind time instead of at some
    // later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
