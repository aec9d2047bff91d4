/*
 * Gives typed access to the three text views of the item_auto_qr layout, which has a CardView
 * root. inflate creates the view and delegates to bind. bind resolves tvCreatedOn, tvScratchCode
 * and tvType in that order and throws on the first one absent, so a binding exists only when all
 * three are present.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemAutoQrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvScratchCode;

  @NonNull
  public final TextView tvType;

  private ItemAutoQrBinding(@NonNull CardView rootView, @NonNull TextView tvCreatedOn,
      @NonNull TextView tvScratchCode, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCreatedOn = tvCreatedOn;
    this.tvScratchCode = tvScratchCode;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is passed; the parent only shapes layout parameters,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_auto_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvCreatedOn;
      TextView tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = R.id.tvScratchCode;
      TextView tvScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchCode == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all three lookups have
      // passed.
      return new ItemAutoQrBinding((CardView) rootView, tvCreatedOn, tvScratchCode, tvType);
    }
    // getResourceName returns package:type/entry, so a missing tvType gives a message ending in
    // :id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
