/*
 * Holds final references to the views in layout_classification, a ScrollView-rooted screen. Its
 * children are add and ok buttons, a defined_items LinearLayout, a refer-mobile EditText inside
 * layout_ref, and txt_no and txt_title TextViews. inflate builds the tree from the layout resource
 * and hands it to bind. bind resolves the seven children in one pass and passes them to the
 * private constructor. Any child that cannot be found makes bind throw with that child's resource
 * name, so a returned binding never has a null field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutClassificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so the layout's top element must be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout definedItems;

  @NonNull
  public final EditText editReferMobile;

  @NonNull
  public final LinearLayout layoutRef;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtTitle;

  private LayoutClassificationBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull Button btnOk, @NonNull LinearLayout definedItems,
      @NonNull EditText editReferMobile, @NonNull LinearLayout layoutRef, @NonNull TextView txtNo,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnOk = btnOk;
    this.definedItems = definedItems;
    this.editReferMobile = editReferMobile;
    this.layoutRef = layoutRef;
    this.txtNo = txtNo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params; the separate addView attaches it and
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run btn_add, btn_ok, defined_items, edit_refer_mobile, layout_ref, txt_no,
    // txt_title. If btn_add and btn_ok exist but defined_items does not, the break leaves id at
    // R.id.defined_items. The last four are then never searched.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.defined_items;
      LinearLayout definedItems = ViewBindings.findChildViewById(rootView, id);
      if (definedItems == null) {
        break missingId;
      }

      id = R.id.edit_refer_mobile;
      EditText editReferMobile = ViewBindings.findChildViewById(rootView, id);
      if (editReferMobile == null) {
        break missingId;
      }

      id = R.id.layout_ref;
      LinearLayout layoutRef = ViewBindings.findChildViewById(rootView, id);
      if (layoutRef == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ScrollView cast is the last step, so a missing child is always reported before any
      // ClassCastException from a root of another type.
      return new LayoutClassificationBinding((ScrollView) rootView, btnAdd, btnOk, definedItems,
          editReferMobile, layoutRef, txtNo, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
