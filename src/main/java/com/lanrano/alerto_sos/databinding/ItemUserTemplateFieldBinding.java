/*
 * Binds item_user_template_field, a LinearLayout row with a delete button and a label, and exposes
 * both. bind checks the button first and the label second, and builds the instance only when both
 * exist. Otherwise it throws, naming the missing one.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemUserTemplateFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The typed lookup in bind means a view with this ID that is not an ImageButton fails with
   * ClassCastException rather than being stored.
   */
  @NonNull
  public final ImageButton btnDeleteField;

  @NonNull
  public final TextView tvFieldLabel;

  private ItemUserTemplateFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDeleteField, @NonNull TextView tvFieldLabel) {
    this.rootView = rootView;
    this.btnDeleteField = btnDeleteField;
    this.tvFieldLabel = tvFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTemplateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTemplateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_user_template_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTemplateFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDeleteField;
      ImageButton btnDeleteField = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteField == null) {
        break missingId;
      }

      id = R.id.tvFieldLabel;
      TextView tvFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemUserTemplateFieldBinding((LinearLayout) rootView, btnDeleteField,
          tvFieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
