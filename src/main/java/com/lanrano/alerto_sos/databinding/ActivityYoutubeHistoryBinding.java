/*
 * Inflates or wraps the activity_youtube_history layout and holds its back and refresh buttons,
 * empty and stats sections, progress bar, list, child spinner and date and count labels as final
 * fields. Both inflate overloads feed bind, which checks nine child ids in a fixed order, starting
 * with btnBack and ending with tvTotalCount. If all nine are found, bind passes them to the
 * private constructor; otherwise it throws a NullPointerException carrying the resource name of
 * the first one that was absent. The root LinearLayout is kept both as rootView and as main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityYoutubeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerYoutubeHistory;

  @NonNull
  public final Spinner spinnerChildren;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalCount;

  private ActivityYoutubeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRefresh, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutStats, @NonNull LinearLayout main,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerYoutubeHistory,
      @NonNull Spinner spinnerChildren, @NonNull TextView tvDate, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.layoutEmpty = layoutEmpty;
    this.layoutStats = layoutStats;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerYoutubeHistory = recyclerYoutubeHistory;
    this.spinnerChildren = spinnerChildren;
    this.tvDate = tvDate;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout's own root, not the
    // parent, which bind relies on when it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_youtube_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so, for example, if both progressBar and tvDate are absent, the
    // exception names only progressBar.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view under the root has this id, which is what
      // triggers the break instead of an exception at the lookup itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      // main is the root itself, not a child, so it needs no null check; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerYoutubeHistory;
      RecyclerView recyclerYoutubeHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYoutubeHistory == null) {
        break missingId;
      }

      id = R.id.spinnerChildren;
      Spinner spinnerChildren = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChildren == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The same root object is cast again for rootView, so getRoot() and main are
      // interchangeable.
      return new ActivityYoutubeHistoryBinding((LinearLayout) rootView, btnBack, btnRefresh,
          layoutEmpty, layoutStats, main, progressBar, recyclerYoutubeHistory, spinnerChildren,
          tvDate, tvTotalCount);
    }
    // Reached only through a break, when id still holds the absent view's id; the resource name
    // makes the message readable, for example ending in ":id/btnRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
