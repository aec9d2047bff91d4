/*
 * Binds the dialog_language_selection layout, a LinearLayout with a radio group, three language
 * radio buttons, a title text and a description text. inflate produces the view tree, and bind
 * finds the six children by id, building the holder only when each one exists. A missing child
 * stops binding with a NullPointerException that names it. The holder keeps the root for getRoot
 * and exposes each child as a final public field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHindi;

  @NonNull
  public final RadioButton radioMarathi;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewDescription;

  private DialogLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioEnglish, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioHindi, @NonNull RadioButton radioMarathi,
      @NonNull TextView textView, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.radioEnglish = radioEnglish;
    this.radioGroup = radioGroup;
    this.radioHindi = radioHindi;
    this.radioMarathi = radioMarathi;
    this.textView = textView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater itself never attaches it.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in alphabetical field order, the same order as the constructor parameters, so
      // radioEnglish is checked before radioGroup.
      id = R.id.radioEnglish;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioHindi;
      RadioButton radioHindi = ViewBindings.findChildViewById(rootView, id);
      if (radioHindi == null) {
        break missingId;
      }

      id = R.id.radioMarathi;
      RadioButton radioMarathi = ViewBindings.findChildViewById(rootView, id);
      if (radioMarathi == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull fields. The root cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogLanguageSelectionBinding((LinearLayout) rootView, radioEnglish, radioGroup,
          radioHindi, radioMarathi, textView, textViewDescription);
    }
    // For example, with only textViewDescription absent, the five earlier lookups pass and id is
    // left at R.id.textViewDescription. That name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
