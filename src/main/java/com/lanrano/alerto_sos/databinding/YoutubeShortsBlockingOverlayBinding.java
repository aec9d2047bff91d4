/*
 * Wraps the youtube_shorts_blocking_overlay layout, whose FrameLayout root holds three buttons and
 * a settings image. inflate builds the tree and hands it to bind, which looks up the four children
 * in order. It returns a binding holding them, or throws a NullPointerException naming the first
 * one not found.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class YoutubeShortsBlockingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeYouTubeBtn;

  @NonNull
  public final Button disableBtn;

  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final ImageView imgSetting;

  /**
   * Receives the root and the four children in the order bind finds them, and stores them without
   * further checks.
   */
  private YoutubeShortsBlockingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull Button closeYouTubeBtn, @NonNull Button disableBtn, @NonNull Button dismissBtn,
      @NonNull ImageView imgSetting) {
    this.rootView = rootView;
    this.closeYouTubeBtn = closeYouTubeBtn;
    this.disableBtn = disableBtn;
    this.dismissBtn = dismissBtn;
    this.imgSetting = imgSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeShortsBlockingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeShortsBlockingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that addView alone attaches, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.youtube_shorts_blocking_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeShortsBlockingOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error. If closeYouTubeBtn and img_setting are both absent, only
      // closeYouTubeBtn is reported, because the block exits at the first null.
      id = R.id.closeYouTubeBtn;
      Button closeYouTubeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeYouTubeBtn == null) {
        break missingId;
      }

      id = R.id.disableBtn;
      Button disableBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableBtn == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new YoutubeShortsBlockingOverlayBinding((FrameLayout) rootView, closeYouTubeBtn,
          disableBtn, dismissBtn, imgSetting);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
