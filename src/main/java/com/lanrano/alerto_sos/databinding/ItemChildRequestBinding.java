/*
 * Exposes the five text views of the item_child_request layout (child name, date, problem,
 * standard, status) under a LinearLayout root. Both inflate overloads produce the root and
 * delegate to bind. bind walks the ids in field order; the first id not found ends the walk and
 * becomes the subject of the thrown NullPointerException. A returned binding therefore holds
 * non-null references to all five views in final fields.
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

public final class ItemChildRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStatus;

  private ItemChildRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChildName,
      @NonNull TextView tvDate, @NonNull TextView tvProblem, @NonNull TextView tvStandard,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvChildName = tvChildName;
    this.tvDate = tvDate;
    this.tvProblem = tvProblem;
    this.tvStandard = tvStandard;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_child_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildRequestBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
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

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root.
      return new ItemChildRequestBinding((LinearLayout) rootView, tvChildName, tvDate, tvProblem,
          tvStandard, tvStatus);
    }
    // For example, this gives "com.lanrano.alerto_sos:id/tvProblem" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
