/*
 * Binds the views of the bottom_sheet_family_members_new layout to typed final fields. It looks up
 * the same four ids as BottomSheetCircleMembersDialogNewBinding, but in a different layout
 * resource. bind casts the root to a LinearLayout used as bottomSheet, then finds each child in a
 * fixed order and throws for the first one missing. The private constructor only stores the
 * references it is given.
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

public final class BottomSheetFamilyMembersNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, reachable both here and through getRoot.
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
   * Private; reached only from bind once all four lookups have succeeded, so no field is ever
   * null.
   */
  private BottomSheetFamilyMembersNewBinding(@NonNull LinearLayout rootView,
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
  public static BottomSheetFamilyMembersNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFamilyMembersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with attach set to false, so the result is the layout's root, which bind requires;
    // attaching happens below when asked for.
    View root = inflater.inflate(R.layout.bottom_sheet_family_members_new, parent, false);
    // With attachToParent true, a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFamilyMembersNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById only searches below
      // rootView. A root that is not a LinearLayout fails here, before any child lookup.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Each step records the id first, so a break leaves id pointing at the lookup that returned
      // null. The order is btn_add_circle, tab_layout, tv_circle_name, then view_pager.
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

      return new BottomSheetFamilyMembersNewBinding((LinearLayout) rootView, bottomSheet,
          btnAddCircle, tabLayout, tvCircleName, viewPager);
    }
    // Turns the failed id into its full resource name. A missing tv_circle_name, for example,
    // gives a message ending in ":id/tv_circle_name", and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
