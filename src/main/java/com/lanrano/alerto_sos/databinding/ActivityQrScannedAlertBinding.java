/*
 * Gives typed access to the views of the activity_qr_scanned_alert layout, which has a FrameLayout
 * root, five MaterialButtons, a logo image and three text views. Either inflate overload turns the
 * layout resource into a view tree and forwards it to bind. bind resolves each child by id in a
 * fixed order and throws on the first one missing. Otherwise it builds the object through the
 * private constructor. The fields are final, so the object is a fixed snapshot of one inflated
 * tree.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityQrScannedAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCallScanner;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnViewBackPhoto;

  @NonNull
  public final MaterialButton btnViewFrontPhoto;

  @NonNull
  public final MaterialButton btnViewLocation;

  @NonNull
  public final ImageView ivAppLogo;

  /**
   * Not a separate child: bind fills it by casting the root, so it and getRoot() refer to the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTimestamp;

  private ActivityQrScannedAlertBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCallScanner, @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton btnViewBackPhoto, @NonNull MaterialButton btnViewFrontPhoto,
      @NonNull MaterialButton btnViewLocation, @NonNull ImageView ivAppLogo,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvDevice, @NonNull TextView tvMessage,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.btnCallScanner = btnCallScanner;
    this.btnDismiss = btnDismiss;
    this.btnViewBackPhoto = btnViewBackPhoto;
    this.btnViewFrontPhoto = btnViewFrontPhoto;
    this.btnViewLocation = btnViewLocation;
    this.ivAppLogo = ivAppLogo;
    this.rootLayout = rootLayout;
    this.tvDevice = tvDevice;
    this.tvMessage = tvMessage;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers without a container. The root is created detached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent, when non-null, only shapes the root's layout
    // parameters, so a caller can attach it later or let the code below do so.
    View root = inflater.inflate(R.layout.activity_qr_scanned_alert, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannedAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path. id still
    // holds the last id searched, which is the id of the view that was not found.
    missingId: {
      id = R.id.btnCallScanner;
      MaterialButton btnCallScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnCallScanner == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnViewBackPhoto;
      MaterialButton btnViewBackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnViewBackPhoto == null) {
        break missingId;
      }

      id = R.id.btnViewFrontPhoto;
      MaterialButton btnViewFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFrontPhoto == null) {
        break missingId;
      }

      id = R.id.btnViewLocation;
      MaterialButton btnViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLocation == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. Every constructor argument is therefore
      // non-null, matching the @NonNull fields.
      return new ActivityQrScannedAlertBinding((FrameLayout) rootView, btnCallScanner, btnDismiss,
          btnViewBackPhoto, btnViewFrontPhoto, btnViewLocation, ivAppLogo, rootLayout, tvDevice,
          tvMessage, tvTimestamp);
    }
    // Converts the missing id into its resource name so the NullPointerException message names the
    // view, e.g. the tvTimestamp entry when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
