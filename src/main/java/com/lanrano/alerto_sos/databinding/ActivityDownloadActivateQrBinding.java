/*
 * Holds typed references to the views of the activity_download_activate_qr layout, following one
 * path. Either inflate overload inflates the layout and hands its root to bind, which looks up
 * five required ids in field order and then builds the instance or throws, naming the first id not
 * found. The top ConstraintLayout is cast rather than looked up, and is stored both as the private
 * rootView and as the public main field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityDownloadActivateQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgRefresh;

  /**
   * Same object as rootView, filled by a cast in bind, so it has no missing-id check. A layout
   * whose top element is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvEmpty;

  private ActivityDownloadActivateQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCrown, @NonNull ImageView imgRefresh, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar2, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imgCrown = imgCrown;
    this.imgRefresh = imgRefresh;
    this.main = main;
    this.recyclerView = recyclerView;
    this.toolbar2 = toolbar2;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadActivateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadActivateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root for bind; the parent only
    // supplies layout params. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_activate_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadActivateQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgCrown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityDownloadActivateQrBinding((ConstraintLayout) rootView, imgCrown,
          imgRefresh, main, recyclerView, toolbar2, tvEmpty);
    }
    // id still holds the lookup that failed. For example, if only toolbar2 is absent, the block
    // breaks after imgCrown, imgRefresh and recyclerView were found, and the message names the
    // toolbar2 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
