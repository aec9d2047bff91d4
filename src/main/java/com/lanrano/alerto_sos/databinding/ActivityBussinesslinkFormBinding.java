/*
 * Binds the activity_bussinesslink_form layout, which holds three MaterialButtons, seven
 * TextInputEditTexts, four text views, a toolbar with a back image, and three included sections
 * that each get their own LayoutUpiQrSectionBinding. inflate builds the view tree from the layout
 * and hands the root to bind, which can also be called on a root inflated elsewhere. bind looks up
 * each view by ID in field order and binds each included section as soon as its container view is
 * found. It throws an exception naming the first ID it cannot find.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_bussinesslink_form.xml
 */
public final class ActivityBussinesslinkFormBinding implements ViewBinding {
  /**
   * The root returned by getRoot, identical to main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCurrentLocation;

  @NonNull
  public final MaterialButton btnFromMap;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etFacebook;

  @NonNull
  public final TextInputEditText etInstagram;

  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLinkedin;

  @NonNull
  public final TextInputEditText etLongitude;

  @NonNull
  public final TextInputEditText etTwitter;

  @NonNull
  public final TextInputEditText etYoutube;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * A nested binding rather than a View. LayoutUpiQrSectionBinding.bind creates it from the view
   * found under R.id.sectionGpay, so the section's own child views are reached through it.
   */
  @NonNull
  public final LayoutUpiQrSectionBinding sectionGpay;

  /**
   * Same type as sectionGpay but a separate instance rooted at the view with ID sectionPaytm, so
   * its child views are distinct from those of the other two sections.
   */
  @NonNull
  public final LayoutUpiQrSectionBinding sectionPaytm;

  /**
   * Third instance of the section binding, rooted at the view with ID sectionPhonePe.
   */
  @NonNull
  public final LayoutUpiQrSectionBinding sectionPhonePe;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCompanyId;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this, passing the root twice (as rootView and as main) together with the three
   * section bindings it has already built.
   */
  private ActivityBussinesslinkFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCurrentLocation, @NonNull MaterialButton btnFromMap,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etFacebook,
      @NonNull TextInputEditText etInstagram, @NonNull TextInputEditText etLatitude,
      @NonNull TextInputEditText etLinkedin, @NonNull TextInputEditText etLongitude,
      @NonNull TextInputEditText etTwitter, @NonNull TextInputEditText etYoutube,
      @NonNull ImageView ivBack, @NonNull CoordinatorLayout main, @NonNull RelativeLayout rlToolbar,
      @NonNull LayoutUpiQrSectionBinding sectionGpay, @NonNull LayoutUpiQrSectionBinding sectionPaytm,
      @NonNull LayoutUpiQrSectionBinding sectionPhonePe, @NonNull TextView tvCategory,
      @NonNull TextView tvCompanyId, @NonNull TextView tvCustomerNumber,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnFromMap = btnFromMap;
    this.btnSubmit = btnSubmit;
    this.etFacebook = etFacebook;
    this.etInstagram = etInstagram;
    this.etLatitude = etLatitude;
    this.etLinkedin = etLinkedin;
    this.etLongitude = etLongitude;
    this.etTwitter = etTwitter;
    this.etYoutube = etYoutube;
    this.ivBack = ivBack;
    this.main = main;
    this.rlToolbar = rlToolbar;
    this.sectionGpay = sectionGpay;
    this.sectionPaytm = sectionPaytm;
    this.sectionPhonePe = sectionPhonePe;
    this.tvCategory = tvCategory;
    this.tvCompanyId = tvCompanyId;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBussinesslinkFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBussinesslinkFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, the parent only supplies layout params; addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.activity_bussinesslink_form, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBussinesslinkFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Before each lookup, id is set to that view's ID, and a null result breaks out past the
    // return, leaving id on the first missing view. For example, with all buttons and inputs
    // present but no view under R.id.sectionPaytm, the message names sectionPaytm and
    // sectionPhonePe is never searched.
    missingId: {
      id = R.id.btnCurrentLocation;
      MaterialButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnFromMap;
      MaterialButton btnFromMap = ViewBindings.findChildViewById(rootView, id);
      if (btnFromMap == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFacebook;
      TextInputEditText etFacebook = ViewBindings.findChildViewById(rootView, id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.etInstagram;
      TextInputEditText etInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      TextInputEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLinkedin;
      TextInputEditText etLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedin == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      TextInputEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.etTwitter;
      TextInputEditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.etYoutube;
      TextInputEditText etYoutube = ViewBindings.findChildViewById(rootView, id);
      if (etYoutube == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, since findChildViewById searches only
      // below rootView; a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.sectionGpay;
      // The container of an included section is found as a plain View, because only its presence
      // under this ID is checked here.
      View sectionGpay = ViewBindings.findChildViewById(rootView, id);
      if (sectionGpay == null) {
        break missingId;
      }
      // The section binding is built right away. Any exception LayoutUpiQrSectionBinding.bind
      // throws propagates out of this method unchanged and is not turned into the missing-ID
      // message below.
      LayoutUpiQrSectionBinding binding_sectionGpay = LayoutUpiQrSectionBinding.bind(sectionGpay);

      id = R.id.sectionPaytm;
      View sectionPaytm = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaytm == null) {
        break missingId;
      }
      // Same pattern for the second section; id was reset before the lookup, so a missing
      // container is reported under its own ID.
      LayoutUpiQrSectionBinding binding_sectionPaytm = LayoutUpiQrSectionBinding.bind(sectionPaytm);

      id = R.id.sectionPhonePe;
      View sectionPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (sectionPhonePe == null) {
        break missingId;
      }
      LayoutUpiQrSectionBinding binding_sectionPhonePe = LayoutUpiQrSectionBinding.bind(sectionPhonePe);

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCompanyId;
      TextView tvCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyId == null) {
        break missingId;
      }

      id = R.id.tvCustomerNumber;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field is resolved.
      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The section arguments are the nested bindings, not the container views found above.
      return new ActivityBussinesslinkFormBinding((CoordinatorLayout) rootView, btnCurrentLocation,
          btnFromMap, btnSubmit, etFacebook, etInstagram, etLatitude, etLinkedin, etLongitude,
          etTwitter, etYoutube, ivBack, main, rlToolbar, binding_sectionGpay, binding_sectionPaytm,
          binding_sectionPhonePe, tvCategory, tvCompanyId, tvCustomerNumber, tvToolbarTitle);
    }
    // Reached only by a break; converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
