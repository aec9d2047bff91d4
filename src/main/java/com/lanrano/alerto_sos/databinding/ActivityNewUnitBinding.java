/*
 * Binds the views of one screen layout whose root is a LinearLayout to typed final fields, so
 * callers can reach them without their own findViewById calls. A caller starts with either inflate
 * overload, which inflates the layout and passes its root to bind. bind looks up every required
 * child id in a fixed order and calls the private constructor only once all of them are found. At
 * the first missing id it stops and throws a NullPointerException naming that id, so a returned
 * object never holds a null view field. Apart from these view references the object has no state,
 * and no field changes after construction.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Implementing ViewBinding only obliges the class to expose getRoot. Every other field is public
 * and final, so callers read views straight from the fields.
 */
public final class ActivityNewUnitBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it, and the field main holds
   * the very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next four ImageButtons are each found by their own id in bind. Because bind
   * refuses to build the object when any lookup fails, each is non-null whenever an instance
   * exists.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnPickLocation;

  @NonNull
  public final ImageButton btnPickLocationLostFound;

  @NonNull
  public final ImageButton btnPickLocationVehicle;

  /**
   * The btnPurpose fields through btnPurposeVehicle are typed TextView, not Button. Callers
   * therefore get only TextView members without a cast, and any click handling is attached by them
   * to a TextView.
   */
  @NonNull
  public final TextView btnPurposeAssociation;

  @NonNull
  public final TextView btnPurposeBags;

  @NonNull
  public final TextView btnPurposeBusinessman;

  @NonNull
  public final TextView btnPurposeGrampanchayat;

  @NonNull
  public final TextView btnPurposeHouse;

  @NonNull
  public final TextView btnPurposeICard;

  @NonNull
  public final TextView btnPurposeLeader;

  @NonNull
  public final TextView btnPurposeLostFound;

  @NonNull
  public final TextView btnPurposeOnlyQR;

  @NonNull
  public final TextView btnPurposePets;

  @NonNull
  public final TextView btnPurposeProfessional;

  @NonNull
  public final TextView btnPurposeSeniorCitizen;

  @NonNull
  public final TextView btnPurposeVehicle;

  /**
   * The three refresh ImageButtons are bound the same way as the other buttons. Each has its own
   * id, and none is shared with the pick-location buttons above.
   */
  @NonNull
  public final ImageButton btnRefreshAddress;

  @NonNull
  public final ImageButton btnRefreshLostFound;

  @NonNull
  public final ImageButton btnRefreshVehicle;

  @NonNull
  public final TextView btnShowChildren;

  @NonNull
  public final TextView btnSubmitGenerateQR;

  /**
   * btnTypeCommunity and btnTypeIndividual are ordinary TextViews here. Nothing in this class
   * links them, or either of them, to the community and individual section layouts below.
   */
  @NonNull
  public final TextView btnTypeCommunity;

  @NonNull
  public final TextView btnTypeIndividual;

  @NonNull
  public final TextView btnVehicle;

  @NonNull
  public final TextView btnflatno;

  /**
   * Typed CheckBox, so its checked state can be read and set directly from the field.
   */
  @NonNull
  public final CheckBox checkSelectAll;

  /**
   * Found under the resource entry classified_way. The field name is the camel-case form of that
   * entry, so searching layout files for this view needs the underscore spelling.
   */
  @NonNull
  public final TextView classifiedWay;

  /**
   * Declared with the narrower type AutoCompleteTextView, a subclass of EditText, so members such
   * as setAdapter are reachable without a cast.
   */
  @NonNull
  public final AutoCompleteTextView dropdownHousePlaces;

  /**
   * The EditText fields from here to etVehicleOtherDetails are plain text inputs. Reading their
   * text is left entirely to callers, and this class does no validation.
   */
  @NonNull
  public final EditText etAssociationName;

  @NonNull
  public final EditText etAssociationOtherDetails;

  @NonNull
  public final EditText etBusinessmanName;

  @NonNull
  public final EditText etBusinessmanOtherDetails;

  @NonNull
  public final EditText etFullAddress;

  @NonNull
  public final EditText etGrampanchayatName;

  @NonNull
  public final EditText etGrampanchayatOtherDetails;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etLeaderName;

  @NonNull
  public final EditText etLeaderOtherDetails;

  @NonNull
  public final EditText etLostFoundOtherDetails;

  @NonNull
  public final EditText etPetsName;

  @NonNull
  public final EditText etPetsOtherDetails;

  @NonNull
  public final EditText etProfessionalName;

  @NonNull
  public final EditText etProfessionalOtherDetails;

  @NonNull
  public final EditText etSeniorCitizenPersonalDetails;

  @NonNull
  public final EditText etVehicleNo;

  @NonNull
  public final EditText etVehicleOtherDetails;

  /**
   * Bound from the id img_add_places. It is an ImageView rather than an ImageButton, unlike the
   * other image controls.
   */
  @NonNull
  public final ImageView imgAddPlaces;

  /**
   * The LinearLayout containers from here to layoutVehicleForm are looked up like any other child.
   * Showing or hiding them is not done in this class.
   */
  @NonNull
  public final LinearLayout layoutAssociationForm;

  @NonNull
  public final LinearLayout layoutBusinessmanForm;

  @NonNull
  public final LinearLayout layoutChildrenList;

  @NonNull
  public final LinearLayout layoutCommunitySection;

  @NonNull
  public final LinearLayout layoutGrampanchayatForm;

  @NonNull
  public final LinearLayout layoutHouseForm;

  @NonNull
  public final LinearLayout layoutIndividualSection;

  @NonNull
  public final LinearLayout layoutLeaderForm;

  @NonNull
  public final LinearLayout layoutLostFoundForm;

  @NonNull
  public final LinearLayout layoutPetsForm;

  @NonNull
  public final LinearLayout layoutProfessionalForm;

  /**
   * Bound from the id layout_school_card_purpose, one of the underscore-style ids that bind maps
   * to camel-case fields.
   */
  @NonNull
  public final LinearLayout layoutSchoolCardPurpose;

  @NonNull
  public final LinearLayout layoutSelectAllRow;

  @NonNull
  public final LinearLayout layoutSeniorCitizenForm;

  /**
   * Bound from the id layout_society.
   */
  @NonNull
  public final LinearLayout layoutSociety;

  @NonNull
  public final LinearLayout layoutVehicleForm;

  /**
   * Not looked up by id. bind fills it with the cast root, so main == getRoot() is always true,
   * and layout changes on either affect the same view.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Both spinners are required. A layout variant without either one makes bind throw instead of
   * leaving the field null.
   */
  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final Spinner spinnerSeniorCitizen;

  /**
   * SwitchMaterial comes from the Material Components library. The lookup result is assigned to
   * this type, so the view under switchEmergency must be of that class or a subclass.
   */
  @NonNull
  public final SwitchMaterial switchEmergency;

  @NonNull
  public final TextView tvCommunityDetails;

  @NonNull
  public final TextView tvCommunityType;

  /**
   * Bound from the id txtv_title, the last id that bind checks.
   */
  @NonNull
  public final TextView txtvTitle;

  /**
   * Private, so bind is the only path that creates an instance. The parameters must stay in the
   * same order as the arguments in bind's return statement. Many of them share a type, so swapping
   * two same-typed parameters would still compile but would silently bind the wrong views.
   */
  private ActivityNewUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnInfo, @NonNull ImageButton btnPickLocation,
      @NonNull ImageButton btnPickLocationLostFound, @NonNull ImageButton btnPickLocationVehicle,
      @NonNull TextView btnPurposeAssociation, @NonNull TextView btnPurposeBags,
      @NonNull TextView btnPurposeBusinessman, @NonNull TextView btnPurposeGrampanchayat,
      @NonNull TextView btnPurposeHouse, @NonNull TextView btnPurposeICard,
      @NonNull TextView btnPurposeLeader, @NonNull TextView btnPurposeLostFound,
      @NonNull TextView btnPurposeOnlyQR, @NonNull TextView btnPurposePets,
      @NonNull TextView btnPurposeProfessional, @NonNull TextView btnPurposeSeniorCitizen,
      @NonNull TextView btnPurposeVehicle, @NonNull ImageButton btnRefreshAddress,
      @NonNull ImageButton btnRefreshLostFound, @NonNull ImageButton btnRefreshVehicle,
      @NonNull TextView btnShowChildren, @NonNull TextView btnSubmitGenerateQR,
      @NonNull TextView btnTypeCommunity, @NonNull TextView btnTypeIndividual,
      @NonNull TextView btnVehicle, @NonNull TextView btnflatno, @NonNull CheckBox checkSelectAll,
      @NonNull TextView classifiedWay, @NonNull AutoCompleteTextView dropdownHousePlaces,
      @NonNull EditText etAssociationName, @NonNull EditText etAssociationOtherDetails,
      @NonNull EditText etBusinessmanName, @NonNull EditText etBusinessmanOtherDetails,
      @NonNull EditText etFullAddress, @NonNull EditText etGrampanchayatName,
      @NonNull EditText etGrampanchayatOtherDetails, @NonNull EditText etItemName,
      @NonNull EditText etLeaderName, @NonNull EditText etLeaderOtherDetails,
      @NonNull EditText etLostFoundOtherDetails, @NonNull EditText etPetsName,
      @NonNull EditText etPetsOtherDetails, @NonNull EditText etProfessionalName,
      @NonNull EditText etProfessionalOtherDetails,
      @NonNull EditText etSeniorCitizenPersonalDetails, @NonNull EditText etVehicleNo,
      @NonNull EditText etVehicleOtherDetails, @NonNull ImageView imgAddPlaces,
      @NonNull LinearLayout layoutAssociationForm, @NonNull LinearLayout layoutBusinessmanForm,
      @NonNull LinearLayout layoutChildrenList, @NonNull LinearLayout layoutCommunitySection,
      @NonNull LinearLayout layoutGrampanchayatForm, @NonNull LinearLayout layoutHouseForm,
      @NonNull LinearLayout layoutIndividualSection, @NonNull LinearLayout layoutLeaderForm,
      @NonNull LinearLayout layoutLostFoundForm, @NonNull LinearLayout layoutPetsForm,
      @NonNull LinearLayout layoutProfessionalForm, @NonNull LinearLayout layoutSchoolCardPurpose,
      @NonNull LinearLayout layoutSelectAllRow, @NonNull LinearLayout layoutSeniorCitizenForm,
      @NonNull LinearLayout layoutSociety, @NonNull LinearLayout layoutVehicleForm,
      @NonNull LinearLayout main, @NonNull Spinner spinnerClass,
      @NonNull Spinner spinnerSeniorCitizen, @NonNull SwitchMaterial switchEmergency,
      @NonNull TextView tvCommunityDetails, @NonNull TextView tvCommunityType,
      @NonNull TextView txtvTitle) {
    // Only plain assignments follow, with no checks. The @NonNull annotations are not enforced at
    // runtime, so the non-null guarantee rests entirely on bind's lookups before this call.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnPickLocation = btnPickLocation;
    this.btnPickLocationLostFound = btnPickLocationLostFound;
    this.btnPickLocationVehicle = btnPickLocationVehicle;
    this.btnPurposeAssociation = btnPurposeAssociation;
    this.btnPurposeBags = btnPurposeBags;
    this.btnPurposeBusinessman = btnPurposeBusinessman;
    this.btnPurposeGrampanchayat = btnPurposeGrampanchayat;
    this.btnPurposeHouse = btnPurposeHouse;
    this.btnPurposeICard = btnPurposeICard;
    this.btnPurposeLeader = btnPurposeLeader;
    this.btnPurposeLostFound = btnPurposeLostFound;
    this.btnPurposeOnlyQR = btnPurposeOnlyQR;
    this.btnPurposePets = btnPurposePets;
    this.btnPurposeProfessional = btnPurposeProfessional;
    this.btnPurposeSeniorCitizen = btnPurposeSeniorCitizen;
    this.btnPurposeVehicle = btnPurposeVehicle;
    this.btnRefreshAddress = btnRefreshAddress;
    this.btnRefreshLostFound = btnRefreshLostFound;
    this.btnRefreshVehicle = btnRefreshVehicle;
    this.btnShowChildren = btnShowChildren;
    this.btnSubmitGenerateQR = btnSubmitGenerateQR;
    this.btnTypeCommunity = btnTypeCommunity;
    this.btnTypeIndividual = btnTypeIndividual;
    this.btnVehicle = btnVehicle;
    this.btnflatno = btnflatno;
    this.checkSelectAll = checkSelectAll;
    this.classifiedWay = classifiedWay;
    this.dropdownHousePlaces = dropdownHousePlaces;
    this.etAssociationName = etAssociationName;
    this.etAssociationOtherDetails = etAssociationOtherDetails;
    this.etBusinessmanName = etBusinessmanName;
    this.etBusinessmanOtherDetails = etBusinessmanOtherDetails;
    this.etFullAddress = etFullAddress;
    this.etGrampanchayatName = etGrampanchayatName;
    this.etGrampanchayatOtherDetails = etGrampanchayatOtherDetails;
    this.etItemName = etItemName;
    this.etLeaderName = etLeaderName;
    this.etLeaderOtherDetails = etLeaderOtherDetails;
    this.etLostFoundOtherDetails = etLostFoundOtherDetails;
    this.etPetsName = etPetsName;
    this.etPetsOtherDetails = etPetsOtherDetails;
    this.etProfessionalName = etProfessionalName;
    this.etProfessionalOtherDetails = etProfessionalOtherDetails;
    this.etSeniorCitizenPersonalDetails = etSeniorCitizenPersonalDetails;
    this.etVehicleNo = etVehicleNo;
    this.etVehicleOtherDetails = etVehicleOtherDetails;
    this.imgAddPlaces = imgAddPlaces;
    this.layoutAssociationForm = layoutAssociationForm;
    this.layoutBusinessmanForm = layoutBusinessmanForm;
    this.layoutChildrenList = layoutChildrenList;
    this.layoutCommunitySection = layoutCommunitySection;
    this.layoutGrampanchayatForm = layoutGrampanchayatForm;
    this.layoutHouseForm = layoutHouseForm;
    this.layoutIndividualSection = layoutIndividualSection;
    this.layoutLeaderForm = layoutLeaderForm;
    this.layoutLostFoundForm = layoutLostFoundForm;
    this.layoutPetsForm = layoutPetsForm;
    this.layoutProfessionalForm = layoutProfessionalForm;
    this.layoutSchoolCardPurpose = layoutSchoolCardPurpose;
    this.layoutSelectAllRow = layoutSelectAllRow;
    this.layoutSeniorCitizenForm = layoutSeniorCitizenForm;
    this.layoutSociety = layoutSociety;
    this.layoutVehicleForm = layoutVehicleForm;
    // main receives the same reference as rootView did above. Both fields name one view.
    this.main = main;
    this.spinnerClass = spinnerClass;
    this.spinnerSeniorCitizen = spinnerSeniorCitizen;
    this.switchEmergency = switchEmergency;
    this.tvCommunityDetails = tvCommunityDetails;
    this.tvCommunityType = tvCommunityType;
    this.txtvTitle = txtvTitle;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout. Callers that need layout-specific
   * members of the root get them without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view passed to bind. No new view is created on each call.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The inflated root
   * therefore gets no LayoutParams from a parent and is left detached until the caller places it.
   */
  @NonNull
  public static ActivityNewUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. Any exception from bind, such as a missing id,
   * propagates to the caller unchanged.
   */
  @NonNull
  public static ActivityNewUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching. With a parent it still builds LayoutParams
    // suited to that parent's type, yet it returns the layout's own root rather than the parent.
    // With true it would return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_new_unit, parent, false);
    // The view is attached here by hand instead. If attachToParent is true while parent is null,
    // addView throws a NullPointerException here, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already inside the parent at this point. If bind
    // then throws, it stays attached there even though no binding object is returned.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on views from inflate. The
   * argument must be the layout's root LinearLayout, and every required child must sit below it.
   */
  @NonNull
  public static ActivityNewUnitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it remains in scope at the throw below. At that point
    // it holds the id of the lookup that failed.
    int id;
    // A labeled block. Each break jumps past the return to the error path after the block, and
    // normal completion always ends in the return, so the error path runs only on a missing view.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView. The result is assigned to the typed local by generic inference, so a view of an
      // incompatible class under the same id would fail with a ClassCastException rather than take
      // the break.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. With both
      // btnInfo and etVehicleNo absent, id is R.id.btnInfo when the break happens, so only btnInfo
      // is named.
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnPickLocation;
      ImageButton btnPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLocation == null) {
        break missingId;
      }

      id = R.id.btnPickLocationLostFound;
      ImageButton btnPickLocationLostFound = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLocationLostFound == null) {
        break missingId;
      }

      id = R.id.btnPickLocationVehicle;
      ImageButton btnPickLocationVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLocationVehicle == null) {
        break missingId;
      }

      id = R.id.btnPurposeAssociation;
      TextView btnPurposeAssociation = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeAssociation == null) {
        break missingId;
      }

      id = R.id.btnPurposeBags;
      TextView btnPurposeBags = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeBags == null) {
        break missingId;
      }

      id = R.id.btnPurposeBusinessman;
      TextView btnPurposeBusinessman = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeBusinessman == null) {
        break missingId;
      }

      id = R.id.btnPurposeGrampanchayat;
      TextView btnPurposeGrampanchayat = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeGrampanchayat == null) {
        break missingId;
      }

      id = R.id.btnPurposeHouse;
      TextView btnPurposeHouse = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeHouse == null) {
        break missingId;
      }

      id = R.id.btnPurposeICard;
      TextView btnPurposeICard = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeICard == null) {
        break missingId;
      }

      id = R.id.btnPurposeLeader;
      TextView btnPurposeLeader = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeLeader == null) {
        break missingId;
      }

      id = R.id.btnPurposeLostFound;
      TextView btnPurposeLostFound = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeLostFound == null) {
        break missingId;
      }

      id = R.id.btnPurposeOnlyQR;
      TextView btnPurposeOnlyQR = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeOnlyQR == null) {
        break missingId;
      }

      id = R.id.btnPurposePets;
      TextView btnPurposePets = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposePets == null) {
        break missingId;
      }

      id = R.id.btnPurposeProfessional;
      TextView btnPurposeProfessional = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeProfessional == null) {
        break missingId;
      }

      id = R.id.btnPurposeSeniorCitizen;
      TextView btnPurposeSeniorCitizen = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeSeniorCitizen == null) {
        break missingId;
      }

      id = R.id.btnPurposeVehicle;
      TextView btnPurposeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnPurposeVehicle == null) {
        break missingId;
      }

      id = R.id.btnRefreshAddress;
      ImageButton btnRefreshAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAddress == null) {
        break missingId;
      }

      id = R.id.btnRefreshLostFound;
      ImageButton btnRefreshLostFound = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLostFound == null) {
        break missingId;
      }

      id = R.id.btnRefreshVehicle;
      ImageButton btnRefreshVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshVehicle == null) {
        break missingId;
      }

      id = R.id.btnShowChildren;
      TextView btnShowChildren = ViewBindings.findChildViewById(rootView, id);
      if (btnShowChildren == null) {
        break missingId;
      }

      id = R.id.btnSubmitGenerateQR;
      TextView btnSubmitGenerateQR = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitGenerateQR == null) {
        break missingId;
      }

      id = R.id.btnTypeCommunity;
      TextView btnTypeCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeCommunity == null) {
        break missingId;
      }

      id = R.id.btnTypeIndividual;
      TextView btnTypeIndividual = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeIndividual == null) {
        break missingId;
      }

      id = R.id.btnVehicle;
      TextView btnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicle == null) {
        break missingId;
      }

      id = R.id.btnflatno;
      TextView btnflatno = ViewBindings.findChildViewById(rootView, id);
      if (btnflatno == null) {
        break missingId;
      }

      // A view with this id that is not a CheckBox, for example a plain TextView, fails at this
      // assignment with a ClassCastException. The break is not taken.
      id = R.id.checkSelectAll;
      CheckBox checkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectAll == null) {
        break missingId;
      }

      // The lookup uses the resource entry classified_way, even though the local and the field use
      // the camel-case name.
      id = R.id.classified_way;
      TextView classifiedWay = ViewBindings.findChildViewById(rootView, id);
      if (classifiedWay == null) {
        break missingId;
      }

      // The view under this id must be an AutoCompleteTextView or a subclass of it. A plain
      // EditText would not satisfy the assignment.
      id = R.id.dropdownHousePlaces;
      AutoCompleteTextView dropdownHousePlaces = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHousePlaces == null) {
        break missingId;
      }

      id = R.id.etAssociationName;
      EditText etAssociationName = ViewBindings.findChildViewById(rootView, id);
      if (etAssociationName == null) {
        break missingId;
      }

      id = R.id.etAssociationOtherDetails;
      EditText etAssociationOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAssociationOtherDetails == null) {
        break missingId;
      }

      id = R.id.etBusinessmanName;
      EditText etBusinessmanName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessmanName == null) {
        break missingId;
      }

      id = R.id.etBusinessmanOtherDetails;
      EditText etBusinessmanOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessmanOtherDetails == null) {
        break missingId;
      }

      id = R.id.etFullAddress;
      EditText etFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (etFullAddress == null) {
        break missingId;
      }

      id = R.id.etGrampanchayatName;
      EditText etGrampanchayatName = ViewBindings.findChildViewById(rootView, id);
      if (etGrampanchayatName == null) {
        break missingId;
      }

      id = R.id.etGrampanchayatOtherDetails;
      EditText etGrampanchayatOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etGrampanchayatOtherDetails == null) {
        break missingId;
      }

      id = R.id.etItemName;
      EditText etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.etLeaderName;
      EditText etLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (etLeaderName == null) {
        break missingId;
      }

      id = R.id.etLeaderOtherDetails;
      EditText etLeaderOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etLeaderOtherDetails == null) {
        break missingId;
      }

      id = R.id.etLostFoundOtherDetails;
      EditText etLostFoundOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etLostFoundOtherDetails == null) {
        break missingId;
      }

      id = R.id.etPetsName;
      EditText etPetsName = ViewBindings.findChildViewById(rootView, id);
      if (etPetsName == null) {
        break missingId;
      }

      id = R.id.etPetsOtherDetails;
      EditText etPetsOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etPetsOtherDetails == null) {
        break missingId;
      }

      id = R.id.etProfessionalName;
      EditText etProfessionalName = ViewBindings.findChildViewById(rootView, id);
      if (etProfessionalName == null) {
        break missingId;
      }

      id = R.id.etProfessionalOtherDetails;
      EditText etProfessionalOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etProfessionalOtherDetails == null) {
        break missingId;
      }

      id = R.id.etSeniorCitizenPersonalDetails;
      EditText etSeniorCitizenPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (etSeniorCitizenPersonalDetails == null) {
        break missingId;
      }

      id = R.id.etVehicleNo;
      EditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.etVehicleOtherDetails;
      EditText etVehicleOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleOtherDetails == null) {
        break missingId;
      }

      // The id entry is img_add_places, which is mapped to imgAddPlaces.
      id = R.id.img_add_places;
      ImageView imgAddPlaces = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPlaces == null) {
        break missingId;
      }

      id = R.id.layoutAssociationForm;
      LinearLayout layoutAssociationForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssociationForm == null) {
        break missingId;
      }

      id = R.id.layoutBusinessmanForm;
      LinearLayout layoutBusinessmanForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessmanForm == null) {
        break missingId;
      }

      id = R.id.layoutChildrenList;
      LinearLayout layoutChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildrenList == null) {
        break missingId;
      }

      id = R.id.layoutCommunitySection;
      LinearLayout layoutCommunitySection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunitySection == null) {
        break missingId;
      }

      id = R.id.layoutGrampanchayatForm;
      LinearLayout layoutGrampanchayatForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrampanchayatForm == null) {
        break missingId;
      }

      id = R.id.layoutHouseForm;
      LinearLayout layoutHouseForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouseForm == null) {
        break missingId;
      }

      id = R.id.layoutIndividualSection;
      LinearLayout layoutIndividualSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndividualSection == null) {
        break missingId;
      }

      id = R.id.layoutLeaderForm;
      LinearLayout layoutLeaderForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderForm == null) {
        break missingId;
      }

      id = R.id.layoutLostFoundForm;
      LinearLayout layoutLostFoundForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutLostFoundForm == null) {
        break missingId;
      }

      id = R.id.layoutPetsForm;
      LinearLayout layoutPetsForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPetsForm == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalForm;
      LinearLayout layoutProfessionalForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalForm == null) {
        break missingId;
      }

      // The id entry is layout_school_card_purpose, which is mapped to layoutSchoolCardPurpose.
      id = R.id.layout_school_card_purpose;
      LinearLayout layoutSchoolCardPurpose = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchoolCardPurpose == null) {
        break missingId;
      }

      id = R.id.layoutSelectAllRow;
      LinearLayout layoutSelectAllRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAllRow == null) {
        break missingId;
      }

      id = R.id.layoutSeniorCitizenForm;
      LinearLayout layoutSeniorCitizenForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeniorCitizenForm == null) {
        break missingId;
      }

      // The id entry is layout_society, which is mapped to layoutSociety.
      id = R.id.layout_society;
      LinearLayout layoutSociety = ViewBindings.findChildViewById(rootView, id);
      if (layoutSociety == null) {
        break missingId;
      }

      id = R.id.layoutVehicleForm;
      LinearLayout layoutVehicleForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleForm == null) {
        break missingId;
      }

      // The root is taken as is rather than searched for. If rootView is not a LinearLayout, this
      // cast throws a ClassCastException, and it does so only after all the lookups above have
      // succeeded.
      LinearLayout main = (LinearLayout) rootView;

      // The remaining lookups follow the same pattern as the ones before the cast. A miss here
      // still breaks out and reports this id.
      id = R.id.spinnerClass;
      Spinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.spinnerSeniorCitizen;
      Spinner spinnerSeniorCitizen = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeniorCitizen == null) {
        break missingId;
      }

      id = R.id.switchEmergency;
      // The found view must be a SwitchMaterial. A framework Switch under this id would fail at
      // this assignment.
      SwitchMaterial switchEmergency = ViewBindings.findChildViewById(rootView, id);
      if (switchEmergency == null) {
        break missingId;
      }

      id = R.id.tvCommunityDetails;
      TextView tvCommunityDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityDetails == null) {
        break missingId;
      }

      id = R.id.tvCommunityType;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      // The final check, against the id entry txtv_title. Passing it means every required view was
      // found.
      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to LinearLayout again,
      // and the arguments follow the constructor's parameter order exactly.
      return new ActivityNewUnitBinding((LinearLayout) rootView, btnBack, btnInfo, btnPickLocation,
          btnPickLocationLostFound, btnPickLocationVehicle, btnPurposeAssociation, btnPurposeBags,
          btnPurposeBusinessman, btnPurposeGrampanchayat, btnPurposeHouse, btnPurposeICard,
          btnPurposeLeader, btnPurposeLostFound, btnPurposeOnlyQR, btnPurposePets,
          btnPurposeProfessional, btnPurposeSeniorCitizen, btnPurposeVehicle, btnRefreshAddress,
          btnRefreshLostFound, btnRefreshVehicle, btnShowChildren, btnSubmitGenerateQR,
          btnTypeCommunity, btnTypeIndividual, btnVehicle, btnflatno, checkSelectAll,
          classifiedWay, dropdownHousePlaces, etAssociationName, etAssociationOtherDetails,
          etBusinessmanName, etBusinessmanOtherDetails, etFullAddress, etGrampanchayatName,
          etGrampanchayatOtherDetails, etItemName, etLeaderName, etLeaderOtherDetails,
          etLostFoundOtherDetails, etPetsName, etPetsOtherDetails, etProfessionalName,
          etProfessionalOtherDetails, etSeniorCitizenPersonalDetails, etVehicleNo,
          etVehicleOtherDetails, imgAddPlaces, layoutAssociationForm, layoutBusinessmanForm,
          layoutChildrenList, layoutCommunitySection, layoutGrampanchayatForm, layoutHouseForm,
          layoutIndividualSection, layoutLeaderForm, layoutLostFoundForm, layoutPetsForm,
          layoutProfessionalForm, layoutSchoolCardPurpose, layoutSelectAllRow,
          layoutSeniorCitizenForm, layoutSociety, layoutVehicleForm, main, spinnerClass,
          spinnerSeniorCitizen, switchEmergency, tvCommunityDetails, tvCommunityType, txtvTitle);
    }
    // This runs only after a break. getResourceName turns the int id into a readable name of the
    // form package:type/entry, for example "com.lanrano.alerto_sos:id/btnBack". If the id does not
    // resolve in these resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. Example:
    // if only etItemName is missing, the message ends with the resolved resource name of
    // R.id.etItemName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
