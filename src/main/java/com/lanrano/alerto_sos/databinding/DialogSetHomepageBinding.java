/*
 * Binds dialog_set_homepage, which holds a title plus four pairs of a MaterialButton and an
 * ImageView, one pair per choice: child safety, family circle, mobile security and personal
 * safety. inflate builds the tree and hands the root to bind, which checks all nine child views in
 * a fixed order: the four buttons first, then the four images, then the title. A binding is built
 * only when every lookup returns a view; otherwise bind throws and names the first absent id. The
 * root is kept private and exposed through getRoot.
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

public final class DialogSetHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button and image fields for a given choice are independent lookups; nothing in this class
   * ties btnSetChildSafety to imgChildSafety beyond their names.
   */
  @NonNull
  public final MaterialButton btnSetChildSafety;

  @NonNull
  public final MaterialButton btnSetFamilyCircle;

  @NonNull
  public final MaterialButton btnSetMobileSecurity;

  @NonNull
  public final MaterialButton btnSetPersonalSafety;

  @NonNull
  public final ImageView imgChildSafety;

  @NonNull
  public final ImageView imgFamilyCircle;

  @NonNull
  public final ImageView imgMobileSecurity;

  @NonNull
  public final ImageView imgPersonalSafety;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSetHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSetChildSafety, @NonNull MaterialButton btnSetFamilyCircle,
      @NonNull MaterialButton btnSetMobileSecurity, @NonNull MaterialButton btnSetPersonalSafety,
      @NonNull ImageView imgChildSafety, @NonNull ImageView imgFamilyCircle,
      @NonNull ImageView imgMobileSecurity, @NonNull ImageView imgPersonalSafety,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnSetChildSafety = btnSetChildSafety;
    this.btnSetFamilyCircle = btnSetFamilyCircle;
    this.btnSetMobileSecurity = btnSetMobileSecurity;
    this.btnSetPersonalSafety = btnSetPersonalSafety;
    this.imgChildSafety = imgChildSafety;
    this.imgFamilyCircle = imgFamilyCircle;
    this.imgMobileSecurity = imgMobileSecurity;
    this.imgPersonalSafety = imgPersonalSafety;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup to create LayoutParams from, so the root's
    // layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false; attaching is a separate addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_set_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetHomepageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each step stores the id before the lookup so the error path can report it; if only
      // img_mobile_security is missing, the four buttons and two images pass, id is
      // R.id.img_mobile_security at the break, and the message names it.
      id = R.id.btn_set_child_safety;
      MaterialButton btnSetChildSafety = ViewBindings.findChildViewById(rootView, id);
      if (btnSetChildSafety == null) {
        break missingId;
      }

      id = R.id.btn_set_family_circle;
      MaterialButton btnSetFamilyCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFamilyCircle == null) {
        break missingId;
      }

      id = R.id.btn_set_mobile_security;
      MaterialButton btnSetMobileSecurity = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMobileSecurity == null) {
        break missingId;
      }

      id = R.id.btn_set_personal_safety;
      MaterialButton btnSetPersonalSafety = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPersonalSafety == null) {
        break missingId;
      }

      id = R.id.img_child_safety;
      ImageView imgChildSafety = ViewBindings.findChildViewById(rootView, id);
      if (imgChildSafety == null) {
        break missingId;
      }

      id = R.id.img_family_circle;
      ImageView imgFamilyCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilyCircle == null) {
        break missingId;
      }

      id = R.id.img_mobile_security;
      ImageView imgMobileSecurity = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileSecurity == null) {
        break missingId;
      }

      id = R.id.img_personal_safety;
      ImageView imgPersonalSafety = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonalSafety == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The ten constructor arguments are positional and several share a type, so swapping two
      // MaterialButton or ImageView arguments would compile yet bind the wrong view to a field.
      return new DialogSetHomepageBinding((LinearLayout) rootView, btnSetChildSafety,
          btnSetFamilyCircle, btnSetMobileSecurity, btnSetPersonalSafety, imgChildSafety,
          imgFamilyCircle, imgMobileSecurity, imgPersonalSafety, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
