/*
 * Maps the activity_parenting_coach layout onto final typed fields: a LinearLayout holding a
 * search field, search and refresh icons, a coach list and a toolbar. inflate creates the tree and
 * forwards its root to bind. bind resolves the five children in sequence and either returns a
 * fully populated binding or throws, naming the first id not found.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityParentingCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerViewCoaches;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain assignment only; checking is done in bind, and since this constructor is private, no
   * instance can be built from views that were not checked.
   */
  private ActivityParentingCoachBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivRefresh, @NonNull ImageView ivSearch,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerViewCoaches,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.main = main;
    this.recyclerViewCoaches = recyclerViewCoaches;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentingCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentingCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the inflated LinearLayout and not the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_parenting_coach, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentingCoachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the layout is not a LinearLayout; no
      // id is involved, so the missing-view message cannot arise here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerViewCoaches;
      RecyclerView recyclerViewCoaches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoaches == null) {
        break missingId;
      }

      // The lookup searches only under rootView, so a view with the toolbar id outside this tree
      // is not picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityParentingCoachBinding((LinearLayout) rootView, etSearch, ivRefresh,
          ivSearch, main, recyclerViewCoaches, toolbar);
    }
    // Resolves the first missing id to its resource name, e.g. the name of R.id.ivSearch when the
    // two lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
