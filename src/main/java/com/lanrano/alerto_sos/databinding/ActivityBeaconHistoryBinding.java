/*
 * Gathers typed references to the beacon history screen's views under a LinearLayout root,
 * covering paging, filtering, refresh, list, progress and empty-state widgets. Both inflate
 * overloads end in bind, which resolves ten children by id and reuses the root itself as main. If
 * any lookup fails, it throws. A caller therefore gets either a fully populated, unchangeable
 * holder or an exception, never a partial one.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityBeaconHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextPage;

  @NonNull
  public final Button btnPrevPage;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final LinearLayout layoutEmptyState;

  /**
   * Same object as the root: bind casts rootView rather than searching for it, so the missing-view
   * error can never name this field.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBarHistory;

  @NonNull
  public final RecyclerView recyclerBeaconHistory;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvPageInfo;

  @NonNull
  public final TextView tvTotalCount;

  private ActivityBeaconHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextPage, @NonNull Button btnPrevPage,
      @NonNull ImageButton btnRefresh, @NonNull LinearLayout layoutEmptyState,
      @NonNull LinearLayout main, @NonNull ProgressBar progressBarHistory,
      @NonNull RecyclerView recyclerBeaconHistory, @NonNull Spinner spinnerFilter,
      @NonNull Toolbar toolbarHistory, @NonNull TextView tvPageInfo,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.btnRefresh = btnRefresh;
    this.layoutEmptyState = layoutEmptyState;
    this.main = main;
    this.progressBarHistory = progressBarHistory;
    this.recyclerBeaconHistory = recyclerBeaconHistory;
    this.spinnerFilter = spinnerFilter;
    this.toolbarHistory = toolbarHistory;
    this.tvPageInfo = tvPageInfo;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeaconHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout params from, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeaconHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent-derived layout params
    // while leaving the attaching to this method; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_beacon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeaconHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the block only when a lookup
    // failed, so it then names the view that was missing.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only when some
    // break left the block.
    missingId: {
      id = R.id.btnNextPage;
      Button btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btnPrevPage;
      Button btnPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPage == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      // Cast rather than lookup: a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressBarHistory;
      ProgressBar progressBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHistory == null) {
        break missingId;
      }

      id = R.id.recyclerBeaconHistory;
      RecyclerView recyclerBeaconHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBeaconHistory == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvPageInfo;
      TextView tvPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field, so it and main refer to the same
      // object.
      return new ActivityBeaconHistoryBinding((LinearLayout) rootView, btnNextPage, btnPrevPage,
          btnRefresh, layoutEmptyState, main, progressBarHistory, recyclerBeaconHistory,
          spinnerFilter, toolbarHistory, tvPageInfo, tvTotalCount);
    }
    // Worked case: if btnNextPage and tvTotalCount are both absent, the first check breaks out
    // with id = R.id.btnNextPage, so only that name reaches the message; getResourceName renders
    // it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
