/*
 * Holds typed references to the views of the activity_qrmanagement layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. Bind looks up each required child by ID and passes all of them to the private constructor,
 * and it can also be called directly on a tree inflated elsewhere. All fields are final and set
 * once, so one instance describes exactly one view tree. The root must be a CoordinatorLayout, and
 * main is that same root object rather than a separate child.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityQrmanagementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cardAutoRikshawQr;

  @NonNull
  public final LinearLayout cardBillGeneration;

  @NonNull
  public final LinearLayout cardPlaceOrder;

  @NonNull
  public final LinearLayout cardQrPacket;

  @NonNull
  public final LinearLayout cardUpdateLinks;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout rlToolbar;

  private ActivityQrmanagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cardAutoRikshawQr, @NonNull LinearLayout cardBillGeneration,
      @NonNull LinearLayout cardPlaceOrder, @NonNull LinearLayout cardQrPacket,
      @NonNull LinearLayout cardUpdateLinks, @NonNull ImageView ivBack, @NonNull ImageView ivInfo,
      @NonNull CoordinatorLayout main, @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.cardAutoRikshawQr = cardAutoRikshawQr;
    this.cardBillGeneration = cardBillGeneration;
    this.cardPlaceOrder = cardPlaceOrder;
    this.cardQrPacket = cardQrPacket;
    this.cardUpdateLinks = cardUpdateLinks;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.main = main;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrmanagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no parent layout params and is not attached
    // anywhere; the caller must place getRoot() into the window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrmanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // bind receives the layout's own root rather than the parent. Attaching is then done
    // explicitly below; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qrmanagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrmanagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before searching. When a child is missing, the
    // labelled block is exited and id still names the view that failed. Checks run in field order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.cardAutoRikshawQr;
      LinearLayout cardAutoRikshawQr = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoRikshawQr == null) {
        break missingId;
      }

      id = R.id.cardBillGeneration;
      LinearLayout cardBillGeneration = ViewBindings.findChildViewById(rootView, id);
      if (cardBillGeneration == null) {
        break missingId;
      }

      id = R.id.cardPlaceOrder;
      LinearLayout cardPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaceOrder == null) {
        break missingId;
      }

      id = R.id.cardQrPacket;
      LinearLayout cardQrPacket = ViewBindings.findChildViewById(rootView, id);
      if (cardQrPacket == null) {
        break missingId;
      }

      id = R.id.cardUpdateLinks;
      LinearLayout cardUpdateLinks = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateLinks == null) {
        break missingId;
      }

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

      // The root is cast rather than searched, so a layout whose root is not a CoordinatorLayout
      // fails here with ClassCastException instead of the missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      return new ActivityQrmanagementBinding((CoordinatorLayout) rootView, cardAutoRikshawQr,
          cardBillGeneration, cardPlaceOrder, cardQrPacket, cardUpdateLinks, ivBack, ivInfo, main,
          rlToolbar);
    }
    // Turns the failing ID into its full resource name for the message. For example, a missing
    // ivInfo is reported by its package-qualified name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
