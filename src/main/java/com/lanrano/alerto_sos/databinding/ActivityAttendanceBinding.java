/*
 * Binds the views of the activity_attendance layout, whose root is a LinearLayout, to final typed
 * fields. inflate inflates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the ten child views by id in a fixed order and throws on the first one that
 * is missing. The root is exposed through both getRoot and the main field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdminPanel;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNextDate;

  @NonNull
  public final ImageView btnPrevDate;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout layoutTableHeader;

  /**
   * Same object as rootView; bind casts the root to fill this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerAttendance;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Only assigns fields; bind guarantees that every argument is non-null before calling it.
   */
  private ActivityAttendanceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdminPanel,
      @NonNull ImageView btnBack, @NonNull ImageView btnNextDate, @NonNull ImageView btnPrevDate,
      @NonNull LinearLayout btnSettings, @NonNull LinearLayout layoutTableHeader,
      @NonNull LinearLayout main, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerAttendance, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.btnAdminPanel = btnAdminPanel;
    this.btnBack = btnBack;
    this.btnNextDate = btnNextDate;
    this.btnPrevDate = btnPrevDate;
    this.btnSettings = btnSettings;
    this.layoutTableHeader = layoutTableHeader;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerAttendance = recyclerAttendance;
    this.tvCurrentDate = tvCurrentDate;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself; a parent, when
    // given, only supplies layout parameters, and attachToParent set to true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view. For example, if progressBar is missing, the six lookups before it and the root cast
    // succeed, id becomes R.id.progressBar, and the last two lookups are skipped.
    missingId: {
      id = R.id.btnAdminPanel;
      TextView btnAdminPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminPanel == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextDate;
      ImageView btnNextDate = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDate == null) {
        break missingId;
      }

      id = R.id.btnPrevDate;
      ImageView btnPrevDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevDate == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      LinearLayout layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after the six earlier lookups
      // have already run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerAttendance;
      RecyclerView recyclerAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttendance == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityAttendanceBinding((LinearLayout) rootView, btnAdminPanel, btnBack,
          btnNextDate, btnPrevDate, btnSettings, layoutTableHeader, main, progressBar,
          recyclerAttendance, tvCurrentDate, tvEmptyState);
    }
    // Turns the first missing id into its resource name for the message; throwing here means no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
