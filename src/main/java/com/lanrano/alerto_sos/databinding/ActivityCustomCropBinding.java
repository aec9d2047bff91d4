/*
 * Binds the views of activity_custom_crop, including CropCanvasView and RulerView from the app's
 * community.ui package, which bind looks up like any other widget. inflate builds the layout and
 * delegates to bind. bind resolves each required id under the root and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it calls the private
 * constructor, so every field is non-null. The root must be a LinearLayout and is exposed both by
 * getRoot and as main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.ui.CropCanvasView;
import com.lanrano.alerto_sos.community.ui.RulerView;

public final class ActivityCustomCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, like btnCorrection, btnFlip and btnRotate, so callers get no Button
   * methods on these; btnNext alone is a TextView. Click listeners attach as on any View.
   */
  @NonNull
  public final LinearLayout btnChangeSize;

  @NonNull
  public final LinearLayout btnCorrection;

  @NonNull
  public final LinearLayout btnFlip;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout btnRotate;

  @NonNull
  public final CropCanvasView cropCanvasView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageButton ivInfo;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RulerView rulerView;

  private ActivityCustomCropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnChangeSize, @NonNull LinearLayout btnCorrection,
      @NonNull LinearLayout btnFlip, @NonNull TextView btnNext, @NonNull LinearLayout btnRotate,
      @NonNull CropCanvasView cropCanvasView, @NonNull ImageButton ivClose,
      @NonNull ImageButton ivInfo, @NonNull LinearLayout main, @NonNull RulerView rulerView) {
    this.rootView = rootView;
    this.btnChangeSize = btnChangeSize;
    this.btnCorrection = btnCorrection;
    this.btnFlip = btnFlip;
    this.btnNext = btnNext;
    this.btnRotate = btnRotate;
    this.cropCanvasView = cropCanvasView;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.main = main;
    this.rulerView = rulerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params, never for attaching during inflation, so the returned
   * root is the LinearLayout that bind expects. attachToParent true with a null parent throws on
   * addView.
   */
  @NonNull
  public static ActivityCustomCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several are absent: btnChangeSize is checked
    // first and rulerView last.
    missingId: {
      id = R.id.btnChangeSize;
      LinearLayout btnChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSize == null) {
        break missingId;
      }

      id = R.id.btnCorrection;
      LinearLayout btnCorrection = ViewBindings.findChildViewById(rootView, id);
      if (btnCorrection == null) {
        break missingId;
      }

      id = R.id.btnFlip;
      LinearLayout btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      LinearLayout btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.cropCanvasView;
      CropCanvasView cropCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (cropCanvasView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageButton ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // main is the cast root, not a search result, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than through the missing-id path.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rulerView;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root field and main receive the
      // same cast object.
      return new ActivityCustomCropBinding((LinearLayout) rootView, btnChangeSize, btnCorrection,
          btnFlip, btnNext, btnRotate, cropCanvasView, ivClose, ivInfo, main, rulerView);
    }
    // If cropCanvasView is absent, for instance, id still equals R.id.cropCanvasView here, and the
    // message is "Missing required view with ID: " plus that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
