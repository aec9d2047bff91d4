/*
 * Binds the dialog_full_image layout, a FrameLayout root holding one ImageView, to a typed holder.
 * inflate builds the view tree and hands it to bind, which finds imgFull by id. The holder keeps
 * the root for getRoot and the image as a public field for callers to fill.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogFullImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFull;

  private DialogFullImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFull) {
    this.rootView = rootView;
    this.imgFull = imgFull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgFull;
      ImageView imgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgFull == null) {
        break missingId;
      }

      // Reached only when imgFull was found. The root must really be a FrameLayout, or the cast
      // throws ClassCastException.
      return new DialogFullImageBinding((FrameLayout) rootView, imgFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
