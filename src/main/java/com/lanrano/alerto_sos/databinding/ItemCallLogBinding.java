/*
 * Binds the item_call_log layout, a MaterialCardView holding a call-back Button, a location
 * ImageButton and four text views for caller, time, location and message. inflate builds the tree
 * and hands its root to bind. bind finds each child by id in field order and stops at the first
 * one that is absent. When all six are present, it returns one binding whose final fields give
 * those views directly, and getRoot returns the card.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCallLogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnCallBack;

  @NonNull
  public final ImageButton btnLocation;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  private ItemCallLogBinding(@NonNull MaterialCardView rootView, @NonNull Button btnCallBack,
      @NonNull ImageButton btnLocation, @NonNull TextView tvCallerName,
      @NonNull TextView tvDateTime, @NonNull TextView tvLocation, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCallBack = btnCallBack;
    this.btnLocation = btnLocation;
    this.tvCallerName = tvCallerName;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is passed so the root can take its layout parameters, but the
    // false flag keeps the inflater from attaching it; attachment happens only through the
    // explicit addView.
    View root = inflater.inflate(R.layout.item_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogBinding bind(@NonNull View rootView) {
    // Left at the id of the last lookup tried, which after a break is the missing one.
    int id;
    missingId: {
      id = R.id.btnCallBack;
      Button btnCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.tvCallerName;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a MaterialCardView for
      // this cast to succeed.
      return new ItemCallLogBinding((MaterialCardView) rootView, btnCallBack, btnLocation,
          tvCallerName, tvDateTime, tvLocation, tvMessage);
    }
    // getResourceName turns the numeric id into text of the form package:type/entry, for example
    // "com.lanrano.alerto_sos:id/btnLocation" when the location button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers see the same exception
    // type they would get from any null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
