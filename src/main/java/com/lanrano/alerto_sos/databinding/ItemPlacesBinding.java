/*
 * Exposes the item_places card as typed fields: four image views, one linear layout and three text
 * views. inflate builds the tree from item_places and passes it to bind. bind resolves each child
 * by id in a fixed order and stops at the first one absent, so a returned binding always has all
 * eight children set. The root must be a CardView, which getRoot then returns unchanged.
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

public final class ItemPlacesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOpenExternalMap;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivPlaceIcon;

  @NonNull
  public final ImageView ivShowMap;

  @NonNull
  public final LinearLayout layoutContaint;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so no field here is ever null.
   */
  private ItemPlacesBinding(@NonNull CardView rootView, @NonNull ImageView ivOpenExternalMap,
      @NonNull ImageView ivOption, @NonNull ImageView ivPlaceIcon, @NonNull ImageView ivShowMap,
      @NonNull LinearLayout layoutContaint, @NonNull TextView tvCreatorName,
      @NonNull TextView tvPlaceAddress, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.ivOpenExternalMap = ivOpenExternalMap;
    this.ivOption = ivOption;
    this.ivPlaceIcon = ivPlaceIcon;
    this.ivShowMap = ivShowMap;
    this.layoutContaint = layoutContaint;
    this.tvCreatorName = tvCreatorName;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card: no parent means the root's own layout params are not adapted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent serves only to size the root's layout
    // params; attaching, when asked for, happens through addView so the returned binding is the
    // same either way.
    View root = inflater.inflate(R.layout.item_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the statements below; id is reassigned before each one so that,
    // on a break, it names exactly the child that was missing.
    missingId: {
      id = R.id.iv_open_external_map;
      ImageView ivOpenExternalMap = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenExternalMap == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_place_icon;
      ImageView ivPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_map;
      ImageView ivShowMap = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMap == null) {
        break missingId;
      }

      id = R.id.layout_containt;
      LinearLayout layoutContaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutContaint == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_place_address;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new ItemPlacesBinding((CardView) rootView, ivOpenExternalMap, ivOption, ivPlaceIcon,
          ivShowMap, layoutContaint, tvCreatorName, tvPlaceAddress, tvPlaceName);
    }
    // If, say, iv_show_map is absent, the first three lookups pass, id is R.id.iv_show_map, and
    // getResourceName turns it into the readable name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
