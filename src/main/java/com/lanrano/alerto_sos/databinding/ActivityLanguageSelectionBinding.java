/*
 * Connects the language-selection screen layout to typed references. inflate builds
 * R.layout.activity_language_selection and hands the result to bind, which looks up every required
 * child by id. bind then passes those children, with the root ScrollView, to the private
 * constructor. bind is the only caller of that constructor, so a binding exists only when all 40
 * children were found. Otherwise bind throws a NullPointerException naming the first absent id,
 * and callers read views straight from the final fields instead of searching the tree again.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Meets the ViewBinding getRoot contract through the private rootView. The public fields are final
 * and assigned once, so a binding never changes which views it points to.
 */
public final class ActivityLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgYouTube;

  @NonNull
  public final LinearLayout layoutLanguages;

  @NonNull
  public final LinearLayout layoutYouTubeLink;

  @NonNull
  public final CardView logoCard;

  /**
   * The fifteen language buttons, rbAssamese through rbUrdu, are separate fields, and the binding
   * holds no group object over them, so it offers no way to ask which one is checked.
   */
  @NonNull
  public final RadioButton rbAssamese;

  @NonNull
  public final RadioButton rbBengali;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbGujarati;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioButton rbKannada;

  @NonNull
  public final RadioButton rbKashmiri;

  @NonNull
  public final RadioButton rbMalayalam;

  @NonNull
  public final RadioButton rbMarathi;

  @NonNull
  public final RadioButton rbOdia;

  @NonNull
  public final RadioButton rbPunjabi;

  @NonNull
  public final RadioButton rbSanskrit;

  @NonNull
  public final RadioButton rbTamil;

  @NonNull
  public final RadioButton rbTelugu;

  @NonNull
  public final RadioButton rbUrdu;

  /**
   * The row fields share their suffixes with the rb fields, rowHindi with rbHindi and so on, but
   * nothing in the binding links a row to its button.
   */
  @NonNull
  public final LinearLayout rowAssamese;

  @NonNull
  public final LinearLayout rowBengali;

  @NonNull
  public final LinearLayout rowEnglish;

  @NonNull
  public final LinearLayout rowGujarati;

  @NonNull
  public final LinearLayout rowHindi;

  @NonNull
  public final LinearLayout rowKannada;

  @NonNull
  public final LinearLayout rowKashmiri;

  @NonNull
  public final LinearLayout rowMalayalam;

  @NonNull
  public final LinearLayout rowMarathi;

  @NonNull
  public final LinearLayout rowOdia;

  @NonNull
  public final LinearLayout rowPunjabi;

  @NonNull
  public final LinearLayout rowSanskrit;

  @NonNull
  public final LinearLayout rowTamil;

  @NonNull
  public final LinearLayout rowTelugu;

  @NonNull
  public final LinearLayout rowUrdu;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouTubeLink;

  /**
   * Takes the root plus the 40 looked-up views in the same order bind passes them. Many parameters
   * share a type, so swapping two in that call would still compile and wire the wrong view to a
   * field.
   */
  private ActivityLanguageSelectionBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull View header, @NonNull ImageView imgLogo, @NonNull ImageView imgYouTube,
      @NonNull LinearLayout layoutLanguages, @NonNull LinearLayout layoutYouTubeLink,
      @NonNull CardView logoCard, @NonNull RadioButton rbAssamese, @NonNull RadioButton rbBengali,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbGujarati,
      @NonNull RadioButton rbHindi, @NonNull RadioButton rbKannada,
      @NonNull RadioButton rbKashmiri, @NonNull RadioButton rbMalayalam,
      @NonNull RadioButton rbMarathi, @NonNull RadioButton rbOdia,
      @NonNull RadioButton rbPunjabi, @NonNull RadioButton rbSanskrit, @NonNull RadioButton rbTamil,
      @NonNull RadioButton rbTelugu, @NonNull RadioButton rbUrdu,
      @NonNull LinearLayout rowAssamese, @NonNull LinearLayout rowBengali,
      @NonNull LinearLayout rowEnglish, @NonNull LinearLayout rowGujarati,
      @NonNull LinearLayout rowHindi, @NonNull LinearLayout rowKannada,
      @NonNull LinearLayout rowKashmiri, @NonNull LinearLayout rowMalayalam,
      @NonNull LinearLayout rowMarathi, @NonNull LinearLayout rowOdia,
      @NonNull LinearLayout rowPunjabi, @NonNull LinearLayout rowSanskrit,
      @NonNull LinearLayout rowTamil, @NonNull LinearLayout rowTelugu,
      @NonNull LinearLayout rowUrdu, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvYouTubeLink) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.header = header;
    this.imgLogo = imgLogo;
    this.imgYouTube = imgYouTube;
    this.layoutLanguages = layoutLanguages;
    this.layoutYouTubeLink = layoutYouTubeLink;
    this.logoCard = logoCard;
    this.rbAssamese = rbAssamese;
    this.rbBengali = rbBengali;
    this.rbEnglish = rbEnglish;
    this.rbGujarati = rbGujarati;
    this.rbHindi = rbHindi;
    this.rbKannada = rbKannada;
    this.rbKashmiri = rbKashmiri;
    this.rbMalayalam = rbMalayalam;
    this.rbMarathi = rbMarathi;
    this.rbOdia = rbOdia;
    this.rbPunjabi = rbPunjabi;
    this.rbSanskrit = rbSanskrit;
    this.rbTamil = rbTamil;
    this.rbTelugu = rbTelugu;
    this.rbUrdu = rbUrdu;
    this.rowAssamese = rowAssamese;
    this.rowBengali = rowBengali;
    this.rowEnglish = rowEnglish;
    this.rowGujarati = rowGujarati;
    this.rowHindi = rowHindi;
    this.rowKannada = rowKannada;
    this.rowKashmiri = rowKashmiri;
    this.rowMalayalam = rowMalayalam;
    this.rowMarathi = rowMarathi;
    this.rowOdia = rowOdia;
    this.rowPunjabi = rowPunjabi;
    this.rowSanskrit = rowSanskrit;
    this.rowTamil = rowTamil;
    this.rowTelugu = rowTelugu;
    this.rowUrdu = rowUrdu;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvYouTubeLink = tvYouTubeLink;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object passed to bind; after inflate(inflater) it has no parent until the
    // caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the inflater has no
    // parent from which to derive layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the inflater
    // returns the layout root rather than parent, which is what bind needs. Passing parent still
    // lets the inflater build layout parameters suited to it, and the actual add happens below.
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it still names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the remaining lookups and the constructor; the block can only end by a break or by
    // the return at its end.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches rootView's descendants and is generic in its return type, so
      // the assignment casts. A view that exists but has another class gives a ClassCastException
      // here, not the missing-view message.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgYouTube;
      ImageView imgYouTube = ViewBindings.findChildViewById(rootView, id);
      if (imgYouTube == null) {
        break missingId;
      }

      id = R.id.layoutLanguages;
      LinearLayout layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.layoutYouTubeLink;
      LinearLayout layoutYouTubeLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouTubeLink == null) {
        break missingId;
      }

      id = R.id.logoCard;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.rbAssamese;
      RadioButton rbAssamese = ViewBindings.findChildViewById(rootView, id);
      if (rbAssamese == null) {
        break missingId;
      }

      id = R.id.rbBengali;
      RadioButton rbBengali = ViewBindings.findChildViewById(rootView, id);
      if (rbBengali == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbGujarati;
      RadioButton rbGujarati = ViewBindings.findChildViewById(rootView, id);
      if (rbGujarati == null) {
        break missingId;
      }

      id = R.id.rbHindi;
      RadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.rbKannada;
      RadioButton rbKannada = ViewBindings.findChildViewById(rootView, id);
      if (rbKannada == null) {
        break missingId;
      }

      id = R.id.rbKashmiri;
      RadioButton rbKashmiri = ViewBindings.findChildViewById(rootView, id);
      if (rbKashmiri == null) {
        break missingId;
      }

      id = R.id.rbMalayalam;
      RadioButton rbMalayalam = ViewBindings.findChildViewById(rootView, id);
      if (rbMalayalam == null) {
        break missingId;
      }

      id = R.id.rbMarathi;
      RadioButton rbMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rbMarathi == null) {
        break missingId;
      }

      // Lookups run in field order, so the reported id is the first absent one in this sequence.
      // With rbOdia missing, every lookup through rbMarathi succeeds, id becomes R.id.rbOdia, the
      // null check breaks, and the message ends in id/rbOdia.
      id = R.id.rbOdia;
      RadioButton rbOdia = ViewBindings.findChildViewById(rootView, id);
      if (rbOdia == null) {
        break missingId;
      }

      id = R.id.rbPunjabi;
      RadioButton rbPunjabi = ViewBindings.findChildViewById(rootView, id);
      if (rbPunjabi == null) {
        break missingId;
      }

      id = R.id.rbSanskrit;
      RadioButton rbSanskrit = ViewBindings.findChildViewById(rootView, id);
      if (rbSanskrit == null) {
        break missingId;
      }

      id = R.id.rbTamil;
      RadioButton rbTamil = ViewBindings.findChildViewById(rootView, id);
      if (rbTamil == null) {
        break missingId;
      }

      id = R.id.rbTelugu;
      RadioButton rbTelugu = ViewBindings.findChildViewById(rootView, id);
      if (rbTelugu == null) {
        break missingId;
      }

      id = R.id.rbUrdu;
      RadioButton rbUrdu = ViewBindings.findChildViewById(rootView, id);
      if (rbUrdu == null) {
        break missingId;
      }

      // Row lookups follow the same pattern as the buttons; only the existence of each id under
      // rootView is checked, not whether a row contains its button.
      id = R.id.rowAssamese;
      LinearLayout rowAssamese = ViewBindings.findChildViewById(rootView, id);
      if (rowAssamese == null) {
        break missingId;
      }

      id = R.id.rowBengali;
      LinearLayout rowBengali = ViewBindings.findChildViewById(rootView, id);
      if (rowBengali == null) {
        break missingId;
      }

      id = R.id.rowEnglish;
      LinearLayout rowEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rowEnglish == null) {
        break missingId;
      }

      id = R.id.rowGujarati;
      LinearLayout rowGujarati = ViewBindings.findChildViewById(rootView, id);
      if (rowGujarati == null) {
        break missingId;
      }

      id = R.id.rowHindi;
      LinearLayout rowHindi = ViewBindings.findChildViewById(rootView, id);
      if (rowHindi == null) {
        break missingId;
      }

      id = R.id.rowKannada;
      LinearLayout rowKannada = ViewBindings.findChildViewById(rootView, id);
      if (rowKannada == null) {
        break missingId;
      }

      id = R.id.rowKashmiri;
      LinearLayout rowKashmiri = ViewBindings.findChildViewById(rootView, id);
      if (rowKashmiri == null) {
        break missingId;
      }

      id = R.id.rowMalayalam;
      LinearLayout rowMalayalam = ViewBindings.findChildViewById(rootView, id);
      if (rowMalayalam == null) {
        break missingId;
      }

      id = R.id.rowMarathi;
      LinearLayout rowMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rowMarathi == null) {
        break missingId;
      }

      id = R.id.rowOdia;
      LinearLayout rowOdia = ViewBindings.findChildViewById(rootView, id);
      if (rowOdia == null) {
        break missingId;
      }

      id = R.id.rowPunjabi;
      LinearLayout rowPunjabi = ViewBindings.findChildViewById(rootView, id);
      if (rowPunjabi == null) {
        break missingId;
      }

      id = R.id.rowSanskrit;
      LinearLayout rowSanskrit = ViewBindings.findChildViewById(rootView, id);
      if (rowSanskrit == null) {
        break missingId;
      }

      id = R.id.rowTamil;
      LinearLayout rowTamil = ViewBindings.findChildViewById(rootView, id);
      if (rowTamil == null) {
        break missingId;
      }

      id = R.id.rowTelugu;
      LinearLayout rowTelugu = ViewBindings.findChildViewById(rootView, id);
      if (rowTelugu == null) {
        break missingId;
      }

      id = R.id.rowUrdu;
      LinearLayout rowUrdu = ViewBindings.findChildViewById(rootView, id);
      if (rowUrdu == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYouTubeLink;
      TextView tvYouTubeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvYouTubeLink == null) {
        break missingId;
      }

      // Reached only after all 40 lookups passed. The ScrollView cast is the one check left, and a
      // root of another class fails here with a ClassCastException instead of the missing-view
      // message.
      return new ActivityLanguageSelectionBinding((ScrollView) rootView, btnNext, header, imgLogo,
          imgYouTube, layoutLanguages, layoutYouTubeLink, logoCard, rbAssamese, rbBengali, rbEnglish,
          rbGujarati, rbHindi, rbKannada, rbKashmiri, rbMalayalam, rbMarathi, rbOdia, rbPunjabi,
          rbSanskrit, rbTamil, rbTelugu, rbUrdu, rowAssamese, rowBengali, rowEnglish, rowGujarati,
          rowHindi, rowKannada, rowKashmiri, rowMalayalam, rowMarathi, rowOdia, rowPunjabi,
          rowSanskrit, rowTamil, rowTelugu, rowUrdu, tvSubTitle, tvTitle, tvYouTubeLink);
    }
    // Turns the failing id into its full resource name, for example
    // "com.lanrano.alerto_sos:id/btnNext", so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind never yields a binding with an empty field; a
    // caller that must survive a missing view has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
