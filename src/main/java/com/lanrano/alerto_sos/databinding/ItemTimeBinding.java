/*
 * Binds the item_time layout, a LinearLayout holding a RecyclerView and a text view, and exposes
 * both as fields. Inflation runs through bind, which looks up the RecyclerView first and the text
 * view second, and throws on the first one missing.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txtvTime;

  private ItemTimeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull TextView txtvTime) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.txtvTime = txtvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done below, and asking to attach with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.txtv_time;
      TextView txtvTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvTime == null) {
        break missingId;
      }

      return new ItemTimeBinding((LinearLayout) rootView, recyclerview, txtvTime);
    }
    // If both views are missing, the message names recyclerview, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
