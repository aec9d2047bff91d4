/*
 * Binds the spinner_places layout, exposing two TextViews under a LinearLayout root as final
 * fields. Both inflate methods end in bind, which finds each view by id and throws if one is
 * absent.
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

public final class SpinnerPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtvId;

  @NonNull
  public final TextView txtvPlaceName;

  private SpinnerPlacesBinding(@NonNull LinearLayout rootView, @NonNull TextView txtvId,
      @NonNull TextView txtvPlaceName) {
    this.rootView = rootView;
    this.txtvId = txtvId;
    this.txtvPlaceName = txtvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind. With attachToParent
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.spinner_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * txtv_id is searched before txtv_placeName, so when both are missing only txtv_id is reported.
   */
  @NonNull
  public static SpinnerPlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtv_id;
      TextView txtvId = ViewBindings.findChildViewById(rootView, id);
      if (txtvId == null) {
        break missingId;
      }

      id = R.id.txtv_placeName;
      TextView txtvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (txtvPlaceName == null) {
        break missingId;
      }

      return new SpinnerPlacesBinding((LinearLayout) rootView, txtvId, txtvPlaceName);
    }
    // This line is reached only through a break. The message uses the resource name, so it reads
    // txtv_placeName, not the field name txtvPlaceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
