/*
 * Binds the dialog_trigger_title layout, a LinearLayout root holding an image and a title text, to
 * typed fields. The inflate overloads create the tree and call bind. bind looks up trigger_note
 * and then tvDialogTitle, and either returns an instance or throws naming the first one missing.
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

public final class DialogTriggerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView triggerNote;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogTriggerTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView triggerNote,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.triggerNote = triggerNote;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTriggerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTriggerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts to
    // LinearLayout; attaching happens afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trigger_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTriggerTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are absent, only trigger_note is reported because it is checked first.
      id = R.id.trigger_note;
      ImageView triggerNote = ViewBindings.findChildViewById(rootView, id);
      if (triggerNote == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new DialogTriggerTitleBinding((LinearLayout) rootView, triggerNote, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
