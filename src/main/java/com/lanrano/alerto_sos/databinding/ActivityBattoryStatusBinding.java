/*
 * Holds typed, final references to the views of the battery status screen, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required child by id and
 * throws if one is absent. Otherwise it builds the holder, and its fields never change afterwards.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityBattoryStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvBattery;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLastUpdated;

  private ActivityBattoryStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rvBattery, @NonNull Toolbar toolbar,
      @NonNull TextView tvLastUpdated) {
    this.rootView = rootView;
    this.main = main;
    this.rvBattery = rvBattery;
    this.toolbar = toolbar;
    this.tvLastUpdated = tvLastUpdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBattoryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBattoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use it only for the root's layout params;
    // addView then attaches the root, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_battory_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBattoryStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // message below names the first missing view in lookup order.
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_battery;
      RecyclerView rvBattery = ViewBindings.findChildViewById(rootView, id);
      if (rvBattery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_last_updated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      return new ActivityBattoryStatusBinding((LinearLayout) rootView, main, rvBattery, toolbar,
          tvLastUpdated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
