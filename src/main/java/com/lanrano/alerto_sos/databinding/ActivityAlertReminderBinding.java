/*
 * Gives typed access to the views of the activity_alert_reminder layout, whose root is a
 * ConstraintLayout. The one-argument inflate delegates to the three-argument one, which inflates
 * and then passes the root to bind; bind can also be called on an existing tree. Seven child ids
 * are resolved in a fixed order. The first one that cannot be found stops construction with a
 * NullPointerException carrying its resource name.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAlertReminderBinding implements ViewBinding {
  /**
   * Same instance as main; exposed through getRoot as the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Filled from the root rather than from a child lookup, so main and getRoot() never differ.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerAlarms;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Only bind calls this private constructor, and only once all seven lookups have returned views.
   */
  private ActivityAlertReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyStateLayout, @NonNull FloatingActionButton fabAdd,
      @NonNull ImageView ivInfo, @NonNull ImageView ivRefresh, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerAlarms, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.fabAdd = fabAdd;
    this.ivInfo = ivInfo;
    this.ivRefresh = ivRefresh;
    this.main = main;
    this.recyclerAlarms = recyclerAlarms;
    this.toolbar = toolbar;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not built from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent is passed only for layout params. The
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertReminderBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Cast rather than looked up. By this point ivRefresh and the lookups before it have already
      // run, and a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerAlarms;
      RecyclerView recyclerAlarms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ActivityAlertReminderBinding((ConstraintLayout) rootView, emptyStateLayout, fabAdd,
          ivInfo, ivRefresh, main, recyclerAlarms, toolbar, tvEmptyTitle);
    }
    // id is the one set just before the failing check. If recyclerAlarms were missing, for
    // instance, toolbar and tvEmptyTitle would not be checked and the message would end in
    // id/recyclerAlarms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
