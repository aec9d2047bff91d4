/*
 * Maps the item_child_attendance layout, a LinearLayout row, to five text views for the child's
 * name and a record's date, info, status and teacher. bind is the single path that creates the
 * binding: both inflate overloads feed it the new root, and it can also be given a root built
 * elsewhere. It looks the children up one at a time. On the first miss it throws a
 * NullPointerException naming the missing id rather than returning a partly filled binding.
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

public final class ItemChildAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordInfo;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvRecordTeacher;

  private ItemChildAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildName, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordInfo, @NonNull TextView tvRecordStatus,
      @NonNull TextView tvRecordTeacher) {
    this.rootView = rootView;
    this.tvChildName = tvChildName;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordInfo = tvRecordInfo;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordTeacher = tvRecordTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below does it instead
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildAttendanceBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure text names the right view.
    int id;
    missingId: {
      // The layout ids are in snake_case while the fields are camelCase; tv_child_name is stored
      // in tvChildName, and each pair below follows the same mapping.
      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_record_date;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_record_info;
      TextView tvRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordInfo == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_record_teacher;
      TextView tvRecordTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTeacher == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for this
      // cast.
      return new ItemChildAttendanceBinding((LinearLayout) rootView, tvChildName, tvRecordDate,
          tvRecordInfo, tvRecordStatus, tvRecordTeacher);
    }
    // The resource name has the form package:id/entry, for example
    // "com.lanrano.alerto_sos:id/tv_record_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
