/*
 * Builds QR units either for the signed-in user or for members of a community, saves each unit and
 * its QR link locally, syncs them to the server and then moves on to a display, ID template, card
 * theme or PDF step. onCreate reads intent extras to pick the mode. A positive community id locks
 * the screen to the community tab; otherwise it stays on the individual tab with the house
 * purpose. Purpose buttons set selectedPurpose or selectedCommunityPurpose and toggle the matching
 * form, and submitForm later reads those keys to pick its fields and its route. Location buttons
 * fill whichever address field was tapped last, tracked in activeAddressField. The places list
 * reloads when the community list screen returns.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.SearchableSpinner;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.bean.PlacesBean;
import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.ui.CommunityListActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.qrcodegeneration.apis.QRWebAPIs;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;
import com.lanrano.alerto_sos.qrcodegeneration.utils.QROnlyPdfGenerator;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps all form state in fields so that click listeners, the sync callbacks and activity results
 * all read the same latest selections.
 */
public class NewUnitActivity extends BaseActivity {

    /**
     * Read in onCreate to choose community mode, and forwarded unchanged to the template or theme
     * screen after a community submission.
     */
    public static final String EXTRA_COMMUNITY_ID = "extra_community_id";
    /**
     * Read into communityCategory; a value of 1 replaces the screen title with the circle QR title
     * in setupCommunitySection.
     */
    public static final String EXTRA_COMMUNITY_CATEGORY = "extra_community_category";
    public static final String EXTRA_COMMUNITY_PURPOSE = "extra_community_purpose";
    public static final String EXTRA_SELECTED_MEMBER_IDS = "extra_selected_member_ids";

    /**
     * Matched in onRequestPermissionsResult so that granting fine location retries
     * fetchCurrentLocation.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;
    /**
     * Phone number of the logged-in user, set in bindViews. It is stored as the owner on every
     * QRUnit and generated link, and is the key for looking up the user's own community and
     * circle.
     */
    private String APP_REG_NO;

    // Toggle buttons
    private View btnTypeIndividual, btnTypeCommunity;
    private View btnPurposeHouse, btnPurposeVehicle, btnPurposeLostFound, btnPurposePets, btnPurposeSeniorCitizen;
    private View btnPurposeLeader, btnPurposeProfessional, btnPurposeBusinessman, btnPurposeAssociation, btnPurposeGrampanchayat;

    // Layout sections
    private LinearLayout layoutIndividualSection, layoutCommunitySection;
    private LinearLayout layoutHouseForm, layoutVehicleForm, layoutLostFoundForm, layoutPetsForm, layoutSeniorCitizenForm;
    private LinearLayout layoutLeaderForm, layoutProfessionalForm, layoutBusinessmanForm, layoutAssociationForm, layoutGrampanchayatForm;

    // Individual / House
    private AutoCompleteTextView dropdownHousePlaces;
    private EditText etFullAddress;
    private ImageView img_add_places;
    private TextView txtv_title;
    private TextView classified_way;
    // Vehicle
    private EditText etVehicleNo, etVehicleOtherDetails;
    // Lost & Found
    private EditText etItemName, etLostFoundOtherDetails;
    // Pets
    private EditText etPetsName, etPetsOtherDetails;
    // Senior Citizen
    private EditText etSeniorCitizenPersonalDetails;
    private Spinner spinnerSeniorCitizen;
    // Switch
    private SwitchMaterial switchEmergency;
    private LinearLayout layout_school_card_purpose, layout_society;
    // Community
    private TextView tvCommunityDetails, tvCommunityType;
    private View btnPurposeBags, btnPurposeICard, btnPurposeVehicles, btnPurposeflatno,btnPurposeICardOnlyQR;
    private Spinner spinnerClass;
    private LinearLayout layoutSelectAllRow, layoutChildrenList;
    private CheckBox checkSelectAll;

    // Leader, Professional, Businessman, Association, Grampanchayat fields
    private EditText etLeaderName, etLeaderOtherDetails;
    private EditText etProfessionalName, etProfessionalOtherDetails;
    private EditText etBusinessmanName, etBusinessmanOtherDetails;
    private EditText etAssociationName, etAssociationOtherDetails;
    private EditText etGrampanchayatName, etGrampanchayatOtherDetails;

    // State
    private String selectedType = "Individual";
    /**
     * Runs parallel to classList: spinner position i maps to classWordNos.get(i), the class number
     * later used as the word_no filter.
     */
    private ArrayList<Integer> classWordNos=new ArrayList<>();
    /**
     * Must match one of the purpose keys used in selectPurpose and the switch statements, or no
     * form is shown and submission returns without doing anything.
     */
    private String selectedPurpose = "House_Place";
    /**
     * setupCommunitySection overwrites this according to the community type, without changing the
     * button highlight.
     */
    private String selectedCommunityPurpose = "Bags"; // default "Bags"
    /**
     * Filled by loadAndShowChildren. Index i lines up with childCheckBoxes index i, and the
     * select-all handlers rely on that pairing.
     */
    private final List<MemberItem> memberItems = new ArrayList<>();
    private final List<CheckBox> childCheckBoxes = new ArrayList<>();

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * EditText that receives the next geocoded address; each refresh or pick button sets it before
     * starting its action.
     */
    private EditText activeAddressField;
    private QRDb db;
    private DatabaseHelper dbHelper;
    /**
     * Coordinates of the place picked in the places dialog. They stay 0,0 until a place with a
     * real id is chosen, and navigateToMap builds its URI from them.
     */
    private double latitute = 0, longitute = 0;
    /**
     * Phone numbers of circle members for the senior citizen spinner. The spinner has one extra
     * prompt item first, so spinner position p matches memberNo index p-1.
     */
    private ArrayList<String> memberNo = new ArrayList<>();
    /**
     * Set from the EXTRA_EDIT_MODE extra; both this flag and a non-empty editServerId are needed
     * before the form is prefilled and the server id is carried onto the saved unit.
     */
    private boolean isEditMode = false;
    private String editServerId = "";

    /**
     * Places shown by the searchable place dialog. Created in bindViews and refilled by
     * setupPlacesDropdown.
     */
    private ArrayList<PlacesBean> al_place;

    private SharePref sharePref;
    private Community community; // nullable
    private int communityId = -1; // set from intent for community mode
    private int communityCategory; // set from intent for community mode
    /**
     * Class number picked in the class spinner; 0, which is also the prompt or first entry, means
     * no class filter when members are loaded.
     */
    private int selectedWordNo = 0;
    private ArrayList<String> classList = new ArrayList<>();

    /**
     * Indexed by the community's numeric type minus one: type "1" gives Housing Society, "2"
     * School, up to "5" Other.
     */
    private final String[] communityTypes = {
            "Housing Society", "School", "Village", "Political Party", "Other"
    };

