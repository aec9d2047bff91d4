/*
 * Gives typed access to the children of the activity_feature_list layout, so callers use fields
 * instead of repeated id lookups. An instance comes from inflate, which inflates the layout and
 * hands the root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Only when every lookup succeeds does it call the
 * private constructor. getRoot and the main field return the same root object.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFeatureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioButton radioHindi;

  @NonNull
  public final RadioGroup radioLanguage;

  @NonNull
  public final RadioButton radioMarathi;

  @NonNull
  public final RecyclerView recvFeatureList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvDescription;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityFeatureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout main, @NonNull RadioButton radioEnglish,
      @NonNull RadioButton radioHindi, @NonNull RadioGroup radioLanguage,
      @NonNull RadioButton radioMarathi, @NonNull RecyclerView recvFeatureList,
      @NonNull Toolbar toolbar, @NonNull TextView txtvDescription) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgShare = imgShare;
    this.main = main;
    this.radioEnglish = radioEnglish;
    this.radioHindi = radioHindi;
    this.radioLanguage = radioLanguage;
    this.radioMarathi = radioMarathi;
    this.recvFeatureList = recvFeatureList;
    this.toolbar = toolbar;
    this.txtvDescription = txtvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout parameters, and attaching
    // is done by addView below. Calling with attachToParent true and a null parent therefore fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.activity_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The root is itself the main view. This cast runs only after appBarLayout and img_share are
      // found, so a root that is not a ConstraintLayout throws ClassCastException only when both
      // of those are present.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radio_english;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radio_hindi;
      RadioButton radioHindi = ViewBindings.findChildViewById(rootView, id);
      if (radioHindi == null) {
        break missingId;
      }

      id = R.id.radio_language;
      RadioGroup radioLanguage = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguage == null) {
        break missingId;
      }

      id = R.id.radio_marathi;
      RadioButton radioMarathi = ViewBindings.findChildViewById(rootView, id);
      if (radioMarathi == null) {
        break missingId;
      }

      // The id is recv_featureList while the field is recvFeatureList, so a text search for one
      // name will not find the other.
      id = R.id.recv_featureList;
      RecyclerView recvFeatureList = ViewBindings.findChildViewById(rootView, id);
      if (recvFeatureList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtv_description;
      TextView txtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvDescription == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, such as the three RadioButtons.
      // Reordering them still compiles but puts the wrong view in a field.
      return new ActivityFeatureListBinding((ConstraintLayout) rootView, appBarLayout, imgShare,
          main, radioEnglish, radioHindi, radioLanguage, radioMarathi, recvFeatureList, toolbar,
          txtvDescription);
    }
    // Builds the full resource name, such as "com.lanrano.alerto_sos:id/img_share", so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
