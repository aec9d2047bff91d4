/*
 * Gives typed access to the views of the dialog_accessibility_disclosure layout, whose root is a
 * ScrollView. The inflate overloads create the tree and pass its root to bind. bind checks eleven
 * child ids in a fixed order, and for four of them wraps the found view in a nested
 * ItemPermCardBinding. Only a fully resolved set of views and nested bindings reaches the private
 * constructor; any missing id ends in an exception.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Created only through bind, because the constructor is private.
 */
public final class DialogAccessibilityDisclosureBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ScrollView, so callers can scroll the content without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnable;

  @NonNull
  public final Button btnSkip;

  /**
   * The four card fields hold nested ItemPermCardBinding objects, not views. Callers reach each
   * card's contents through that binding.
   */
  @NonNull
  public final ItemPermCardBinding cardRec;

  @NonNull
  public final ItemPermCardBinding cardReels;

  @NonNull
  public final ItemPermCardBinding cardSos;

  @NonNull
  public final ItemPermCardBinding cardYt;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgreeLabel;

  @NonNull
  public final TextView tvDataPoints;

  @NonNull
  public final TextView tvPrivacyLink;

  @NonNull
  public final TextView tvPrivacyPoints;

  private DialogAccessibilityDisclosureBinding(@NonNull ScrollView rootView,
      @NonNull Button btnEnable, @NonNull Button btnSkip, @NonNull ItemPermCardBinding cardRec,
      @NonNull ItemPermCardBinding cardReels, @NonNull ItemPermCardBinding cardSos,
      @NonNull ItemPermCardBinding cardYt, @NonNull CheckBox cbAgree,
      @NonNull TextView tvAgreeLabel, @NonNull TextView tvDataPoints,
      @NonNull TextView tvPrivacyLink, @NonNull TextView tvPrivacyPoints) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.btnSkip = btnSkip;
    this.cardRec = cardRec;
    this.cardReels = cardReels;
    this.cardSos = cardSos;
    this.cardYt = cardYt;
    this.cbAgree = cbAgree;
    this.tvAgreeLabel = tvAgreeLabel;
    this.tvDataPoints = tvDataPoints;
    this.tvPrivacyLink = tvPrivacyLink;
    this.tvPrivacyPoints = tvPrivacyPoints;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately so
    // the returned view is the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.dialog_accessibility_disclosure, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessibilityDisclosureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_enable;
      Button btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.card_rec;
      // Looked up as plain View, because only the nested binding needs the card's inner structure.
      View cardRec = ViewBindings.findChildViewById(rootView, id);
      if (cardRec == null) {
        break missingId;
      }
      // The card is bound right after its own lookup, before the later ids are checked. A failure
      // inside ItemPermCardBinding.bind therefore surfaces before any missing view further down
      // this list.
      ItemPermCardBinding binding_cardRec = ItemPermCardBinding.bind(cardRec);

      id = R.id.card_reels;
      View cardReels = ViewBindings.findChildViewById(rootView, id);
      if (cardReels == null) {
        break missingId;
      }
      ItemPermCardBinding binding_cardReels = ItemPermCardBinding.bind(cardReels);

      id = R.id.card_sos;
      View cardSos = ViewBindings.findChildViewById(rootView, id);
      if (cardSos == null) {
        break missingId;
      }
      ItemPermCardBinding binding_cardSos = ItemPermCardBinding.bind(cardSos);

      id = R.id.card_yt;
      View cardYt = ViewBindings.findChildViewById(rootView, id);
      if (cardYt == null) {
        break missingId;
      }
      ItemPermCardBinding binding_cardYt = ItemPermCardBinding.bind(cardYt);

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree_label;
      TextView tvAgreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_data_points;
      TextView tvDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPoints == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLink;
      TextView tvPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLink == null) {
        break missingId;
      }

      id = R.id.tv_privacy_points;
      TextView tvPrivacyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPoints == null) {
        break missingId;
      }

      // All eleven lookups and four nested binds have succeeded at this point. The ScrollView cast
      // is the final requirement on the root.
      return new DialogAccessibilityDisclosureBinding((ScrollView) rootView, btnEnable, btnSkip,
          binding_cardRec, binding_cardReels, binding_cardSos, binding_cardYt, cbAgree, tvAgreeLabel,
          tvDataPoints, tvPrivacyLink, tvPrivacyPoints);
    }
    // The message names the resource of the first id that failed in the order above, not every
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
