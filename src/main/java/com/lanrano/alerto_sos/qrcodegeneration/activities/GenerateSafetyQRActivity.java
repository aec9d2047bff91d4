/*
 * Lists QR units from the local QRDb for one of two modes. It is in community mode when
 * extra_community_id is above zero, and otherwise in individual mode for the logged-in user.
 * onCreate binds the views and wires the filter chips, language tabs, recycler and add button.
 * onResume reloads from the database each time, so units created or edited in NewUnitActivity
 * appear on return. The refresh button syncs through QRSyncService and reloads when the sync
 * completes. allUnits holds the unfiltered list and activeFilter the chosen chip, and
 * renderFilteredList derives the adapter's rows from both. Adapter clicks open the display, SOS
 * message or edit screens, keyed by the unit's server id.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.activity.NotificationActivity;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.adapters.QRUnitAdapter;
import com.lanrano.alerto_sos.qrcodegeneration.apis.QRSyncService;
import com.lanrano.alerto_sos.qrcodegeneration.apis.SyncResult;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * GenerateSafetyQRActivity.java
 * Lists existing QR units from the local database, refreshes from server,
 * filter chips, and language info tabs.
 */
public class GenerateSafetyQRActivity extends BaseActivity
         implements QRUnitAdapter.OnQRUnitClickListener {

    /**
     * Each filter value is compared with QRUnit.getPurpose() by exact, case-sensitive equals, so
     * it must match the stored purpose text character for character, underscores included.
     */
    private static final String FILTER_ALL          = "ALL";
    private static final String FILTER_HOUSE        = "House_Place";
    private static final String FILTER_VEHICLE      = "Vehicle";
    private static final String FILTER_LOST_FOUND   = "Lost_Found";
    private static final String FILTER_PETS         = "Pets";
    private static final String FILTER_SENIOR_CITIZEN = "Senior_Citizen";
    private static final String FILTER_COMMUNITY    = "Community";


    /**
     * Filters for community units. Several values contain spaces or a dot, and they are matched
     * against the purpose in the same exact way as the constants above.
     */
    private static final String FILTER_BAG       = "Bags";
    private static final String FILTER_I_CARD    = "I Card";
    private static final String FILTER_VEHICLES  = "For Vehicle";
    private static final String FILTER_FLAT_NO   = "For Flat No.";
    private static final String FILTER_LEADER   =  "Leader";
    private static final String FILTER_PROFESSIONAL   =  "Professional";
    private static final String FILTER_BUSINESSMAN   =  "Businessman";
    private static final String FILTER_ASSOCIATION   =  "Association";
    private static final String FILTER_GRAMPANCHAYAT   =  "Grampanchayat";


    // Language tab indices
    private static final int LANG_ENGLISH = 0;
    /**
     * These indices are used only by the switch in selectLanguageTab. Any other value resets all
     * three tabs and leaves the description text unchanged.
     */
    private static final int LANG_MARATHI = 1;
    private static final int LANG_HINDI   = 2;

    /**
     * communityId is -1 when the extra is absent. Any value above zero switches the chips, title
     * and data source to community mode. communityCategory equal to 1 replaces the title.
     */
    private int communityId;
    private int communityCategory;

    // ── Views ─────────────────────────────────────────────────────────────────
    private View chipAll, chipHouse, chipVehicle, chipLostFound, chipPets,
            chipSeniorCitizen, chipCommunity;

    private ImageView img_folder;
    private TextView  txtv_title;

    private TextView tvEmptyState, txtv_sub_title;

    private TextView btnEnglish, btnMarathi, btnHindi, tvInfoDescription;
    private RecyclerView recyclerView;
    private FloatingActionButton fabAdd;
    private ProgressBar progressSync;
    private View chipFilterBags;
    private View chipFilterICard;
    private View chipFilterForVehicle;
    private  View chipFilterForFlatNo;
    private View chipFilterLeader;
    private View chipFilterProfessional;
    private View chipFilterBusinessman;
    private View chipFilterAssociation;
    private View chipFilterGrampanchayat;
    private  View btnWebLink;

    private View btnBack, btnRefresh, btnInfo;

    // ── State ─────────────────────────────────────────────────────────────────
    private QRUnitAdapter adapter;
    private QRDb db;
    private DatabaseHelper dbHelper;
    /**
     * activeFilter survives reloads, so onResume and refresh re-apply the chip the user last
     * picked instead of falling back to All.
     */
    private String activeFilter = FILTER_ALL;
    private int selectedLang = LANG_ENGLISH;
     /**
      * allUnits is replaced as a whole by loadQRUnits. Filtering always copies from it, so
      * switching chips needs no database read.
      */
     private List<QRUnit> allUnits = new ArrayList<>();
    /**
     * CREATED_BY holds the logged-in user's phone number, read once in onCreate. It limits the
     * individual-mode query to that user.
     */
    private String CREATED_BY ;

    /**
     * The community's C_Type, minus one, indexes this array for the screen title. For example, "3"
     * gives index 2, which is "Village".
     */
    private final String[] communityTypes = {
            "Housing Society",
            "School",
            "Village",
            "Political Party",
            "Other"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_generate_safety_qractivity);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });

        db = new QRDb(this);
        dbHelper = new DatabaseHelper(this);

        // Both extras default to -1, which keeps the screen in individual mode with the default
        // title.
        communityId = getIntent().getIntExtra("extra_community_id", -1);
        communityCategory = getIntent().getIntExtra("extra_community_category", -1);
        CREATED_BY = new SharedPrefManager(this).getUserLogin().getPhoneNumber();

        // bindViews must run before setupFilterChips, setupLanguageTabs, setupRecycler and
        // setupFab, because these dereference the bound fields. setupToolbar can run first because
        // its listeners read views only when tapped. communityId and dbHelper must already be set,
        // since setupFilterChips reads both.
        setupToolbar();
        bindViews();
        setupFilterChips();
        setupLanguageTabs();
        setupRecycler();
        setupFab();

        // Opens the system Downloads screen. If no app resolves the intent nothing starts, and any
        // exception from the launch is swallowed, so the tap then does nothing.
        img_folder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        } catch(Exception e){}
                    }
                });
        // Default tab: English
        selectLanguageTab(LANG_ENGLISH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list on every return to the screen,
        // including after NewUnitActivity saves a unit.
        loadQRUnits();
    }

    // ── Toolbar ───────────────────────────────────────────────────────────────

    private void setupToolbar() {
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        // Refresh fetches from the server first, and the list is re-read from the database only in
        // the sync callback.
        findViewById(R.id.btnRefresh).setOnClickListener(v -> loadQRs());
        findViewById(R.id.btnInfo).setOnClickListener(v -> {
            // The info button toggles the description between visible and gone. Its text comes
            // from the selected language tab.
            if (tvInfoDescription.getVisibility() == View.VISIBLE) {
                tvInfoDescription.setVisibility(View.GONE);
            } else {
                tvInfoDescription.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.btnWebLink).setOnClickListener(v -> {
            Intent intent = new Intent(GenerateSafetyQRActivity.this, NotificationActivity.class);
            startActivity(intent);
        });
    }

    // ── Bind views ────────────────────────────────────────────────────────────

    private void bindViews() {
        btnEnglish        = findViewById(R.id.btnEnglish);
        btnMarathi        = findViewById(R.id.btnMarathi);
        btnHindi          = findViewById(R.id.btnHindi);
        tvInfoDescription = findViewById(R.id.tvInfoDescription);
        tvEmptyState      = findViewById(R.id.tvEmptyState);

        txtv_title = findViewById(R.id.txtv_title);
        txtv_sub_title = findViewById(R.id.txtv_sub_title);
        recyclerView      = findViewById(R.id.recyclerViewQRUnits);
        fabAdd            = findViewById(R.id.fabAddNew);
        img_folder = findViewById(R.id.img_folder);

        chipAll           = findViewById(R.id.chipFilterAll);
        chipHouse         = findViewById(R.id.chipFilterHouse);
        chipVehicle       = findViewById(R.id.chipFilterVehicle);
        chipLostFound     = findViewById(R.id.chipFilterLostFound);
        chipPets          = findViewById(R.id.chipFilterPets);
        chipSeniorCitizen = findViewById(R.id.chipFilterSeniorCitizen);
        chipFilterBags    = findViewById(R.id.chipFilterBags);
        chipFilterICard   = findViewById(R.id.chipFilterICard);
        chipFilterForVehicle = findViewById(R.id.chipFilterForVehicle);
        chipFilterForFlatNo  = findViewById(R.id.chipFilterForFlatNo);
        chipCommunity     = findViewById(R.id.chipFilterCommunity);
        chipFilterLeader  = findViewById(R.id.chipFilterLeader) ;
        chipFilterProfessional = findViewById(R.id.chipFilterProfessional);
        chipFilterBusinessman = findViewById(R.id.chipFilterBusinessman);
        chipFilterAssociation = findViewById(R.id.chipFilterAssociation);
        chipFilterGrampanchayat = findViewById(R.id.chipFilterGrampanchayat);

        btnWebLink        = findViewById(R.id.btnWebLink);
    }

    // ── Language tabs ─────────────────────────────────────────────────────────

    private void setupLanguageTabs() {
        btnEnglish.setOnClickListener(v -> selectLanguageTab(LANG_ENGLISH));
        btnMarathi.setOnClickListener(v -> selectLanguageTab(LANG_MARATHI));
        btnHindi.setOnClickListener(v -> selectLanguageTab(LANG_HINDI));
    }

    // ── Filter chips ──────────────────────────────────────────────────────────

    private void setupFilterChips() {
        chipAll.setOnClickListener(v -> applyFilter(FILTER_ALL));
        chipHouse.setOnClickListener(v -> applyFilter(FILTER_HOUSE));
        chipVehicle.setOnClickListener(v -> applyFilter(FILTER_VEHICLE));
        chipLostFound.setOnClickListener(v -> applyFilter(FILTER_LOST_FOUND));
        chipPets.setOnClickListener(v -> applyFilter(FILTER_PETS));
        chipSeniorCitizen.setOnClickListener(v -> applyFilter(FILTER_SENIOR_CITIZEN));
        chipFilterBags.setOnClickListener(v -> applyFilter(FILTER_BAG));
        chipFilterICard.setOnClickListener(v -> applyFilter(FILTER_I_CARD));
        chipFilterForVehicle.setOnClickListener(v -> applyFilter(FILTER_VEHICLES));
        chipFilterForFlatNo.setOnClickListener(v -> applyFilter(FILTER_FLAT_NO));
        chipCommunity.setOnClickListener(v -> applyFilter(FILTER_COMMUNITY));
        chipFilterLeader.setOnClickListener(v -> applyFilter(FILTER_LEADER));
        chipFilterProfessional.setOnClickListener(v -> applyFilter(FILTER_PROFESSIONAL));
        chipFilterBusinessman.setOnClickListener(v -> applyFilter(FILTER_BUSINESSMAN));
        chipFilterAssociation.setOnClickListener(v -> applyFilter(FILTER_ASSOCIATION));
        chipFilterGrampanchayat.setOnClickListener(v -> applyFilter(FILTER_GRAMPANCHAYAT));

        // Community mode hides every chip for individual purposes. All and Community stay visible,
        // and the four community-specific chips are set below by community type.
        if (communityId > 0) {
            chipHouse.setVisibility(View.GONE);
            chipVehicle.setVisibility(View.GONE);
            chipLostFound.setVisibility(View.GONE);
            chipPets.setVisibility(View.GONE);
            chipSeniorCitizen.setVisibility(View.GONE);
            chipFilterLeader.setVisibility(View.GONE);
            chipFilterProfessional.setVisibility(View.GONE);
            chipFilterBusinessman.setVisibility(View.GONE);
            chipFilterAssociation.setVisibility(View.GONE);
            chipFilterGrampanchayat.setVisibility(View.GONE);

            // The community row is looked up by id and dereferenced without a null check, both for
            // the title and for the chip choice below.
            Community community = dbHelper.getCommunity(communityId);
            // C_Type is a numeric string from "1" to "5"; any other value is titled as "School",
            // as in NewUnitActivity. Example: "2" gives index 1, titled "School QR generator".
            String c_type = "School";
            try {
                c_type = communityTypes[Integer.parseInt(community.getC_Type()) - 1];
            } catch (Exception ignored) {
            }
            txtv_sub_title.setVisibility(View.VISIBLE);
            txtv_title.setText(c_type + " QR generator");
            txtv_sub_title.setText(community.getName());

            // C_Type "1" shows the vehicle and flat-number chips. "2" shows the ID card and bag
            // chips. Any other type hides all four, leaving only All and Community.
            if ("1".equals(community.getC_Type())) {
                chipFilterForVehicle.setVisibility(View.VISIBLE);
                chipFilterForFlatNo.setVisibility(View.VISIBLE);
                chipFilterICard.setVisibility(View.GONE);
                chipFilterBags.setVisibility(View.GONE);
            } else if ("2".equals(community.getC_Type())) {
                chipFilterForVehicle.setVisibility(View.GONE);
                chipFilterForFlatNo.setVisibility(View.GONE);
                chipFilterICard.setVisibility(View.VISIBLE);
                chipFilterBags.setVisibility(View.VISIBLE);
            } else {
                chipFilterForVehicle.setVisibility(View.GONE);
                chipFilterForFlatNo.setVisibility(View.GONE);
                chipFilterICard.setVisibility(View.GONE);
                chipFilterBags.setVisibility(View.GONE);
            }
        } else {
            // Individual mode hides the four community-only chips and keeps the individual ones
            // visible.
            chipFilterBags.setVisibility(View.GONE);
            chipFilterICard.setVisibility(View.GONE);
            chipFilterForVehicle.setVisibility(View.GONE);
            chipFilterForFlatNo.setVisibility(View.GONE);
        }

        // All is highlighted at start to match the default activeFilter. The category check runs
        // after the community branch, so a category of 1 overrides any title set there.
        highlightChip(chipAll);
        if (communityCategory == 1) {
            txtv_title.setText(getString(R.string.qr_for_circle_activity));
        }

    }

    /**
     * Switching filters updates the state, moves the highlight and re-renders from the cached
     * allUnits. It does not touch the database.
     */
    private void applyFilter(String filter) {
        activeFilter = filter;
        highlightChip(chipForFilter(filter));
        renderFilteredList();
    }

    private void renderFilteredList() {
        List<QRUnit> filtered;
        // Even for All a new list is built, so the adapter never holds the allUnits instance
        // itself.
        if (FILTER_ALL.equals(activeFilter)) {
            filtered = new ArrayList<>(allUnits);
        } else {
            filtered = new ArrayList<>();
            for (QRUnit u : allUnits) {
                // A unit whose purpose is null or differs in case never matches a specific filter.
                if (activeFilter.equals(u.getPurpose())) filtered.add(u);
            }
        }
        adapter.setData(filtered);
        boolean empty = filtered.isEmpty();
        tvEmptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The empty text for All comes from a string resource. Other filters use the chip label,
        // so an empty House filter shows: No QR codes found for "House_Places".
        if (empty) {
            String label = chipLabelForFilter(activeFilter);
            tvEmptyState.setText(FILTER_ALL.equals(activeFilter) ? getString(R.string.no_qr_created) : "No QR codes found for \"" + label + "\"");
        }
    }

    /**
     * Maps a filter value to its chip for highlighting. FILTER_ALL, and any value not listed,
     * falls to chipAll.
     */
    private View chipForFilter(String filter) {
        switch (filter) {
            case FILTER_HOUSE:
                return chipHouse;
            case FILTER_VEHICLE:
                return chipVehicle;
            case FILTER_LOST_FOUND:
                return chipLostFound;
            case FILTER_PETS:
                return chipPets;
            case FILTER_SENIOR_CITIZEN:
                return chipSeniorCitizen;
            case FILTER_BAG:
                return chipFilterBags;
            case FILTER_I_CARD:
                return chipFilterICard;
            case FILTER_FLAT_NO:
                return chipFilterForFlatNo;
            case FILTER_VEHICLES:
                return chipFilterForVehicle;
            case FILTER_COMMUNITY:
                return chipCommunity;
            case FILTER_LEADER:
                return chipFilterLeader;
            case FILTER_PROFESSIONAL:
                return chipFilterProfessional;
            case FILTER_BUSINESSMAN:
                return chipFilterBusinessman;
            case FILTER_ASSOCIATION:
                return chipFilterAssociation;
            case FILTER_GRAMPANCHAYAT:
                return chipFilterGrampanchayat;
            default:
                return chipAll;
        }
    }

    /**
     * Human-readable labels used only in the empty-state message. The default "All" covers
     * FILTER_ALL, whose empty text comes from a resource instead.
     */
    private String chipLabelForFilter(String filter) {
        switch (filter) {
            case FILTER_HOUSE:
                return "House_Places";
            case FILTER_VEHICLE:
                return "Vehicle";
            case FILTER_LOST_FOUND:
                return "Lost & Found";
            case FILTER_PETS:
                return "Pets";
            case FILTER_SENIOR_CITIZEN:
                return "Senior Citizen";
            case FILTER_COMMUNITY:
                return "Community";
            case FILTER_BAG:
                return "Bags";
            case FILTER_I_CARD:
                return "I Card";
            case FILTER_VEHICLES:
                return "For Vehicle";
            case FILTER_FLAT_NO:
                return "For Flat No.";
            case FILTER_LEADER:
                return "Leader";
            case FILTER_PROFESSIONAL:
                return "Professional";
            case FILTER_BUSINESSMAN:
                return "Businessman";
            case FILTER_ASSOCIATION:
                return "Association";
            case FILTER_GRAMPANCHAYAT:
                return "Grampanchayat";
            default:
                return "All";
        }
    }

    /**
     * All 16 chips are restyled on each call, hidden ones included, so exactly one chip looks
     * selected. Matching is by reference, so a view not in this array would leave every chip
     * unselected.
     */
    private void highlightChip(View selected) {
        View[] all = {chipAll, chipHouse, chipVehicle, chipLostFound, chipPets,
                chipSeniorCitizen, chipFilterBags, chipFilterICard,
                chipFilterForVehicle, chipFilterForFlatNo, chipCommunity,
                chipFilterLeader, chipFilterProfessional, chipFilterBusinessman,
                chipFilterAssociation, chipFilterGrampanchayat};
        for (View chip : all) {
            boolean isSelected = (chip == selected);
            chip.setBackgroundResource(isSelected ? R.drawable.bg_chip_selected : R.drawable.bg_chip_unselected);
            // Chips are held as View, so only those that are TextViews get the text colour change:
            // white when selected, blue accent otherwise. Other chips change background only.
            if (chip instanceof TextView) {
                ((TextView) chip).setTextColor(isSelected ? getResources().getColor(R.color.white, getTheme()) : getResources().getColor(R.color.blue_accent, getTheme()));
            }
        }
    }

    // ── Language tab selection ────────────────────────────────────────────────

    private void selectLanguageTab(int lang) {
        // All three tabs are reset before the chosen one is coloured, so switching languages never
        // leaves two tabs highlighted. The info text is swapped to the matching language resource.
        selectedLang = lang;

        // Reset all tabs
        resetTabStyle(btnEnglish);
        resetTabStyle(btnMarathi);
        resetTabStyle(btnHindi);

        // Highlight selected
        switch (lang) {
            case LANG_ENGLISH:
                applySelectedTabStyle(btnEnglish);
                tvInfoDescription.setText(R.string.info_desc_english);
                break;
            case LANG_MARATHI:
                applySelectedTabStyle(btnMarathi);
                tvInfoDescription.setText(R.string.info_desc_marathi);
                break;
            case LANG_HINDI:
                applySelectedTabStyle(btnHindi);
                tvInfoDescription.setText(R.string.info_desc_hindi);
                break;
        }
    }

    private void resetTabStyle(TextView btn) {
        // The colour is resolved with no theme, so themed colour attributes are not applied here.
        btn.setBackgroundColor(getResources().getColor(R.color.tab_unselected_bg, null));
    }

    private void applySelectedTabStyle(TextView btn) {
        btn.setBackgroundColor(getResources().getColor(R.color.tab_selected_bg, null));
    }

    // ── Recycler ──────────────────────────────────────────────────────────────

    private void setupRecycler() {
        // The activity itself is the adapter's click listener, which receives download, call-log
        // and edit taps through the overrides below.
        adapter = new QRUnitAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    // ── FAB – new QR unit ─────────────────────────────────────────────────────

    private void setupFab() {
        // The community id and category are passed along so the new unit is created in the same
        // mode. It appears in the list through the reload in onResume.
        fabAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewUnitActivity.class);
            intent.putExtra("extra_community_id", communityId);
            intent.putExtra("extra_community_category", communityCategory);
            startActivity(intent);
        });
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    private void loadQRUnits() {
        // Community mode passes only the "Community" type, with no creator. Individual mode passes
        // "Individual" and CREATED_BY to getAllQRUnitsExcludingSubQr.
        if (communityId > 0) {
            allUnits = db.getAllQRUnits("Community");
        } else {
            allUnits = db.getAllQRUnitsExcludingSubQr("Individual", CREATED_BY);
        }

        // The list is shown through the active chip's filter, so a reload keeps the selection.
        renderFilteredList();
    }

    private void loadQRs() {
        // The sync type follows the same community test as loadQRUnits. The completion callback
        // ignores the result and re-reads the local database.
        String type = communityId > 0? "Community" : "Individual";
        QRSyncService.sync(this,  new SharedPrefManager(this).getUserLogin().getPhoneNumber(), type,
                new QRSyncService.SyncCallback() {
                    @Override
                    public void onComplete(SyncResult result) {
                        loadQRUnits();
                    }
                });
    }

    // ── QRUnitAdapter.OnQRUnitClickListener ───────────────────────────────────

    @Override
    public void onDownloadClick(QRUnit unit) {
        // The display screen is keyed by the server id, not a local row id.
        Intent intent = new Intent(this, QRDisplayActivity.class);
        intent.putExtra("extra_unit_id", unit.getServerId());
        startActivity(intent);
    }

    @Override
    public void onCallLogsClick(QRUnit unit) {
        // The display label is passed with the server id so the SOS messages screen can title
        // itself without another lookup.
        Intent intent = new Intent(this, SosMessagesActivity.class);
        intent.putExtra("extra_unit_server_id", unit.getServerId());
        intent.putExtra("extra_unit_label", unit.getDisplayLabel());
        startActivity(intent);
    }

    @Override
    public void onEditClick(QRUnit unit) {
        Intent intent = new Intent(this, NewUnitActivity.class);
        // Edit mode reuses NewUnitActivity. It passes the server id and purpose together with the
        // same community extras that the add button sends.
        intent.putExtra("EXTRA_EDIT_MODE", true);
        intent.putExtra("EXTRA_EDIT_SERVER_ID", unit.getServerId());
        intent.putExtra("EXTRA_EDIT_PURPOSE", unit.getPurpose());
        intent.putExtra("extra_community_id", communityId);
        intent.putExtra("extra_community_category", communityCategory);
        startActivity(intent);
    }
}
