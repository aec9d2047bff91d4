/*
 * Binds the views of R.layout.activity_photo_size_selector to typed final fields, so callers can
 * reach them without their own findViewById lookups. Either inflate overload builds the view tree
 * and passes it to bind; bind can also be called directly on a tree that already exists. bind
 * looks up nineteen required child views in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find. getRoot and the public main field both give back the LinearLayout at the top of the tree.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityPhotoSizeSelectorBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind passes this same object to the main
   * field as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout cardBgDontRemove;

  @NonNull
  public final LinearLayout cardBgRemove;

  @NonNull
  public final LinearLayout cardSize2x2;

  @NonNull
  public final LinearLayout cardSize35x45;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivProcessed;

  @NonNull
  public final LinearLayout llPreviewRow;

  @NonNull
  public final LinearLayout llProcessedContainer;

  /**
   * Same object as rootView, exposed publicly; bind gets it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioButton rbBgDontRemove;

  @NonNull
  public final RadioButton rbBgRemove;

  @NonNull
  public final RadioButton rbSize2x2;

  @NonNull
  public final RadioButton rbSize35x45;

  @NonNull
  public final TextView tvProcessedHeight;

  @NonNull
  public final TextView tvProcessedWidth;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ActivityPhotoSizeSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnGallery, @NonNull Button btnProcess,
      @NonNull Button btnSave, @NonNull LinearLayout cardBgDontRemove,
      @NonNull LinearLayout cardBgRemove, @NonNull LinearLayout cardSize2x2,
      @NonNull LinearLayout cardSize35x45, @NonNull ImageView ivOriginal,
      @NonNull ImageView ivProcessed, @NonNull LinearLayout llPreviewRow,
      @NonNull LinearLayout llProcessedContainer, @NonNull LinearLayout main,
      @NonNull RadioButton rbBgDontRemove, @NonNull RadioButton rbBgRemove,
      @NonNull RadioButton rbSize2x2, @NonNull RadioButton rbSize35x45,
      @NonNull TextView tvProcessedHeight, @NonNull TextView tvProcessedWidth) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnProcess = btnProcess;
    this.btnSave = btnSave;
    this.cardBgDontRemove = cardBgDontRemove;
    this.cardBgRemove = cardBgRemove;
    this.cardSize2x2 = cardSize2x2;
    this.cardSize35x45 = cardSize35x45;
    this.ivOriginal = ivOriginal;
    this.ivProcessed = ivProcessed;
    this.llPreviewRow = llPreviewRow;
    this.llProcessedContainer = llProcessedContainer;
    this.main = main;
    this.rbBgDontRemove = rbBgDontRemove;
    this.rbBgRemove = rbBgRemove;
    this.rbSize2x2 = rbSize2x2;
    this.rbSize35x45 = rbSize35x45;
    this.tvProcessedHeight = tvProcessedHeight;
    this.tvProcessedWidth = tvProcessedWidth;
  }

  /**
   * Returns the stored root; the return type narrows View to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityPhotoSizeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root; attaching is
   * always left to addView below, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityPhotoSizeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_size_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSizeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break out of this labelled
    // block leaves id on the view that failed. For example, if btnSave is absent, id ends as
    // R.id.btnSave and the fourteen lookups after it never run.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns the view cast to the type of the assignment target; a view with
      // this id but another class throws ClassCastException here instead of taking the null path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnProcess;
      Button btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardBgDontRemove;
      LinearLayout cardBgDontRemove = ViewBindings.findChildViewById(rootView, id);
      if (cardBgDontRemove == null) {
        break missingId;
      }

      id = R.id.cardBgRemove;
      LinearLayout cardBgRemove = ViewBindings.findChildViewById(rootView, id);
      if (cardBgRemove == null) {
        break missingId;
      }

      id = R.id.cardSize2x2;
      LinearLayout cardSize2x2 = ViewBindings.findChildViewById(rootView, id);
      if (cardSize2x2 == null) {
        break missingId;
      }

      id = R.id.cardSize35x45;
      LinearLayout cardSize35x45 = ViewBindings.findChildViewById(rootView, id);
      if (cardSize35x45 == null) {
        break missingId;
      }

      id = R.id.ivOriginal;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.ivProcessed;
      ImageView ivProcessed = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessed == null) {
        break missingId;
      }

      id = R.id.llPreviewRow;
      LinearLayout llPreviewRow = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewRow == null) {
        break missingId;
      }

      id = R.id.llProcessedContainer;
      LinearLayout llProcessedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProcessedContainer == null) {
        break missingId;
      }

      // The root is itself the main view, so it is cast, not searched; a root that is not a
      // LinearLayout throws ClassCastException here, but only after the thirteen lookups above
      // have passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rbBgDontRemove;
      RadioButton rbBgDontRemove = ViewBindings.findChildViewById(rootView, id);
      if (rbBgDontRemove == null) {
        break missingId;
      }

      id = R.id.rbBgRemove;
      RadioButton rbBgRemove = ViewBindings.findChildViewById(rootView, id);
      if (rbBgRemove == null) {
        break missingId;
      }

      id = R.id.rbSize2x2;
      RadioButton rbSize2x2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize2x2 == null) {
        break missingId;
      }

      id = R.id.rbSize35x45;
      RadioButton rbSize35x45 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize35x45 == null) {
        break missingId;
      }

      id = R.id.tvProcessedHeight;
      TextView tvProcessedHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedHeight == null) {
        break missingId;
      }

      id = R.id.tvProcessedWidth;
      TextView tvProcessedWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedWidth == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every constructor argument is non-null;
      // rootView and main receive the same object.
      return new ActivityPhotoSizeSelectorBinding((LinearLayout) rootView, btnBack, btnCamera,
          btnGallery, btnProcess, btnSave, cardBgDontRemove, cardBgRemove, cardSize2x2,
          cardSize35x45, ivOriginal, ivProcessed, llPreviewRow, llProcessedContainer, main,
          rbBgDontRemove, rbBgRemove, rbSize2x2, rbSize35x45, tvProcessedHeight, tvProcessedWidth);
    }
    // Turns the failing id into its full resource name in package:type/entry form, e.g. ending in
    // id/btnSave, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
