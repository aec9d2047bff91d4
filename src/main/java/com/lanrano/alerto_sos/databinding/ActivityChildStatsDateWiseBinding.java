/*
 * Binds the screen that lists statistics between two dates for one app, with a LinearLayout as its
 * top view. inflate builds activity_child_stats_date_wise and calls bind. bind looks up each
 * required child by ID, in the alphabetical order of the fields, and casts the top view for
 * rootView and main. If every lookup succeeds, the private constructor stores the results.
 * Otherwise the first missing ID ends up in a NullPointerException message.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChildStatsDateWiseBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the ConstraintLayout roots of the other screens, so getRoot()
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgvIcon;

  /**
   * Filled from the root rather than by an ID lookup, so it refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerStats;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvAppName;

  /**
   * Declared as Button despite the txtv prefix. The layout view with this ID must be a Button or a
   * subclass.
   */
  @NonNull
  public final Button txtvControl;

  /**
   * txtvFromDate and txtvToDate are separate views and are bound independently. Nothing here keeps
   * their values in order.
   */
  @NonNull
  public final TextView txtvFromDate;

  @NonNull
  public final TextView txtvNameNumber;

  @NonNull
  public final TextView txtvToDate;

  private ActivityChildStatsDateWiseBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgvIcon, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerStats, @NonNull Toolbar toolbar, @NonNull TextView txtvAppName,
      @NonNull Button txtvControl, @NonNull TextView txtvFromDate, @NonNull TextView txtvNameNumber,
      @NonNull TextView txtvToDate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgvIcon = imgvIcon;
    this.main = main;
    this.recyclerStats = recyclerStats;
    this.toolbar = toolbar;
    this.txtvAppName = txtvAppName;
    this.txtvControl = txtvControl;
    this.txtvFromDate = txtvFromDate;
    this.txtvNameNumber = txtvNameNumber;
    this.txtvToDate = txtvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildStatsDateWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the top view's layout_* attributes produce no LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildStatsDateWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's LinearLayout, which bind then casts.
    // An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_child_stats_date_wise, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildStatsDateWiseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imgv_icon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout. This cast runs
      // only after appBarLayout and imgv_icon are found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_stats;
      RecyclerView recyclerStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtv_app_name;
      TextView txtvAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtvAppName == null) {
        break missingId;
      }

      id = R.id.txtv_control;
      // Typed as Button, so a TextView with this ID in the layout would fail this assignment with
      // ClassCastException.
      Button txtvControl = ViewBindings.findChildViewById(rootView, id);
      if (txtvControl == null) {
        break missingId;
      }

      id = R.id.txtv_from_date;
      TextView txtvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvFromDate == null) {
        break missingId;
      }

      id = R.id.txtv_name_number;
      TextView txtvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtvNameNumber == null) {
        break missingId;
      }

      id = R.id.txtv_to_date;
      TextView txtvToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvToDate == null) {
        break missingId;
      }

      return new ActivityChildStatsDateWiseBinding((LinearLayout) rootView, appBarLayout, imgvIcon,
          main, recyclerStats, toolbar, txtvAppName, txtvControl, txtvFromDate, txtvNameNumber,
          txtvToDate);
    }
    // Turns the failing integer ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. Later missing views surface one at a time on later
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
