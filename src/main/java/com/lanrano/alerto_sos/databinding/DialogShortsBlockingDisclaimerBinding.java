/*
 * Binds the dialog_shorts_blocking_disclaimer layout, exposing an accept button and a cancel
 * button. inflate creates the view tree and passes its root to bind, which looks up
 * btnAcceptShorts then btnCancelShorts. A missing view ends the lookup with a NullPointerException
 * naming it, so a returned binding always has both buttons.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogShortsBlockingDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAcceptShorts;

  @NonNull
  public final Button btnCancelShorts;

  private DialogShortsBlockingDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAcceptShorts, @NonNull Button btnCancelShorts) {
    this.rootView = rootView;
    this.btnAcceptShorts = btnAcceptShorts;
    this.btnCancelShorts = btnCancelShorts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortsBlockingDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree whose root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortsBlockingDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shorts_blocking_disclaimer, parent, false);
    if (attachToParent) {
      // parent is used only on this path, so a null parent is accepted when attachToParent is
      // false and fails here when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortsBlockingDisclaimerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btnAcceptShorts;
      Button btnAcceptShorts = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptShorts == null) {
        break missingId;
      }

      id = R.id.btnCancelShorts;
      Button btnCancelShorts = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShorts == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, matching the rootView field type.
      return new DialogShortsBlockingDisclaimerBinding((LinearLayout) rootView, btnAcceptShorts,
          btnCancelShorts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
