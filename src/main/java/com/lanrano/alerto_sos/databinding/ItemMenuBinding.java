/*
 * Binds the item_menu layout: a LinearLayout root holding cardMenuItem, two ImageViews and two
 * TextViews. Either inflate overload creates the tree and hands it to bind. bind resolves the five
 * ids in order, stops at the first absent one and reports it in a NullPointerException.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMenuItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvSectionHeader;

  /**
   * Only reachable from bind, after each of the five child views has been found.
   */
  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMenuItem,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.cardMenuItem = cardMenuItem;
    this.ivArrow = ivArrow;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuTitle = tvMenuTitle;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so root is the inflated LinearLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // cardMenuItem is checked first, so a layout lacking both cardMenuItem and tvSectionHeader
      // reports only cardMenuItem.
      id = R.id.cardMenuItem;
      CardView cardMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionHeader;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with a ClassCastException.
      return new ItemMenuBinding((LinearLayout) rootView, cardMenuItem, ivArrow, ivMenuIcon,
          tvMenuTitle, tvSectionHeader);
    }
    // Both the name lookup and the thrown message depend on id, which each check sets before it
    // can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
