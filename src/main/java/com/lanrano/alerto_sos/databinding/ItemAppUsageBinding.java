/*
 * Binds the item_app_usage layout, rooted at a LinearLayout, to five typed child views. Both
 * inflate overloads lead into bind, which finds each child by ID. If a child is absent, bind stops
 * there and throws a NullPointerException naming it; otherwise it passes all five to the private
 * constructor.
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

public final class ItemAppUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView txtvAppName;

  @NonNull
  public final TextView txtvAppTime;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewProgressFg;

  private ItemAppUsageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAppIcon,
      @NonNull LinearLayout layoutProgress, @NonNull TextView txtvAppName,
      @NonNull TextView txtvAppTime, @NonNull View viewProgressFg) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.layoutProgress = layoutProgress;
    this.txtvAppName = txtvAppName;
    this.txtvAppTime = txtvAppTime;
    this.viewProgressFg = viewProgressFg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView after inflation; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_app_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and halt at the first null. For example, without txtv_app_name,
    // img_app_icon and layout_progress are found, id stays R.id.txtv_app_name, and the other two
    // are skipped.
    missingId: {
      id = R.id.img_app_icon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.txtv_app_name;
      TextView txtvAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtvAppName == null) {
        break missingId;
      }

      id = R.id.txtv_app_time;
      TextView txtvAppTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvAppTime == null) {
        break missingId;
      }

      id = R.id.view_progress_fg;
      View viewProgressFg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFg == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ItemAppUsageBinding((LinearLayout) rootView, imgAppIcon, layoutProgress,
          txtvAppName, txtvAppTime, viewProgressFg);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
