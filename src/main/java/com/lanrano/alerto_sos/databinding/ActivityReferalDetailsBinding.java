/*
 * Gives typed access to the views of the referral-details screen. Both inflate methods build the
 * tree from R.layout.activity_referal_details and pass its root to bind, which finds each required
 * child by id and keeps it in a final field. bind can also be called directly on a view tree
 * inflated elsewhere, as long as every id is present under it and the root is a LinearLayout. That
 * root is returned by getRoot and is also held in main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityReferalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout breadcrumbContainer;

  @NonNull
  public final HorizontalScrollView breadcrumbScroll;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvCount;

  @NonNull
  public final TextView txtvMobileNo;

  @NonNull
  public final TextView txtvUserName;

  /**
   * Private, so an instance exists only once bind has checked that every view below was found.
   */
  private ActivityReferalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breadcrumbContainer, @NonNull HorizontalScrollView breadcrumbScroll,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar,
      @NonNull TextView txtvCount, @NonNull TextView txtvMobileNo,
      @NonNull TextView txtvUserName) {
    this.rootView = rootView;
    this.breadcrumbContainer = breadcrumbContainer;
    this.breadcrumbScroll = breadcrumbScroll;
    this.main = main;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.txtvCount = txtvCount;
    this.txtvMobileNo = txtvMobileNo;
    this.txtvUserName = txtvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is done below
    // instead, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_referal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferalDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.breadcrumb_container;
      LinearLayout breadcrumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbContainer == null) {
        break missingId;
      }

      id = R.id.breadcrumb_scroll;
      HorizontalScrollView breadcrumbScroll = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbScroll == null) {
        break missingId;
      }

      // main is not looked up because it is the root itself, so a root of another class throws
      // ClassCastException at this cast.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.txtv_count;
      TextView txtvCount = ViewBindings.findChildViewById(rootView, id);
      if (txtvCount == null) {
        break missingId;
      }

      id = R.id.txtv_mobileNo;
      TextView txtvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtvMobileNo == null) {
        break missingId;
      }

      id = R.id.txtv_userName;
      TextView txtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtvUserName == null) {
        break missingId;
      }

      return new ActivityReferalDetailsBinding((LinearLayout) rootView, breadcrumbContainer,
          breadcrumbScroll, main, recyclerview, toolbar, txtvCount, txtvMobileNo, txtvUserName);
    }
    // id still holds the last id tried, so a layout lacking only txtv_count reports that name, in
    // the package:type/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
