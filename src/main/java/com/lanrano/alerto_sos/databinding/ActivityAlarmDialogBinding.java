/*
 * Gives typed access to the alarm dialog layout, which has an icon and dismiss and snooze buttons
 * under a LinearLayout root. The inflate overloads build R.layout.activity_alarm_dialog and pass
 * the root to bind. Bind checks the three children in order and either builds the binding or
 * throws, naming the first id that is missing.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityAlarmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmClockIcon;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSnooze;

  /**
   * Unlike the full alarm screen binding, there is no main field here, so the root is reachable
   * only through getRoot.
   */
  private ActivityAlarmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alarmClockIcon, @NonNull Button btnDismiss, @NonNull Button btnSnooze) {
    this.rootView = rootView;
    this.alarmClockIcon = alarmClockIcon;
    this.btnDismiss = btnDismiss;
    this.btnSnooze = btnSnooze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root itself, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_alarm_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Three lookups, in icon, dismiss, snooze order; the first null one ends the block with its id
    // kept.
    missingId: {
      id = R.id.alarm_clock_icon;
      ImageView alarmClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockIcon == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_snooze;
      Button btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root element type fails
      // with ClassCastException.
      return new ActivityAlarmDialogBinding((LinearLayout) rootView, alarmClockIcon, btnDismiss,
          btnSnooze);
    }
    // The id left by the break becomes a readable name, such as one ending in id/btn_dismiss, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
