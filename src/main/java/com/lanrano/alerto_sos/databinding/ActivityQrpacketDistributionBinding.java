/*
 * Binds the activity_qrpacket_distribution layout, whose root is a LinearLayout, to ten public
 * view fields plus a private root. The inflate overloads create the tree and forward its root to
 * bind. Bind resolves each child by ID in a fixed order and builds the instance only when every
 * one is present. The fields are final, so a binding never changes which views it points to;
 * re-inflating means creating a new binding. Both main and getRoot() return the root LinearLayout,
 * and the list, empty-state layout and counter text are all required children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityQrpacketDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvQrPacketRecords;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvViewCodes;

  private ActivityQrpacketDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivInfo, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout main,
      @NonNull RecyclerView rvQrPacketRecords, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotalCount,
      @NonNull TextView tvViewCodes) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivSearch = ivSearch;
    this.layoutEmptyState = layoutEmptyState;
    this.main = main;
    this.rvQrPacketRecords = rvQrPacketRecords;
    this.toolbarLayout = toolbarLayout;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvViewCodes = tvViewCodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrpacketDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; layout params from a container are
    // therefore not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrpacketDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view, not the parent, is what bind sees. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qrpacket_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrpacketDistributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup leaves this block early with id holding the ID that failed, which the code
    // after the block turns into the exception message. A layout missing both ivSearch and
    // tvTotalCount, for example, reports only ivSearch because it is checked first.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      // Uses the root directly, so a root of any other type throws ClassCastException before the
      // remaining children are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvQrPacketRecords;
      RecyclerView rvQrPacketRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvQrPacketRecords == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvViewCodes;
      TextView tvViewCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCodes == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeed. The root is cast a second time for
      // rootView, giving the same object that main holds.
      return new ActivityQrpacketDistributionBinding((LinearLayout) rootView, ivBack, ivInfo,
          ivSearch, layoutEmptyState, main, rvQrPacketRecords, toolbarLayout, tvToolbarTitle,
          tvTotalCount, tvViewCodes);
    }
    // Converts the stored ID into its resource name so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
