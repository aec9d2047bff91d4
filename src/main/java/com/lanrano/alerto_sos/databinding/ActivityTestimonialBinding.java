/*
 * Binds the activity_testimonial layout, a ConstraintLayout root with a toolbar, a refresh image,
 * a tab strip and a ViewPager2, into final typed fields. inflate creates the tree and passes it to
 * bind. bind checks four child ids in order, throws naming the first one that is absent, and
 * otherwise builds the binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTestimonialBinding implements ViewBinding {
  /**
   * Same object as main, returned from getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTestimonialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull ConstraintLayout main, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.main = main;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call so that the new root, not parent, comes
    // back for bind. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestimonialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the block is left with id still holding that view's id. For
    // example, a missing viewPager is reported only after ivRefresh, tabLayout and toolbar were
    // found.
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // main is cast from the root, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, once ivRefresh has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTestimonialBinding((ConstraintLayout) rootView, ivRefresh, main, tabLayout,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
