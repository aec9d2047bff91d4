/*
 * Binds the sos_permissions_dialog layout, exposing two TextViews, an ImageView and a nested
 * LinearLayout found by id under its LinearLayout root. Instances are built only by bind, so all
 * four fields are set. The class holds references and adds no behaviour to the views.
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

public final class SosPermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView: bind casts the found view to TextView, so any TextView
   * subclass with this id passes.
   */
  @NonNull
  public final TextView btnAllowAll;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLater;

  /**
   * This is a separate LinearLayout found by id below the root. Unlike getRoot(), it is searched
   * for and can be the missing view.
   */
  @NonNull
  public final LinearLayout container;

  private SosPermissionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllowAll, @NonNull ImageView btnClose, @NonNull TextView btnLater,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnAllowAll = btnAllowAll;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SosPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SosPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. parent must
    // be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.sos_permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go btn_allow_all, btn_close, btn_later, container, and the error names the first id in
   * that order that has no view.
   */
  @NonNull
  public static SosPermissionsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_allow_all;
      TextView btnAllowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAll == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new SosPermissionsDialogBinding((LinearLayout) rootView, btnAllowAll, btnClose,
          btnLater, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
