/*
 * Holds the single ImageView of the fragment_fullscreen_image_slide layout together with its
 * FrameLayout root. The inflate overloads build the tree and pass the root to bind, which finds
 * the image by id and wraps both views; when the image is absent bind throws rather than returning
 * an instance.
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

public final class FragmentFullscreenImageSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fullscreenImage;

  private FragmentFullscreenImageSlideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fullscreenImage) {
    this.rootView = rootView;
    this.fullscreenImage = fullscreenImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater call so the result is the layout's own root; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_fullscreen_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenImageSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fullscreen_image;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentFullscreenImageSlideBinding((FrameLayout) rootView, fullscreenImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
