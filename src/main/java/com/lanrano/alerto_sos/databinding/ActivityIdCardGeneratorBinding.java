/*
 * Wraps the activity_id_card_generator layout in a typed holder, so callers reach its widgets
 * through final fields instead of repeated findViewById calls. Control runs from inflate to bind.
 * inflate builds the view tree, and bind looks up each required child by id in a fixed order and
 * passes them all to the private constructor. A layout that lacks any of those ids fails at once
 * with an exception naming that id. So every instance that exists has all fields non-null, and
 * getRoot and main return the same LinearLayout root.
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

public final class ActivityIdCardGeneratorBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnGeneratePdf;

  @NonNull
  public final TextView btnSelectBackground;

  @NonNull
  public final TextView btnSelectLogo;

  @NonNull
  public final TextView btnSelectWatermark;

  @NonNull
  public final CheckBox checkDOB;

  @NonNull
  public final CheckBox checkShowAddress;

  @NonNull
  public final CheckBox checkShowClass;

  @NonNull
  public final CheckBox checkShowPhone;

  @NonNull
  public final CheckBox checkShowPhoto;

  @NonNull
  public final CheckBox checkShowQR;

  @NonNull
  public final CheckBox checkbloodgroup;

  @NonNull
  public final EditText etFooter;

  @NonNull
  public final FrameLayout framePreview;

  /**
   * Looked up by the id img_sync, which is spelled differently from this field name.
   */
  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final ImageView ivBackgroundPreview;

  @NonNull
  public final ImageView ivLogoPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivWatermarkPreview;

  @NonNull
  public final LinearLayout layoutLandscapeOptions;

  /**
   * Same object as rootView. bind takes it by casting the root instead of searching for an id, so
   * it is never checked for null.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressPdf;

  @NonNull
  public final Spinner spinnerTemplates;

  @NonNull
  public final TextView tvStudentCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityIdCardGeneratorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnGeneratePdf, @NonNull TextView btnSelectBackground,
      @NonNull TextView btnSelectLogo, @NonNull TextView btnSelectWatermark,
      @NonNull CheckBox checkDOB, @NonNull CheckBox checkShowAddress,
      @NonNull CheckBox checkShowClass, @NonNull CheckBox checkShowPhone,
      @NonNull CheckBox checkShowPhoto, @NonNull CheckBox checkShowQR,
      @NonNull CheckBox checkbloodgroup, @NonNull EditText etFooter,
      @NonNull FrameLayout framePreview, @NonNull ImageView imgSync,
      @NonNull ImageView ivBackgroundPreview, @NonNull ImageView ivLogoPreview,
      @NonNull ImageView ivPreview, @NonNull ImageView ivWatermarkPreview,
      @NonNull LinearLayout layoutLandscapeOptions, @NonNull LinearLayout main,
      @NonNull ProgressBar progressPdf, @NonNull Spinner spinnerTemplates,
      @NonNull TextView tvStudentCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGeneratePdf = btnGeneratePdf;
    this.btnSelectBackground = btnSelectBackground;
    this.btnSelectLogo = btnSelectLogo;
    this.btnSelectWatermark = btnSelectWatermark;
    this.checkDOB = checkDOB;
    this.checkShowAddress = checkShowAddress;
    this.checkShowClass = checkShowClass;
    this.checkShowPhone = checkShowPhone;
    this.checkShowPhoto = checkShowPhoto;
    this.checkShowQR = checkShowQR;
    this.checkbloodgroup = checkbloodgroup;
    this.etFooter = etFooter;
    this.framePreview = framePreview;
    this.imgSync = imgSync;
    this.ivBackgroundPreview = ivBackgroundPreview;
    this.ivLogoPreview = ivLogoPreview;
    this.ivPreview = ivPreview;
    this.ivWatermarkPreview = ivWatermarkPreview;
    this.layoutLandscapeOptions = layoutLandscapeOptions;
    this.main = main;
    this.progressPdf = progressPdf;
    this.spinnerTemplates = spinnerTemplates;
    this.tvStudentCount = tvStudentCount;
  }

  /**
   * Returns the LinearLayout that bind received, the same object also stored in main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityIdCardGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_id_card_generator, parent, false);
    // With attachToParent true, parent must be non-null, because the root is added to it by hand
    // on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView for each required view and stops at the first one missing, so later ids are
   * never searched. For example, if the layout has btnBack through checkShowPhone but lacks
   * checkShowPhoto, id holds R.id.checkShowPhoto at the break, the exception names it, and
   * checkShowQR onward are skipped.
   */
  @NonNull
  public static ActivityIdCardGeneratorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants. A view of another type under this id
      // fails the cast into the typed local instead of returning null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGeneratePdf;
      TextView btnGeneratePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePdf == null) {
        break missingId;
      }

      id = R.id.btnSelectBackground;
      TextView btnSelectBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBackground == null) {
        break missingId;
      }

      id = R.id.btnSelectLogo;
      TextView btnSelectLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLogo == null) {
        break missingId;
      }

      id = R.id.btnSelectWatermark;
      TextView btnSelectWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWatermark == null) {
        break missingId;
      }

      id = R.id.checkDOB;
      CheckBox checkDOB = ViewBindings.findChildViewById(rootView, id);
      if (checkDOB == null) {
        break missingId;
      }

      id = R.id.checkShowAddress;
      CheckBox checkShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkShowAddress == null) {
        break missingId;
      }

      id = R.id.checkShowClass;
      CheckBox checkShowClass = ViewBindings.findChildViewById(rootView, id);
      if (checkShowClass == null) {
        break missingId;
      }

      id = R.id.checkShowPhone;
      CheckBox checkShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkShowPhone == null) {
        break missingId;
      }

      id = R.id.checkShowPhoto;
      CheckBox checkShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (checkShowPhoto == null) {
        break missingId;
      }

      id = R.id.checkShowQR;
      CheckBox checkShowQR = ViewBindings.findChildViewById(rootView, id);
      if (checkShowQR == null) {
        break missingId;
      }

      id = R.id.checkbloodgroup;
      CheckBox checkbloodgroup = ViewBindings.findChildViewById(rootView, id);
      if (checkbloodgroup == null) {
        break missingId;
      }

      id = R.id.etFooter;
      EditText etFooter = ViewBindings.findChildViewById(rootView, id);
      if (etFooter == null) {
        break missingId;
      }

      id = R.id.framePreview;
      FrameLayout framePreview = ViewBindings.findChildViewById(rootView, id);
      if (framePreview == null) {
        break missingId;
      }

      // The id is img_sync, although the field it fills is imgSync.
      id = R.id.img_sync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.ivBackgroundPreview;
      ImageView ivBackgroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.ivLogoPreview;
      ImageView ivLogoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPreview == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivWatermarkPreview;
      ImageView ivWatermarkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkPreview == null) {
        break missingId;
      }

      id = R.id.layoutLandscapeOptions;
      LinearLayout layoutLandscapeOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscapeOptions == null) {
        break missingId;
      }

      // The root itself serves as main, so it is cast instead of searched. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressPdf;
      ProgressBar progressPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressPdf == null) {
        break missingId;
      }

      id = R.id.spinnerTemplates;
      Spinner spinnerTemplates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTemplates == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityIdCardGeneratorBinding((LinearLayout) rootView, btnBack, btnGeneratePdf,
          btnSelectBackground, btnSelectLogo, btnSelectWatermark, checkDOB, checkShowAddress,
          checkShowClass, checkShowPhone, checkShowPhoto, checkShowQR, checkbloodgroup, etFooter,
          framePreview, imgSync, ivBackgroundPreview, ivLogoPreview, ivPreview, ivWatermarkPreview,
          layoutLandscapeOptions, main, progressPdf, spinnerTemplates, tvStudentCount);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that need to survive a layout mismatch must catch NullPointerException, the type
    // thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
