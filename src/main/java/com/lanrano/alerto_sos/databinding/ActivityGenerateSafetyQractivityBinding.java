/*
 * Gives typed access to the children of the activity_generate_safety_qractivity layout, so callers
 * reach them through final fields. inflate builds the view tree from the layout and passes the
 * root to bind; bind can also be called on a root that is already inflated. bind looks up each
 * required child by id in the order of the field names and stops at the first one that is absent.
 * It then throws a NullPointerException naming that view's resource, and only builds the binding
 * through the private constructor when every lookup succeeds. The root is a CoordinatorLayout and
 * is returned both by getRoot and through the main field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGenerateSafetyQractivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Held as a TextView even though the name starts with btn, so callers get only TextView methods.
   * The same holds for btnHindi and btnMarathi.
   */
  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final TextView btnHindi;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final TextView btnMarathi;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnWebLink;

  /**
   * Each chipFilter field is a plain TextView, not a Material chip type, so chip-specific methods
   * are not available through these fields.
   */
  @NonNull
  public final TextView chipFilterAll;

  @NonNull
  public final TextView chipFilterAssociation;

  @NonNull
  public final TextView chipFilterBags;

  @NonNull
  public final TextView chipFilterBusinessman;

  @NonNull
  public final TextView chipFilterCommunity;

  @NonNull
  public final TextView chipFilterForFlatNo;

  @NonNull
  public final TextView chipFilterForVehicle;

  @NonNull
  public final TextView chipFilterGrampanchayat;

  @NonNull
  public final TextView chipFilterHouse;

  @NonNull
  public final TextView chipFilterICard;

  @NonNull
  public final TextView chipFilterLeader;

  @NonNull
  public final TextView chipFilterLostFound;

  @NonNull
  public final TextView chipFilterPets;

  @NonNull
  public final TextView chipFilterProfessional;

  @NonNull
  public final TextView chipFilterSeniorCitizen;

  @NonNull
  public final TextView chipFilterVehicle;

  @NonNull
  public final FloatingActionButton fabAddNew;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final LinearLayout layoutFilterChips;

  @NonNull
  public final LinearLayout layoutLanguageTabs;

  /**
   * The same object as rootView, cast once for this field and once for the constructor's first
   * argument.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar progressSync;

  @NonNull
  public final RecyclerView recyclerViewQRUnits;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView txtvSubTitle;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Private, so instances come only from bind, after each view has passed its null check. Adding a
   * view means changing the field list, this parameter list, the assignments and the call in bind
   * together.
   */
  private ActivityGenerateSafetyQractivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack, @NonNull TextView btnEnglish,
      @NonNull TextView btnHindi, @NonNull ImageButton btnInfo, @NonNull TextView btnMarathi,
      @NonNull ImageButton btnRefresh, @NonNull ImageButton btnWebLink,
      @NonNull TextView chipFilterAll, @NonNull TextView chipFilterAssociation,
      @NonNull TextView chipFilterBags, @NonNull TextView chipFilterBusinessman,
      @NonNull TextView chipFilterCommunity, @NonNull TextView chipFilterForFlatNo,
      @NonNull TextView chipFilterForVehicle, @NonNull TextView chipFilterGrampanchayat,
      @NonNull TextView chipFilterHouse, @NonNull TextView chipFilterICard,
      @NonNull TextView chipFilterLeader, @NonNull TextView chipFilterLostFound,
      @NonNull TextView chipFilterPets, @NonNull TextView chipFilterProfessional,
      @NonNull TextView chipFilterSeniorCitizen, @NonNull TextView chipFilterVehicle,
      @NonNull FloatingActionButton fabAddNew, @NonNull HorizontalScrollView filterScrollView,
      @NonNull ImageView imgFolder, @NonNull LinearLayout layoutFilterChips,
      @NonNull LinearLayout layoutLanguageTabs, @NonNull CoordinatorLayout main,
      @NonNull ProgressBar progressSync, @NonNull RecyclerView recyclerViewQRUnits,
      @NonNull TextView tvEmptyState, @NonNull TextView tvInfoDescription,
      @NonNull TextView txtvSubTitle, @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnEnglish = btnEnglish;
    this.btnHindi = btnHindi;
    this.btnInfo = btnInfo;
    this.btnMarathi = btnMarathi;
    this.btnRefresh = btnRefresh;
    this.btnWebLink = btnWebLink;
    this.chipFilterAll = chipFilterAll;
    this.chipFilterAssociation = chipFilterAssociation;
    this.chipFilterBags = chipFilterBags;
    this.chipFilterBusinessman = chipFilterBusinessman;
    this.chipFilterCommunity = chipFilterCommunity;
    this.chipFilterForFlatNo = chipFilterForFlatNo;
    this.chipFilterForVehicle = chipFilterForVehicle;
    this.chipFilterGrampanchayat = chipFilterGrampanchayat;
    this.chipFilterHouse = chipFilterHouse;
    this.chipFilterICard = chipFilterICard;
    this.chipFilterLeader = chipFilterLeader;
    this.chipFilterLostFound = chipFilterLostFound;
    this.chipFilterPets = chipFilterPets;
    this.chipFilterProfessional = chipFilterProfessional;
    this.chipFilterSeniorCitizen = chipFilterSeniorCitizen;
    this.chipFilterVehicle = chipFilterVehicle;
    this.fabAddNew = fabAddNew;
    this.filterScrollView = filterScrollView;
    this.imgFolder = imgFolder;
    this.layoutFilterChips = layoutFilterChips;
    this.layoutLanguageTabs = layoutLanguageTabs;
    this.main = main;
    this.progressSync = progressSync;
    this.recyclerViewQRUnits = recyclerViewQRUnits;
    this.tvEmptyState = tvEmptyState;
    this.tvInfoDescription = tvInfoDescription;
    this.txtvSubTitle = txtvSubTitle;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateSafetyQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateSafetyQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters; attaching happens
    // through addView below. attachToParent true with a null parent therefore throws at
    // parent.addView, and bind runs only after the attach.
    View root = inflater.inflate(R.layout.activity_generate_safety_qractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateSafetyQractivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // This is the first lookup, so when it is missing no other view is checked and the message
      // names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each id is spelled as in the layout, which is not always the field name; for example
      // btnBack matches, but img_folder feeds imgFolder.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      TextView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnHindi;
      TextView btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnMarathi;
      TextView btnMarathi = ViewBindings.findChildViewById(rootView, id);
      if (btnMarathi == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnWebLink;
      ImageButton btnWebLink = ViewBindings.findChildViewById(rootView, id);
      if (btnWebLink == null) {
        break missingId;
      }

      // The checks run in field-name order, so only the first gap is reported. For example, if
      // chipFilterBags and chipFilterPets are both missing, the exception names chipFilterBags,
      // and chipFilterPets surfaces only after Bags is restored.
      id = R.id.chipFilterAll;
      TextView chipFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterAll == null) {
        break missingId;
      }

      id = R.id.chipFilterAssociation;
      TextView chipFilterAssociation = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterAssociation == null) {
        break missingId;
      }

      id = R.id.chipFilterBags;
      TextView chipFilterBags = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterBags == null) {
        break missingId;
      }

      id = R.id.chipFilterBusinessman;
      TextView chipFilterBusinessman = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterBusinessman == null) {
        break missingId;
      }

      id = R.id.chipFilterCommunity;
      TextView chipFilterCommunity = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterCommunity == null) {
        break missingId;
      }

      id = R.id.chipFilterForFlatNo;
      TextView chipFilterForFlatNo = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterForFlatNo == null) {
        break missingId;
      }

      id = R.id.chipFilterForVehicle;
      TextView chipFilterForVehicle = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterForVehicle == null) {
        break missingId;
      }

      id = R.id.chipFilterGrampanchayat;
      TextView chipFilterGrampanchayat = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterGrampanchayat == null) {
        break missingId;
      }

      id = R.id.chipFilterHouse;
      TextView chipFilterHouse = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterHouse == null) {
        break missingId;
      }

      id = R.id.chipFilterICard;
      TextView chipFilterICard = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterICard == null) {
        break missingId;
      }

      id = R.id.chipFilterLeader;
      TextView chipFilterLeader = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterLeader == null) {
        break missingId;
      }

      id = R.id.chipFilterLostFound;
      TextView chipFilterLostFound = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterLostFound == null) {
        break missingId;
      }

      id = R.id.chipFilterPets;
      TextView chipFilterPets = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterPets == null) {
        break missingId;
      }

      id = R.id.chipFilterProfessional;
      TextView chipFilterProfessional = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterProfessional == null) {
        break missingId;
      }

      id = R.id.chipFilterSeniorCitizen;
      TextView chipFilterSeniorCitizen = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterSeniorCitizen == null) {
        break missingId;
      }

      // This is the last of the chip lookups. Every chip must exist in the layout even if a filter
      // is hidden, because a missing one aborts the whole bind.
      id = R.id.chipFilterVehicle;
      TextView chipFilterVehicle = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterVehicle == null) {
        break missingId;
      }

      id = R.id.fabAddNew;
      FloatingActionButton fabAddNew = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNew == null) {
        break missingId;
      }

      id = R.id.filterScrollView;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      // The id img_folder differs from the field name imgFolder, so a search for the field in the
      // layout file finds nothing.
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.layoutFilterChips;
      LinearLayout layoutFilterChips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterChips == null) {
        break missingId;
      }

      id = R.id.layoutLanguageTabs;
      LinearLayout layoutLanguageTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageTabs == null) {
        break missingId;
      }

      // The root cast runs only after the twenty-nine lookups above succeed. A root of another
      // type would throw ClassCastException only after all of those views are found, and it would
      // never throw if any earlier view is missing.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.progressSync;
      ProgressBar progressSync = ViewBindings.findChildViewById(rootView, id);
      if (progressSync == null) {
        break missingId;
      }

      id = R.id.recyclerViewQRUnits;
      RecyclerView recyclerViewQRUnits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQRUnits == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvInfoDescription;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      // The underscore ids txtv_sub_title and txtv_title feed the camel-case fields txtvSubTitle
      // and txtvTitle.
      id = R.id.txtv_sub_title;
      TextView txtvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSubTitle == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // The arguments are positional and many are TextViews. Swapping two of them, such as
      // btnHindi and btnMarathi, still compiles but binds each field to the other view.
      return new ActivityGenerateSafetyQractivityBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBack, btnEnglish, btnHindi, btnInfo, btnMarathi, btnRefresh, btnWebLink, chipFilterAll,
          chipFilterAssociation, chipFilterBags, chipFilterBusinessman, chipFilterCommunity,
          chipFilterForFlatNo, chipFilterForVehicle, chipFilterGrampanchayat, chipFilterHouse,
          chipFilterICard, chipFilterLeader, chipFilterLostFound, chipFilterPets,
          chipFilterProfessional, chipFilterSeniorCitizen, chipFilterVehicle, fabAddNew,
          filterScrollView, imgFolder, layoutFilterChips, layoutLanguageTabs, main, progressSync,
          recyclerViewQRUnits, tvEmptyState, tvInfoDescription, txtvSubTitle, txtvTitle);
    }
    // getResourceName returns the package:type/entry form. For example, a missing back button is
    // reported as "com.lanrano.alerto_sos:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // The concat builds the message from the resource name above. For example, a missing refresh
    // button gives "Missing required view with ID: com.lanrano.alerto_sos:id/btnRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
