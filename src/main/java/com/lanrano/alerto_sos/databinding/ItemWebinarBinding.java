/*
 * Binds item_webinar, a LinearLayout with a checkbox and three text views, and keeps them as
 * public fields. Every instance is created through bind, which walks the four IDs in a set order.
 * It either returns a fully populated binding or throws for the first ID missing.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemWebinarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the CheckBox reference is held; its checked state lives in the view itself.
   */
  @NonNull
  public final CheckBox cbWebinar;

  @NonNull
  public final TextView tvWebinarDateTime;

  @NonNull
  public final TextView tvWebinarDescription;

  @NonNull
  public final TextView tvWebinarName;

  private ItemWebinarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbWebinar,
      @NonNull TextView tvWebinarDateTime, @NonNull TextView tvWebinarDescription,
      @NonNull TextView tvWebinarName) {
    this.rootView = rootView;
    this.cbWebinar = cbWebinar;
    this.tvWebinarDateTime = tvWebinarDateTime;
    this.tvWebinarDescription = tvWebinarDescription;
    this.tvWebinarName = tvWebinarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the result is the item root even when a parent is given; the attach
    // below then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_webinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebinarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cbWebinar;
      CheckBox cbWebinar = ViewBindings.findChildViewById(rootView, id);
      if (cbWebinar == null) {
        break missingId;
      }

      id = R.id.tvWebinarDateTime;
      TextView tvWebinarDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarDateTime == null) {
        break missingId;
      }

      id = R.id.tvWebinarDescription;
      TextView tvWebinarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarDescription == null) {
        break missingId;
      }

      id = R.id.tvWebinarName;
      TextView tvWebinarName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemWebinarBinding((LinearLayout) rootView, cbWebinar, tvWebinarDateTime,
          tvWebinarDescription, tvWebinarName);
    }
    // id is whichever lookup broke out: a layout missing only tvWebinarName passes the first three
    // checks and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
