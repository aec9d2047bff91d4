/*
 * Holds the views of the dialog_set_pin layout: a Material TextInputEditText for the PIN and a
 * plain EditText for screen time. inflate builds the tree and bind looks up et_pin then
 * et_screen_time, returning a holder only when both are present.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogSetPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextInputEditText, so the layout's et_pin element must be that class or a subclass;
   * the generic lookup result is assigned without an explicit cast and a mismatch would fail with
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final EditText etScreenTime;

  private DialogSetPinBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etPin,
      @NonNull EditText etScreenTime) {
    this.rootView = rootView;
    this.etPin = etPin;
    this.etScreenTime = etScreenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.et_pin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      // Reached only after et_pin was found; when et_screen_time is missing, id still holds
      // R.id.et_screen_time at the break, and the thrown message names that resource.
      id = R.id.et_screen_time;
      EditText etScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTime == null) {
        break missingId;
      }

      return new DialogSetPinBinding((LinearLayout) rootView, etPin, etScreenTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
