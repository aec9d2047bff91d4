/*
 * Holds typed references to the views of the layout_close layout, so callers reach them without
 * their own findViewById calls. Both inflate overloads end in bind. bind looks up ten required
 * child ids in a fixed order and either builds the holder or throws on the first id it cannot
 * find. The root is cast to ConstraintLayout, so the layout's top element must be one. Every
 * reference is final and set once, by the private constructor, which only bind calls.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.gms.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An instance exists only after bind has found every child, so none of the public view fields is
 * ever null.
 */
public final class LayoutCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlaces;

  @NonNull
  public final FrameLayout cardViewMapPreview;

  @NonNull
  public final ImageButton imageViewMoreOptions;

  @NonNull
  public final RoundedImageView imageViewProfile;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  /**
   * Only a reference is kept here; nothing in this class forwards activity or fragment lifecycle
   * calls to the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStatus;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewOnlineStatus;

  private LayoutCloseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPlaces,
      @NonNull FrameLayout cardViewMapPreview, @NonNull ImageButton imageViewMoreOptions,
      @NonNull RoundedImageView imageViewProfile, @NonNull LinearLayout linearLayoutInfo,
      @NonNull MapView mapView, @NonNull TextView textViewAddress, @NonNull TextView textViewName,
      @NonNull TextView textViewStatus, @NonNull View viewOnlineStatus) {
    this.rootView = rootView;
    this.btnPlaces = btnPlaces;
    this.cardViewMapPreview = cardViewMapPreview;
    this.imageViewMoreOptions = imageViewMoreOptions;
    this.imageViewProfile = imageViewProfile;
    this.linearLayoutInfo = linearLayoutInfo;
    this.mapView = mapView;
    this.textViewAddress = textViewAddress;
    this.textViewName = textViewName;
    this.textViewStatus = textViewStatus;
    this.viewOnlineStatus = viewOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, which lets the inflater build the
    // root's layout params from it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a break leaves the block it still names the view that
    // was not found.
    int id;
    // Lookups run in the order below and stop at the first missing id; if both mapView and
    // textViewName were absent, only mapView would be reported.
    missingId: {
      id = R.id.btn_places;
      Button btnPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaces == null) {
        break missingId;
      }

      id = R.id.cardViewMapPreview;
      FrameLayout cardViewMapPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMapPreview == null) {
        break missingId;
      }

      id = R.id.imageViewMoreOptions;
      ImageButton imageViewMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreOptions == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      RoundedImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.linearLayoutInfo;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.viewOnlineStatus;
      View viewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new LayoutCloseBinding((ConstraintLayout) rootView, btnPlaces, cardViewMapPreview,
          imageViewMoreOptions, imageViewProfile, linearLayoutInfo, mapView, textViewAddress,
          textViewName, textViewStatus, viewOnlineStatus);
    }
    // Reached only through a break. The full resource name goes into the message, e.g.
    // "com.lanrano.alerto_sos:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
