/*
 * Holds the views of the child password setting layout: a child selector, new and confirm password
 * inputs with their wrapping layouts, a PIN preview and status views, and save, clear, refresh and
 * back buttons. inflate builds the tree from R.layout.activity_child_password_setting and passes
 * it to bind. bind checks each required view by id before the private constructor stores them. The
 * root must be a LinearLayout, and it doubles as the main field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChildPasswordSettingBinding implements ViewBinding {
  /**
   * Same object as main; getRoot hands it back for display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnClearPassword;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final MaterialButton btnSavePassword;

  @NonNull
  public final CardView cardCurrentPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final ImageView ivPasswordStatus;

  @NonNull
  public final LinearLayout layoutPinPreview;

  /**
   * Filled from the root itself rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinnerChild;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView tvActualPin;

  @NonNull
  public final TextView tvPasswordBadge;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPasswordStatus;

  @NonNull
  public final TextView tvShowPin;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Reached only from bind, after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ActivityChildPasswordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnClearPassword,
      @NonNull ImageButton btnRefresh, @NonNull MaterialButton btnSavePassword,
      @NonNull CardView cardCurrentPassword, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etNewPassword, @NonNull ImageView ivPasswordStatus,
      @NonNull LinearLayout layoutPinPreview, @NonNull LinearLayout main,
      @NonNull Spinner spinnerChild, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextView tvActualPin,
      @NonNull TextView tvPasswordBadge, @NonNull TextView tvPasswordError,
      @NonNull TextView tvPasswordStatus, @NonNull TextView tvShowPin, @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearPassword = btnClearPassword;
    this.btnRefresh = btnRefresh;
    this.btnSavePassword = btnSavePassword;
    this.cardCurrentPassword = cardCurrentPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.ivPasswordStatus = ivPasswordStatus;
    this.layoutPinPreview = layoutPinPreview;
    this.main = main;
    this.spinnerChild = spinnerChild;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tvActualPin = tvActualPin;
    this.tvPasswordBadge = tvPasswordBadge;
    this.tvPasswordError = tvPasswordError;
    this.tvPasswordStatus = tvPasswordStatus;
    this.tvShowPin = tvShowPin;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the caller must add getRoot() to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind runs before the tree joins the parent. With a
    // non-null parent, the parent still supplies layout parameters for the root, and a true flag
    // then needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_child_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildPasswordSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearPassword;
      MaterialButton btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSavePassword;
      MaterialButton btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.cardCurrentPassword;
      CardView cardCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentPassword == null) {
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

      id = R.id.ivPasswordStatus;
      ImageView ivPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordStatus == null) {
        break missingId;
      }

      id = R.id.layoutPinPreview;
      LinearLayout layoutPinPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinPreview == null) {
        break missingId;
      }

      // Runs after nine lookups have passed. A root that is not a LinearLayout therefore reports
      // any missing view among those nine first, and otherwise fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spinnerChild;
      Spinner spinnerChild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChild == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tvActualPin;
      TextView tvActualPin = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPin == null) {
        break missingId;
      }

      id = R.id.tvPasswordBadge;
      TextView tvPasswordBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordBadge == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvPasswordStatus;
      TextView tvPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStatus == null) {
        break missingId;
      }

      id = R.id.tvShowPin;
      TextView tvShowPin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPin == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // The root is passed both as the binding root and as main.
      return new ActivityChildPasswordSettingBinding((LinearLayout) rootView, btnBack,
          btnClearPassword, btnRefresh, btnSavePassword, cardCurrentPassword, etConfirmPassword,
          etNewPassword, ivPasswordStatus, layoutPinPreview, main, spinnerChild, tilConfirmPassword,
          tilNewPassword, tvActualPin, tvPasswordBadge, tvPasswordError, tvPasswordStatus,
          tvShowPin, txtvTitle);
    }
    // id keeps the value of the check that failed. If tvShowPin were absent, id would be
    // R.id.tvShowPin, and getResourceName would give a name of the form package:id/tvShowPin for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw integer id, so the missing view
    // can be identified in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
