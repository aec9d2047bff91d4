/*
 * Exposes the views of the layout_setting_password layout under a LinearLayout root: two text
 * views (btnClearPassword, btnForgotPassword), a verify button, a password input and a cancel
 * image. Construction goes through bind, which both inflate overloads call after inflating. bind
 * resolves the five IDs in a fixed order and stops at the first one missing, so a built instance
 * holds five non-null views. The root cast in bind ties the class to a LinearLayout root.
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

public final class LayoutSettingPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView rather than Button, so only TextView methods are available here without a
   * cast.
   */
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
   * Private; reachable only from bind, after every argument has been checked for null.
   */
  private LayoutSettingPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearPassword, @NonNull TextView btnForgotPassword,
      @NonNull Button btnVerify, @NonNull TextInputEditText etPassword,
      @NonNull ImageView imgCancel) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnForgotPassword = btnForgotPassword;
    this.btnVerify = btnVerify;
    this.etPassword = etPassword;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false and then added with addView, so the attach step stays
    // in this method; a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_setting_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingPasswordBinding bind(@NonNull View rootView) {
    // The IDs mix naming styles (btnVerify, img_cancel), and each must match the layout exactly;
    // id keeps the last one tried so the error reports it, e.g. R.id.img_cancel when only the
    // cancel image is missing.
    int id;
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

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      return new LayoutSettingPasswordBinding((LinearLayout) rootView, btnClearPassword,
          btnForgotPassword, btnVerify, etPassword, imgCancel);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
