/*
 * Binds the activity_scratch_code_list layout, whose root must be a LinearLayout, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up six child views by id in order and
 * throws a NullPointerException naming the first id it cannot find. The root is reused as main
 * with no lookup, so getRoot() and main return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityScratchCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutEmptyState;

  /**
   * The same object as rootView. bind fills it by casting the root, so no id lookup is made for
   * it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvScratchCodes;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * The arguments must arrive in this order. Several share a type, for example the three
   * LinearLayout and two TextView parameters, so a swap would compile but bind the wrong view.
   */
  private ActivityScratchCodeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout main,
      @NonNull RecyclerView rvScratchCodes, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEmptyState = layoutEmptyState;
    this.main = main;
    this.rvScratchCodes = rvScratchCodes;
    this.toolbarLayout = toolbarLayout;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratchCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scratch_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchCodeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. If ivBack and tvTotalCount are both absent, the exception
      // names ivBack.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout throws
      // ClassCastException here even when a later view, such as rvScratchCodes, is also missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvScratchCodes;
      RecyclerView rvScratchCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvScratchCodes == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after all six lookups have found a view. The root is passed twice: once as
      // rootView and once as main.
      return new ActivityScratchCodeListBinding((LinearLayout) rootView, ivBack, layoutEmptyState,
          main, rvScratchCodes, toolbarLayout, tvToolbarTitle, tvTotalCount);
    }
    // Resolves the int id to its full resource name for the message. For example, the name ends in
    // id/tvToolbarTitle when the toolbar title is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
