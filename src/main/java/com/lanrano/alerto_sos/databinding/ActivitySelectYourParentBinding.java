/*
 * Binds the activity_select_your_parent layout, whose root must be a ConstraintLayout, to typed
 * fields. inflate builds the tree and passes it to bind, which looks up six child views by id in
 * order and reuses the root as main. The first lookup that finds nothing ends bind with a
 * NullPointerException naming that id. Otherwise the private constructor stores every view once.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivitySelectYourParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAddParent;

  @NonNull
  public final ImageView imgInfo;

  /**
   * The same object as rootView. bind gets it by casting the root, so getRoot() and main are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to the id txtv_. The field name lacks that trailing underscore, so an error message for
   * this view shows txtv_, not txtv.
   */
  @NonNull
  public final TextView txtv;

  /**
   * Only bind calls this. Positions matter because main and rootView are both ConstraintLayout and
   * receive the same object.
   */
  private ActivitySelectYourParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAddParent,
      @NonNull ImageView imgInfo, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView txtv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddParent = btnAddParent;
    this.imgInfo = imgInfo;
    this.main = main;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtv = txtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectYourParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectYourParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is its own root; attaching then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_your_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectYourParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when appBarLayout and toolbar are both missing the exception names
      // appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddParent;
      MaterialButton btnAddParent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddParent == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // Cast before recyclerView, toolbar and txtv_ are looked up. A root of the wrong type throws
      // ClassCastException before those views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup. Only after it succeeds does bind build the instance.
      id = R.id.txtv_;
      TextView txtv = ViewBindings.findChildViewById(rootView, id);
      if (txtv == null) {
        break missingId;
      }

      return new ActivitySelectYourParentBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddParent, imgInfo, main, recyclerView, toolbar, txtv);
    }
    // Turns the failing int id into its full resource name for the message, for example a name
    // ending in id/recyclerView when that list is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
