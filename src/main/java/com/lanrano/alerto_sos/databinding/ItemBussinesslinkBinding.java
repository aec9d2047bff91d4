/*
 * Gives direct access to the edit icon and four text views of the item_bussinesslink layout,
 * rooted in a LinearLayout. The inflate overloads create the views and delegate to bind, which can
 * also be called on a view tree inflated elsewhere. bind resolves ivEdit first and then the four
 * text views. It returns a binding only when all five are found; otherwise it reports the first
 * missing one by resource name.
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

public final class ItemBussinesslinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvCodeId;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemBussinesslinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvCodeId, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvCodeId = tvCodeId;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBussinesslinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBussinesslinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the root is added to
    // parent afterwards, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_bussinesslink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBussinesslinkBinding bind(@NonNull View rootView) {
    // Because id is assigned before each lookup, the code after the labeled block knows which
    // lookup failed; for example, if tvMobile is absent, ivEdit and tvCodeId are found and id
    // still holds R.id.tvMobile at the break.
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvCodeId;
      TextView tvCodeId = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeId == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs a LinearLayout root.
      return new ItemBussinesslinkBinding((LinearLayout) rootView, ivEdit, tvCodeId, tvMobile,
          tvName, tvType);
    }
    // Turns the numeric id into a readable name such as "com.lanrano.alerto_sos:id/ivEdit" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