    /**
     * The call order matters. bindViews must run before the setup methods and selectType because
     * they use the views and al_place it creates, and setupPlacesDropdown runs last because it
     * fills al_place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_unit);

        // Resizes the window for the keyboard; the insets listener below then pads the root view
        // so the form and submit button stay above both the system bars and the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Bottom padding is the larger of the navigation bar and keyboard heights. For example, a
        // 48px bar with an 800px keyboard open gives 800, and with the keyboard closed it gives
        // 48.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right,
                    Math.max(systemBars.bottom, ime.bottom));
            return insets;
        });

        isEditMode = getIntent().getBooleanExtra("EXTRA_EDIT_MODE", false);
        // May be null when the extra is absent; the TextUtils.isEmpty check below covers both null
        // and empty.
        editServerId = getIntent().getStringExtra("EXTRA_EDIT_SERVER_ID");

        db = new QRDb(this);
        dbHelper = new DatabaseHelper(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Both extras default to -1, so a launch without a community id falls into individual
        // mode.
        communityId = getIntent().getIntExtra(EXTRA_COMMUNITY_ID, -1);
        communityCategory = getIntent().getIntExtra(EXTRA_COMMUNITY_CATEGORY, -1);

        // Only a positive id triggers the local community lookup; otherwise community stays null
        // until the community tab is tapped.
        if (communityId > 0) {
            community = dbHelper.getCommunity(communityId);
        }

        setupToolbar();
        bindViews();
        setupTypeButtons();
        setupPurposeButtons();
        setupLocationButtons();

        // Each mode hides the other mode's tab button, so the user cannot switch between
        // individual and community on this screen.
        if (communityId > 0) {
            selectType("Community");
            btnTypeIndividual.setVisibility(View.GONE);
        } else {
            selectType("Individual");
            btnTypeCommunity.setVisibility(View.GONE);
            selectPurpose("House_Place");
        }

        // Runs after the default purpose is selected, so the stored unit's purpose replaces the
        // House_Place default.
        if (isEditMode && !TextUtils.isEmpty(editServerId)) {
            prefillForEdit(editServerId);
        }

        findViewById(R.id.btnSubmitGenerateQR).setOnClickListener(v -> submitForm());
        // Runs in both modes, so it must cope with a null community; the title and type labels are
        // only set when one is loaded.
        setupCommunitySection();
        setupPlacesDropdown();
    }

    /**
     * Rebuilds al_place from the spots returned by db.getSpotesByCircleId, copying each spot's
     * server id as a string, name, address and coordinates into a PlacesBean for the place dialog.
     * Clearing first stops repeat calls from onActivityResult from duplicating entries.
     */
    private void setupPlacesDropdown() {

        ArrayList<GeoFenceBean> circle = db.getSpotesByCircleId();

        al_place.clear();

        for (int i = 0; i < circle.size(); i++) {

            al_place.add(new PlacesBean(

                    circle.get(i).getServerId().toString(),
                    circle.get(i).getName(),
                    circle.get(i).getAddress(),
                    circle.get(i).getLatitude(),
                    circle.get(i).getLongitude()
            ));
        }

    }

