/*
 * Gives typed references to the views of R.layout.activity_autorickshaw_qr_list. inflate loads the
 * layout and passes the root to bind. bind checks each required descendant in a fixed order and
 * throws naming the first one absent. Otherwise it builds an instance whose public final fields,
 * together with getRoot(), expose those views unchanged for the binding's lifetime.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAutorickshawQrListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed plain View, so any widget carrying the bottomSpace id satisfies bind. The
   * only check is that the view exists.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * This is the Material FloatingActionButton. The view with id fabAdd must be that class or a
   * subclass, or bind fails at the assignment.
   */
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * This is the root itself, obtained by a cast in bind, so main and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Although it shares the RelativeLayout type with main, this is a separate descendant found by
   * the rlToolbar id.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvAutoRickshawQr;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and bind reaches it only after every lookup is non-null. That
   * guarantees each field holds a view.
   */
  private ActivityAutorickshawQrListBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomSpace, @NonNull FloatingActionButton fabAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivInfo, @NonNull ImageView ivRefresh, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvAutoRickshawQr, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.fabAdd = fabAdd;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivRefresh = ivRefresh;
    this.main = main;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.rvAutoRickshawQr = rvAutoRickshawQr;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutorickshawQrListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent-made layout params until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutorickshawQrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, because of the false argument. parent only shapes the
    // root's layout params, and attaching is left to the addView step.
    View root = inflater.inflate(R.layout.activity_autorickshaw_qr_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutorickshawQrListBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked for. A break therefore carries the
    // first missing id out of the block. For example, with no ivRefresh, the lookups for
    // bottomSpace, fabAdd, ivBack and ivInfo pass, then id = R.id.ivRefresh, and the remaining
    // views are never checked.
    missingId: {
      id = R.id.bottomSpace;
      // findChildViewById searches the views under rootView and returns null if none has this id.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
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

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here. This happens after the
      // first five lookups, not as the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rvAutoRickshawQr;
      RecyclerView rvAutoRickshawQr = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoRickshawQr == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups passed. rootView is cast again, so the first argument and main are the
      // same object.
      return new ActivityAutorickshawQrListBinding((RelativeLayout) rootView, bottomSpace, fabAdd,
          ivBack, ivInfo, ivRefresh, main, progressBar, rlToolbar, rvAutoRickshawQr, tvEmpty,
          tvTitle);
    }
    // The resource name, such as "com.lanrano.alerto_sos:id/tvEmpty", goes into the message instead
    // of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
