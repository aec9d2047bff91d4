/*
 * Binds the views of the bottom_sheet_add_business_link layout to typed final fields, so callers
 * can reach each one without their own id lookups. Both inflate overloads end in bind. bind looks
 * up every required child by id, stops at the first one that is absent and throws with its
 * resource name. Otherwise it hands all found views to the private constructor. The object only
 * holds these references, and getRoot returns the LinearLayout that bind received.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetAddBusinessLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once and is never null, because bind throws instead of
   * constructing the object when any lookup returns null.
   */
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final Chip chipAssociation;

  @NonNull
  public final Chip chipBusiness;

  @NonNull
  public final Chip chipGramPanchayat;

  @NonNull
  public final ChipGroup chipGroupType;

  @NonNull
  public final Chip chipLeader;

  @NonNull
  public final Chip chipProfessional;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearProgressIndicator progressMobile;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMobileOk;

  @NonNull
  public final TextView tvSheetSubtitle;

  @NonNull
  public final TextView tvSheetTitle;

  /**
   * Private, so bind is the only way to build an instance and every argument has come from a
   * successful lookup; the constructor itself only stores references and checks nothing.
   */
  private BottomSheetAddBusinessLinkBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull Chip chipAssociation, @NonNull Chip chipBusiness,
      @NonNull Chip chipGramPanchayat, @NonNull ChipGroup chipGroupType, @NonNull Chip chipLeader,
      @NonNull Chip chipProfessional, @NonNull TextInputEditText etMobile,
      @NonNull LinearLayout llCategory, @NonNull ProgressBar progress,
      @NonNull LinearProgressIndicator progressMobile, @NonNull TextInputLayout tilMobile,
      @NonNull TextView tvError, @NonNull TextView tvMobileOk, @NonNull TextView tvSheetSubtitle,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chipAssociation = chipAssociation;
    this.chipBusiness = chipBusiness;
    this.chipGramPanchayat = chipGramPanchayat;
    this.chipGroupType = chipGroupType;
    this.chipLeader = chipLeader;
    this.chipProfessional = chipProfessional;
    this.etMobile = etMobile;
    this.llCategory = llCategory;
    this.progress = progress;
    this.progressMobile = progressMobile;
    this.tilMobile = tilMobile;
    this.tvError = tvError;
    this.tvMobileOk = tvMobileOk;
    this.tvSheetSubtitle = tvSheetSubtitle;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no layout parameters; use
   * the three-argument form when they must apply inside a known container.
   */
  @NonNull
  public static BottomSheetAddBusinessLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddBusinessLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, even when a parent is given: the parent only supplies
    // layout parameters, and inflate then returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_add_business_link, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddBusinessLinkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after an early break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each step sets id, searches below rootView and breaks on null. Lookups run in a fixed order,
    // so when several views are missing only the first in that order is reported: btnNext, then
    // chipAssociation, and so on down to tvSheetTitle.
    missingId: {
      id = R.id.btnNext;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has the id, and
      // that null is the only condition checked. A view with the right id but another class fails
      // on this assignment with ClassCastException instead.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chipAssociation;
      Chip chipAssociation = ViewBindings.findChildViewById(rootView, id);
      if (chipAssociation == null) {
        break missingId;
      }

      id = R.id.chipBusiness;
      Chip chipBusiness = ViewBindings.findChildViewById(rootView, id);
      if (chipBusiness == null) {
        break missingId;
      }

      id = R.id.chipGramPanchayat;
      Chip chipGramPanchayat = ViewBindings.findChildViewById(rootView, id);
      if (chipGramPanchayat == null) {
        break missingId;
      }

      id = R.id.chipGroupType;
      ChipGroup chipGroupType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupType == null) {
        break missingId;
      }

      id = R.id.chipLeader;
      Chip chipLeader = ViewBindings.findChildViewById(rootView, id);
      if (chipLeader == null) {
        break missingId;
      }

      id = R.id.chipProfessional;
      Chip chipProfessional = ViewBindings.findChildViewById(rootView, id);
      if (chipProfessional == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressMobile;
      LinearProgressIndicator progressMobile = ViewBindings.findChildViewById(rootView, id);
      if (progressMobile == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMobileOk;
      TextView tvMobileOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOk == null) {
        break missingId;
      }

      id = R.id.tvSheetSubtitle;
      TextView tvSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The argument order must match the
      // constructor's parameter order, because several parameters share a type, such as the five
      // Chips and the four TextViews.
      return new BottomSheetAddBusinessLinkBinding((LinearLayout) rootView, btnNext,
          chipAssociation, chipBusiness, chipGramPanchayat, chipGroupType, chipLeader,
          chipProfessional, etMobile, llCategory, progress, progressMobile, tilMobile, tvError,
          tvMobileOk, tvSheetSubtitle, tvSheetTitle);
    }
    // Reached only through a break, so id holds the failed lookup's id. getResourceName gives its
    // full name; a missing tvError, for example, yields a message ending in ":id/tvError".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception and no instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
