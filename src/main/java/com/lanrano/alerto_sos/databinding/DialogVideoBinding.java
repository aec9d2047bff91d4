/*
 * Gives typed access to the dialog_video layout: a ConstraintLayout root with a skip button, a
 * progress bar, image views, text views and the containers layout_help, video_thumbnail and
 * view_video. inflate creates the tree, optionally adds it to a parent, then passes it to bind.
 * bind resolves twelve child ids one after another and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id. The fields are
 * final and point into the single tree bind was given.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imgWhatsapp;

  /**
   * The field takes the id imgcall unchanged because the id has no underscores to convert, unlike
   * img_whatsapp, which becomes imgWhatsapp.
   */
  @NonNull
  public final ImageView imgcall;

  @NonNull
  public final ImageView imgvThumbnail;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvtRecharge;

  @NonNull
  public final TextView txtvDescription;

  @NonNull
  public final TextView txtvHelp;

  @NonNull
  public final TextView txtvInfo;

  @NonNull
  public final FrameLayout videoThumbnail;

  @NonNull
  public final LinearLayout viewVideo;

  private DialogVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull ImageView imgWhatsapp, @NonNull ImageView imgcall, @NonNull ImageView imgvThumbnail,
      @NonNull LinearLayout layoutHelp, @NonNull ProgressBar progressBar,
      @NonNull TextView tvtRecharge, @NonNull TextView txtvDescription, @NonNull TextView txtvHelp,
      @NonNull TextView txtvInfo, @NonNull FrameLayout videoThumbnail,
      @NonNull LinearLayout viewVideo) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.imgWhatsapp = imgWhatsapp;
    this.imgcall = imgcall;
    this.imgvThumbnail = imgvThumbnail;
    this.layoutHelp = layoutHelp;
    this.progressBar = progressBar;
    this.tvtRecharge = tvtRecharge;
    this.txtvDescription = txtvDescription;
    this.txtvHelp = txtvHelp;
    this.txtvInfo = txtvInfo;
    this.videoThumbnail = videoThumbnail;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root has no parent layout
    // params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root's layout params come from the parent's
    // type, yet the call still returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this sequence, so a layout missing both btn_skip and progress_bar reports
      // only btn_skip.
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.imgcall;
      ImageView imgcall = ViewBindings.findChildViewById(rootView, id);
      if (imgcall == null) {
        break missingId;
      }

      id = R.id.imgv_thumbnail;
      ImageView imgvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgvThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvt_recharge;
      TextView tvtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvtRecharge == null) {
        break missingId;
      }

      id = R.id.txtv_description;
      TextView txtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvDescription == null) {
        break missingId;
      }

      id = R.id.txtv_help;
      TextView txtvHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtvHelp == null) {
        break missingId;
      }

      id = R.id.txtv_info;
      TextView txtvInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtvInfo == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      // The result of findChildViewById is assigned to a FrameLayout, so a view with this id but
      // of another type raises ClassCastException here rather than yielding null.
      FrameLayout videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.view_video;
      LinearLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the cast of rootView fails with
      // ClassCastException if bind is handed a view whose class is not ConstraintLayout.
      return new DialogVideoBinding((ConstraintLayout) rootView, btnSkip, imgWhatsapp, imgcall,
          imgvThumbnail, layoutHelp, progressBar, tvtRecharge, txtvDescription, txtvHelp, txtvInfo,
          videoThumbnail, viewVideo);
    }
    // Resolves to a readable name such as "com.lanrano.alerto_sos:id/btn_skip" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
