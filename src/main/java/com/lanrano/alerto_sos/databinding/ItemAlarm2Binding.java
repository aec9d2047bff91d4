/*
 * Holds typed references to the six child views of the item_alarm2 layout under its LinearLayout
 * root. Callers inflate, optionally attaching to a parent, and bind then looks up a switch and
 * five text views by ID. If any is absent, bind throws a NullPointerException naming the first
 * missing one instead of returning a partial binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemAlarm2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchAlarm;

  @NonNull
  public final TextView tvReminder1;

  @NonNull
  public final TextView tvReminder2;

  @NonNull
  public final TextView tvReminder3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemAlarm2Binding(@NonNull LinearLayout rootView, @NonNull Switch switchAlarm,
      @NonNull TextView tvReminder1, @NonNull TextView tvReminder2, @NonNull TextView tvReminder3,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchAlarm = switchAlarm;
    this.tvReminder1 = tvReminder1;
    this.tvReminder2 = tvReminder2;
    this.tvReminder3 = tvReminder3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call; attaching, if requested, is done by addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_alarm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarm2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matches field order. For example, in a layout lacking tvReminder3, switchAlarm,
    // tvReminder1 and tvReminder2 are found, then the block breaks with id set to
    // R.id.tvReminder3, leaving tvTime and tvTitle unsearched.
    missingId: {
      id = R.id.switchAlarm;
      Switch switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tvReminder1;
      TextView tvReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder1 == null) {
        break missingId;
      }

      id = R.id.tvReminder2;
      TextView tvReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder2 == null) {
        break missingId;
      }

      id = R.id.tvReminder3;
      TextView tvReminder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder3 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so none of the six fields is null.
      return new ItemAlarm2Binding((LinearLayout) rootView, switchAlarm, tvReminder1, tvReminder2,
          tvReminder3, tvTime, tvTitle);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
