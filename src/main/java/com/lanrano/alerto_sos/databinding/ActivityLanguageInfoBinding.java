/*
 * Binds the activity_language_info layout: a ConstraintLayout root holding a ViewPager2, a
 * LinearLayout named layoutDots, a FrameLayout named layoutBottom, and btnNext and btnSkip
 * controls. inflate builds the tree and passes it to bind. bind resolves the children by id in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws, naming
 * the first missing id. main is the root itself.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.R;

public final class ActivityLanguageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageButton, so the view under btnNext must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private. bind supplies every argument, already checked for null.
   */
  private ActivityLanguageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnNext, @NonNull TextView btnSkip,
      @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutDots,
      @NonNull ConstraintLayout main, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.layoutBottom = layoutBottom;
    this.layoutDots = layoutDots;
    this.main = main;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached by hand below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // The root is main, so it is cast rather than searched. A root of another type throws
      // ClassCastException before viewPager is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // viewPager is checked last, so a layout missing both layoutDots and viewPager reports
      // layoutDots.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLanguageInfoBinding((ConstraintLayout) rootView, btnNext, btnSkip,
          layoutBottom, layoutDots, main, viewPager);
    }
    // id holds the last id tried, the one whose lookup returned null. Its resource name completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
