/*
 * Binds the dialog_payment_failure layout, a LinearLayout holding a status icon, a title and a
 * message, to a typed holder. inflate builds the tree, and bind finds the three children by id in
 * order. It returns the holder only if all three exist, and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private DialogPaymentFailureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconStatus, @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconStatus = iconStatus;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses a null parent, so the root is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root. The addView below attaches it
    // once when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order is icon, message, title, so if both text views are missing the error
      // reports text_message.
      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated or passed root is not a
      // LinearLayout.
      return new DialogPaymentFailureBinding((LinearLayout) rootView, iconStatus, textMessage,
          textTitle);
    }
    // getResourceName gives the full resource name, such as one ending in text_title when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
