/*
 * Holds typed references to the views of the activity_password_setup layout, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and passes its root
 * to bind; bind can also be called directly on a tree that has already been inflated. bind
 * resolves each listed child id beneath the root, and the private constructor stores the results
 * in final fields. As a result, every reference stays fixed for the life of the instance. getRoot
 * and main both return the same ConstraintLayout.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPasswordSetupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as the public field main,
   * because bind casts the single root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSetPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final LinearLayout layoutbiomatric;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Switch switchBiometric;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBiometricStatus;

  @NonNull
  public final TextInputLayout txtConfirmPassword;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * it calls this.
   */
  private ActivityPasswordSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSetPassword,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull LinearLayout layoutbiomatric, @NonNull ConstraintLayout main,
      @NonNull Switch switchBiometric, @NonNull TextInputLayout textInputLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvBiometricStatus,
      @NonNull TextInputLayout txtConfirmPassword, @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSetPassword = btnSetPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.layoutbiomatric = layoutbiomatric;
    this.main = main;
    this.switchBiometric = switchBiometric;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tvBiometricStatus = tvBiometricStatus;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout parameters from a container and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent but leaves the attaching to the next step; if attachToParent is true while parent is
    // null, parent.addView throws.
    View root = inflater.inflate(R.layout.activity_password_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a search returns null the break
    // leaves id holding exactly the missing one. Lookups run in this fixed order and stop at the
    // first failure: if both btnSetPassword and toolbar were absent, only btnSetPassword's id
    // would be reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSetPassword;
      Button btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.layoutbiomatric;
      LinearLayout layoutbiomatric = ViewBindings.findChildViewById(rootView, id);
      if (layoutbiomatric == null) {
        break missingId;
      }

      // main needs no lookup because it is rootView itself; a root that is not a ConstraintLayout
      // throws ClassCastException here, once the five lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switchBiometric;
      Switch switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBiometricStatus;
      TextView tvBiometricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricStatus == null) {
        break missingId;
      }

      id = R.id.txt_confirm_password;
      TextInputLayout txtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      return new ActivityPasswordSetupBinding((ConstraintLayout) rootView, appBarLayout,
          btnSetPassword, etConfirmPassword, etNewPassword, layoutbiomatric, main, switchBiometric,
          textInputLayout, toolbar, tvBiometricStatus, txtConfirmPassword, txtvTitle);
    }
    // Reached only by a break; the full resource name is put into the message, and a missing view
    // surfaces as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
