/*
 * Gives typed access to the views of the QR-card regeneration screen. The inflate methods build
 * R.layout.activity_regenerate_qr_card and hand its root to bind, which resolves fifteen children
 * by id in a fixed order and stops at the first one absent. Callers keep the returned object and
 * read its public final fields rather than searching the tree again. The root LinearLayout is
 * reachable both through getRoot and through main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityRegenerateQrCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCreatePdf;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final LinearLayout cardQR;

  @NonNull
  public final ImageView imgFlameIcon;

  @NonNull
  public final ImageView imgLogoBottom;

  @NonNull
  public final ImageView imgLogoTop;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressQR;

  @NonNull
  public final FrameLayout qrFrame;

  @NonNull
  public final ConstraintLayout qrInnerBox;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvQrId;

  @NonNull
  public final TextView tvQrSuffix;

  /**
   * Private, so an instance exists only after bind has found all fifteen children, and every field
   * is therefore non-null.
   */
  private ActivityRegenerateQrCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnCreatePdf,
      @NonNull ConstraintLayout cardContent, @NonNull LinearLayout cardQR,
      @NonNull ImageView imgFlameIcon, @NonNull ImageView imgLogoBottom,
      @NonNull ImageView imgLogoTop, @NonNull ImageView ivQrCode, @NonNull LinearLayout main,
      @NonNull ProgressBar progressQR, @NonNull FrameLayout qrFrame,
      @NonNull ConstraintLayout qrInnerBox, @NonNull TextView tvHeader,
      @NonNull TextView tvInstructions, @NonNull TextView tvQrId, @NonNull TextView tvQrSuffix) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreatePdf = btnCreatePdf;
    this.cardContent = cardContent;
    this.cardQR = cardQR;
    this.imgFlameIcon = imgFlameIcon;
    this.imgLogoBottom = imgLogoBottom;
    this.imgLogoTop = imgLogoTop;
    this.ivQrCode = ivQrCode;
    this.main = main;
    this.progressQR = progressQR;
    this.qrFrame = qrFrame;
    this.qrInnerBox = qrInnerBox;
    this.tvHeader = tvHeader;
    this.tvInstructions = tvInstructions;
    this.tvQrId = tvQrId;
    this.tvQrSuffix = tvQrSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegenerateQrCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegenerateQrCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and the root is added to it
    // below only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_regenerate_qr_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegenerateQrCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById infers its return type from this variable, so a view with this id but of
      // another class throws ClassCastException here rather than taking the missing-view path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreatePdf;
      Button btnCreatePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePdf == null) {
        break missingId;
      }

      id = R.id.cardContent;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardQR;
      LinearLayout cardQR = ViewBindings.findChildViewById(rootView, id);
      if (cardQR == null) {
        break missingId;
      }

      id = R.id.imgFlameIcon;
      ImageView imgFlameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlameIcon == null) {
        break missingId;
      }

      id = R.id.imgLogoBottom;
      ImageView imgLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBottom == null) {
        break missingId;
      }

      id = R.id.imgLogoTop;
      ImageView imgLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTop == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The root is not searched for but cast directly. Because this comes after eight lookups, a
      // layout missing btnBack is reported as missing even if its root is also not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressQR;
      ProgressBar progressQR = ViewBindings.findChildViewById(rootView, id);
      if (progressQR == null) {
        break missingId;
      }

      id = R.id.qrFrame;
      FrameLayout qrFrame = ViewBindings.findChildViewById(rootView, id);
      if (qrFrame == null) {
        break missingId;
      }

      id = R.id.qrInnerBox;
      ConstraintLayout qrInnerBox = ViewBindings.findChildViewById(rootView, id);
      if (qrInnerBox == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      // Text views are looked up last, in field order. Only the first absent view is ever
      // reported, so a layout missing several ids needs one run per id to find them all.
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvQrId;
      TextView tvQrId = ViewBindings.findChildViewById(rootView, id);
      if (tvQrId == null) {
        break missingId;
      }

      id = R.id.tvQrSuffix;
      TextView tvQrSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvQrSuffix == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (four ImageViews, four TextViews, two
      // ConstraintLayouts), so a swapped pair would still compile and bind the wrong view. Keep
      // this order matched to the constructor's parameters.
      return new ActivityRegenerateQrCardBinding((LinearLayout) rootView, btnBack, btnCreatePdf,
          cardContent, cardQR, imgFlameIcon, imgLogoBottom, imgLogoTop, ivQrCode, main, progressQR,
          qrFrame, qrInnerBox, tvHeader, tvInstructions, tvQrId, tvQrSuffix);
    }
    // Reached only by a break, with id left at the view that failed; for example, it holds the
    // progressQR id when only that view is absent. The message names it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
