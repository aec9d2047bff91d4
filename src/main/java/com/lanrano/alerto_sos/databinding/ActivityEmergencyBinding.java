/*
 * Binds the views of the activity_emergency layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate builds the layout and passes its root to bind. bind looks up seven
 * required descendants by id in a fixed order, then either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find. main is the root itself, so rootView
 * and main are one object.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEmergencyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout main;

  public final RadioButton rdbEnglish;

  public final RadioButton rdbHindi;

  public final RadioButton rdbMarathi;

  public final RadioGroup rdgLanguage;

  public final RecyclerView recyclerview;

  public final Toolbar toolbar;

  /**
   * Reachable only through bind, which ensures every argument is non-null.
   */
  private ActivityEmergencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout main,
      @NonNull RadioButton rdbEnglish, @NonNull RadioButton rdbHindi,
      @NonNull RadioButton rdbMarathi, @NonNull RadioGroup rdgLanguage,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.main = main;
    this.rdbEnglish = rdbEnglish;
    this.rdbHindi = rdbHindi;
    this.rdbMarathi = rdbMarathi;
    this.rdgLanguage = rdgLanguage;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root instead of the parent, and bind then casts
    // it to ConstraintLayout; any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_emergency, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if appBarLayout and all three RadioButtons are found but rdg_language is not, id is
    // left at R.id.rdg_language and the break skips the recyclerview and toolbar lookups, so the
    // message names rdg_language only.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root becomes main by a cast, not by id, so it is never reported as missing; a root of
      // another type fails with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rdb_english;
      RadioButton rdbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rdbEnglish == null) {
        break missingId;
      }

      id = R.id.rdb_hindi;
      RadioButton rdbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rdbHindi == null) {
        break missingId;
      }

      id = R.id.rdb_marathi;
      RadioButton rdbMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rdbMarathi == null) {
        break missingId;
      }

      id = R.id.rdg_language;
      RadioGroup rdgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rdgLanguage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEmergencyBinding((ConstraintLayout) rootView, appBarLayout, main,
          rdbEnglish, rdbHindi, rdbMarathi, rdgLanguage, recyclerview, toolbar);
    }
    // Converts the int id to its resource name, so the exception text shows the entry name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
