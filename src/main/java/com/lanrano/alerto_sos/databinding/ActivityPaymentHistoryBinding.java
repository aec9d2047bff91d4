/*
 * Holds typed references to the views of the activity_payment_history layout. The inflate
 * overloads build the tree and hand its root to bind; alternatively, bind can be called on an
 * existing tree. bind looks up the four child ids in a fixed order, stopping at the first one not
 * found, and casts the root itself for main. All fields are final and set once by the private
 * constructor, and getRoot returns the same object as main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recRechargeWallet;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ActivityPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnRecharge,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recRechargeWallet,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRecharge = btnRecharge;
    this.main = main;
    this.recRechargeWallet = recRechargeWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; attaching happens
    // separately, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it naming the first view not found, in
    // the order appBarLayout, btn_recharge, rec_recharge_wallet, toolbar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a looked-up child; any other root type
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rec_recharge_wallet;
      RecyclerView recRechargeWallet = ViewBindings.findChildViewById(rootView, id);
      if (recRechargeWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaymentHistoryBinding((ConstraintLayout) rootView, appBarLayout,
          btnRecharge, main, recRechargeWallet, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
