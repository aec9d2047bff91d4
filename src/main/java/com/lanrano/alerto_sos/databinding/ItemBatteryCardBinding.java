/*
 * Binds the item_battery_card layout: a CardView root holding an arc DecoView and four text views.
 * Every creation path goes through bind. bind resolves the children under their underscore-style
 * IDs (arc_view, tv_avatar and so on), exposes them as camel-case fields, and refuses to build a
 * binding if any is absent.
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
import com.hookedonplay.decoviewlib.DecoView;

public final class ItemBatteryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * DecoView comes from the decoviewlib library; the view under arc_view must be of that class or
   * the lookup's cast fails.
   */
  @NonNull
  public final DecoView arcView;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStatus;

  private ItemBatteryCardBinding(@NonNull CardView rootView, @NonNull DecoView arcView,
      @NonNull TextView tvAvatar, @NonNull TextView tvName, @NonNull TextView tvPercent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so the returned root is the
    // card and never the parent.
    View root = inflater.inflate(R.layout.item_battery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The order of checks decides which ID is reported: with both tv_name and tv_status absent,
      // only tv_name appears in the message.
      id = R.id.arc_view;
      DecoView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Constructed only once every child is found; the root cast requires a CardView.
      return new ItemBatteryCardBinding((CardView) rootView, arcView, tvAvatar, tvName, tvPercent,
          tvStatus);
    }
    // Converts the failing integer ID back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
