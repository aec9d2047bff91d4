/*
 * Binds the views of the activity_emergency_contacts layout, rooted at a ConstraintLayout, to
 * typed final fields. inflate creates the view tree and hands its root to bind. bind searches for
 * seven required descendants in order, including two RecyclerViews and a CardView, and throws a
 * NullPointerException naming the first id not found. The root is stored twice, as rootView and as
 * main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEmergencyContactsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView imgInfoTollFree;

  public final ImageView imgInfoUrl;

  public final ConstraintLayout main;

  public final RecyclerView recyclerTollFree;

  public final RecyclerView recyclerUrl;

  /**
   * Typed as a CardView and found under R.id.tollFreeNo.
   */
  public final CardView tollFreeNo;

  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivityEmergencyContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgInfoTollFree,
      @NonNull ImageView imgInfoUrl, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerTollFree, @NonNull RecyclerView recyclerUrl,
      @NonNull CardView tollFreeNo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgInfoTollFree = imgInfoTollFree;
    this.imgInfoUrl = imgInfoUrl;
    this.main = main;
    this.recyclerTollFree = recyclerTollFree;
    this.recyclerUrl = recyclerUrl;
    this.tollFreeNo = tollFreeNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned binding's root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent; bind casts
    // that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_emergency_contacts, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if everything up to recycler_toll_free is found but recycler_url is not, id holds
    // R.id.recycler_url when the break runs, the tollFreeNo and toolbar lookups never happen, and
    // the error names recycler_url.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById only searches views below rootView, not rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.img_info_toll_free;
      ImageView imgInfoTollFree = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoTollFree == null) {
        break missingId;
      }

      id = R.id.img_info_url;
      ImageView imgInfoUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoUrl == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout rather than a looked-up child; a root of another
      // type throws a ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_toll_free;
      RecyclerView recyclerTollFree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTollFree == null) {
        break missingId;
      }

      id = R.id.recycler_url;
      RecyclerView recyclerUrl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUrl == null) {
        break missingId;
      }

      id = R.id.tollFreeNo;
      CardView tollFreeNo = ViewBindings.findChildViewById(rootView, id);
      if (tollFreeNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEmergencyContactsBinding((ConstraintLayout) rootView, appBarLayout,
          imgInfoTollFree, imgInfoUrl, main, recyclerTollFree, recyclerUrl, tollFreeNo, toolbar);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
