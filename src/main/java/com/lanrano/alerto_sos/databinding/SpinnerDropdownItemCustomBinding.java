/*
 * Binds the spinner_dropdown_item_custom layout, whose root is itself a CheckedTextView, so no
 * child lookup happens and no view can be missing.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrano.alerto_sos.R;

public final class SpinnerDropdownItemCustomBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is the same object as rootView; both fields point at the single inflated view.
   */
  @NonNull
  public final CheckedTextView text1;

  private SpinnerDropdownItemCustomBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this returns the CheckedTextView itself.
    View root = inflater.inflate(R.layout.spinner_dropdown_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemCustomBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerDropdownItemCustomBinding((CheckedTextView) rootView, text1);
  }
}
