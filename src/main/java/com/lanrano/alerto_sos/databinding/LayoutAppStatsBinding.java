/*
 * Binds the layout_app_stats view tree, a LinearLayout with a date TextView and a time TextView,
 * to two final fields. inflate builds the tree and passes it to bind, which looks up both children
 * by id. bind returns a binding only if both exist and otherwise throws an exception naming the
 * first one missing.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutAppStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtvDate;

  @NonNull
  public final TextView txtvTime;

  private LayoutAppStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtvDate,
      @NonNull TextView txtvTime) {
    this.rootView = rootView;
    this.txtvDate = txtvDate;
    this.txtvTime = txtvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_app_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStatsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id" for the error message.
    int id;
    // If txtv_date is absent the break happens at once with id set to R.id.txtv_date and txtv_time
    // is never searched. If txtv_date exists but txtv_time does not, id is R.id.txtv_time at the
    // break.
    missingId: {
      id = R.id.txtv_date;
      TextView txtvDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvDate == null) {
        break missingId;
      }

      id = R.id.txtv_time;
      TextView txtvTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvTime == null) {
        break missingId;
      }

      return new LayoutAppStatsBinding((LinearLayout) rootView, txtvDate, txtvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
