/*
 * Gives typed access to the views of the activity_create_id_template layout. The inflate overloads
 * build that layout and pass its root to bind. bind finds each required child by id, throws if any
 * is absent, and otherwise fills the private constructor, so every field is non-null. The root
 * must be a LinearLayout and is stored twice, as the private root and as main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityCreateIdTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast; click
   * listeners attach as on any View.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etTemplateDescription;

  @NonNull
  public final EditText etTemplateName;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton radioLandscape;

  @NonNull
  public final RadioButton radioPortrait;

  /**
   * The argument order in bind must match these parameters; radioLandscape and radioPortrait share
   * a type, so swapping them would compile silently.
   */
  private ActivityCreateIdTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageButton btnBack, @NonNull EditText etTemplateDescription,
      @NonNull EditText etTemplateName, @NonNull LinearLayout main,
      @NonNull RadioGroup radioGroupType, @NonNull RadioButton radioLandscape,
      @NonNull RadioButton radioPortrait) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.etTemplateDescription = etTemplateDescription;
    this.etTemplateName = etTemplateName;
    this.main = main;
    this.radioGroupType = radioGroupType;
    this.radioLandscape = radioLandscape;
    this.radioPortrait = radioPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateIdTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own LinearLayout, then adds
   * it to parent by hand. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityCreateIdTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_id_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateIdTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and id is updated before each one. With several views
    // missing, only the first is reported, e.g. btnAdd before btnBack.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etTemplateDescription;
      EditText etTemplateDescription = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateDescription == null) {
        break missingId;
      }

      id = R.id.etTemplateName;
      EditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException before
      // radioGroupType is searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.radioGroupType;
      RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.radioLandscape;
      RadioButton radioLandscape = ViewBindings.findChildViewById(rootView, id);
      if (radioLandscape == null) {
        break missingId;
      }

      id = R.id.radioPortrait;
      RadioButton radioPortrait = ViewBindings.findChildViewById(rootView, id);
      if (radioPortrait == null) {
        break missingId;
      }

      return new ActivityCreateIdTemplateBinding((LinearLayout) rootView, btnAdd, btnBack,
          etTemplateDescription, etTemplateName, main, radioGroupType, radioLandscape, radioPortrait
          );
    }
    // For example, when radioPortrait is missing, id equals R.id.radioPortrait and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
