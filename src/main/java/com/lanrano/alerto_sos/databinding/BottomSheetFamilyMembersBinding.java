/*
 * Binds the views of the bottom_sheet_family_members layout, whose root is a NestedScrollView, to
 * typed final fields. inflate creates the view tree and passes its root to bind. bind uses the
 * root as bottomSheet, then finds three LinearLayouts and a RecyclerView by id in order, throwing
 * for the first one absent. The resulting object holds only these references.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class BottomSheetFamilyMembersBinding implements ViewBinding {
  /**
   * The root that bind received; after the cast it is a NestedScrollView, and it is the same
   * object as bottomSheet.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final LinearLayout btnAddCircle;

  @NonNull
  public final LinearLayout btnAddPerson;

  @NonNull
  public final LinearLayout linearMember;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, so every argument has already been found and none is null.
   */
  private BottomSheetFamilyMembersBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull LinearLayout btnAddCircle,
      @NonNull LinearLayout btnAddPerson, @NonNull LinearLayout linearMember,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAddCircle = btnAddCircle;
    this.btnAddPerson = btnAddPerson;
    this.linearMember = linearMember;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout's root; the parent, if
    // given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_family_members, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFamilyMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as bottomSheet because findChildViewById looks only at descendants. A
      // root of any other type fails this cast before any lookup.
      NestedScrollView bottomSheet = (NestedScrollView) rootView;

      // The lookups run in order: btn_add_circle, btn_add_person, linearMember, recyclerView. A
      // break at any step skips the rest, so only the first missing id is reported.
      id = R.id.btn_add_circle;
      LinearLayout btnAddCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCircle == null) {
        break missingId;
      }

      id = R.id.btn_add_person;
      LinearLayout btnAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPerson == null) {
        break missingId;
      }

      id = R.id.linearMember;
      LinearLayout linearMember = ViewBindings.findChildViewById(rootView, id);
      if (linearMember == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetFamilyMembersBinding((NestedScrollView) rootView, bottomSheet,
          btnAddCircle, btnAddPerson, linearMember, recyclerView);
    }
    // Only reached by a break, with id left at the failed lookup. A missing linearMember, for
    // instance, gives a message ending in ":id/linearMember".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
