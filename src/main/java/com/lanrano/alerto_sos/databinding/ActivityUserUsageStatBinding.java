/*
 * Holds typed references to the views of a tree inflated from R.layout.activity_user_usage_stat,
 * whose top view must be a ConstraintLayout, exposing five of them as public final fields. Both
 * inflate overloads end in bind, which checks four ids in order and casts the root for main; the
 * first missing id ends bind with a NullPointerException naming it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserUsageStatBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind assigns the same object to main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvTitle;

  private ActivityUserUsageStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentLayout,
      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar, @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentLayout = fragmentLayout;
    this.main = main;
    this.toolbar = toolbar;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserUsageStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUsageStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own top view for bind; a given parent only
    // lends layout parameters until the manual addView below.
    View root = inflater.inflate(R.layout.activity_user_usage_stat, parent, false);
    // parent is dereferenced only here, so a null parent needs attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUsageStatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so a break reports the first missing view in this
    // order and leaves later ones unchecked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // main is the root cast, not looked up, so it has no null check; a root of another type
      // throws ClassCastException here, before toolbar and txtv_title are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      return new ActivityUserUsageStatBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentLayout, main, toolbar, txtvTitle);
    }
    // getResourceName turns the int into a name such as com.lanrano.alerto_sos:id/toolbar for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
