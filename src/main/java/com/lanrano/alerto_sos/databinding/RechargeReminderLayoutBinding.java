/*
 * Binds the recharge_reminder_layout hierarchy: a LinearLayout root with two ImageViews and two
 * Buttons, found by id and kept as public final fields. Instances come only from bind, reached
 * directly or after inflate, so every field is non-null. The object does no work beyond holding
 * these references.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class RechargeReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView img;

  /**
   * The constructor is private, and bind is its sole caller, passing in only views it has already
   * null-checked.
   */
  private RechargeReminderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnDismiss, @NonNull Button btnRecharge, @NonNull ImageView img) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDismiss = btnDismiss;
    this.btnRecharge = btnRecharge;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the root of this layout. parent only lends
    // layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.recharge_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnClose, btnDismiss, btnRecharge, img. For example, if btnDismiss
   * and img are both missing, the break happens after btnDismiss and the message names only it;
   * img is never searched.
   */
  @NonNull
  public static RechargeReminderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      // A view found under this id that is not an ImageView throws ClassCastException here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new RechargeReminderLayoutBinding((LinearLayout) rootView, btnClose, btnDismiss,
          btnRecharge, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
