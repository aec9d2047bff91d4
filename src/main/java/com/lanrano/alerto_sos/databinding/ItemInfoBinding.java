/*
 * Binds the item_info layout, a ConstraintLayout root holding one image view, to typed fields.
 * inflate builds the tree, and bind checks that imgInfo exists before constructing the binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgInfo) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked, so bind gets the ConstraintLayout
    // itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; if the view is absent, the code throws right
    // away with the resource name of imgInfo.
    int id = R.id.imgInfo;
    ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
    if (imgInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemInfoBinding((ConstraintLayout) rootView, imgInfo);
  }
}
