/*
 * Binds the business location picker screen under a FrameLayout root: a map fragment container, a
 * toolbar row with a back icon, a coordinates label and a confirm button. Both inflate overloads
 * end in bind, which checks each child by id in field order. It returns the holder only when all
 * of them are found, and otherwise throws naming the first missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityBusinessLocationPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout main;

  /**
   * Only the container view is bound here; no fragment object is held by this binding.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvCoords;

  private ActivityBusinessLocationPickerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivBack, @NonNull FrameLayout main,
      @NonNull FragmentContainerView mapFragment, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvCoords) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.main = main;
    this.mapFragment = mapFragment;
    this.rlToolbar = rlToolbar;
    this.tvCoords = tvCoords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply only layout params; addView then attaches
    // the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLocationPickerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves this block with id set to that lookup, and the code after
    // it reports the missing view.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root by cast, so main and getRoot() return the same FrameLayout, and any
      // other root type fails with ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvCoords;
      TextView tvCoords = ViewBindings.findChildViewById(rootView, id);
      if (tvCoords == null) {
        break missingId;
      }

      // The two casts of rootView yield the same object, so the rootView and main fields are one
      // view.
      return new ActivityBusinessLocationPickerBinding((FrameLayout) rootView, btnConfirm, ivBack,
          main, mapFragment, rlToolbar, tvCoords);
    }
    // If mapFragment and tvCoords are both absent, checking stops at mapFragment, so the message
    // carries that resource name alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
