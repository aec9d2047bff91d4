/*
 * Binds the views of R.layout.activity_pin_verify to typed fields. Both inflate overloads build
 * the tree and hand it to bind, which looks up five required children in order and returns a
 * binding whose getRoot is the top LinearLayout. If a child is missing, bind stops with a
 * NullPointerException naming that child's resource id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPinVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearPassword;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityPinVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearPassword, @NonNull TextView btnForgotPassword,
      @NonNull Button btnVerify, @NonNull TextInputEditText etPassword, @NonNull ImageView imgCancel,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnForgotPassword = btnForgotPassword;
    this.btnVerify = btnVerify;
    this.etPassword = etPassword;
    this.imgCancel = imgCancel;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; addView does so below, so attachToParent true needs a
   * non-null parent, and bind can still throw after the root has been added.
   */
  @NonNull
  public static ActivityPinVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pin_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the missing view. For example, if
    // etPassword is absent, the message names etPassword and img_cancel is never searched.
    missingId: {
      id = R.id.btnClearPassword;
      TextView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The snake_case id img_cancel is exposed as the camelCase field imgCancel.
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // Cast, not searched: a root that is not a LinearLayout throws ClassCastException here,
      // after all five lookups have passed.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityPinVerifyBinding((LinearLayout) rootView, btnClearPassword,
          btnForgotPassword, btnVerify, etPassword, imgCancel, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
