/*
 * Binds the dialog_item_received_status layout, a LinearLayout with cancel and save buttons and
 * two text fields for a receiver name and a date. inflate creates the tree and passes it to bind,
 * which finds the four children in a fixed order. The holder is built only if all four are
 * present. Callers use the public fields to wire the buttons and read the entered text.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogItemReceivedStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etReceivedByName;

  @NonNull
  public final EditText etReceivedDate;

  private DialogItemReceivedStatusBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull EditText etReceivedByName,
      @NonNull EditText etReceivedDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etReceivedByName = etReceivedByName;
    this.etReceivedDate = etReceivedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemReceivedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemReceivedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater never attaches the root itself. Attaching
    // happens once, below, and only when asked for.
    View root = inflater.inflate(R.layout.dialog_item_received_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemReceivedStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first
      // one, btnCancel before btnSave and so on.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etReceivedByName;
      EditText etReceivedByName = ViewBindings.findChildViewById(rootView, id);
      if (etReceivedByName == null) {
        break missingId;
      }

      id = R.id.etReceivedDate;
      EditText etReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (etReceivedDate == null) {
        break missingId;
      }

      return new DialogItemReceivedStatusBinding((LinearLayout) rootView, btnCancel, btnSave,
          etReceivedByName, etReceivedDate);
    }
    // Here id holds the lookup that failed, for example R.id.etReceivedDate when only that field
    // is absent. getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
