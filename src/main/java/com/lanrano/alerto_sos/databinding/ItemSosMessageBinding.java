/*
 * Binds the item_sos_message layout: a CardView root with location and photo controls built from
 * LinearLayouts, a photo ImageView, and text views for the date, IP and message. A caller obtains
 * a binding either from inflate, which always finishes by calling bind on the new root, or from
 * bind on a root it already holds. bind resolves all six children by id before constructing, so no
 * field of a returned binding is left unset.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Immutable once bind creates it; each field keeps the view found at bind time.
 */
public final class ItemSosMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnSosLocation;

  @NonNull
  public final LinearLayout btnSosPhoto;

  @NonNull
  public final ImageView ivSosPhoto;

  @NonNull
  public final TextView tvSosDate;

  @NonNull
  public final TextView tvSosIp;

  @NonNull
  public final TextView tvSosMessage;

  private ItemSosMessageBinding(@NonNull CardView rootView, @NonNull LinearLayout btnSosLocation,
      @NonNull LinearLayout btnSosPhoto, @NonNull ImageView ivSosPhoto,
      @NonNull TextView tvSosDate, @NonNull TextView tvSosIp, @NonNull TextView tvSosMessage) {
    this.rootView = rootView;
    this.btnSosLocation = btnSosLocation;
    this.btnSosPhoto = btnSosPhoto;
    this.ivSosPhoto = ivSosPhoto;
    this.tvSosDate = tvSosDate;
    this.tvSosIp = tvSosIp;
    this.tvSosMessage = tvSosMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the CardView root gets no container layout params until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ItemSosMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches separately, so that bind receives the
    // CardView root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_sos_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups in field order. The first null leaves its id in id and jumps past the return to
    // the error below. For example, with btnSosLocation present but btnSosPhoto absent, the
    // message names btnSosPhoto and ivSosPhoto is never looked up.
    missingId: {
      id = R.id.btnSosLocation;
      LinearLayout btnSosLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSosLocation == null) {
        break missingId;
      }

      id = R.id.btnSosPhoto;
      LinearLayout btnSosPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSosPhoto == null) {
        break missingId;
      }

      id = R.id.ivSosPhoto;
      ImageView ivSosPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSosPhoto == null) {
        break missingId;
      }

      id = R.id.tvSosDate;
      TextView tvSosDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSosDate == null) {
        break missingId;
      }

      id = R.id.tvSosIp;
      TextView tvSosIp = ViewBindings.findChildViewById(rootView, id);
      if (tvSosIp == null) {
        break missingId;
      }

      id = R.id.tvSosMessage;
      TextView tvSosMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSosMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a CardView throws
      // ClassCastException at this cast.
      return new ItemSosMessageBinding((CardView) rootView, btnSosLocation, btnSosPhoto,
          ivSosPhoto, tvSosDate, tvSosIp, tvSosMessage);
    }
    // Resolves the failing id to its resource name, so the exception text identifies the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
