/*
 * Binds the item_news_and_testimonial layout: a ConstraintLayout root holding a single
 * RecyclerView. inflate creates the tree and passes it to bind. bind either returns a binding with
 * that RecyclerView or throws a NullPointerException naming recyclerviewNewsAndTestimonial.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemNewsAndTestimonialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's single required child view, set only after bind has found it.
   */
  @NonNull
  public final RecyclerView recyclerviewNewsAndTestimonial;

  private ItemNewsAndTestimonialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewNewsAndTestimonial) {
    this.rootView = rootView;
    this.recyclerviewNewsAndTestimonial = recyclerviewNewsAndTestimonial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsAndTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsAndTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means root is the new ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.item_news_and_testimonial, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsAndTestimonialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one required view, a miss on this id is the sole way to reach the throw below.
      id = R.id.recyclerviewNewsAndTestimonial;
      RecyclerView recyclerviewNewsAndTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNewsAndTestimonial == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new ItemNewsAndTestimonialBinding((ConstraintLayout) rootView,
          recyclerviewNewsAndTestimonial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
