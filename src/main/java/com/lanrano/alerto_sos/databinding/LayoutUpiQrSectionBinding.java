/*
 * Gives typed access to the views of the layout_upi_qr_section layout, including a Material
 * Components button and text field under a LinearLayout root. The inflate overloads build the tree
 * and call bind. bind finds each of the six required views by id in order and fails on the first
 * one missing. The resulting object only holds final references, so it reflects whichever views
 * were found at bind time.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutUpiQrSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChooseImage;

  /**
   * Typed as TextInputEditText, so callers get EditText methods such as getText without casting.
   */
  @NonNull
  public final TextInputEditText etUpiId;

  @NonNull
  public final ImageView ivQrPreview;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvRemoveImage;

  @NonNull
  public final TextView tvSectionTitle;

  private LayoutUpiQrSectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChooseImage, @NonNull TextInputEditText etUpiId,
      @NonNull ImageView ivQrPreview, @NonNull TextView tvBadge, @NonNull TextView tvRemoveImage,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnChooseImage = btnChooseImage;
    this.etUpiId = etUpiId;
    this.ivQrPreview = ivQrPreview;
    this.tvBadge = tvBadge;
    this.tvRemoveImage = tvRemoveImage;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiQrSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiQrSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts to
    // LinearLayout. Attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.layout_upi_qr_section, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiQrSectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order matters only for error reporting: the first missing id in this sequence is the one
      // named.
      id = R.id.btnChooseImage;
      MaterialButton btnChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseImage == null) {
        break missingId;
      }

      id = R.id.etUpiId;
      TextInputEditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.ivQrPreview;
      ImageView ivQrPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivQrPreview == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvRemoveImage;
      TextView tvRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveImage == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException at this cast.
      return new LayoutUpiQrSectionBinding((LinearLayout) rootView, btnChooseImage, etUpiId,
          ivQrPreview, tvBadge, tvRemoveImage, tvSectionTitle);
    }
    // When btnChooseImage and etUpiId resolve but ivQrPreview does not, id is still
    // R.id.ivQrPreview. The message reports that name and skips tvBadge, tvRemoveImage and
    // tvSectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
