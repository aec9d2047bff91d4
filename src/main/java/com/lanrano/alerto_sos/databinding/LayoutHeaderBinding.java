/*
 * Binds the layout_header layout: an ImageView and three TextViews found under its LinearLayout
 * root. The inflate overloads produce the root detached, optionally add it to the given parent,
 * and pass it to bind. bind finds header_image, header_subtitle, header_title and txtv_version in
 * that order, and stops at the first missing one with a NullPointerException naming it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  /**
   * Looked up by txtv_version; only the reference is held, and nothing here sets its text.
   */
  @NonNull
  public final TextView txtvVersion;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImage,
      @NonNull TextView headerSubtitle, @NonNull TextView headerTitle, @NonNull TextView txtvVersion) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.txtvVersion = txtvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, as the LinearLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not the parent, because attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.txtv_version;
      TextView txtvVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtvVersion == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException after all four
      // lookups succeed.
      return new LayoutHeaderBinding((LinearLayout) rootView, headerImage, headerSubtitle,
          headerTitle, txtvVersion);
    }
    // For example, a missing header_title yields "Missing required view with ID:
    // com.lanrano.alerto_sos:id/header_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
