/*
 * Wraps the trial_banner layout, exposing its subscribe button, warning image, three linear
 * layouts, a card and three text views as final fields. inflate creates the tree and hands it to
 * bind, which checks the nine children in a fixed order. A missing child stops the search and
 * triggers a NullPointerException naming that child. Otherwise, the private constructor stores
 * every view so callers never repeat the lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class TrialBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout layoutChildSafety;

  @NonNull
  public final LinearLayout layoutMobileSecurity;

  /**
   * Typed as CardView, so the layout element with id layout_pay must be a CardView or a subclass
   * of it.
   */
  @NonNull
  public final CardView layoutPay;

  @NonNull
  public final LinearLayout layoutTextGroup;

  @NonNull
  public final TextView txtReferral;

  @NonNull
  public final TextView txtvMemberBadge;

  @NonNull
  public final TextView txtvRemaingdays;

  /**
   * Takes the root plus all nine children in the same order bind finds them, and only stores the
   * references.
   */
  private TrialBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull ImageView imgWarning,
      @NonNull LinearLayout layoutChildSafety, @NonNull LinearLayout layoutMobileSecurity,
      @NonNull CardView layoutPay, @NonNull LinearLayout layoutTextGroup,
      @NonNull TextView txtReferral, @NonNull TextView txtvMemberBadge,
      @NonNull TextView txtvRemaingdays) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.imgWarning = imgWarning;
    this.layoutChildSafety = layoutChildSafety;
    this.layoutMobileSecurity = layoutMobileSecurity;
    this.layoutPay = layoutPay;
    this.layoutTextGroup = layoutTextGroup;
    this.txtReferral = txtReferral;
    this.txtvMemberBadge = txtvMemberBadge;
    this.txtvRemaingdays = txtvRemaingdays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done below by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.trial_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run from btnSubscribe to txtv_remaingdays and stop at the first null. If both
      // img_warning and txt_referral are absent, only img_warning is reported.
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.img_warning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.layout_child_safety;
      LinearLayout layoutChildSafety = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildSafety == null) {
        break missingId;
      }

      id = R.id.layout_mobile_security;
      LinearLayout layoutMobileSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileSecurity == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      CardView layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_text_group;
      LinearLayout layoutTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextGroup == null) {
        break missingId;
      }

      id = R.id.txt_referral;
      TextView txtReferral = ViewBindings.findChildViewById(rootView, id);
      if (txtReferral == null) {
        break missingId;
      }

      id = R.id.txtv_member_badge;
      TextView txtvMemberBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtvMemberBadge == null) {
        break missingId;
      }

      id = R.id.txtv_remaingdays;
      TextView txtvRemaingdays = ViewBindings.findChildViewById(rootView, id);
      if (txtvRemaingdays == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new TrialBannerBinding((ConstraintLayout) rootView, btnSubscribe, imgWarning,
          layoutChildSafety, layoutMobileSecurity, layoutPay, layoutTextGroup, txtReferral,
          txtvMemberBadge, txtvRemaingdays);
    }
    // id keeps the value set just before the failing lookup, so the error names exactly the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
