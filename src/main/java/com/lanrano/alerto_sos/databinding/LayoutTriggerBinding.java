/*
 * Gives typed access to the views of the layout_trigger layout: an EditText, a RadioGroup, three
 * RadioButtons and an ImageView under a LinearLayout root. The inflate methods create the tree and
 * delegate to bind. bind looks up each required view by id and either returns a filled binding or
 * throws, naming the first id it could not find.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutTriggerBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; callers add or display this view to show the whole
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  /**
   * The group and its buttons are found by separate id lookups, so bind does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupOptions;

  @NonNull
  public final RadioButton rdoCaptureImages;

  @NonNull
  public final RadioButton rdoDanger;

  @NonNull
  public final RadioButton rdoTrackLocation;

  @NonNull
  public final ImageView triggerNote;

  private LayoutTriggerBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull RadioGroup radioGroupOptions, @NonNull RadioButton rdoCaptureImages,
      @NonNull RadioButton rdoDanger, @NonNull RadioButton rdoTrackLocation,
      @NonNull ImageView triggerNote) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.radioGroupOptions = radioGroupOptions;
    this.rdoCaptureImages = rdoCaptureImages;
    this.rdoDanger = rdoDanger;
    this.rdoTrackLocation = rdoTrackLocation;
    this.triggerNote = triggerNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root rather than the
    // parent. bind needs that root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.layout_trigger, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTriggerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.radio_group_options;
      RadioGroup radioGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOptions == null) {
        break missingId;
      }

      id = R.id.rdo_capture_images;
      RadioButton rdoCaptureImages = ViewBindings.findChildViewById(rootView, id);
      if (rdoCaptureImages == null) {
        break missingId;
      }

      id = R.id.rdo_danger;
      RadioButton rdoDanger = ViewBindings.findChildViewById(rootView, id);
      if (rdoDanger == null) {
        break missingId;
      }

      id = R.id.rdo_track_location;
      RadioButton rdoTrackLocation = ViewBindings.findChildViewById(rootView, id);
      if (rdoTrackLocation == null) {
        break missingId;
      }

      id = R.id.trigger_note;
      ImageView triggerNote = ViewBindings.findChildViewById(rootView, id);
      if (triggerNote == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different view type throws
      // ClassCastException.
      return new LayoutTriggerBinding((LinearLayout) rootView, editCode, radioGroupOptions,
          rdoCaptureImages, rdoDanger, rdoTrackLocation, triggerNote);
    }
    // id keeps the last value assigned before the break. If edit_code and radio_group_options are
    // found but rdo_capture_images is missing, the exception names rdo_capture_images and the last
    // three ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
