/*
 * Binds the item_help_description layout, rooted in a MaterialCardView, to its call image and two
 * text views. The inflate overloads create the tree and hand it to bind, which resolves img_Call,
 * tvDescription and tvNumber in that order. bind returns a binding only when all three exist and
 * otherwise throws a NullPointerException naming the first missing id. getRoot returns the card
 * itself, typed as MaterialCardView.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHelpDescriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumber;

  private ItemHelpDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgCall, @NonNull TextView tvDescription, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only on request, so bind always receives the card
    // and not its parent.
    View root = inflater.inflate(R.layout.item_help_description, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Ids are set ahead of each lookup so the code after the block can name whichever view
      // caused the break.
      id = R.id.img_Call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemHelpDescriptionBinding((MaterialCardView) rootView, imgCall, tvDescription,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
