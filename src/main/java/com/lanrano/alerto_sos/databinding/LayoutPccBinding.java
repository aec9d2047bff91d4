/*
 * Holds typed references to the views of the layout_pcc layout: a button, two text inputs with
 * their wrapper layouts, a close image, three radio buttons with their group, and a title. Callers
 * then reach these views without looking them up themselves. Either inflate overload builds the
 * view tree and passes it to bind, or a caller passes an already inflated tree straight to bind.
 * In both paths bind checks every required ID before constructing the object, so an instance
 * exists only when all eleven child views were found.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutPccBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the given root to LinearLayout, so
   * a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final TextInputEditText editCc;

  @NonNull
  public final TextInputEditText editSc;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RadioButton rdbCombo;

  @NonNull
  public final RadioButton rdbPartial;

  @NonNull
  public final RadioButton rdbRegular;

  @NonNull
  public final RadioGroup rdgrpLicense;

  @NonNull
  public final TextInputLayout tilCouponCode;

  @NonNull
  public final TextInputLayout tilScratchCode;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument for null
   * before calling this.
   */
  private LayoutPccBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull TextInputEditText editCc, @NonNull TextInputEditText editSc,
      @NonNull ImageView imgClose, @NonNull RadioButton rdbCombo, @NonNull RadioButton rdbPartial,
      @NonNull RadioButton rdbRegular, @NonNull RadioGroup rdgrpLicense,
      @NonNull TextInputLayout tilCouponCode, @NonNull TextInputLayout tilScratchCode,
      @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.editCc = editCc;
    this.editSc = editSc;
    this.imgClose = imgClose;
    this.rdbCombo = rdbCombo;
    this.rdbPartial = rdbPartial;
    this.rdbRegular = rdbRegular;
    this.rdgrpLicense = rdgrpLicense;
    this.tilCouponCode = tilCouponCode;
    this.tilScratchCode = tilScratchCode;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutPccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build layout parameters that suit that
    // parent; the inflater is told not to attach, and attaching happens below through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers who use bind directly on an existing tree.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and leaves the labeled block at the first one
   * not found, skipping construction entirely.
   */
  @NonNull
  public static LayoutPccBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the missing
    // view; e.g. if btn_apply and edit_cc resolve but edit_sc does not, id is R.id.edit_sc when
    // the block exits.
    int id;
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.edit_cc;
      TextInputEditText editCc = ViewBindings.findChildViewById(rootView, id);
      if (editCc == null) {
        break missingId;
      }

      id = R.id.edit_sc;
      TextInputEditText editSc = ViewBindings.findChildViewById(rootView, id);
      if (editSc == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rdb_combo;
      RadioButton rdbCombo = ViewBindings.findChildViewById(rootView, id);
      if (rdbCombo == null) {
        break missingId;
      }

      id = R.id.rdb_partial;
      RadioButton rdbPartial = ViewBindings.findChildViewById(rootView, id);
      if (rdbPartial == null) {
        break missingId;
      }

      id = R.id.rdb_regular;
      RadioButton rdbRegular = ViewBindings.findChildViewById(rootView, id);
      if (rdbRegular == null) {
        break missingId;
      }

      id = R.id.rdgrp_license;
      RadioGroup rdgrpLicense = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpLicense == null) {
        break missingId;
      }

      id = R.id.til_coupon_code;
      TextInputLayout tilCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCouponCode == null) {
        break missingId;
      }

      id = R.id.til_scratch_code;
      TextInputLayout tilScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tilScratchCode == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field of the new object is
      // non-null.
      return new LayoutPccBinding((LinearLayout) rootView, btnApply, editCc, editSc, imgClose,
          rdbCombo, rdbPartial, rdbRegular, rdgrpLicense, tilCouponCode, tilScratchCode, txtvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
