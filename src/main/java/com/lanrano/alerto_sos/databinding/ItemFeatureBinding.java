/*
 * Wraps one inflated item_feature row: a text label and a status image under a LinearLayout root.
 * Both inflate overloads pass the tree to bind, which checks the two required views and builds an
 * immutable holder. If either is missing, it throws instead.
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

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureName;

  @NonNull
  public final ImageView statusIcon;

  private ItemFeatureBinding(@NonNull LinearLayout rootView, @NonNull TextView featureName,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.featureName = featureName;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // featureName is checked first, so a row missing both views reports featureName and never
      // looks for statusIcon.
      id = R.id.featureName;
      TextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ItemFeatureBinding((LinearLayout) rootView, featureName, statusIcon);
    }
    // Produces a name like "com.lanrano.alerto_sos:id/statusIcon" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
