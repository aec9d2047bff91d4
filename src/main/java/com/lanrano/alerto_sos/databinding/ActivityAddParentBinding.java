/*
 * Holds typed references to the views of the activity_add_parent layout: a Button, two EditTexts,
 * a nested LinearLayout and a Spinner. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each id in order and throws, naming the first one it cannot find, so
 * a returned binding has every field set. The root must be a LinearLayout, because bind casts it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityAddParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtParentMobile;

  @NonNull
  public final EditText edtParentName;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final Spinner spinnerRelation;

  private ActivityAddParentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtParentMobile, @NonNull EditText edtParentName,
      @NonNull LinearLayout layoutMobile, @NonNull Spinner spinnerRelation) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtParentMobile = edtParentMobile;
    this.edtParentName = edtParentName;
    this.layoutMobile = layoutMobile;
    this.spinnerRelation = spinnerRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the result is always the layout root; parent, if given,
    // only supplies layout params, and it must be non-null when attachToParent is true because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddParentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // A break skips the return and falls through to the error path with id still set to the failed
    // lookup. For example, if edt_parentMobile is absent, btn_submit was already found,
    // edt_parentName is never checked, and the message names edt_parentMobile.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_parentMobile;
      EditText edtParentMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtParentMobile == null) {
        break missingId;
      }

      id = R.id.edt_parentName;
      EditText edtParentName = ViewBindings.findChildViewById(rootView, id);
      if (edtParentName == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.spinner_relation;
      Spinner spinnerRelation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, and it runs
      // only after all five lookups have passed.
      return new ActivityAddParentBinding((LinearLayout) rootView, btnSubmit, edtParentMobile,
          edtParentName, layoutMobile, spinnerRelation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
