/*
 * Binds the item_text5 layout, a LinearLayout whose root also serves as the container field, plus
 * one text view found by ID. Both inflate overloads hand the root to bind, which throws if that
 * text view is absent.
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

public final class ItemText5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtvAssignedSttaf;

  private ItemText5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView txtvAssignedSttaf) {
    this.rootView = rootView;
    this.container = container;
    this.txtvAssignedSttaf = txtvAssignedSttaf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText5Binding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when the text view exists. The container is the root itself, not a
    // child lookup.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txtv_assigned_sttaf;
      TextView txtvAssignedSttaf = ViewBindings.findChildViewById(rootView, id);
      if (txtvAssignedSttaf == null) {
        break missingId;
      }

      return new ItemText5Binding((LinearLayout) rootView, container, txtvAssignedSttaf);
    }
    // With a single lookup in the block, id here is always txtv_assigned_sttaf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
