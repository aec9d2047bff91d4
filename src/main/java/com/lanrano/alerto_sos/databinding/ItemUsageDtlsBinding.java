/*
 * Binds item_usage_dtls, a CardView with two image views and three text views, and gives direct
 * field access to them. Both inflate overloads return bind's result. bind requires all five IDs to
 * be found beneath the root, or it throws naming the first one not found.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Holds no state beyond the six final view references, so one instance serves one inflated item.
 */
public final class ItemUsageDtlsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final TextView txtvAppName;

  @NonNull
  public final TextView txtvLastUsed;

  @NonNull
  public final TextView txtvTime;

  private ItemUsageDtlsBinding(@NonNull CardView rootView, @NonNull ImageView imgMore,
      @NonNull ImageView imgvIcon, @NonNull TextView txtvAppName, @NonNull TextView txtvLastUsed,
      @NonNull TextView txtvTime) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgvIcon = imgvIcon;
    this.txtvAppName = txtvAppName;
    this.txtvLastUsed = txtvLastUsed;
    this.txtvTime = txtvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageDtlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsageDtlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the root, not the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_usage_dtls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageDtlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgv_icon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      id = R.id.txtv_appName;
      TextView txtvAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtvAppName == null) {
        break missingId;
      }

      id = R.id.txtv_lastUsed;
      TextView txtvLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtvLastUsed == null) {
        break missingId;
      }

      id = R.id.txtv_time;
      TextView txtvTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvTime == null) {
        break missingId;
      }

      // The cast needs the root to be an androidx CardView; a root of another type fails here with
      // ClassCastException.
      return new ItemUsageDtlsBinding((CardView) rootView, imgMore, imgvIcon, txtvAppName,
          txtvLastUsed, txtvTime);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the error text names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
