/*
 * Binds the layout_discount layout and exposes three TextViews under the names txtvApplyDiscocunt,
 * txtvDisnt and txtvRechargeNow. The inflate overloads inflate the layout detached, attach it only
 * on request, and then call bind. bind looks up the three ids in turn and throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtvApplyDiscocunt;

  @NonNull
  public final TextView txtvDisnt;

  @NonNull
  public final TextView txtvRechargeNow;

  /**
   * Reached only from bind, after each view has been found.
   */
  private LayoutDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtvApplyDiscocunt, @NonNull TextView txtvDisnt,
      @NonNull TextView txtvRechargeNow) {
    this.rootView = rootView;
    this.txtvApplyDiscocunt = txtvApplyDiscocunt;
    this.txtvDisnt = txtvDisnt;
    this.txtvRechargeNow = txtvRechargeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order here decides which id is named when several are absent:
      // txtv_apply_discocunt is checked first, txtv_recharge_now last.
      id = R.id.txtv_apply_discocunt;
      TextView txtvApplyDiscocunt = ViewBindings.findChildViewById(rootView, id);
      if (txtvApplyDiscocunt == null) {
        break missingId;
      }

      id = R.id.txtv_disnt;
      TextView txtvDisnt = ViewBindings.findChildViewById(rootView, id);
      if (txtvDisnt == null) {
        break missingId;
      }

      id = R.id.txtv_recharge_now;
      TextView txtvRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (txtvRechargeNow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutDiscountBinding((LinearLayout) rootView, txtvApplyDiscocunt, txtvDisnt,
          txtvRechargeNow);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