    private void setupToolbar() {
        // Back simply finishes the activity, so nothing typed is kept.
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnInfo).setOnClickListener(v ->
                Toast.makeText(this, R.string.info_desc_english, Toast.LENGTH_LONG).show());
    }

    /**
     * Looks up every view and initialises sharePref, APP_REG_NO and al_place. getUserLogin() is
     * dereferenced directly, so a stored login is a precondition for opening this screen.
     */
    private void bindViews() {
        sharePref = new SharePref(NewUnitActivity.this);
        APP_REG_NO = new SharedPrefManager(NewUnitActivity.this).getUserLogin().getPhoneNumber();
        al_place = new ArrayList<>();
        // Type
        btnTypeIndividual = findViewById(R.id.btnTypeIndividual);
        btnTypeCommunity = findViewById(R.id.btnTypeCommunity);
        layoutIndividualSection = findViewById(R.id.layoutIndividualSection);

        // Purposes
        btnPurposeHouse = findViewById(R.id.btnPurposeHouse);
        btnPurposeVehicle = findViewById(R.id.btnPurposeVehicle);
        btnPurposeLostFound = findViewById(R.id.btnPurposeLostFound);
        btnPurposePets = findViewById(R.id.btnPurposePets);
        btnPurposeSeniorCitizen = findViewById(R.id.btnPurposeSeniorCitizen);

        classified_way = findViewById(R.id.classified_way);
        txtv_title = findViewById(R.id.txtv_title);

        // Form layouts
        layoutHouseForm = findViewById(R.id.layoutHouseForm);
        layoutVehicleForm = findViewById(R.id.layoutVehicleForm);
        layoutLostFoundForm = findViewById(R.id.layoutLostFoundForm);
        layoutPetsForm = findViewById(R.id.layoutPetsForm);
        layoutSeniorCitizenForm = findViewById(R.id.layoutSeniorCitizenForm);

        layout_society = findViewById(R.id.layout_society);
        layout_school_card_purpose = findViewById(R.id.layout_school_card_purpose);

        // Fields
        dropdownHousePlaces = findViewById(R.id.dropdownHousePlaces);
        etFullAddress = findViewById(R.id.etFullAddress);
        etVehicleNo = findViewById(R.id.etVehicleNo);
        etVehicleOtherDetails = findViewById(R.id.etVehicleOtherDetails);
        etItemName = findViewById(R.id.etItemName);
        etLostFoundOtherDetails = findViewById(R.id.etLostFoundOtherDetails);
        etPetsName = findViewById(R.id.etPetsName);
        etPetsOtherDetails = findViewById(R.id.etPetsOtherDetails);
        etSeniorCitizenPersonalDetails = findViewById(R.id.etSeniorCitizenPersonalDetails);
        spinnerSeniorCitizen = findViewById(R.id.spinnerSeniorCitizen);
        switchEmergency = findViewById(R.id.switchEmergency);
        img_add_places = findViewById(R.id.img_add_places);


        // Community
        layoutCommunitySection = findViewById(R.id.layoutCommunitySection);
        tvCommunityDetails = findViewById(R.id.tvCommunityDetails);
        tvCommunityType = findViewById(R.id.tvCommunityType);
        btnPurposeBags = findViewById(R.id.btnPurposeBags);
        btnPurposeICard = findViewById(R.id.btnPurposeICard);
        // The field name and the layout id differ here and on the next line: btnPurposeVehicles is
        // bound to R.id.btnVehicle and btnPurposeflatno to R.id.btnflatno.
        btnPurposeVehicles = findViewById(R.id.btnVehicle);
        btnPurposeflatno = findViewById(R.id.btnflatno);
        spinnerClass = findViewById(R.id.spinnerClass);
        layoutSelectAllRow = findViewById(R.id.layoutSelectAllRow);
        layoutChildrenList = findViewById(R.id.layoutChildrenList);
        checkSelectAll = findViewById(R.id.checkSelectAll);

        // Button for the "Only Id QR" community purpose, which later sends members to the PDF
        // generator instead of a card screen.
        btnPurposeICardOnlyQR=findViewById(R.id.btnPurposeOnlyQR);

        // Leader, Professional, Businessman, Association, Grampanchayat
        btnPurposeLeader = findViewById(R.id.btnPurposeLeader);
        btnPurposeProfessional = findViewById(R.id.btnPurposeProfessional);
        btnPurposeBusinessman = findViewById(R.id.btnPurposeBusinessman);
        btnPurposeAssociation = findViewById(R.id.btnPurposeAssociation);
        btnPurposeGrampanchayat = findViewById(R.id.btnPurposeGrampanchayat);

        layoutLeaderForm = findViewById(R.id.layoutLeaderForm);
        layoutProfessionalForm = findViewById(R.id.layoutProfessionalForm);
        layoutBusinessmanForm = findViewById(R.id.layoutBusinessmanForm);
        layoutAssociationForm = findViewById(R.id.layoutAssociationForm);
        layoutGrampanchayatForm = findViewById(R.id.layoutGrampanchayatForm);

        etLeaderName = findViewById(R.id.etLeaderName);
        etLeaderOtherDetails = findViewById(R.id.etLeaderOtherDetails);
        etProfessionalName = findViewById(R.id.etProfessionalName);
        etProfessionalOtherDetails = findViewById(R.id.etProfessionalOtherDetails);
        etBusinessmanName = findViewById(R.id.etBusinessmanName);
        etBusinessmanOtherDetails = findViewById(R.id.etBusinessmanOtherDetails);
        etAssociationName = findViewById(R.id.etAssociationName);
        etAssociationOtherDetails = findViewById(R.id.etAssociationOtherDetails);
        etGrampanchayatName = findViewById(R.id.etGrampanchayatName);
        etGrampanchayatOtherDetails = findViewById(R.id.etGrampanchayatOtherDetails);
    }

    /**
     * The community tab reloads the user's own community by phone number, takes its server id as
     * communityId, and rebuilds the community section only when a community is found with a
     * positive id.
     */
    private void setupTypeButtons() {
        btnTypeIndividual.setOnClickListener(v -> selectType("Individual"));
        btnTypeCommunity.setOnClickListener(v -> {
            community=dbHelper.getMyCommunity(APP_REG_NO);
            if (community != null) {
                communityId = community.getServerId();
            }
            selectType("Community");
            if(community!=null) {
                if (communityId > 0) {
                    setupCommunitySection();
                }
            }
        });
    }

    /**
     * Switches the tab highlight and shows exactly one of the two sections; selectedType is what
     * submitForm reads to choose between the two submit paths.
     */
    private void selectType(String type) {
        selectedType = type;
        boolean isCommunity = "Community".equals(type);

        btnTypeIndividual.setBackgroundResource(isCommunity ? R.drawable.bg_tab_unselected : R.drawable.bg_tab_selected);
        btnTypeCommunity.setBackgroundResource(isCommunity ? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);

        layoutIndividualSection.setVisibility(isCommunity ? View.GONE : View.VISIBLE);
        layoutCommunitySection.setVisibility(isCommunity ? View.VISIBLE : View.GONE);
    }

    // -------------------------------------------------------------------------
    // Individual purpose tab switching
    // -------------------------------------------------------------------------

    private void setupPurposeButtons() {
        // The purpose strings here must match the equals checks in selectPurpose and the case
        // labels in prefillForEdit and submitIndividualForm.
        btnPurposeHouse.setOnClickListener(v -> selectPurpose("House_Place"));
        btnPurposeVehicle.setOnClickListener(v -> selectPurpose("Vehicle"));
        btnPurposeLostFound.setOnClickListener(v -> selectPurpose("Lost_Found"));
        btnPurposePets.setOnClickListener(v -> selectPurpose("Pets"));
        btnPurposeSeniorCitizen.setOnClickListener(v -> selectPurpose("Senior_Citizen"));

        btnPurposeLeader.setOnClickListener(v -> selectPurpose("Leader"));
        btnPurposeProfessional.setOnClickListener(v -> selectPurpose("Professional"));
        btnPurposeBusinessman.setOnClickListener(v -> selectPurpose("Businessman"));
        btnPurposeAssociation.setOnClickListener(v -> selectPurpose("Association"));
        btnPurposeGrampanchayat.setOnClickListener(v -> selectPurpose("Grampanchayat"));

        // Adding a place needs state, district and taluka in preferences, each non-null, non-empty
        // and not "0". If any is missing, the user is sent to edit their profile with their role;
        // otherwise the community list opens with type 1.
        img_add_places.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPrefManager sharedPrefManager = new SharedPrefManager(NewUnitActivity.this);

                if (sharePref.getState() == null || sharePref.getState().equals("") || sharePref.getState().equals("0") ||
                        sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0") ||
                        sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")
                ) {
                    Toast.makeText(NewUnitActivity.this, "Update Your Profile", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(NewUnitActivity.this, ActivityProfile.class);
                    intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                    intent.putExtra("edit", true);
                    startActivity(intent);
                } else {
                    callCommunity(1);
                }
            }
        });
    }

    /**
     * Loads the stored unit by server id from QRDb and refills the form for its purpose. A unit
     * whose purpose has no case below, such as Senior_Citizen, only gets its purpose tab and
     * emergency switch restored.
     */
    private void prefillForEdit(String serverId) {
        QRUnit existing = db.getQRUnitByServerId(serverId);
        if (existing == null) return;

        // Selecting the purpose first makes the right form visible before its fields are filled.
        selectPurpose(existing.getPurpose());
        switch (existing.getPurpose()) {
            case "House_Place":
                // Every case fills the name-like field from housePlaceName and the second field
                // from addressOtherDetails, the reverse of the mapping in submitIndividualForm.
                dropdownHousePlaces.setText(existing.getHousePlaceName());
                etFullAddress.setText(existing.getAddressOtherDetails());
                break;
            case "Vehicle":
                etVehicleNo.setText(existing.getHousePlaceName());
                etVehicleOtherDetails.setText(existing.getAddressOtherDetails());
                break;
            case "Lost_Found":
                etItemName.setText(existing.getHousePlaceName());
                etLostFoundOtherDetails.setText(existing.getAddressOtherDetails());
                break;
            case "Pets":
                etPetsName.setText(existing.getHousePlaceName());
                etPetsOtherDetails.setText(existing.getAddressOtherDetails());
                break;
            case "Leader":
                etLeaderName.setText(existing.getHousePlaceName());
                etLeaderOtherDetails.setText(existing.getAddressOtherDetails());
                break;
            case "Professional":
                etProfessionalName.setText(existing.getHousePlaceName());
                etProfessionalOtherDetails.setText(existing.getAddressOtherDetails());
                break;
            case "Businessman":
                etBusinessmanName.setText(existing.getHousePlaceName());
                etBusinessmanOtherDetails.setText(existing.getAddressOtherDetails());
                break;
            case "Association":
                etAssociationName.setText(existing.getHousePlaceName());
                etAssociationOtherDetails.setText(existing.getAddressOtherDetails());
                break;
            case "Grampanchayat":
                etGrampanchayatName.setText(existing.getHousePlaceName());
                etGrampanchayatOtherDetails.setText(existing.getAddressOtherDetails());
                break;
        }
        switchEmergency.setChecked(existing.isEmergencyContactFlag());
    }

    /**
     * Repeats the profile check and does nothing at all when state, district or taluka is missing.
     * Otherwise it passes the user's identity, paid status, location and share link to the
     * community list screen, where i is the screen type.
     */
    public void callCommunity(int i) {

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);

        if (sharePref.getState() != null && !sharePref.getState().equals("") && !sharePref.getState().equals("0") &&
                sharePref.getDistrict() != null && !sharePref.getDistrict().equals("") && !sharePref.getDistrict().equals("0") &&
                sharePref.getTaluka() != null && !sharePref.getTaluka().equals("") && !sharePref.getTaluka().equals("0")
        ) {

            Intent intent = new Intent(this, CommunityListActivity.class);
            intent.putExtra("UserMobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
            intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(NewUnitActivity.this));
            intent.putExtra("UserNAME", sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
            // A fixed prefix is stripped from the share link, so only the remaining part is passed
            // on.
            intent.putExtra("ShareLink", sharedPrefManager.getUserLogin().getShareLink().replace("https://links.example/", ""));
            // The stored community id is parsed with Integer.parseInt, so when it is non-empty it
            // is expected to be numeric.
            if (!sharedPrefManager.getCommunityId().isEmpty()) {
                intent.putExtra("CommunityId", Integer.parseInt(sharedPrefManager.getCommunityId()));
            }
            intent.putExtra("STATE", sharedPrefManager.getUserLogin().getState());
            intent.putExtra("DISTRICT", sharedPrefManager.getUserLogin().getDistrict());
            intent.putExtra("TALUKA", sharedPrefManager.getUserLogin().getTaluka());
            intent.putExtra("type", i);
            // Request code 1234 is matched in onActivityResult to reload the places list after
            // this screen closes.
            startActivityForResult(intent, 1234);
        }
    }

    /**
     * Drives both the button backgrounds and the form visibility from one key, so a known key
     * shows exactly one form and an unknown key hides them all. The first five buttons use one
     * selected and unselected drawable pair, and the other five use a second pair.
     */
    private void selectPurpose(String purpose) {
        selectedPurpose = purpose;

        btnPurposeHouse.setBackgroundResource("House_Place".equals(purpose) ? R.drawable.bg_btn_purpose_selected : R.drawable.bg_btn_purpose_unselected);
        btnPurposeVehicle.setBackgroundResource("Vehicle".equals(purpose) ? R.drawable.bg_btn_purpose_selected : R.drawable.bg_btn_purpose_unselected);
        btnPurposeLostFound.setBackgroundResource("Lost_Found".equals(purpose) ? R.drawable.bg_btn_purpose_selected : R.drawable.bg_btn_purpose_unselected);
        btnPurposePets.setBackgroundResource("Pets".equals(purpose) ? R.drawable.bg_btn_purpose_selected : R.drawable.bg_btn_purpose_unselected);
        btnPurposeSeniorCitizen.setBackgroundResource("Senior_Citizen".equals(purpose) ? R.drawable.bg_btn_purpose_selected : R.drawable.bg_btn_purpose_unselected);

        btnPurposeLeader.setBackgroundResource("Leader".equals(purpose) ? R.drawable.bg_btn_purpose_new_selected : R.drawable.bg_btn_purpose_new_unselected);
        btnPurposeProfessional.setBackgroundResource("Professional".equals(purpose) ? R.drawable.bg_btn_purpose_new_selected : R.drawable.bg_btn_purpose_new_unselected);
        btnPurposeBusinessman.setBackgroundResource("Businessman".equals(purpose) ? R.drawable.bg_btn_purpose_new_selected : R.drawable.bg_btn_purpose_new_unselected);
        btnPurposeAssociation.setBackgroundResource("Association".equals(purpose) ? R.drawable.bg_btn_purpose_new_selected : R.drawable.bg_btn_purpose_new_unselected);
        btnPurposeGrampanchayat.setBackgroundResource("Grampanchayat".equals(purpose) ? R.drawable.bg_btn_purpose_new_selected : R.drawable.bg_btn_purpose_new_unselected);

        layoutHouseForm.setVisibility("House_Place".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutVehicleForm.setVisibility("Vehicle".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutLostFoundForm.setVisibility("Lost_Found".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutPetsForm.setVisibility("Pets".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutSeniorCitizenForm.setVisibility("Senior_Citizen".equals(purpose) ? View.VISIBLE : View.GONE);

        layoutLeaderForm.setVisibility("Leader".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutProfessionalForm.setVisibility("Professional".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutBusinessmanForm.setVisibility("Businessman".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutAssociationForm.setVisibility("Association".equals(purpose) ? View.VISIBLE : View.GONE);
        layoutGrampanchayatForm.setVisibility("Grampanchayat".equals(purpose) ? View.VISIBLE : View.GONE);



        // The spinner is rebuilt every time the senior tab is selected, which resets any earlier
        // choice to the prompt.
        if ("Senior_Citizen".equals(purpose)) {
            populateSeniorCitizenSpinner();
        }
    }

    /** Populate senior citizen spinner from the members of the current user's circle. */
    private void populateSeniorCitizenSpinner() {
        // Get current user circle
        Community circle=dbHelper.getMyCircle(APP_REG_NO);
        // memberNo is replaced rather than cleared, so it only holds numbers for rows added in
        // this call. The prompt is added to names first, which shifts names one position ahead of
        // memberNo.
        List<String> names = new ArrayList<>();
        memberNo=new ArrayList<>();
        names.add("Select Senior Citizen Name");
        if (circle != null) {
            try {
                // Members are read from the circle returned by getMyCircle, not from the community
                // chosen for community mode.
                String selection = "community_id = ?";
                String[] selArgs = {String.valueOf(circle.getServerId())};
                Cursor c = dbHelper.getMember(selection, selArgs);
                try {
                if (c != null && c.moveToFirst()) {
                    do {
                        String memNm = c.getString(c.getColumnIndexOrThrow("member_name"));
                        String childNm = "";
                        int childIdx = c.getColumnIndex("child_name");
                        if (childIdx >= 0) childNm = c.getString(childIdx);
                        // child_name is preferred when that column exists and has a value;
                        // otherwise member_name is shown. A row with neither is skipped in both
                        // lists, which keeps them aligned.
                        String display = (childNm != null && !childNm.isEmpty()) ? childNm : memNm;
                        String number=c.getString(c.getColumnIndexOrThrow("member_phone"));
                        if (display != null && !display.isEmpty()) {
                            names.add(display);
                            memberNo.add((number!=null)?number:"");
                        }
                    } while (c.moveToNext());
                }
                } finally {
                    // The inner finally closes the cursor even when reading a column throws, and
                    // the outer catch then adds its fallback names.
                    if (c != null) c.close();
                }
            } catch (Exception e) {
                // fallback: add placeholder so spinner is not empty
                names.add("Member A"); names.add("Member B"); names.add("Member C");
            }
        }

        // With no circle, the spinner only shows the prompt, which submitIndividualForm rejects.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSeniorCitizen.setAdapter(adapter);
    }

    // -------------------------------------------------------------------------
    // Community setup
    // -------------------------------------------------------------------------

    private void setupCommunitySection() {
        // These keys must match the strings compared in selectCommunityPurpose and in the routing
        // in submitCommunityForm.
        btnPurposeBags.setOnClickListener(v -> selectCommunityPurpose("Bags"));
        btnPurposeICard.setOnClickListener(v -> selectCommunityPurpose("I Card"));
        btnPurposeICardOnlyQR.setOnClickListener(v -> selectCommunityPurpose("Only Id QR"));
        btnPurposeVehicles.setOnClickListener(v -> selectCommunityPurpose("For Vehicle"));
        btnPurposeflatno.setOnClickListener(v -> selectCommunityPurpose("For Flat No."));


        // Populate community info first
        if (community != null) {
            // getC_Type() is a 1-based index into communityTypes, so "2" gives School. A
            // non-numeric or out-of-range value lands in the catch and the School default is kept.
            String c_type = "School";
            try {
                c_type=communityTypes[Integer.parseInt(community.getC_Type())-1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvCommunityDetails.setText(community.getName() != null ? community.getName() : "<Community Details>");
            tvCommunityType.setText(community.getC_Type() != null ? c_type : "School");
            txtv_title.setText(c_type +" QR generator");
        }
        // Category 1 overrides the title set just above from the community type.
        if (communityCategory == 1) {
                txtv_title.setText(getString(R.string.qr_for_circle_activity));

        }

        // For a classified community, the label shows its own name for the class grouping in place
        // of the layout's default text.
        if (community != null && community.getClassifiedMember() == 1) {
            classified_way.setText(community.getClassifiedName());
        }
        // Type 1 shows the society purpose row and preselects For Vehicle, type 2 shows the school
        // row and preselects Bags, and any other type hides both rows and clears the purpose. If
        // parsing throws, the layouts and the purpose keep their earlier state.
        try {
            if (Integer.parseInt(community.getC_Type()) == 1) {
                layout_society.setVisibility(View.VISIBLE);
                layout_school_card_purpose.setVisibility(View.GONE);
                selectedCommunityPurpose = "For Vehicle";
            } else if (Integer.parseInt(community.getC_Type()) == 2) {
                layout_society.setVisibility(View.GONE);
                layout_school_card_purpose.setVisibility(View.VISIBLE);
                selectedCommunityPurpose = "Bags";
            } else {
                layout_society.setVisibility(View.GONE);
                layout_school_card_purpose.setVisibility(View.GONE);
                selectedCommunityPurpose = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Must run after community is set, because classified communities get their own class
        // list.
        setupClassDropdown();

        findViewById(R.id.btnShowChildren).setOnClickListener(v -> loadAndShowChildren());

        // Pushes the select-all state to every member and its checkbox. Each child setChecked
        // fires that row's listener, which also calls updateSelectAllState.
        checkSelectAll.setOnCheckedChangeListener((btn, isChecked) -> {
            for (int i = 0; i < memberItems.size(); i++) {
                memberItems.get(i).checked = isChecked;
                if (i < childCheckBoxes.size()) {
                    childCheckBoxes.get(i).setChecked(isChecked);
                }
            }
        });


    }

    /**
     * Builds the class spinner items and their class numbers in step. For example, classified
     * areas "1*Alpha#2*Beta" give the items "0 Select Class", "1 Alpha" and "2 Beta" with class
     * numbers 0, 1 and 2. A segment without exactly one '*' is skipped.
     */
    private void setupClassDropdown() {
        classList     = new ArrayList<>();
        classWordNos  = new ArrayList<>();

        // Classified communities store their classes as "no*name" entries separated by '#'
        if (community != null && community.getClassifiedMember() == 1) {

            classList.add("0 Select Class");
            classWordNos.add(0);

            String areas = community.getClassifiedAreas();
            if (areas != null && !areas.isEmpty()) {
                String[] wards = areas.split("#");
                for (String s : wards) {
                    String[] w = s.split("\\*");
                    if (w.length == 2) {
                        // w[0] = class number, w[1] = class name
                        classList.add(w[0] + " " + w[1]);
                        classWordNos.add(Integer.parseInt(w[0]));
                    }
                }
            }
        } else {
            // Fallback: plain numbers 0–25
            for (int i = 0; i <= 25; i++) {
                classList.add(String.valueOf(i));
                classWordNos.add(i);
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                classList
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerClass.setAdapter(adapter);

        // Only this listener updates selectedWordNo, so the filter follows whatever the spinner
        // shows, including its first item after the adapter is set.
        spinnerClass.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(android.widget.AdapterView<?> parent, View view, int pos, long id) {
                selectedWordNo = classWordNos.get(pos);
            }
            @Override public void onNothingSelected(android.widget.AdapterView<?> parent) {}
        });
    }

    /**
     * Only the highlight and the key change here; submitCommunityForm reads the key when choosing
     * where to route.
     */
    private void selectCommunityPurpose(String purpose) {
        selectedCommunityPurpose = purpose;

        btnPurposeBags.setBackgroundResource("Bags".equals(purpose) ? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
        btnPurposeICard.setBackgroundResource("I Card".equals(purpose)? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
        btnPurposeICardOnlyQR.setBackgroundResource("Only Id QR".equals(purpose)?R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
        btnPurposeVehicles.setBackgroundResource("For Vehicle".equals(purpose) ? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
        btnPurposeflatno.setBackgroundResource("For Flat No.".equals(purpose) ? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
    }

    /**
     * Clears old items, checkboxes and rows first, so tapping Show again rebuilds the list instead
     * of appending to it.
     */
    private void loadAndShowChildren() {
        memberItems.clear();
        childCheckBoxes.clear();
        layoutChildrenList.removeAllViews();

        try {
            // Without a selected class all members of this community are returned
            String selection = "community_id=?";
            String[] selArgs = {String.valueOf(communityId)};

            // If a specific class is chosen, filter by it within this community
            if (selectedWordNo > 0) {
                String classToFilter = selectedWordNo + "";
                if (classToFilter != null && !classToFilter.isEmpty() && !classToFilter.equals("0")) {
                    selection = "word_no = ? AND community_id=?";
                    selArgs = new String[]{classToFilter,String.valueOf(communityId)};
                }
            }


            // communityId comes from the intent or the community tab, and members are matched
            // against it as a string argument.
            Cursor c = dbHelper.getMember(selection, selArgs);

            try {
            if (c != null && c.moveToFirst()) {
                do {
                    int id         = c.getInt   (c.getColumnIndexOrThrow("id"));
                    String memName = c.getString(c.getColumnIndexOrThrow("member_name"));

                    // Prefer child_name for display
                    String childNm = "";
                    int childIdx = c.getColumnIndex("child_name");
                    if (childIdx >= 0) childNm = c.getString(childIdx);


                    String address = c.getString(c.getColumnIndexOrThrow("member_address"));
                    String phone_number=c.getString(c.getColumnIndexOrThrow("member_phone"));

                    // The child's name is preferred for display, as in the senior spinner; this
                    // name also becomes the unit's name on submission.
                    String display = (childNm != null && !childNm.isEmpty()) ? childNm : memName;

                    // A null address is stored as an empty string so the QRUnit built later always
                    // gets a non-null address; the phone number is kept as returned.
                    memberItems.add(new MemberItem(id, display, (address!=null)?address:"",phone_number));
                } while (c.moveToNext());
            }
            } finally {
                if (c != null) c.close();
            }
        } catch (Exception e) {
            // Query failed — add placeholder items
            for (int i = 1; i <= 5; i++) {
                memberItems.add(new MemberItem(i, "Child Name " + i, "Address " + i,""));
            }
        }

        // Returns before touching the views, so an empty result leaves the old list hidden or
        // cleared and select-all unchanged.
        if (memberItems.isEmpty()) {
            Toast.makeText(this, "No children found for selected class.", Toast.LENGTH_SHORT).show();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int idx = 0; idx < memberItems.size(); idx++) {
            MemberItem item = memberItems.get(idx);
            // Inflated with attachToRoot false so the row gets the container's layout params but
            // is added explicitly below, keeping the same order as memberItems.
            View row = inflater.inflate(R.layout.item_child_row, layoutChildrenList, false);

            TextView tvName = row.findViewById(R.id.tvChildName);
            CheckBox cb = row.findViewById(R.id.checkChild);

            tvName.setText(item.displayName);
            cb.setChecked(item.checked);

            // Each listener captures its own item, so toggling a row updates only that member
            // before select-all is re-evaluated.
            cb.setOnCheckedChangeListener((btn, checked) -> {
                item.checked = checked;
                updateSelectAllState();
            });

            childCheckBoxes.add(cb);
            layoutChildrenList.addView(row);
        }

        layoutChildrenList.setVisibility(View.VISIBLE);
        layoutSelectAllRow.setVisibility(View.VISIBLE);
        // If select-all was checked, clearing it fires its listener, which sets every new item to
        // false, matching their default.
        checkSelectAll.setChecked(false);
    }

    /**
     * Detaches the select-all listener while syncing its state, so matching the rows does not push
     * the value back to every row. For example, unchecking one of five children unchecks
     * select-all without unchecking the other four. An empty list counts as all checked.
     */
    private void updateSelectAllState() {
        boolean allChecked = true;
        for (MemberItem m : memberItems) {
            if (!m.checked) { allChecked = false; break; }
        }
        checkSelectAll.setOnCheckedChangeListener(null);
        checkSelectAll.setChecked(allChecked);
        // The reattached listener has the same body as the one installed in setupCommunitySection.
        checkSelectAll.setOnCheckedChangeListener((btn, isChecked) -> {
            for (int i = 0; i < memberItems.size(); i++) {
                memberItems.get(i).checked = isChecked;
                if (i < childCheckBoxes.size()) childCheckBoxes.get(i).setChecked(isChecked);
            }
        });
    }

    // -------------------------------------------------------------------------
    // Location
    // -------------------------------------------------------------------------

    private void setupLocationButtons() {
        // Individual: House Places
        findViewById(R.id.btnRefreshAddress).setOnClickListener(v -> {
            // Each refresh and pick button sets activeAddressField before acting, so a fetched
            // address lands in the form of the button that was tapped.
            activeAddressField = etFullAddress;
            fetchCurrentLocation();
        });
        findViewById(R.id.btnPickLocation).setOnClickListener(v -> {
            activeAddressField = etFullAddress;
            navigateToMap();
        });

        // Vehicle
        findViewById(R.id.btnRefreshVehicle).setOnClickListener(v -> {
            activeAddressField = etVehicleOtherDetails;
            fetchCurrentLocation();
        });
        findViewById(R.id.btnPickLocationVehicle).setOnClickListener(v -> {
            activeAddressField = etVehicleOtherDetails;
            navigateToMap();
        });

        // Lost & Found
        findViewById(R.id.btnRefreshLostFound).setOnClickListener(v -> {
            activeAddressField = etLostFoundOtherDetails;
            fetchCurrentLocation();
        });
        findViewById(R.id.btnPickLocationLostFound).setOnClickListener(v -> {
            activeAddressField = etLostFoundOtherDetails;
            navigateToMap();
        });

        // Tapping the house place field opens the searchable place dialog instead of free typing.
        findViewById(R.id.dropdownHousePlaces).setOnClickListener(v ->
            showStateDialog());

    }

    /**
     * Picking any place whose id is not "0" stores its coordinates for the map and fills both the
     * place name and the full address. Other picks leave the form unchanged.
     */
    private void showStateDialog() {

        SearchableSpinner searchableSpinner = new SearchableSpinner(this, al_place, "Select Place");

        searchableSpinner.setOnItemSelectedListener(
                (item, position) -> {
                    if (item != null && !item.getPlace_id().equals("0")) {
                        latitute = item.getLatitute();
                        longitute = item.getLongitute();
                        dropdownHousePlaces.setText(item.getPlace_name());
                        etFullAddress.setText(item.getAddress());
                    }
                }
        );

        searchableSpinner.show();
    }
    private void navigateToMap() {
        try {

            // The label comes from the house place field whichever form's button was tapped, and
            // the coordinates come from the last place picked, or 0,0.
            String label = dropdownHousePlaces.getText().toString();

            // Create map URI
            Uri gmmIntentUri = Uri.parse(
                    "geo:" + latitute + "," + longitute +
                            "?q=" + latitute + "," + longitute +
                            "(" + label + ")"
            );

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            // The intent is limited to one maps package. When nothing resolves it, a web search
            // URL with the same coordinates is opened instead.
            mapIntent.setPackage("com.google.android.apps.maps");

            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                // fallback to browser if Google Maps not installed
                String uri = "https://www.google.com/maps/search/?api=1&query="
                        + latitute + "," + longitute;

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(i);
            }

        } catch (Exception e) {

            // Any exception, including no activity to handle the web URL, ends here with a toast
            // and no navigation.
            Toast.makeText(this,
                    "Unable to open map",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without fine location permission it requests it and returns, and onRequestPermissionsResult
     * calls this method again after a grant. With permission, it asks for the last known location,
     * which can be null when the device has no recent fix.
     */
    private void fetchCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
            return;
        }
        Toast.makeText(this, R.string.msg_fetching_location, Toast.LENGTH_SHORT).show();
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                fillAddressFromLocation(location);
            } else {
                Toast.makeText(this, R.string.msg_location_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reverse-geocodes to a single result and joins its address lines with ", "; for example,
     * lines "12 Main St" and "Springfield" become "12 Main St, Springfield". An empty result
     * changes nothing and shows no toast, while an IOException shows the failure message.
     */
    private void fillAddressFromLocation(Location location) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address addr = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= addr.getMaxAddressLineIndex(); i++) {
                    sb.append(addr.getAddressLine(i));
                    if (i < addr.getMaxAddressLineIndex()) sb.append(", ");
                }
                // The field stays null until a location button has been tapped, so a fetch that
                // was not started by a button writes nowhere.
                if (activeAddressField != null) {
                    activeAddressField.setText(sb.toString());
                }
                Toast.makeText(this, R.string.msg_location_fetched, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.msg_location_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code retries the fetch; a denial does nothing further.
        if (requestCode == REQUEST_LOCATION_PERMISSION
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        }
    }

    // -------------------------------------------------------------------------
    // QR generation
    // -------------------------------------------------------------------------

    private void submitForm() {
        // selectedType is the only switch between the two submit paths; selectType keeps it in
        // step with the visible section.
        if ("Community".equals(selectedType)) {
            submitCommunityForm();
        } else {
            submitIndividualForm();
        }
    }

    /**
     * Validates the visible form's required name, saves the unit in dbHelper and its link in QRDb,
     * syncs both, and opens QRDisplayActivity with the first server id returned. Validation
     * failures return early with an inline error or toast and nothing is saved.
     */
    private void submitIndividualForm() {
        String housePlaceName;
        String addressOtherDetails;

        switch (selectedPurpose) {
            // House is the only purpose that also requires the address; the other purposes accept
            // an empty second field.
            case "House_Place":
                housePlaceName = dropdownHousePlaces.getText() != null ? dropdownHousePlaces.getText().toString().trim() : "";
                addressOtherDetails = etFullAddress.getText() != null ? etFullAddress.getText().toString().trim() : "";
                if (TextUtils.isEmpty(housePlaceName)) {
                    dropdownHousePlaces.setError(getString(R.string.error_house_places_required));
                    return;
                }
                if (TextUtils.isEmpty(addressOtherDetails)) {
                    etFullAddress.setError(getString(R.string.error_address_required));
                    return;
                }
                break;
            case "Vehicle":
                housePlaceName = etVehicleNo.getText().toString().trim();
                addressOtherDetails = etVehicleOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etVehicleNo.setError(getString(R.string.error_vehicle_no_required));
                    return;
                }
                break;
            case "Lost_Found":
                housePlaceName = etItemName.getText().toString().trim();
                addressOtherDetails = etLostFoundOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etItemName.setError(getString(R.string.error_item_name_required));
                    return;
                }
                break;
            case "Pets":
                housePlaceName = etPetsName.getText().toString().trim();
                addressOtherDetails = etPetsOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etPetsName.setError("Please enter pet name");
                    return;
                }
                break;
            // The prompt item at position 0 is rejected, so only a real member name passes.
            case "Senior_Citizen":
                // Spinner value = senior citizen's name
                housePlaceName = spinnerSeniorCitizen.getSelectedItem() != null
                        ? spinnerSeniorCitizen.getSelectedItem().toString().trim() : "";
                addressOtherDetails = etSeniorCitizenPersonalDetails.getText().toString().trim();
                if (housePlaceName.isEmpty() || housePlaceName.equals("Select Senior Citizen Name")) {
                    Toast.makeText(this, "Please select a senior citizen", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            case "Leader":
                housePlaceName = etLeaderName.getText().toString().trim();
                addressOtherDetails = etLeaderOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etLeaderName.setError("Please enter leader name");
                    return;
                }
                break;

            case "Professional":
                housePlaceName = etProfessionalName.getText().toString().trim();
                addressOtherDetails = etProfessionalOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etProfessionalName.setError("Please enter professional name");
                    return;
                }
                break;

            case "Businessman":
                housePlaceName = etBusinessmanName.getText().toString().trim();
                addressOtherDetails = etBusinessmanOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etBusinessmanName.setError("Please enter businessman name");
                    return;
                }
                break;

            case "Association":
                housePlaceName = etAssociationName.getText().toString().trim();
                addressOtherDetails = etAssociationOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etAssociationName.setError("Please enter association name");
                    return;
                }
                break;

            case "Grampanchayat":
                housePlaceName = etGrampanchayatName.getText().toString().trim();
                addressOtherDetails = etGrampanchayatOtherDetails.getText().toString().trim();
                if (TextUtils.isEmpty(housePlaceName)) {
                    etGrampanchayatName.setError("Please enter grampanchayat name");
                    return;
                }
                break;

            // An unknown purpose key saves nothing and gives no feedback.
            default:
                return;
        }

        boolean emergencyFlag = switchEmergency.isChecked();

        // The word number is passed as a string and is normally 0 for individual units, and the
        // last two arguments are empty here but carry the phone and display name for community
        // units.
        QRUnit unit = new QRUnit(selectedType, selectedPurpose, housePlaceName,
                addressOtherDetails, emergencyFlag, APP_REG_NO, ""+selectedWordNo,"","");
        // In edit mode the edited unit's server id is copied onto the unit before it is inserted.
        if (isEditMode && !TextUtils.isEmpty(editServerId)) {
            unit.setServerId(editServerId);
        }

        // The unit goes into dbHelper but its link goes into QRDb, and a negative row id from
        // either insert stops the flow with a failure toast.
        long unitId = dbHelper.insertQRUnit(unit);
        if (unitId < 0) {
            Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        long linkId = db.insertGeneratedQR(unitId, APP_REG_NO, selectedType);
        if (linkId < 0) {
            Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        QRWebAPIs webApis = new QRWebAPIs(this, null);
        // The callback body runs on the UI thread because it shows toasts and starts activities.
        webApis.syncAll((unitsSuccess, linksSuccess, response) -> runOnUiThread(() -> {
            ArrayList<String> srvIds = new ArrayList<>();
            if (response != null) {
                // The response is reduced to a list of server ids: a Map contributes the value for
                // this unit's local id, a list is used as is, and anything else contributes its
                // string form.
                if (response instanceof Map) {
                    // The map is keyed by local unit id as a Long; unitId is autoboxed to Long, so
                    // the lookup finds this unit's server id.
                    Map<Long, String> map = (Map<Long, String>) response;
                    String ownId = map.get(unitId);
                    if (ownId != null) srvIds.add(ownId);
                } else if (response instanceof ArrayList) {
                    srvIds = (ArrayList<String>) response;
                } else {
                    srvIds.add(response.toString());
                }
            }
            if (unitsSuccess) Toast.makeText(this, "Unit synced to server", Toast.LENGTH_SHORT).show();
            if (linksSuccess) Toast.makeText(this, "QR link synced to server", Toast.LENGTH_SHORT).show();
            // The form stays open only when neither units nor links synced. If either side
            // succeeded and a server id was collected, the display screen opens with the first one.
            if (!unitsSuccess && !linksSuccess) {
                Toast.makeText(this, "Offline mode – will sync later", Toast.LENGTH_SHORT).show();
            } else if (srvIds.isEmpty()) {
                Toast.makeText(this, "Sync failed — no server IDs received.", Toast.LENGTH_SHORT).show();
            } else {

                // QRDisplayActivity gets the server id, not the local row id, under extra_unit_id,
                // and this screen closes.
                Intent intent = new Intent(this, QRDisplayActivity.class);
                intent.putExtra("extra_unit_id", srvIds.get(0));
                startActivity(intent);
                finish();
            }
        }));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code used by callCommunity, so returning from the community list
        // refreshes the places shown in the place dialog.
        if (requestCode == 1234) {
            setupPlacesDropdown();
        }
    }

    // After collecting server unit IDs from the callback, routes based on purpose:
    //   I Card        → IdTemplateListActivity
    //   Only Id QR    → QROnlyPdfGenerator, then opens the PDF
    //   Others        → CardThemeCustomizationActivity

    private void submitCommunityForm() {

        // A LinkedHashMap keeps the on-screen order and keys members by their local id, so the
        // later id, name and server id lists come out in that same order.
        LinkedHashMap<Integer, MemberItem> selectedMembers = new LinkedHashMap<>();
        for (MemberItem m : memberItems) {
            if (m.checked) selectedMembers.put(m.id, m);
        }

        // Members only become selectable after Show is tapped, so submitting before that always
        // ends here.
        if (selectedMembers.isEmpty()) {
            Toast.makeText(this, "Please select at least one child.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The null check lets this path run even if the switch view is absent from the layout.
        boolean emergencyFlag = switchEmergency != null && switchEmergency.isChecked();
        LinkedHashMap<Integer, Long> memberIdToLocalUnitId = new LinkedHashMap<>();
        int insertErrors = 0;

        for (MemberItem m : selectedMembers.values()) {
            // s ends up as the member's phone, or empty when it is null, and is passed inline as
            // the phone argument.
            String  s="";
            // The display name is passed both as the unit name and as the last argument, with the
            // member's address and phone, so each community unit carries its own contact details.
            QRUnit unit = new QRUnit(
                    selectedType,
                    selectedCommunityPurpose,
                    m.displayName,
                    m.address,
                    emergencyFlag,
                    APP_REG_NO,
                    ""+selectedWordNo,
                    s=(m.phone_number!=null)?m.phone_number:s,
                    m.displayName);
            long unitId = dbHelper.insertQRUnit(unit);
            // A failed insert is counted and skipped, so the other members are still saved and
            // only saved members appear in memberIdToLocalUnitId.
            if (unitId < 0) { insertErrors++; continue; }
            // Unlike the individual path, the link records the community id, and its result is not
            // checked.
            db.insertGeneratedQR(unitId, APP_REG_NO, selectedType, String.valueOf(communityId));
            memberIdToLocalUnitId.put(m.id, unitId);
        }

        // Stops only when every insert failed; partial failures continue with a count toast.
        if (memberIdToLocalUnitId.isEmpty()) {
            Toast.makeText(this, R.string.error_qr_generation_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        if (insertErrors > 0) {
            Toast.makeText(this, insertErrors + " entr(ies) could not be saved locally.", Toast.LENGTH_SHORT).show();
        }

        QRWebAPIs webApis = new QRWebAPIs(this, null);
        // The sync toasts can be followed by the failure toast below, since the routing depends
        // only on which server ids came back.
        webApis.syncAll((unitsSuccess, linksSuccess, response) -> runOnUiThread(() -> {
            if (unitsSuccess) Toast.makeText(this, "Units synced to server", Toast.LENGTH_SHORT).show();
            if (linksSuccess) Toast.makeText(this, "QR links synced to server", Toast.LENGTH_SHORT).show();
            if (!unitsSuccess && !linksSuccess)
                Toast.makeText(this, "Offline mode – will sync later", Toast.LENGTH_SHORT).show();

            // Only a Map response is used; any other response leaves the map empty, so no member
            // gets a server id and the flow stops at the failure toast.
            Map<Long, String> localToServerId = new HashMap<>();
            if (response instanceof Map) localToServerId = (Map<Long, String>) response;

            ArrayList<Integer> selectedIds   = new ArrayList<>();
            ArrayList<String>  selectedNames = new ArrayList<>();
            ArrayList<String>  srvIds        = new ArrayList<>();

            // Iterating in insertion order keeps selectedIds, selectedNames and srvIds
            // index-aligned. A member without a server id is dropped from all three lists
            // together.
            for (Map.Entry<Integer, Long> e : memberIdToLocalUnitId.entrySet()) {
                Integer memberId     = e.getKey();
                Long    localUnitId  = e.getValue();
                String  serverId     = localToServerId.get(localUnitId);
                if (serverId != null && !serverId.isEmpty()) {
                    MemberItem m = selectedMembers.get(memberId);
                    selectedIds.add(memberId);
                    selectedNames.add(m != null ? m.displayName : "");
                    srvIds.add(serverId);
                }
            }

            if (selectedIds.isEmpty()) {
                Toast.makeText(this, "Sync failed — no server IDs received.", Toast.LENGTH_SHORT).show();
                return;
            }

            Log.d("Selected purpose",selectedCommunityPurpose);

            // ── Route based on selected purpose ───────────────────────────────
            if(selectedCommunityPurpose.equals("I Card")){
                // I Card passes the names, local member ids and server unit ids as parallel lists,
                // with the purpose, community id and name.
                Intent intent = new Intent(this, IdTemplateListActivity.class);
                intent.putStringArrayListExtra("extra_selected_names",      selectedNames);
                intent.putIntegerArrayListExtra("extra_member_ids",         selectedIds);
                intent.putStringArrayListExtra("extra_server_unit_ids",     srvIds);
                intent.putExtra("extra_community_purpose", selectedCommunityPurpose);
                intent.putExtra(EXTRA_COMMUNITY_ID,         communityId);
                intent.putExtra("extra_community_name",
                        community != null && community.getName() != null
                                ? community.getName() : "");
                startActivity(intent);
                finish();
            }else

            if (selectedCommunityPurpose.equals("Only Id QR")) {
                // ── Only Id QR → generate QR-only PDF ────────────────────────
                ArrayList<String> memberServerIds = new ArrayList<>();
                // Each local member id is turned into the member's own server id, or an empty
                // string when none is stored, keeping the list aligned with selectedNames and
                // srvIds.
                for (Integer mid : selectedIds) memberServerIds.add(getMemberServerId(mid));

                QROnlyPdfGenerator.generate(
                        this,
                        selectedNames,
                        srvIds,
                        memberServerIds,
                        community != null && community.getName() != null ? community.getName() : "",
                        new QROnlyPdfGenerator.OnPdfReady() {
                            @Override
                            public void onSuccess(Uri pdfUri) {
                                // Switches to the UI thread before showing the toast and starting
                                // the PDF viewer.
                                runOnUiThread(() -> {
                                    Toast.makeText(NewUnitActivity.this, "QR PDF generated", Toast.LENGTH_SHORT).show();

                                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                    viewIntent.setDataAndType(pdfUri, "application/pdf");
                                    // The read grant lets the viewing app open the PDF uri, and
                                    // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    try {
                                        startActivity(viewIntent);
                                    } catch (Exception e) {
                                        // No app to open PDF
                                    }

                                    // The screen closes whether or not a viewer app opened the
                                    // file.
                                    finish(); // after opening PDF
                                });
                            }

                            @Override
                            public void onFailure(String error) {
                                // On failure only a toast is shown and the screen stays open, with
                                // units already saved locally.
                                runOnUiThread(() ->
                                        Toast.makeText(NewUnitActivity.this,
                                                "Failed: " + error, Toast.LENGTH_SHORT).show());
                            }
                        });
            } else {
                // Every other purpose goes here, including Bags, For Vehicle, For Flat No. and the
                // empty purpose set for communities of other types.
                Intent intent = new Intent(this, CardThemeCustomizationActivity.class);
                intent.putStringArrayListExtra("extra_selected_names",      selectedNames);
                intent.putStringArrayListExtra("extra_server_unit_ids",     srvIds);
                intent.putExtra("extra_community_purpose", selectedCommunityPurpose);
                intent.putExtra(EXTRA_COMMUNITY_ID,         communityId);
                intent.putExtra("extra_community_name",
                        community != null && community.getName() != null
                                ? community.getName() : "");
                startActivity(intent);
                finish();
            }
        }));
    }

    /**
     * Reads server_id for a local member id. It returns an empty string when there is no row, no
     * such column or a null value, so callers always get a non-null string.
     */
    private String getMemberServerId(int localId) {
        Cursor c = dbHelper.getMember("id = ?", new String[]{String.valueOf(localId)});
        String sid = "";
        if (c != null && c.moveToFirst()) {
            int idx = c.getColumnIndex("server_id");
            if (idx >= 0) sid = c.getString(idx);
        }
        if (c != null) c.close();
        return sid != null ? sid : "";
    }
    /**
     * One member row in the children list. id is the member's local table id used as the map key,
     * and checked mirrors the row's checkbox and is what submitCommunityForm reads.
     */
    private static class MemberItem {
        int     id;
        String  displayName;
        String  address;
       String phone_number;
        boolean checked = false;

        MemberItem(int id, String name, String address,String phone_number) {
            this.id          = id;
            this.displayName = name;
            this.address     = address;
            this.phone_number=phone_number;
        }
    }
}
