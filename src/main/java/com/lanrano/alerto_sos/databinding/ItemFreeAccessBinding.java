/*
 * Holds typed references to the views of the item_free_access layout, so callers reach its three
 * cards and four text views without repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and builds the instance only when all seven are
 * found. The first absent id stops the search and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout because bind casts it, and every field is
 * final and set once in the private constructor.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemFreeAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardvContinue;

  @NonNull
  public final CardView cardvGetDisc;

  @NonNull
  public final CardView cardvPayNow;

  @NonNull
  public final TextView txtCess;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtGetDiscount;

  @NonNull
  public final TextView txtPayNow;

  private ItemFreeAccessBinding(@NonNull LinearLayout rootView, @NonNull CardView cardvContinue,
      @NonNull CardView cardvGetDisc, @NonNull CardView cardvPayNow, @NonNull TextView txtCess,
      @NonNull TextView txtContinue, @NonNull TextView txtGetDiscount, @NonNull TextView txtPayNow) {
    this.rootView = rootView;
    this.cardvContinue = cardvContinue;
    this.cardvGetDisc = cardvGetDisc;
    this.cardvPayNow = cardvPayNow;
    this.txtCess = txtCess;
    this.txtContinue = txtContinue;
    this.txtGetDiscount = txtGetDiscount;
    this.txtPayNow = txtPayNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without layout params from a parent
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself below, so root is the
    // layout's own top view rather than the parent, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.item_free_access, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null despite its
      // annotation, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeAccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so when a break leaves the block it holds the id of the
      // view that was not found; for example, a layout without txt_pay_now reaches the error with
      // that id.
      id = R.id.cardv_continue;
      CardView cardvContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardvContinue == null) {
        break missingId;
      }

      id = R.id.cardv_get_disc;
      CardView cardvGetDisc = ViewBindings.findChildViewById(rootView, id);
      if (cardvGetDisc == null) {
        break missingId;
      }

      id = R.id.cardv_pay_now;
      CardView cardvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (cardvPayNow == null) {
        break missingId;
      }

      id = R.id.txtCess;
      TextView txtCess = ViewBindings.findChildViewById(rootView, id);
      if (txtCess == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_getDiscount;
      TextView txtGetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtGetDiscount == null) {
        break missingId;
      }

      id = R.id.txt_pay_now;
      TextView txtPayNow = ViewBindings.findChildViewById(rootView, id);
      if (txtPayNow == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemFreeAccessBinding((LinearLayout) rootView, cardvContinue, cardvGetDisc,
          cardvPayNow, txtCess, txtContinue, txtGetDiscount, txtPayNow);
    }
    // Turns the numeric id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
