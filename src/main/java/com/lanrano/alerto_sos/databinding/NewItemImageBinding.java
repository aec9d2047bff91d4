/*
 * Gives typed access to the views of the new_item_image layout, whose root is a CardView holding
 * three ImageViews, three TextViews and a LinearLayout. Callers either inflate a fresh tree
 * through an inflate overload or wrap an existing one through bind. Both paths end in bind, which
 * resolves every required view by id before the private constructor stores them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class NewItemImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; this CardView is the view a caller adds to a container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout viewCountLayout;

  private NewItemImageBinding(@NonNull CardView rootView, @NonNull ImageView image2,
      @NonNull ImageView imageView, @NonNull ImageView shareButton, @NonNull TextView txtCount,
      @NonNull TextView txtDetails, @NonNull TextView txtTitle,
      @NonNull LinearLayout viewCountLayout) {
    this.rootView = rootView;
    this.image2 = image2;
    this.imageView = imageView;
    this.shareButton = shareButton;
    this.txtCount = txtCount;
    this.txtDetails = txtDetails;
    this.txtTitle = txtTitle;
    this.viewCountLayout = viewCountLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no container layout parameters and stays detached
    // until added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so bind receives the
    // CardView root. A non-null parent still lets the root pick up matching layout parameters.
    View root = inflater.inflate(R.layout.new_item_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup searches under rootView, and a single null stops the sequence.
      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewCountLayout;
      LinearLayout viewCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCountLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; wrapping a tree with another root type throws
      // ClassCastException.
      return new NewItemImageBinding((CardView) rootView, image2, imageView, shareButton, txtCount,
          txtDetails, txtTitle, viewCountLayout);
    }
    // With image2 present but imageView absent, id stays R.id.imageView. The message names it and
    // the remaining five views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
