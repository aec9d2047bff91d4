/*
 * Holds typed references to the views of the accessibility_dialog layout: a check box and four
 * text views under a LinearLayout root. Callers either inflate the layout, which hands the new
 * root to bind, or call bind on a view they already inflated. bind looks up each child by ID and
 * builds the holder only when all five are found; otherwise it throws.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class AccessibilityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView dialogMessage;

  private AccessibilityDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckbox,
      @NonNull TextView btnCancel, @NonNull TextView btnEnable, @NonNull TextView btnSkip,
      @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.btnCancel = btnCancel;
    this.btnEnable = btnEnable;
    this.btnSkip = btnSkip;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessibilityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand below, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.accessibility_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilityDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the first
    // ID that was not found, and the code after the block reports exactly that one.
    missingId: {
      id = R.id.agreeCheckbox;
      CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      TextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type would
      // throw ClassCastException here.
      return new AccessibilityDialogBinding((LinearLayout) rootView, agreeCheckbox, btnCancel,
          btnEnable, btnSkip, dialogMessage);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view by name instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
