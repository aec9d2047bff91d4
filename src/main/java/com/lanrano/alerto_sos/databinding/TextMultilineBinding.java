/*
 * Wraps the text_multiline layout so callers reach its edit button and text view as final fields.
 * Both inflate overloads end in bind, which looks up each required child by id and either builds
 * the binding or throws with the name of the first missing id. The constructor is private, so bind
 * is the only way to get an instance.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class TextMultilineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditItem;

  @NonNull
  public final TextView text1;

  private TextMultilineBinding(@NonNull LinearLayout rootView, @NonNull Button btnEditItem,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.btnEditItem = btnEditItem;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching happens through addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.text_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMultilineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_edit_item;
      Button btnEditItem = ViewBindings.findChildViewById(rootView, id);
      if (btnEditItem == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TextMultilineBinding((LinearLayout) rootView, btnEditItem, text1);
    }
    // id still holds the lookup that failed: if btn_edit_item is found but text1 is not, the
    // message names text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
