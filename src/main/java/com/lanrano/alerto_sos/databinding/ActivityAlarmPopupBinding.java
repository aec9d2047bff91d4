/*
 * Gives typed access to the views of the activity_alarm_popup layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind, and callers
 * can also call bind on a tree they already have. bind checks eight child ids one after another
 * and builds the object only if all of them are found. Otherwise it throws, naming the first one
 * that is absent.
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

public final class ActivityAlarmPopupBinding implements ViewBinding {
  /**
   * Holds the same instance as main; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnSafe;

  /**
   * Not found by id: bind casts the root itself, so this is always the object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private and reached only from bind, after every lookup has succeeded, so none of the stored
   * views is null.
   */
  private ActivityAlarmPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnSafe, @NonNull LinearLayout main, @NonNull TextView tvCheckInTime,
      @NonNull TextView tvCountdown, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription2, @NonNull TextView tvReminder, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSafe = btnSafe;
    this.main = main;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCountdown = tvCountdown;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvReminder = tvReminder;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does that instead. parent is still
    // passed so it can supply the root's layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_alarm_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPopupBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnSafe;
      Button btnSafe = ViewBindings.findChildViewById(rootView, id);
      if (btnSafe == null) {
        break missingId;
      }

      // The root doubles as main, so a root that is not a LinearLayout throws ClassCastException
      // here, after the two button lookups.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvCheckInTime;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityAlarmPopupBinding((LinearLayout) rootView, btnLater, btnSafe, main,
          tvCheckInTime, tvCountdown, tvDescription, tvDescription2, tvReminder, tvStatus);
    }
    // Runs only after a break, when id holds the first lookup that returned null. If tvCountdown
    // is absent, for example, the message carries its full resource name ending in id/tvCountdown,
    // and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
