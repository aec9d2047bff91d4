/*
 * Wraps the item_perm_card layout so callers reach its icon and four text views as typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up every required child, then builds the instance, and it can also be called on
 * a tree inflated elsewhere. Fields are fixed at construction, so one instance stays tied to one
 * inflated tree.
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

public final class ItemPermCardBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermIcon;

  @NonNull
  public final TextView tvPermBadge;

  @NonNull
  public final TextView tvPermDesc;

  @NonNull
  public final TextView tvPermOpt;

  @NonNull
  public final TextView tvPermTitle;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup returned
   * non-null.
   */
  private ItemPermCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPermIcon,
      @NonNull TextView tvPermBadge, @NonNull TextView tvPermDesc, @NonNull TextView tvPermOpt,
      @NonNull TextView tvPermTitle) {
    this.rootView = rootView;
    this.ivPermIcon = ivPermIcon;
    this.tvPermBadge = tvPermBadge;
    this.tvPermDesc = tvPermDesc;
    this.tvPermOpt = tvPermOpt;
    this.tvPermTitle = tvPermTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the card goes into a list or group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params suited to that container; attaching is
    // left to the explicit addView below, so one path serves both cases.
    View root = inflater.inflate(R.layout.item_perm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermCardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.iv_perm_icon;
      ImageView ivPermIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPermIcon == null) {
        break missingId;
      }

      id = R.id.tv_perm_badge;
      TextView tvPermBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPermBadge == null) {
        break missingId;
      }

      id = R.id.tv_perm_desc;
      TextView tvPermDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermDesc == null) {
        break missingId;
      }

      id = R.id.tv_perm_opt;
      TextView tvPermOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvPermOpt == null) {
        break missingId;
      }

      id = R.id.tv_perm_title;
      TextView tvPermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermTitle == null) {
        break missingId;
      }

      return new ItemPermCardBinding((LinearLayout) rootView, ivPermIcon, tvPermBadge, tvPermDesc,
          tvPermOpt, tvPermTitle);
    }
    // Only the first missing view is reported: if iv_perm_icon exists but tv_perm_badge does not,
    // id is R.id.tv_perm_badge and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
