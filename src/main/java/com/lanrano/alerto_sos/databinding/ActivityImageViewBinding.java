/*
 * Binds the activity_image_view layout, a LinearLayout root holding two ImageViews exposed as
 * imageView and imageViewrotate. inflate creates the tree and calls bind. bind looks up both
 * images by id and throws a NullPointerException naming the first one absent. main and getRoot
 * both return the root.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewrotate;

  @NonNull
  public final LinearLayout main;

  private ActivityImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewrotate, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewrotate = imageViewrotate;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewrotate;
      ImageView imageViewrotate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewrotate == null) {
        break missingId;
      }

      // Cast instead of searched, because the root is main. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityImageViewBinding((LinearLayout) rootView, imageView, imageViewrotate,
          main);
    }
    // If imageView is missing, imageViewrotate is never searched, and the message names
    // imageView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
