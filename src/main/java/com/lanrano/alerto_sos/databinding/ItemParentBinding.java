/*
 * Gives typed access to the item_parent layout: a LinearLayout root with cardview_parent, an
 * ImageView and four TextViews, one of which is btnSetPin. Both inflate overloads end in bind.
 * bind resolves six ids in a fixed order and calls the private constructor only when all six are
 * found.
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

public final class ItemParentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind's generic lookup is assigned to that type, and a view with this
   * id of another type would fail with a ClassCastException.
   */
  @NonNull
  public final TextView btnSetPin;

  @NonNull
  public final CardView cardviewParent;

  @NonNull
  public final ImageView imgRemoveTeam;

  @NonNull
  public final TextView txtvFirstname;

  @NonNull
  public final TextView txtvJoin;

  @NonNull
  public final TextView txtvMobilenumber;

  /**
   * Private, so every instance comes from bind with all six child views present.
   */
  private ItemParentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetPin,
      @NonNull CardView cardviewParent, @NonNull ImageView imgRemoveTeam,
      @NonNull TextView txtvFirstname, @NonNull TextView txtvJoin,
      @NonNull TextView txtvMobilenumber) {
    this.rootView = rootView;
    this.btnSetPin = btnSetPin;
    this.cardviewParent = cardviewParent;
    this.imgRemoveTeam = imgRemoveTeam;
    this.txtvFirstname = txtvFirstname;
    this.txtvJoin = txtvJoin;
    this.txtvMobilenumber = txtvMobilenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root, which bind requires.
    View root = inflater.inflate(R.layout.item_parent, parent, false);
    // Attachment happens here only when requested; a null parent with a true flag throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_set_pin is searched first; if it and txtv_join are both missing, only btn_set_pin is
      // named in the exception.
      id = R.id.btn_set_pin;
      TextView btnSetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPin == null) {
        break missingId;
      }

      id = R.id.cardview_parent;
      CardView cardviewParent = ViewBindings.findChildViewById(rootView, id);
      if (cardviewParent == null) {
        break missingId;
      }

      // The id is img_removeTeam, with both an underscore and camel case, and the lookup finds
      // only a view declared with exactly that id.
      id = R.id.img_removeTeam;
      ImageView imgRemoveTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveTeam == null) {
        break missingId;
      }

      id = R.id.txtv_firstname;
      TextView txtvFirstname = ViewBindings.findChildViewById(rootView, id);
      if (txtvFirstname == null) {
        break missingId;
      }

      id = R.id.txtv_join;
      TextView txtvJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtvJoin == null) {
        break missingId;
      }

      id = R.id.txtv_mobilenumber;
      TextView txtvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (txtvMobilenumber == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException after all six
      // lookups have passed.
      return new ItemParentBinding((LinearLayout) rootView, btnSetPin, cardviewParent,
          imgRemoveTeam, txtvFirstname, txtvJoin, txtvMobilenumber);
    }
    // id still holds the value from the failed check, so this resolves the name of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
