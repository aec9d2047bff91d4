/*
 * Binds the item_help_new layout: two image views, a progress bar, two text views and several
 * linear layouts, plus the root itself exposed again as linearMain. inflate builds the tree and
 * calls bind, which looks up seven children by id in order. bind stops at the first absent one and
 * reports it by resource name in a NullPointerException. Only when every lookup succeeds does the
 * private constructor fill the final fields, and the root must be a LinearLayout because bind
 * casts it twice.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemHelpNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvHelpVideo;

  @NonNull
  public final ImageView imgvShare;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutImages;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as LinearLayout, so the view with id relative_main in this layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeMain;

  @NonNull
  public final TextView txtvDesc;

  @NonNull
  public final TextView txtvTitle;

  private ItemHelpNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvHelpVideo,
      @NonNull ImageView imgvShare, @NonNull LinearLayout layoutHelp,
      @NonNull LinearLayout layoutImages, @NonNull LinearLayout linearMain,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relativeMain,
      @NonNull TextView txtvDesc, @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.imgvHelpVideo = imgvHelpVideo;
    this.imgvShare = imgvShare;
    this.layoutHelp = layoutHelp;
    this.layoutImages = layoutImages;
    this.linearMain = linearMain;
    this.progressBar = progressBar;
    this.relativeMain = relativeMain;
    this.txtvDesc = txtvDesc;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so root is the LinearLayout itself; attaching, if asked,
    // happens in the addView below.
    View root = inflater.inflate(R.layout.item_help_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the labeled break leaves the failing id for
      // the message after the block.
      id = R.id.imgv_help_video;
      ImageView imgvHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvHelpVideo == null) {
        break missingId;
      }

      id = R.id.imgv_share;
      ImageView imgvShare = ViewBindings.findChildViewById(rootView, id);
      if (imgvShare == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      // The root is taken as linearMain with no lookup and no change to id, so it can never cause
      // a break; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearMain = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_main;
      LinearLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.txtv_desc;
      TextView txtvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvDesc == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // linearMain and rootView are given the same object.
      return new ItemHelpNewBinding((LinearLayout) rootView, imgvHelpVideo, imgvShare, layoutHelp,
          layoutImages, linearMain, progressBar, relativeMain, txtvDesc, txtvTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
