/*
 * Binds the fragment_user_discailer layout, rooted at a LinearLayout, to eight required child
 * views: five TextViews, a CardView, a CheckBox and an ImageView. Either inflate overload builds
 * the tree and passes its root to bind. bind searches for each child in the order listed, stops at
 * the first one it cannot find and throws naming it, and otherwise hands all eight to the private
 * constructor. Every field is final and assigned once, so a caller holding the binding can use any
 * field without a null check.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class FragmentUserDiscailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final CardView cardv1;

  @NonNull
  public final CheckBox checbox2;

  @NonNull
  public final ImageView imgvClose;

  @NonNull
  public final TextView txtvDetails;

  @NonNull
  public final TextView txtvTitle;

  private FragmentUserDiscailerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDetails, @NonNull TextView btnSkip, @NonNull CardView cardv1,
      @NonNull CheckBox checbox2, @NonNull ImageView imgvClose, @NonNull TextView txtvDetails,
      @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDetails = btnDetails;
    this.btnSkip = btnSkip;
    this.cardv1 = cardv1;
    this.checbox2 = checbox2;
    this.imgvClose = imgvClose;
    this.txtvDetails = txtvDetails;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDiscailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the root then has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDiscailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root's layout parameters from
    // the parent without making the parent the return value.
    View root = inflater.inflate(R.layout.fragment_user_discailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDiscailerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if cardv1 is missing, the three TextView lookups before it succeed, id is set to
    // R.id.cardv1, the search returns null and the break skips the remaining four lookups.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_details;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cardv1;
      CardView cardv1 = ViewBindings.findChildViewById(rootView, id);
      if (cardv1 == null) {
        break missingId;
      }

      id = R.id.checbox2;
      CheckBox checbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checbox2 == null) {
        break missingId;
      }

      id = R.id.imgv_close;
      ImageView imgvClose = ViewBindings.findChildViewById(rootView, id);
      if (imgvClose == null) {
        break missingId;
      }

      id = R.id.txtv_details;
      TextView txtvDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtvDetails == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a tree with another root type fails here with
      // ClassCastException even after every child was found.
      return new FragmentUserDiscailerBinding((LinearLayout) rootView, btnCancel, btnDetails,
          btnSkip, cardv1, checbox2, imgvClose, txtvDetails, txtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
