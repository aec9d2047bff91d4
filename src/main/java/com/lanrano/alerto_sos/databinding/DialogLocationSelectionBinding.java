/*
 * Binds the dialog_location_selection layout, rooted at a NestedScrollView, to a holder with
 * nineteen typed child views. Among them are Button, ImageButton, MaterialButton,
 * TextInputEditText, TextInputLayout, FrameLayout, ImageView and SeekBar instances. Both inflate
 * overloads build the tree and hand it to bind, which finds every child by id in a fixed order.
 * The holder is created only when all nineteen are found; otherwise bind throws a
 * NullPointerException naming the first missing id, so callers never see a partly filled holder.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLocationSelectionBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so bind casts the passed view to that type and getRoot returns
   * it as one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final Button btnSelect;

  /**
   * This field is typed as MaterialButton, while btnCancel and btnSelect are plain Buttons. The
   * layout must declare a MaterialButton, or a subclass of it, under this id, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnUpdateLocation;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Latitude and longitude are held as text input views. The holder offers no numeric accessors,
   * only the views themselves.
   */
  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLongitude;

  @NonNull
  public final LinearLayout layoutLatLng;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView markerImageView;

  @NonNull
  public final ImageView markerShadowImageView;

  @NonNull
  public final TextInputEditText placeAddress;

  @NonNull
  public final TextInputEditText placeNameEditText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textAddress;

  /**
   * Both TextInputLayout views are bound as fields separate from the edit texts, and each needs
   * its own id in the layout.
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilPlaceName;

  @NonNull
  public final TextView tvRadius;

  private DialogLocationSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull ImageButton btnClose, @NonNull LinearLayout btnContainer,
      @NonNull Button btnSelect, @NonNull MaterialButton btnUpdateLocation,
      @NonNull TextView dialogTitle, @NonNull TextInputEditText etLatitude,
      @NonNull TextInputEditText etLongitude, @NonNull LinearLayout layoutLatLng,
      @NonNull FrameLayout mapContainer, @NonNull ImageView markerImageView,
      @NonNull ImageView markerShadowImageView, @NonNull TextInputEditText placeAddress,
      @NonNull TextInputEditText placeNameEditText, @NonNull SeekBar seekBar,
      @NonNull TextView textAddress, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilPlaceName, @NonNull TextView tvRadius) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnContainer = btnContainer;
    this.btnSelect = btnSelect;
    this.btnUpdateLocation = btnUpdateLocation;
    this.dialogTitle = dialogTitle;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.layoutLatLng = layoutLatLng;
    this.mapContainer = mapContainer;
    this.markerImageView = markerImageView;
    this.markerShadowImageView = markerShadowImageView;
    this.placeAddress = placeAddress;
    this.placeNameEditText = placeNameEditText;
    this.seekBar = seekBar;
    this.textAddress = textAddress;
    this.tilAddress = tilAddress;
    this.tilPlaceName = tilPlaceName;
    this.tvRadius = tvRadius;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and never attaches the root. When
    // attaching is requested, addView does it once and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_location_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Nineteen lookups follow, in the same order as the constructor's parameters. The first one
      // that returns null jumps past the return, so the later ids are never searched.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_update_location;
      MaterialButton btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_latitude;
      TextInputEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      TextInputEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.layout_lat_lng;
      LinearLayout layoutLatLng = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatLng == null) {
        break missingId;
      }

      // Each view is looked up among the root's descendants, not only its direct children, so
      // nesting in the layout does not change these calls.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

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

      id = R.id.place_address;
      TextInputEditText placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.place_name_edit_text;
      TextInputEditText placeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeNameEditText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_place_name;
      TextInputLayout tilPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tilPlaceName == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      // All nineteen locals are non-null here. The cast needs the root view to be a
      // NestedScrollView; otherwise it throws ClassCastException instead of the missing-view
      // error.
      return new DialogLocationSelectionBinding((NestedScrollView) rootView, btnCancel, btnClose,
          btnContainer, btnSelect, btnUpdateLocation, dialogTitle, etLatitude, etLongitude,
          layoutLatLng, mapContainer, markerImageView, markerShadowImageView, placeAddress,
          placeNameEditText, seekBar, textAddress, tilAddress, tilPlaceName, tvRadius);
    }
    // For example, if only tvRadius is absent, eighteen lookups succeed and id is left at
    // R.id.tvRadius. Its resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
