/*
 * Binds the item_student_attendance layout: a CardView root holding a circular student image, a
 * LinearLayout toggle area, and status and name text views. The image is typed as CircleImageView
 * from the de.hdodenhof library, so the layout must use that widget for img_student. inflate
 * always routes through bind, which finds the four children by id and throws, naming the first one
 * missing.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind creates instances; the view references are final.
 */
public final class ItemStudentAttendanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as CircleImageView. If img_student is a plain ImageView in the layout, the assignment in
   * bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final CircleImageView imgStudent;

  @NonNull
  public final LinearLayout layoutAttendanceToggle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudentName;

  private ItemStudentAttendanceBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imgStudent, @NonNull LinearLayout layoutAttendanceToggle,
      @NonNull TextView tvStatus, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgStudent = imgStudent;
    this.layoutAttendanceToggle = layoutAttendanceToggle;
    this.tvStatus = tvStatus;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card gets no container layout params.
   */
  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only, so the returned view is the CardView root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_student_attendance, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go img_student, layout_attendance_toggle, tv_status, tv_student_name. If tv_status
    // is the first absent, the error names it and tv_student_name is not searched.
    missingId: {
      id = R.id.img_student;
      CircleImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.layout_attendance_toggle;
      LinearLayout layoutAttendanceToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendanceToggle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // All four children were found; the root must still be a CardView, or this cast throws
      // ClassCastException.
      return new ItemStudentAttendanceBinding((CardView) rootView, imgStudent,
          layoutAttendanceToggle, tvStatus, tvStudentName);
    }
    // Converts the failing id into its resource name, so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
