/*
 * Gives typed references to the widgets of R.layout.activity_attendance_list, so callers need no
 * findViewById calls of their own. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up each required child by id and stops at the first one that is absent. If none
 * is absent, it builds an instance whose public final fields and getRoot() stay fixed for its
 * whole life.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityAttendanceListBinding implements ViewBinding {
  /**
   * The view that bind received. It is kept private and reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final Button btnTakeAttendance;

  /**
   * This is the same object as rootView. bind casts the root to get it rather than searching for a
   * child, so main and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtTitle;

  private ActivityAttendanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton btnRefresh,
      @NonNull Button btnTakeAttendance, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvAttendance,
      @NonNull LinearLayout toolbar, @NonNull TextView tvNoData, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnRefresh = btnRefresh;
    this.btnTakeAttendance = btnTakeAttendance;
    this.main = main;
    this.progress = progress;
    this.rvAttendance = rvAttendance;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here, so the inflater never attaches the view. parent is still passed so
    // that the root gets layout params made by that parent.
    View root = inflater.inflate(R.layout.activity_attendance_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, a layout without tv_no_data passes backButton through toolbar, then
    // breaks with id = R.id.tv_no_data, and txt_title is never checked.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // with that id but a different type makes the assignment throw ClassCastException instead.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_take_attendance;
      Button btnTakeAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAttendance == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the view given to bind is not a ConstraintLayout,
      // this throws ClassCastException after the first three lookups have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_attendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityAttendanceListBinding((ConstraintLayout) rootView, backButton, btnRefresh,
          btnTakeAttendance, main, progress, rvAttendance, toolbar, tvNoData, txtTitle);
    }
    // Turns the numeric id into a readable name for the message, such as
    // "com.lanrano.alerto_sos:id/tv_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
