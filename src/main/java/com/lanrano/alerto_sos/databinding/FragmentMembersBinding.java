/*
 * Binds the fragment_members layout, whose root is a ScrollView, to five required child views. The
 * two inflate overloads create the tree and pass it to bind. bind is also usable on a view tree
 * produced some other way, as long as the root is a ScrollView and all five ids are present
 * beneath it. Instances come only from bind, so holding one means each lookup succeeded.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class FragmentMembersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAddPerson;

  @NonNull
  public final ImageView btnRefreshMembers;

  @NonNull
  public final ImageView btnRefreshTop;

  @NonNull
  public final LinearLayout linearMember;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMembersBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAddPerson, @NonNull ImageView btnRefreshMembers,
      @NonNull ImageView btnRefreshTop, @NonNull LinearLayout linearMember,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddPerson = btnAddPerson;
    this.btnRefreshMembers = btnRefreshMembers;
    this.btnRefreshTop = btnRefreshTop;
    this.linearMember = linearMember;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_members, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each search so the exception below can name exactly which lookup
    // failed.
    missingId: {
      id = R.id.btn_add_person;
      LinearLayout btnAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPerson == null) {
        break missingId;
      }

      id = R.id.btn_refresh_members;
      ImageView btnRefreshMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshMembers == null) {
        break missingId;
      }

      id = R.id.btn_refresh_top;
      ImageView btnRefreshTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshTop == null) {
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

      return new FragmentMembersBinding((ScrollView) rootView, btnAddPerson, btnRefreshMembers,
          btnRefreshTop, linearMember, recyclerView);
    }
    // getResourceName turns the int id into its full resource name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
