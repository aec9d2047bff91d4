/*
 * Binds the item_alarm layout, rooted at a LinearLayout, to six typed fields: two image views, a
 * switch and three text views. inflate builds the layout and passes its root to bind. bind
 * resolves each child by ID in turn and calls the private constructor once all are present. A
 * missing ID ends bind with a NullPointerException naming that resource, so every field of a
 * returned binding is set.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemAlarmBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout and not otherwise exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAlarmRecurring;

  @NonNull
  public final TextView itemAlarmRecurringDays;

  @NonNull
  public final Switch itemAlarmStarted;

  @NonNull
  public final TextView itemAlarmTime;

  @NonNull
  public final TextView itemAlarmTitle;

  @NonNull
  public final ImageView itemDeleted;

  private ItemAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAlarmRecurring, @NonNull TextView itemAlarmRecurringDays,
      @NonNull Switch itemAlarmStarted, @NonNull TextView itemAlarmTime,
      @NonNull TextView itemAlarmTitle, @NonNull ImageView itemDeleted) {
    this.rootView = rootView;
    this.itemAlarmRecurring = itemAlarmRecurring;
    this.itemAlarmRecurringDays = itemAlarmRecurringDays;
    this.itemAlarmStarted = itemAlarmStarted;
    this.itemAlarmTime = itemAlarmTime;
    this.itemAlarmTitle = itemAlarmTitle;
    this.itemDeleted = itemDeleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it names the view that failed. For example,
    // if item_alarm_time is absent, the first three views are found, id equals
    // R.id.item_alarm_time, and item_alarm_title and item_deleted are not searched.
    missingId: {
      id = R.id.item_alarm_recurring;
      ImageView itemAlarmRecurring = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecurring == null) {
        break missingId;
      }

      id = R.id.item_alarm_recurringDays;
      TextView itemAlarmRecurringDays = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecurringDays == null) {
        break missingId;
      }

      id = R.id.item_alarm_started;
      Switch itemAlarmStarted = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmStarted == null) {
        break missingId;
      }

      id = R.id.item_alarm_time;
      TextView itemAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmTime == null) {
        break missingId;
      }

      id = R.id.item_alarm_title;
      TextView itemAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmTitle == null) {
        break missingId;
      }

      id = R.id.item_deleted;
      ImageView itemDeleted = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleted == null) {
        break missingId;
      }

      // rootView is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemAlarmBinding((LinearLayout) rootView, itemAlarmRecurring,
          itemAlarmRecurringDays, itemAlarmStarted, itemAlarmTime, itemAlarmTitle, itemDeleted);
    }
    // Reached only after a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
