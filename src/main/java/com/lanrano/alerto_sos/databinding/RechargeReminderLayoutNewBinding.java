/*
 * Binds the recharge_reminder_layout_new hierarchy, exposing two Buttons and a TextView from under
 * its LinearLayout root as final fields. Both inflate overloads end in bind, which either returns
 * a fully populated instance or throws, never a partial one.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class RechargeReminderLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final TextView txtMsg;

  private RechargeReminderLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDismiss, @NonNull Button btnRecharge, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnRecharge = btnRecharge;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeReminderLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeReminderLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root. Attaching afterwards
    // through addView gives the same placement while bind still gets the correct view.
    View root = inflater.inflate(R.layout.recharge_reminder_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btnDismiss, then btnRecharge, then txt_msg, and the first null leaves id on that view
   * for the error message.
   */
  @NonNull
  public static RechargeReminderLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      // The resource id is txt_msg while the field is txtMsg. The message after a break uses the
      // resource name, so it reads txt_msg.
      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // This line is reached only once all three lookups have succeeded.
      return new RechargeReminderLayoutNewBinding((LinearLayout) rootView, btnDismiss, btnRecharge,
          txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
