/*
 * Binds the item_child_card layout, whose root is a CardView holding a photo, a border
 * LinearLayout and three text views for battery, name and number. inflate creates the tree and
 * passes it to bind. bind takes the root itself as cardChild and then looks up the other five
 * views by id in a fixed order. Only when all are found does it return a binding; otherwise it
 * throws an exception naming the first missing id.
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

public final class ItemChildCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final CardView cardChild;

  @NonNull
  public final ImageView imgChildPhoto;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final TextView txtvChildBattery;

  @NonNull
  public final TextView txtvChildName;

  @NonNull
  public final TextView txtvChildNumber;

  private ItemChildCardBinding(@NonNull CardView rootView, @NonNull CardView cardChild,
      @NonNull ImageView imgChildPhoto, @NonNull LinearLayout layoutBorder,
      @NonNull TextView txtvChildBattery, @NonNull TextView txtvChildName,
      @NonNull TextView txtvChildNumber) {
    this.rootView = rootView;
    this.cardChild = cardChild;
    this.imgChildPhoto = imgChildPhoto;
    this.layoutBorder = layoutBorder;
    this.txtvChildBattery = txtvChildBattery;
    this.txtvChildName = txtvChildName;
    this.txtvChildNumber = txtvChildNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached card with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_child_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildCardBinding bind(@NonNull View rootView) {
    // cardChild needs no lookup, so the first id that can fail is img_child_photo.
    int id;
    missingId: {
      // cardChild is taken from the root by a cast, not found by id; a root that is not a CardView
      // throws ClassCastException here, before any lookup runs.
      CardView cardChild = (CardView) rootView;

      id = R.id.img_child_photo;
      ImageView imgChildPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgChildPhoto == null) {
        break missingId;
      }

      id = R.id.layout_border;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.txtv_child_battery;
      TextView txtvChildBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtvChildBattery == null) {
        break missingId;
      }

      id = R.id.txtv_child_name;
      TextView txtvChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtvChildName == null) {
        break missingId;
      }

      id = R.id.txtv_child_number;
      TextView txtvChildNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtvChildNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardChild.
      return new ItemChildCardBinding((CardView) rootView, cardChild, imgChildPhoto, layoutBorder,
          txtvChildBattery, txtvChildName, txtvChildNumber);
    }
    // For example, a missing battery label gives "com.lanrano.alerto_sos:id/txtv_child_battery" in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
