/*
 * Binds the views of the call_or_recive layout to typed final fields: three Buttons and an
 * EditText under a ConstraintLayout root. inflate creates the view tree and hands its root to
 * bind. bind finds the four children by id in order, throws a NullPointerException naming the
 * first missing one, and otherwise builds the binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class CallOrReciveBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after all four lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCallNow;

  @NonNull
  public final Button btnCallOption;

  @NonNull
  public final Button btnReceiveOption;

  @NonNull
  public final EditText etPhone;

  /**
   * Private; only bind calls it, once every view is found. The three Button parameters share a
   * type, so the argument order must match.
   */
  private CallOrReciveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCallNow,
      @NonNull Button btnCallOption, @NonNull Button btnReceiveOption, @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.btnCallNow = btnCallNow;
    this.btnCallOption = btnCallOption;
    this.btnReceiveOption = btnReceiveOption;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallOrReciveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOrReciveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout's own root; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.call_or_recive, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallOrReciveBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnCallNow, btnCallOption, btnReceiveOption, then etPhone, and the first null
    // breaks out with id still set to that lookup.
    missingId: {
      id = R.id.btnCallNow;
      Button btnCallNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCallNow == null) {
        break missingId;
      }

      id = R.id.btnCallOption;
      Button btnCallOption = ViewBindings.findChildViewById(rootView, id);
      if (btnCallOption == null) {
        break missingId;
      }

      id = R.id.btnReceiveOption;
      Button btnReceiveOption = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveOption == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      return new CallOrReciveBinding((ConstraintLayout) rootView, btnCallNow, btnCallOption,
          btnReceiveOption, etPhone);
    }
    // A missing etPhone, for example, gives a message ending in ":id/etPhone"; the caller gets
    // this exception and no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
