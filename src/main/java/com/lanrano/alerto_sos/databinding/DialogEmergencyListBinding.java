/*
 * Binds the dialog_emergency_list layout, whose root is a CardView, to a typed holder that exposes
 * its one RecyclerView. Both inflate overloads lead into bind, which looks up the child by id. It
 * either returns the holder or throws with the missing id, so callers only ever get a holder whose
 * views all exist.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogEmergencyListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvEmergencyDialog;

  private DialogEmergencyListBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvEmergencyDialog) {
    this.rootView = rootView;
    this.rvEmergencyDialog = rvEmergencyDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. If attachToParent is true but parent is null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_emergency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_emergency_dialog;
      RecyclerView rvEmergencyDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvEmergencyDialog == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view of any other root type fails with
      // ClassCastException rather than with the missing-view error.
      return new DialogEmergencyListBinding((CardView) rootView, rvEmergencyDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
