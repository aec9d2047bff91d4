/*
 * Binds the views of R.layout.activity_place_picker to typed fields under a ConstraintLayout root.
 * Both inflate overloads build the tree and pass it to bind. bind looks up ten required children
 * in a fixed order and builds the binding only when each one is found. If one is missing, it
 * throws a NullPointerException naming that child's resource id. getRoot and the public main field
 * both give back the root ConstraintLayout.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPlacePickerBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed ConstraintLayout; getRoot returns it, and bind passes the same
   * object into main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infoLayout;

  /**
   * Same object as rootView, obtained in bind by casting rather than by searching.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView markerImageView;

  @NonNull
  public final ImageView markerShadowImageView;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final FloatingActionButton placeChosenButton;

  @NonNull
  public final ProgressBar progressBarPlace;

  @NonNull
  public final CardView searchBarCardView;

  @NonNull
  public final TextView textViewPlaceAddress;

  @NonNull
  public final TextView textViewPlaceCoordinates;

  @NonNull
  public final TextView textViewPlaceName;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityPlacePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout infoLayout, @NonNull ConstraintLayout main,
      @NonNull ImageView markerImageView, @NonNull ImageView markerShadowImageView,
      @NonNull FloatingActionButton myLocationButton,
      @NonNull FloatingActionButton placeChosenButton, @NonNull ProgressBar progressBarPlace,
      @NonNull CardView searchBarCardView, @NonNull TextView textViewPlaceAddress,
      @NonNull TextView textViewPlaceCoordinates, @NonNull TextView textViewPlaceName) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.main = main;
    this.markerImageView = markerImageView;
    this.markerShadowImageView = markerShadowImageView;
    this.myLocationButton = myLocationButton;
    this.placeChosenButton = placeChosenButton;
    this.progressBarPlace = progressBarPlace;
    this.searchBarCardView = searchBarCardView;
    this.textViewPlaceAddress = textViewPlaceAddress;
    this.textViewPlaceCoordinates = textViewPlaceCoordinates;
    this.textViewPlaceName = textViewPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root; if attachToParent is true, addView below does it, so parent
   * must be non-null in that case, and bind runs only afterwards.
   */
  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_place_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id, so a break leaves id on the missing view. For
    // example, if progress_bar_place is absent, the five lookups before it have passed and the
    // message names progress_bar_place.
    missingId: {
      // Snake_case ids such as info_layout are exposed as camelCase fields such as infoLayout.
      id = R.id.info_layout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root is cast right after the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining nine children are searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.marker_image_view;
      ImageView markerImageView = ViewBindings.findChildViewById(rootView, id);
      if (markerImageView == null) {
        break missingId;
      }

      id = R.id.marker_shadow_image_view;
      ImageView markerShadowImageView = ViewBindings.findChildViewById(rootView, id);
      if (markerShadowImageView == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      // The result is cast to FloatingActionButton on assignment; a view with this id of another
      // class throws ClassCastException instead of taking the null path.
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.place_chosen_button;
      FloatingActionButton placeChosenButton = ViewBindings.findChildViewById(rootView, id);
      if (placeChosenButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_place;
      ProgressBar progressBarPlace = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlace == null) {
        break missingId;
      }

      id = R.id.search_bar_card_view;
      CardView searchBarCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCardView == null) {
        break missingId;
      }

      id = R.id.text_view_place_address;
      TextView textViewPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceAddress == null) {
        break missingId;
      }

      id = R.id.text_view_place_coordinates;
      TextView textViewPlaceCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceCoordinates == null) {
        break missingId;
      }

      id = R.id.text_view_place_name;
      TextView textViewPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; rootView and main receive the same object.
      return new ActivityPlacePickerBinding((ConstraintLayout) rootView, infoLayout, main,
          markerImageView, markerShadowImageView, myLocationButton, placeChosenButton,
          progressBarPlace, searchBarCardView, textViewPlaceAddress, textViewPlaceCoordinates,
          textViewPlaceName);
    }
    // Resolves the remembered id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
