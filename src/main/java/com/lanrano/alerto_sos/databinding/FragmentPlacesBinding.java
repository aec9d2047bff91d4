/*
 * Binds the fragment_places layout, rooted at a LinearLayout, to four typed child views plus a
 * fifth field that aliases the root. inflate builds the tree and hands it to bind. bind searches
 * for three views, takes the root itself as linearMember, searches for the recycler view, and
 * constructs the holder. Any failed search ends in an exception naming the missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class FragmentPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddSpot;

  @NonNull
  public final ImageView btnRefreshPlaces;

  @NonNull
  public final ImageView btnRefreshTopPlaces;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout linearMember;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlacesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAddSpot,
      @NonNull ImageView btnRefreshPlaces, @NonNull ImageView btnRefreshTopPlaces,
      @NonNull LinearLayout linearMember, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddSpot = btnAddSpot;
    this.btnRefreshPlaces = btnRefreshPlaces;
    this.btnRefreshTopPlaces = btnRefreshTopPlaces;
    this.linearMember = linearMember;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_places, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_add_spot;
      LinearLayout btnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpot == null) {
        break missingId;
      }

      id = R.id.btn_refresh_places;
      ImageView btnRefreshPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshPlaces == null) {
        break missingId;
      }

      id = R.id.btn_refresh_top_places;
      ImageView btnRefreshTopPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshTopPlaces == null) {
        break missingId;
      }

      // No id is assigned or searched here: the root is reused, so this step cannot fail and
      // leaves id at the previous lookup's value until the recyclerView lookup overwrites it.
      LinearLayout linearMember = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root argument and linearMember are the same LinearLayout; if the root were another
      // type, the earlier cast for linearMember would already have thrown ClassCastException.
      return new FragmentPlacesBinding((LinearLayout) rootView, btnAddSpot, btnRefreshPlaces,
          btnRefreshTopPlaces, linearMember, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
