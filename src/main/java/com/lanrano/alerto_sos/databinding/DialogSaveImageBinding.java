/*
 * Wraps the dialog_save_image layout, exposing a save button and a file-name text field. inflate
 * produces the view tree and passes it to bind, which looks up both views in order and either
 * returns the holder or throws naming the missing one.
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

public final class DialogSaveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogSave;

  @NonNull
  public final EditText etFileName;

  private DialogSaveImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogSave,
      @NonNull EditText etFileName) {
    this.rootView = rootView;
    this.btnDialogSave = btnDialogSave;
    this.etFileName = etFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attaching, so the root's layout_* attributes get
    // no parent to build LayoutParams against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btnDialogSave;
      Button btnDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSave == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it names the view that was not
      // found; for example, if btnDialogSave is present but etFileName is not, the error reports
      // the etFileName resource name.
      id = R.id.etFileName;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      return new DialogSaveImageBinding((LinearLayout) rootView, btnDialogSave, etFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
