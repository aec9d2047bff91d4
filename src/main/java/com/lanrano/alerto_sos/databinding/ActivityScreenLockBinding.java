/*
 * Binds the activity_screen_lock layout, whose root must be a LinearLayout, to typed fields.
 * inflate builds the tree and passes its root to bind, which looks up five child views by id in
 * order. The root itself is stored as main. A missing view stops bind at that id and raises a
 * NullPointerException naming it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityScreenLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final EditText etPin;

  /**
   * The same object getRoot returns. bind assigns it by casting the root, not by searching for an
   * id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinnerChild;

  @NonNull
  public final TextView tvLimitMessage;

  /**
   * Parameters are matched by position from the new expression in bind, so their order there must
   * follow this list.
   */
  private ActivityScreenLockBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnInfo,
      @NonNull Button btnUnlock, @NonNull EditText etPin, @NonNull LinearLayout main,
      @NonNull Spinner spinnerChild, @NonNull TextView tvLimitMessage) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnUnlock = btnUnlock;
    this.etPin = etPin;
    this.main = main;
    this.spinnerChild = spinnerChild;
    this.tvLimitMessage = tvLimitMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards only on request;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_screen_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports. If both btn_unlock and
      // tv_limit_message are missing, the message names btn_unlock.
      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.et_pin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      // Cast before the last two lookups. A root of another type throws ClassCastException before
      // spinner_child or tv_limit_message is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spinner_child;
      Spinner spinnerChild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChild == null) {
        break missingId;
      }

      id = R.id.tv_limit_message;
      TextView tvLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitMessage == null) {
        break missingId;
      }

      return new ActivityScreenLockBinding((LinearLayout) rootView, btnInfo, btnUnlock, etPin,
          main, spinnerChild, tvLimitMessage);
    }
    // Turns the failing int id into its resource name so the exception message shows which entry
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
