/*
 * Binds the views of the bottom_sheet_circle_members_dialog_new layout to typed final fields. Both
 * inflate overloads funnel into bind, which treats the root itself as bottomSheet and looks up
 * four children by id in a fixed order. The first one that is absent ends the lookup with a
 * NullPointerException carrying its resource name; otherwise the private constructor stores all
 * references.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetCircleMembersDialogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout btnAddCircle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private BottomSheetCircleMembersDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout btnAddCircle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCircleName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAddCircle = btnAddCircle;
    this.tabLayout = tabLayout;
    this.tvCircleName = tvCircleName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCircleMembersDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCircleMembersDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's root rather than the parent;
    // attaching is done separately so that bind gets the right view.
    View root = inflater.inflate(R.layout.bottom_sheet_circle_members_dialog_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCircleMembersDialogNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, because findChildViewById searches only
      // below rootView and would never match the root's own id. This cast runs first, so a root
      // that is not a LinearLayout fails before any child is searched.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btn_add_circle;
      LinearLayout btnAddCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCircle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BottomSheetCircleMembersDialogNewBinding((LinearLayout) rootView, bottomSheet,
          btnAddCircle, tabLayout, tvCircleName, viewPager);
    }
    // id still holds the id whose lookup returned null. For example, if tab_layout is missing, the
    // message ends in ":id/tab_layout", and view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
