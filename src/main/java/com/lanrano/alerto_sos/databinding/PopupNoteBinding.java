/*
 * Wraps the popup_note layout, a ScrollView with one required TextView, in a typed binding. The
 * inflate overloads create the tree and delegate to bind, which also works on trees inflated
 * elsewhere.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class PopupNoteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvNotePopup;

  private PopupNoteBinding(@NonNull ScrollView rootView, @NonNull TextView tvNotePopup) {
    this.rootView = rootView;
    this.tvNotePopup = tvNotePopup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the ScrollView root, not the parent, is returned for the cast in bind;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.popup_note, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tvNotePopup;
      TextView tvNotePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvNotePopup == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new PopupNoteBinding((ScrollView) rootView, tvNotePopup);
    }
    // Only tvNotePopup is looked up, so when it is missing the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
