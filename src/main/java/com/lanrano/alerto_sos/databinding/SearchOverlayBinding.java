/*
 * Binds the search_overlay layout, giving typed access to an EditText and an ImageView beneath a
 * LinearLayout root. bind performs the lookups and is the only path to an instance, whether the
 * caller inflates here or supplies its own root.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class SearchOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchDialog;

  @NonNull
  public final ImageView ivCloseSearch;

  private SearchOverlayBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchDialog,
      @NonNull ImageView ivCloseSearch) {
    this.rootView = rootView;
    this.etSearchDialog = etSearchDialog;
    this.ivCloseSearch = ivCloseSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind receives the layout's root. When
    // attachToParent is true, the root is added to parent by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.search_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * etSearchDialog is checked before ivCloseSearch, so if both are absent the message names
   * etSearchDialog.
   */
  @NonNull
  public static SearchOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etSearchDialog;
      EditText etSearchDialog = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDialog == null) {
        break missingId;
      }

      id = R.id.ivCloseSearch;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new SearchOverlayBinding((LinearLayout) rootView, etSearchDialog, ivCloseSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
