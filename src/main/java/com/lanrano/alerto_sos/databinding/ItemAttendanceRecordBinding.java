/*
 * Holds typed references to the five text views of the item_attendance_record layout, whose root
 * is a LinearLayout. Both inflate overloads funnel into bind. bind looks up each child by ID and
 * hands them all to the private constructor in one step, or throws as soon as one is absent, so a
 * returned binding never carries a null field. Callers that already have an inflated view call
 * bind directly.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemAttendanceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after every lookup has succeeded; the fields are final and never
   * reassigned afterwards.
   */
  private ItemAttendanceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildName, @NonNull TextView tvCreatedOn, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvChildName = tvChildName;
    this.tvCreatedOn = tvCreatedOn;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the view gets no parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root itself rather than the
    // parent. The parent, when given, only supplies layout parameters; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order; for example, if tvEndTime is absent, the two views
      // already found are dropped and the exception names tvEndTime, not any later missing view.
      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvCreatedOn;
      TextView tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be the LinearLayout itself; any other root type fails here with a
      // ClassCastException.
      return new ItemAttendanceRecordBinding((LinearLayout) rootView, tvChildName, tvCreatedOn,
          tvEndTime, tvStartTime, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
