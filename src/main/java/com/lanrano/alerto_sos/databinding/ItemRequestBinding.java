/*
 * Wraps the item_request layout, whose root is a LinearLayout rather than a card, in an object
 * with seven final child-view fields. inflate builds the view tree and calls bind. bind looks up
 * one ImageView and six TextViews by ID in a fixed order and hands them to the private
 * constructor. It throws on the first view it cannot find, so a binding is only returned when all
 * seven exist.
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

public final class ItemRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvRequestId;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStatus;

  private ItemRequestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvChildName, @NonNull TextView tvDateTime, @NonNull TextView tvProblem,
      @NonNull TextView tvRequestId, @NonNull TextView tvStandard, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvChildName = tvChildName;
    this.tvDateTime = tvDateTime;
    this.tvProblem = tvProblem;
    this.tvRequestId = tvRequestId;
    this.tvStandard = tvStandard;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters from the root's XML are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, which keeps bind working on a standalone root. addView
    // runs afterwards only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break id holds the first missing ID. If
    // tvStandard is absent, for example, the lookups before it succeed and the exception names
    // R.id.tvStandard.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tvRequestId;
      TextView tvRequestId = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestId == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Unlike the card-based bindings, this root is cast to LinearLayout. A root of another type
      // fails with ClassCastException.
      return new ItemRequestBinding((LinearLayout) rootView, ivStatus, tvChildName, tvDateTime,
          tvProblem, tvRequestId, tvStandard, tvStatus);
    }
    // getResourceName yields package:id/name, which becomes the text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
