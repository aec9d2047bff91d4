/*
 * Binds the item_beacon_signal layout, a CardView whose eight text views show one signal entry.
 * bind casts the root first, then resolves each text view by ID in a fixed order and aborts with
 * the name of the first one absent. Only after that does it call the private constructor, so all
 * nine public fields are set together or not at all. The inflate overloads only create the view
 * and pass it on to bind.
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

public final class ItemBeaconSignalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView: bind takes it from the root cast, not from an ID
   * lookup, so getRoot() and cardSignal are interchangeable.
   */
  @NonNull
  public final CardView cardSignal;

  @NonNull
  public final TextView tvBadgeOwn;

  @NonNull
  public final TextView tvBadgeType;

  @NonNull
  public final TextView tvSignalDistance;

  @NonNull
  public final TextView tvSignalLocation;

  @NonNull
  public final TextView tvSignalMac;

  @NonNull
  public final TextView tvSignalName;

  @NonNull
  public final TextView tvSignalRssi;

  @NonNull
  public final TextView tvSignalTimestamp;

  private ItemBeaconSignalBinding(@NonNull CardView rootView, @NonNull CardView cardSignal,
      @NonNull TextView tvBadgeOwn, @NonNull TextView tvBadgeType,
      @NonNull TextView tvSignalDistance, @NonNull TextView tvSignalLocation,
      @NonNull TextView tvSignalMac, @NonNull TextView tvSignalName,
      @NonNull TextView tvSignalRssi, @NonNull TextView tvSignalTimestamp) {
    this.rootView = rootView;
    this.cardSignal = cardSignal;
    this.tvBadgeOwn = tvBadgeOwn;
    this.tvBadgeType = tvBadgeType;
    this.tvSignalDistance = tvSignalDistance;
    this.tvSignalLocation = tvSignalLocation;
    this.tvSignalMac = tvSignalMac;
    this.tvSignalName = tvSignalName;
    this.tvSignalRssi = tvSignalRssi;
    this.tvSignalTimestamp = tvSignalTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeaconSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeaconSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached regardless of attachToParent, letting the parent only supply layout
    // parameters; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_beacon_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeaconSignalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-ID check, and no ID is named for it.
      CardView cardSignal = (CardView) rootView;

      // Each found view is cast to TextView by the generic lookup; a view of another class under
      // one of these IDs fails with a ClassCastException rather than the missing-view exception.
      id = R.id.tvBadgeOwn;
      TextView tvBadgeOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeOwn == null) {
        break missingId;
      }

      id = R.id.tvBadgeType;
      TextView tvBadgeType = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeType == null) {
        break missingId;
      }

      id = R.id.tvSignalDistance;
      TextView tvSignalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalDistance == null) {
        break missingId;
      }

      id = R.id.tvSignalLocation;
      TextView tvSignalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalLocation == null) {
        break missingId;
      }

      id = R.id.tvSignalMac;
      TextView tvSignalMac = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalMac == null) {
        break missingId;
      }

      id = R.id.tvSignalName;
      TextView tvSignalName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalName == null) {
        break missingId;
      }

      id = R.id.tvSignalRssi;
      TextView tvSignalRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalRssi == null) {
        break missingId;
      }

      id = R.id.tvSignalTimestamp;
      TextView tvSignalTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalTimestamp == null) {
        break missingId;
      }

      // Casts rootView a second time; it is the same object already held in cardSignal.
      return new ItemBeaconSignalBinding((CardView) rootView, cardSignal, tvBadgeOwn, tvBadgeType,
          tvSignalDistance, tvSignalLocation, tvSignalMac, tvSignalName, tvSignalRssi,
          tvSignalTimestamp);
    }
    // Reached only through a break, so id holds the last ID tried; for example, with tvSignalRssi
    // missing, the message names :id/tvSignalRssi even if tvSignalTimestamp is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
