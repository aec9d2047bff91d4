/*
 * Holds typed references to the views of a tree inflated from R.layout.activity_tracking, whose
 * top view must be a NestedScrollView, and exposes eleven of them as public final fields. Both
 * inflate overloads end in bind, which looks up ten ids in a fixed order, casts the root for main,
 * and passes everything to the private constructor in one call. The first lookup that returns null
 * ends bind with a NullPointerException naming that id, so no binding exists with a null field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityTrackingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as main, since bind casts the one root
   * view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnToggleLanguageSection;

  @NonNull
  public final LinearLayout languageSection;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioButton rbMarathi;

  @NonNull
  public final RecyclerView recyclerViewEmergencyContacts;

  @NonNull
  public final RadioGroup rgLanguageSelector;

  @NonNull
  public final LinearLayout toggleSection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNote;

  /**
   * Private so instances come only from bind, which has already found every view passed here.
   */
  private ActivityTrackingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnToggleLanguageSection, @NonNull LinearLayout languageSection,
      @NonNull NestedScrollView main, @NonNull RadioButton rbEnglish, @NonNull RadioButton rbHindi,
      @NonNull RadioButton rbMarathi, @NonNull RecyclerView recyclerViewEmergencyContacts,
      @NonNull RadioGroup rgLanguageSelector, @NonNull LinearLayout toggleSection,
      @NonNull Toolbar toolbar, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnToggleLanguageSection = btnToggleLanguageSection;
    this.languageSection = languageSection;
    this.main = main;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
    this.rbMarathi = rbMarathi;
    this.recyclerViewEmergencyContacts = recyclerViewEmergencyContacts;
    this.rgLanguageSelector = rgLanguageSelector;
    this.toggleSection = toggleSection;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is created without layout parameters from a container.
   */
  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with false it returns the layout's own top view,
    // which bind casts, while true would return parent instead. A given parent still supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    // parent is dereferenced only here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each check sets id before its lookup, so after a break id holds the first missing view in
    // this order; later views are not checked, so only one id is reported even when several are
    // absent.
    missingId: {
      id = R.id.btnToggleLanguageSection;
      ImageButton btnToggleLanguageSection = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleLanguageSection == null) {
        break missingId;
      }

      id = R.id.languageSection;
      LinearLayout languageSection = ViewBindings.findChildViewById(rootView, id);
      if (languageSection == null) {
        break missingId;
      }

      // main is the root itself rather than a lookup, so it needs no null check; a root of another
      // type fails here with ClassCastException instead of the missing-view error.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbHindi;
      RadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.rbMarathi;
      RadioButton rbMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rbMarathi == null) {
        break missingId;
      }

      id = R.id.recycler_view_emergency_contacts;
      RecyclerView recyclerViewEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmergencyContacts == null) {
        break missingId;
      }

      id = R.id.rgLanguageSelector;
      RadioGroup rgLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguageSelector == null) {
        break missingId;
      }

      id = R.id.toggleSection;
      LinearLayout toggleSection = ViewBindings.findChildViewById(rootView, id);
      if (toggleSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the second cast gives the private root the
      // same object as main.
      return new ActivityTrackingBinding((NestedScrollView) rootView, btnToggleLanguageSection,
          languageSection, main, rbEnglish, rbHindi, rbMarathi, recyclerViewEmergencyContacts,
          rgLanguageSelector, toggleSection, toolbar, tvNote);
    }
    // getResourceName turns the int id into its full name, for example
    // com.lanrano.alerto_sos:id/tvNote when tvNote is absent, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
