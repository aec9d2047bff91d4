/*
 * Wraps the img layout, whose root is a LinearLayout, in a binding with no child lookups. bind
 * casts the root and stores it twice, as the root and as lay, so both fields point at the same
 * view.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrano.alerto_sos.R;

public final class ImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lay;

  private ImgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lay) {
    this.rootView = rootView;
    this.lay = lay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException labelled rootView before the cast, because
    // no ID lookup follows that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lay = (LinearLayout) rootView;

    return new ImgBinding((LinearLayout) rootView, lay);
  }
}
