/*
 * Holds typed references to the views of the activity_bussiness_qr_order layout: a request button,
 * five quantity EditTexts, a back image, a toolbar and the CoordinatorLayout root. Callers either
 * use inflate, which builds the view tree and then calls bind, or pass an already inflated root
 * straight to bind. bind looks each view up by ID and either returns an instance with every field
 * filled or throws, so a returned binding has no null fields.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityBussinessQrOrderBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText etAssociationQty;

  @NonNull
  public final EditText etBussinessQty;

  @NonNull
  public final EditText etGrampanchayatQty;

  @NonNull
  public final EditText etLeaderQty;

  @NonNull
  public final EditText etProfessionalQty;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to the root view itself rather than to a child, so this and rootView point at the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are
   * non-null.
   */
  private ActivityBussinessQrOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRequest, @NonNull EditText etAssociationQty,
      @NonNull EditText etBussinessQty, @NonNull EditText etGrampanchayatQty,
      @NonNull EditText etLeaderQty, @NonNull EditText etProfessionalQty,
      @NonNull ImageView ivBack, @NonNull CoordinatorLayout main,
      @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.etAssociationQty = etAssociationQty;
    this.etBussinessQty = etBussinessQty;
    this.etGrampanchayatQty = etGrampanchayatQty;
    this.etLeaderQty = etLeaderQty;
    this.etProfessionalQty = etProfessionalQty;
    this.ivBack = ivBack;
    this.main = main;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBussinessQrOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBussinessQrOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, so the inflater is told not to attach.
    View root = inflater.inflate(R.layout.activity_bussiness_qr_order, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBussinessQrOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID in id before its lookup, and the first null breaks past the return
    // with id still naming that view. For example, if btnRequest is found but etAssociationQty is
    // not, the message names R.id.etAssociationQty and the later views are never searched.
    missingId: {
      id = R.id.btnRequest;
      // findChildViewById searches below rootView, not rootView itself.
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.etAssociationQty;
      EditText etAssociationQty = ViewBindings.findChildViewById(rootView, id);
      if (etAssociationQty == null) {
        break missingId;
      }

      id = R.id.etBussinessQty;
      EditText etBussinessQty = ViewBindings.findChildViewById(rootView, id);
      if (etBussinessQty == null) {
        break missingId;
      }

      id = R.id.etGrampanchayatQty;
      EditText etGrampanchayatQty = ViewBindings.findChildViewById(rootView, id);
      if (etGrampanchayatQty == null) {
        break missingId;
      }

      id = R.id.etLeaderQty;
      EditText etLeaderQty = ViewBindings.findChildViewById(rootView, id);
      if (etLeaderQty == null) {
        break missingId;
      }

      id = R.id.etProfessionalQty;
      EditText etProfessionalQty = ViewBindings.findChildViewById(rootView, id);
      if (etProfessionalQty == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast, not looked up by ID, so a root that is not a CoordinatorLayout fails
      // here with a ClassCastException instead of the missing-view message.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      return new ActivityBussinessQrOrderBinding((CoordinatorLayout) rootView, btnRequest,
          etAssociationQty, etBussinessQty, etGrampanchayatQty, etLeaderQty, etProfessionalQty,
          ivBack, main, rlToolbar);
    }
    // Reached only after a break; the numeric ID is turned into its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
