/*
 * Inflates or wraps the app_time_limit layout and holds its edit field, icon and app name label as
 * final fields, with getRoot() returning the LinearLayout root. Both inflate overloads go through
 * bind, which looks up the three children in order and throws a NullPointerException naming the
 * first absent one.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class AppTimeLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editWageTime;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final TextView txtvAppName;

  private AppTimeLimitBinding(@NonNull LinearLayout rootView, @NonNull EditText editWageTime,
      @NonNull ImageView imgvIcon, @NonNull TextView txtvAppName) {
    this.rootView = rootView;
    this.editWageTime = editWageTime;
    this.imgvIcon = imgvIcon;
    this.txtvAppName = txtvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_time_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTimeLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With three lookups in order, a layout lacking both imgv_icon and txtv_app_name reports only
    // imgv_icon.
    missingId: {
      id = R.id.edit_wage_time;
      EditText editWageTime = ViewBindings.findChildViewById(rootView, id);
      if (editWageTime == null) {
        break missingId;
      }

      id = R.id.imgv_icon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      id = R.id.txtv_app_name;
      TextView txtvAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtvAppName == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppTimeLimitBinding((LinearLayout) rootView, editWageTime, imgvIcon, txtvAppName);
    }
    // id still holds the failed lookup, so the message ends with that view's resource name, such
    // as ":id/edit_wage_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
