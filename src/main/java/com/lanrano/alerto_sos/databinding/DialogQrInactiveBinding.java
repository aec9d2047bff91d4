/*
 * Holds typed references to the views of the dialog_qr_inactive layout: inflate builds the view
 * tree and hands its root to bind, which looks up the single OK button and wraps root and button
 * in an immutable holder whose root is exposed through getRoot.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;

public final class DialogQrInactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDialogOk;

  private DialogQrInactiveBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDialogOk) {
    this.rootView = rootView;
    this.btnDialogOk = btnDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params to the root, while
    // attaching is done by the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_qr_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrInactiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btnDialogOk;
      MaterialButton btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogQrInactiveBinding((LinearLayout) rootView, btnDialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
