/*
 * Wraps the item_scratch_code layout, rooted at a CardView, in an object exposing two TextViews.
 * inflate creates the view tree and calls bind. bind looks up both children by ID and builds the
 * binding, or throws an exception naming the first one missing.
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

public final class ItemScratchCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvScratchCode;

  @NonNull
  public final TextView tvStatus;

  private ItemScratchCodeBinding(@NonNull CardView rootView, @NonNull TextView tvScratchCode,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvScratchCode = tvScratchCode;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScratchCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScratchCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView is called only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scratch_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScratchCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If tvScratchCode
    // is absent, tvStatus is never searched for.
    missingId: {
      id = R.id.tvScratchCode;
      TextView tvScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Both lookups passed, so neither field is null. The cast requires the root to be a
      // CardView.
      return new ItemScratchCodeBinding((CardView) rootView, tvScratchCode, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
