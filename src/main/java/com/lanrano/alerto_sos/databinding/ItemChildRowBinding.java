/*
 * Binds a LinearLayout row from item_child_row that holds a CheckBox and a name label. inflate
 * creates the row, and bind finds checkChild and then tvChildName by id, returning the binding
 * only when both exist.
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

public final class ItemChildRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkChild;

  @NonNull
  public final TextView tvChildName;

  private ItemChildRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkChild,
      @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.checkChild = checkChild;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildRowBinding bind(@NonNull View rootView) {
    // If checkChild is missing, id stays R.id.checkChild and tvChildName is never looked up.
    int id;
    missingId: {
      id = R.id.checkChild;
      CheckBox checkChild = ViewBindings.findChildViewById(rootView, id);
      if (checkChild == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a LinearLayout fails this
      // cast.
      return new ItemChildRowBinding((LinearLayout) rootView, checkChild, tvChildName);
    }
    // For example, this gives "com.lanrano.alerto_sos:id/tvChildName" when the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
