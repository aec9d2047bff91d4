/*
 * Wraps the layout_add_user view tree, whose root is a ConstraintLayout, in an object with one
 * final field per required child. The children are a refer-mobile EditText with its validate
 * button and image, the layout_ref container, a title TextView and nextbutton. inflate turns the
 * layout resource into views and forwards the root to bind. bind searches each child by id, stops
 * at the first one that is absent, and otherwise passes all six to the private constructor.
 * Callers therefore either get a fully populated binding or an exception naming the missing view.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutAddUserBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view, so the layout's root must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefValidate;

  @NonNull
  public final EditText editReferMobile;

  @NonNull
  public final ImageView imgRefValidate;

  @NonNull
  public final LinearLayout layoutRef;

  @NonNull
  public final Button nextbutton;

  @NonNull
  public final TextView txtTitle;

  private LayoutAddUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRefValidate, @NonNull EditText editReferMobile,
      @NonNull ImageView imgRefValidate, @NonNull LinearLayout layoutRef,
      @NonNull Button nextbutton, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnRefValidate = btnRefValidate;
    this.editReferMobile = editReferMobile;
    this.imgRefValidate = imgRefValidate;
    this.layoutRef = layoutRef;
    this.nextbutton = nextbutton;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot into the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The later addView then adds it once, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id" for the error message.
    int id;
    // Each failed lookup leaves id pointing at the child that was not found. For example, if
    // btn_ref_validate and edit_refer_mobile exist but img_ref_validate does not, the break leaves
    // id at R.id.img_ref_validate. The remaining three children are not searched.
    missingId: {
      id = R.id.btn_ref_validate;
      Button btnRefValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnRefValidate == null) {
        break missingId;
      }

      id = R.id.edit_refer_mobile;
      EditText editReferMobile = ViewBindings.findChildViewById(rootView, id);
      if (editReferMobile == null) {
        break missingId;
      }

      id = R.id.img_ref_validate;
      ImageView imgRefValidate = ViewBindings.findChildViewById(rootView, id);
      if (imgRefValidate == null) {
        break missingId;
      }

      id = R.id.layout_ref;
      LinearLayout layoutRef = ViewBindings.findChildViewById(rootView, id);
      if (layoutRef == null) {
        break missingId;
      }

      id = R.id.nextbutton;
      Button nextbutton = ViewBindings.findChildViewById(rootView, id);
      if (nextbutton == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root cast comes last, so missing
      // children are reported ahead of a wrong root type.
      return new LayoutAddUserBinding((ConstraintLayout) rootView, btnRefValidate, editReferMobile,
          imgRefValidate, layoutRef, nextbutton, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
