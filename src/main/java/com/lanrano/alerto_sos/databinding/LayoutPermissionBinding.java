/*
 * Gives typed access to the three controls of the layout_permission layout, two buttons and an
 * image button, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * finds allow_all_the_time_button, allow_button and close_button in that order and only then
 * constructs the object; if any one is missing, it throws an exception naming it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allowAllTheTimeButton;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private LayoutPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button allowAllTheTimeButton, @NonNull Button allowButton,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.allowAllTheTimeButton = allowAllTheTimeButton;
    this.allowButton = allowButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, then adds the root to parent
    // itself, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the thrown message names the first view not found;
    // e.g. it names close_button when both buttons resolve but the close button does not.
    int id;
    missingId: {
      id = R.id.allow_all_the_time_button;
      Button allowAllTheTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (allowAllTheTimeButton == null) {
        break missingId;
      }

      id = R.id.allow_button;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutPermissionBinding((LinearLayout) rootView, allowAllTheTimeButton, allowButton,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
