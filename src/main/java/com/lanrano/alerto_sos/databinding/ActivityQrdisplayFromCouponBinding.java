/*
 * Binds the activity_qrdisplay_from_coupon layout, whose only bound view is its ConstraintLayout
 * root. bind therefore does no child lookups and cannot fail over a missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrano.alerto_sos.R;

public final class ActivityQrdisplayFromCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityQrdisplayFromCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrdisplayFromCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrdisplayFromCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrdisplay_from_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrdisplayFromCouponBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check a null root would pass the cast
    // below and be stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, so it and getRoot() return one object. A root of another type
    // throws ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityQrdisplayFromCouponBinding((ConstraintLayout) rootView, main);
  }
}
