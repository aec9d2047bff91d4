/*
 * Gives typed references to the views in the card theme customization screen: the back and info
 * buttons, four option checkboxes, a footer text field, a preview frame and image, a PDF progress
 * bar and a per-page spinner. inflate builds R.layout.activity_card_theme_customization and passes
 * the new root to bind, and bind can also be called directly on a root that is already inflated.
 * bind resolves each required view once and stops with an exception at the first one it cannot
 * find. The constructor just stores the found views in final fields.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityCardThemeCustomizationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnInfo;

  /**
   * Declared as a TextView rather than a Button, so the lookup in bind accepts any TextView
   * carrying this id.
   */
  @NonNull
  public final TextView btnSubmitGenerateQR;

  @NonNull
  public final CheckBox checkChildAddress;

  @NonNull
  public final CheckBox checkChildName;

  @NonNull
  public final CheckBox checkCommunityName;

  @NonNull
  public final CheckBox checkIdCard;

  @NonNull
  public final EditText etFooterMessage;

  @NonNull
  public final FrameLayout framePreview;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressPdf;

  @NonNull
  public final Spinner spinnerQrPerPage;

  /**
   * Private, so instances come only from bind. It does no checks of its own, because bind rejects
   * any missing view before calling it.
   */
  private ActivityCardThemeCustomizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnInfo,
      @NonNull TextView btnSubmitGenerateQR, @NonNull CheckBox checkChildAddress,
      @NonNull CheckBox checkChildName, @NonNull CheckBox checkCommunityName,
      @NonNull CheckBox checkIdCard, @NonNull EditText etFooterMessage,
      @NonNull FrameLayout framePreview, @NonNull ImageView ivPreview, @NonNull LinearLayout main,
      @NonNull ProgressBar progressPdf, @NonNull Spinner spinnerQrPerPage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnSubmitGenerateQR = btnSubmitGenerateQR;
    this.checkChildAddress = checkChildAddress;
    this.checkChildName = checkChildName;
    this.checkCommunityName = checkCommunityName;
    this.checkIdCard = checkIdCard;
    this.etFooterMessage = etFooterMessage;
    this.framePreview = framePreview;
    this.ivPreview = ivPreview;
    this.main = main;
    this.progressPdf = progressPdf;
    this.spinnerQrPerPage = spinnerQrPerPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardThemeCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams for the root during inflation. Attaching happens
   * by hand afterward, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCardThemeCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_theme_customization, parent, false);
    if (attachToParent) {
      // addView happens before bind, so a missing view still throws after the root has been added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, so when several are missing, only the first one is
   * reported.
   */
  @NonNull
  public static ActivityCardThemeCustomizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this labeled block leaves id holding the id
    // of the view that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnSubmitGenerateQR;
      TextView btnSubmitGenerateQR = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitGenerateQR == null) {
        break missingId;
      }

      id = R.id.checkChildAddress;
      CheckBox checkChildAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkChildAddress == null) {
        break missingId;
      }

      id = R.id.checkChildName;
      CheckBox checkChildName = ViewBindings.findChildViewById(rootView, id);
      if (checkChildName == null) {
        break missingId;
      }

      id = R.id.checkCommunityName;
      CheckBox checkCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (checkCommunityName == null) {
        break missingId;
      }

      id = R.id.checkIdCard;
      CheckBox checkIdCard = ViewBindings.findChildViewById(rootView, id);
      if (checkIdCard == null) {
        break missingId;
      }

      id = R.id.etFooterMessage;
      EditText etFooterMessage = ViewBindings.findChildViewById(rootView, id);
      if (etFooterMessage == null) {
        break missingId;
      }

      id = R.id.framePreview;
      FrameLayout framePreview = ViewBindings.findChildViewById(rootView, id);
      if (framePreview == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root view is used as main directly; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressPdf;
      ProgressBar progressPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressPdf == null) {
        break missingId;
      }

      id = R.id.spinnerQrPerPage;
      Spinner spinnerQrPerPage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQrPerPage == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() and main refer to the same LinearLayout.
      return new ActivityCardThemeCustomizationBinding((LinearLayout) rootView, btnBack, btnInfo,
          btnSubmitGenerateQR, checkChildAddress, checkChildName, checkCommunityName, checkIdCard,
          etFooterMessage, framePreview, ivPreview, main, progressPdf, spinnerQrPerPage);
    }
    // Turns the numeric id into its package:type/name form, so the exception message names the
    // absent view, for example the spinner's id if spinnerQrPerPage is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
