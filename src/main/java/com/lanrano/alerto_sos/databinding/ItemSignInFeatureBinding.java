/*
 * Binds the item_sign_in_feature layout: a LinearLayout root holding an icon background frame, a
 * feature image, and title and description text views. inflate creates the layout and hands its
 * root to bind. bind finds the four children by id and either returns a binding holding them or
 * throws, naming the first one absent.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Built only through bind; all fields are final and set once.
 */
public final class ItemSignInFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout featureIconBg;

  @NonNull
  public final ImageView imgFeature;

  @NonNull
  public final TextView tvFeatureDesc;

  @NonNull
  public final TextView tvFeatureTitle;

  private ItemSignInFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout featureIconBg, @NonNull ImageView imgFeature,
      @NonNull TextView tvFeatureDesc, @NonNull TextView tvFeatureTitle) {
    this.rootView = rootView;
    this.featureIconBg = featureIconBg;
    this.imgFeature = imgFeature;
    this.tvFeatureDesc = tvFeatureDesc;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind gets the inflated root, not parent. Passing
    // parent still lets the root's layout params come from it.
    View root = inflater.inflate(R.layout.item_sign_in_feature, parent, false);
    // A true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order feature_icon_bg, img_feature, tv_feature_desc, tv_feature_title. If
    // both the image and the title are missing, only img_feature is reported, because the first
    // failure breaks out.
    missingId: {
      id = R.id.feature_icon_bg;
      FrameLayout featureIconBg = ViewBindings.findChildViewById(rootView, id);
      if (featureIconBg == null) {
        break missingId;
      }

      id = R.id.img_feature;
      ImageView imgFeature = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature == null) {
        break missingId;
      }

      id = R.id.tv_feature_desc;
      TextView tvFeatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureDesc == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      TextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another view class throws
      // ClassCastException here, after all four lookups succeed.
      return new ItemSignInFeatureBinding((LinearLayout) rootView, featureIconBg, imgFeature,
          tvFeatureDesc, tvFeatureTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
