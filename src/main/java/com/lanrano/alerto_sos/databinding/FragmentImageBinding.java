/*
 * Gives typed access to six required children of the fragment_image layout under a RelativeLayout
 * root. inflate creates the tree and delegates to bind; bind checks the children one at a time in
 * declaration order and either returns a fully populated holder or throws naming the first id it
 * could not find. The fields are final and set only by the private constructor, so a binding never
 * changes after bind returns.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final TextView deletehistory;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgShare;

  /**
   * Found by id beneath the root, so it is a different view from the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layout1;

  private FragmentImageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxAll,
      @NonNull TextView deletehistory, @NonNull ImageView fab, @NonNull GridView gridView,
      @NonNull ImageView imgShare, @NonNull RelativeLayout layout1) {
    this.rootView = rootView;
    this.checkboxAll = checkboxAll;
    this.deletehistory = deletehistory;
    this.fab = fab;
    this.gridView = gridView;
    this.imgShare = imgShare;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while false keeps
    // the returned view the root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several ids are missing, only the first in this order is reported: with gridView and
    // img_share both absent, the message names gridView and the later lookups never run.
    missingId: {
      id = R.id.checkbox_all;
      CheckBox checkboxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.deletehistory;
      TextView deletehistory = ViewBindings.findChildViewById(rootView, id);
      if (deletehistory == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      return new FragmentImageBinding((RelativeLayout) rootView, checkboxAll, deletehistory, fab,
          gridView, imgShare, layout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
