/*
 * Gives typed access to the views of the layout_add_tracking_area form, a LinearLayout holding
 * seven children. They are an area-name EditText, lat, lon and rds EditTexts, a location image, a
 * child spinner and a submit button. inflate creates the tree from the layout resource and hands
 * it to bind. bind finds all seven children in one pass and passes them to the private
 * constructor, which stores them unchanged. bind throws on the first child it cannot find, so each
 * instance it returns has every field set. All fields are final and stay tied to that one view
 * tree.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutAddTrackingAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtAreaName;

  @NonNull
  public final EditText edtLat;

  @NonNull
  public final EditText edtLon;

  @NonNull
  public final EditText edtRds;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final Spinner spinnerChild;

  private LayoutAddTrackingAreaBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtAreaName, @NonNull EditText edtLat, @NonNull EditText edtLon,
      @NonNull EditText edtRds, @NonNull ImageView imgLocation, @NonNull Spinner spinnerChild) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAreaName = edtAreaName;
    this.edtLat = edtLat;
    this.edtLon = edtLon;
    this.edtRds = edtRds;
    this.imgLocation = imgLocation;
    this.spinnerChild = spinnerChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTrackingAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTrackingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used here to derive the root's layout params; attaching is done by the
    // explicit addView below. That call requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_add_tracking_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTrackingAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id" for the error message.
    int id;
    // Children are checked in this order: btn_submit, edt_area_name, edt_lat, edt_lon, edt_rds,
    // img_location, spinner_child. If, say, only edt_lat is absent, the two earlier lookups
    // succeed, the break leaves id at R.id.edt_lat, and the message names that resource.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_area_name;
      EditText edtAreaName = ViewBindings.findChildViewById(rootView, id);
      if (edtAreaName == null) {
        break missingId;
      }

      id = R.id.edt_lat;
      EditText edtLat = ViewBindings.findChildViewById(rootView, id);
      if (edtLat == null) {
        break missingId;
      }

      id = R.id.edt_lon;
      EditText edtLon = ViewBindings.findChildViewById(rootView, id);
      if (edtLon == null) {
        break missingId;
      }

      id = R.id.edt_rds;
      EditText edtRds = ViewBindings.findChildViewById(rootView, id);
      if (edtRds == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.spinner_child;
      Spinner spinnerChild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChild == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root of the wrong type would raise ClassCastException.
      return new LayoutAddTrackingAreaBinding((LinearLayout) rootView, btnSubmit, edtAreaName,
          edtLat, edtLon, edtRds, imgLocation, spinnerChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
