/*
 * Binds the plans screen from R.layout.activity_plans, whose root must be a LinearLayout that also
 * fills `main`. `inflate` loads the layout and hands its root to `bind`. `bind` then fetches the
 * app bar, the subscribe button, the features list and the toolbar by id, in that order. It builds
 * the binding only when all four are found and otherwise throws `NullPointerException` naming the
 * first missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerViewFeatures;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only path to an instance is `bind` after all four lookups succeed.
   */
  private ActivityPlansBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSubscribe,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerViewFeatures,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubscribe = btnSubscribe;
    this.main = main;
    this.recyclerViewFeatures = recyclerViewFeatures;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so that `bind` gets the inflated root and not the parent.
    // Attaching, when requested, goes through `addView` and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with `id` still holding that view's id, so the
    // constructor is skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // The root serves as `main` without a lookup. A root of another type throws
      // `ClassCastException` here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerViewFeatures;
      RecyclerView recyclerViewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeatures == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPlansBinding((LinearLayout) rootView, appBarLayout, btnSubscribe, main,
          recyclerViewFeatures, toolbar);
    }
    // For example, a missing toolbar produces "Missing required view with ID:
    // com.lanrano.alerto_sos:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
