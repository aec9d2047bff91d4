/*
 * Shows the user's communities, or close circles when the launch extra "type" is non-zero, and
 * routes each card action to a screen or dialog. Communities are read from the local
 * DatabaseHelper and refreshed from the server. onCreate first stores profile extras in SharePref
 * and downloads data when the local store lacks it; loadCommunityData then rebinds the list, and
 * most later server callbacks call it again. Joining is a chain of steps: a profile check, the
 * overlay permission, a two-community limit for unpaid users, a server membership call, and a
 * Firebase Messaging subscription to the topic "community_" plus the server id. The field
 * community carries the chosen item across these asynchronous steps, and leaving unsubscribes from
 * the topic before reporting membership "0".
 */
package com.lanrano.alerto_sos.community.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.activateQR.AttendanceActivity;
import com.lanrano.alerto_sos.circle.ActivityAddCircle;
import com.lanrano.alerto_sos.circle.geofence.AdapterPlaces;
import com.lanrano.alerto_sos.circle.geofence.AddGeofenceDialog;
import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;
import com.lanrano.alerto_sos.circle.geofence.MembersFragment;
import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.CommunityWebAPIs;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.module.CommunityResponse;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.activities.GenerateSafetyQRActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for the list adapter, the type picker, the share and geofence
 * dialogs and the members fragment, so every card or dialog action arrives here as one of the
 * overridden methods below; several of those interfaces are satisfied with empty bodies because
 * this screen takes no action for them.
 */
public class CommunityListActivity extends BaseActivity
        implements CommunityDialog.DialogClickListener, DialogCommunityType.OnOptionSelect, ShareDialog.OnSend, AddGeofenceDialog.OnAddGeofenceSelectedListener, MembersFragment.OnDataUpdateListener, AdapterPlaces.OntemClickListener {

    private static final String TAG = CommunityListActivity.class.getName();
    /**
     * Rules text for the community screen; setupNoteSelector shows this English text by default
     * and swaps in one of the two translations below when the language radio button changes.
     */
    private final String NOTE_ENGLISH = "You can create your own Community here and/or you can join one or all of the communities which are listed on this page in your login.\n" +
            "In the free version, you can always join a maximum of two Communities. So be careful whom you join. Premium users can join unlimited Communities.\n" +
            "If you are an ultra-premium user, then only you can create your own Community. In the first 7 days trial period, you can avail all facilities of an Ultra premium user, so you can create your community and try all, but it will only be retained if you become an ultra-premium user, otherwise your Community Group activity will be blocked.";

    private final String NOTE_MARATHI = "तुम्ही येथे तुमचा स्वतःचा समुदाय (Community) तयार करू शकता आणि/किंवा तुम्ही तुमच्या लॉगीनमध्ये या पृष्ठावर सूचीबद्ध केलेल्या एक किंवा सर्व समुदायांमध्ये सामील होऊ शकता.\n" +
            "विनामूल्य आवृत्तीमध्ये (free version), तुम्ही नेहमी जास्तीत जास्त दोन समुदायांमध्ये सामील होऊ शकता. त्यामुळे कोणाला सामील व्हावे याची काळजी घ्या. प्रीमियम वापरकर्ते (Premium users) अमर्यादित समुदायांमध्ये सामील होऊ शकतात.\n" +
            "जर तुम्ही अल्ट्रा-प्रीमियम वापरकर्ते (ultra-premium user) असाल, तरच तुम्ही तुमचा स्वतःचा समुदाय तयार करू शकता. पहिल्या ७ दिवसांच्या चाचणी कालावधीत (trial period), तुम्ही अल्ट्रा-प्रीमियम वापरकर्त्याच्या सर्व सुविधांचा लाभ घेऊ शकता, त्यामुळे तुम्ही तुमचा समुदाय तयार करू शकता आणि सर्व वैशिष्ट्ये वापरून पाहू शकता, परंतु तुम्ही अल्ट्रा-प्रीमियम वापरकर्ता झालात तरच तो टिकून राहील, अन्यथा तुमच्या समुदाय गटाची (Community Group) क्रियाकलाप अवरोधित (blocked) केली जाईल.";

    private final String NOTE_HINDI = "आप यहां अपनी खुद की कम्युनिटी (Community) बना सकते हैं और/या आप अपने लॉगिन में इस पेज पर सूचीबद्ध एक या सभी कम्युनिटी में शामिल हो सकते हैं।\n" +
            "फ्री वर्शन में, आप हमेशा अधिकतम दो कम्युनिटी में शामिल हो सकते हैं। इसलिए सावधान रहें कि किसे ज्वाइन करें। प्रीमियम उपयोगकर्ता (Premium users) असीमित कम्युनिटी में शामिल हो सकते हैं।\n" +
            "यदि आप एक अल्ट्रा-प्रीमियम उपयोगकर्ता (ultra-premium user) हैं, तो केवल आप ही अपनी कम्युनिटी बना सकते हैं। पहले 7 दिनों की ट्रायल अवधि में, आप अल्ट्रा-प्रीमियम उपयोगकर्ता की सभी सुविधाओं का लाभ उठा सकते हैं, इसलिए आप अपनी कम्युनिटी बना सकते हैं और सभी सुविधाओं को आजमा सकते हैं, लेकिन यह तभी बनी रहेगी जब आप एक अल्ट्रा-प्रीमियम उपयोगकर्ता बन जाते हैं, अन्यथा आपकी कम्युनिटी ग्रुप की गतिविधि ब्लॉक कर दी जाएगी।";


    /**
     * Starts true because the language section is visible in the layout until
     * toggleLanguageSection first hides it; the flag and the arrow icon are flipped together so
     * they stay in step.
     */
    private boolean isLanguageSectionVisible = true;
    private ImageButton btnToggleLanguageSection;

    private RecyclerView recyclerView;
    private TextView tvNoData;
    private Button btnAddNew, btnJoin;

    private ImageButton refreshButton;
    private CommunityAdapter adapter;
    private DatabaseHelper dbHelper;
    private ShareDialog shareAppDialog;
    /**
     * Read from the launch extra "CommunityId"; 0 means no particular community was requested,
     * which sends onCreate to the download-all path instead of the single-community path.
     */
    private int CommunityId;
    private SharePref sharePref;
    /**
     * Launch extra where 0 means communities and any other value means circles; it picks the
     * title, the add/edit screen, the database filter and the adapter mode, and loadCommunityData
     * checks 1 specifically for the empty-list text.
     */
    private int type;
    private TextView txt_title;

    private LinearLayout languageSection, layout_min;
    private RadioGroup rgLanguageSelector;
    private TextView tvNote;

    /**
     * The community currently being joined, kept in a field because the overlay-settings round
     * trip and subscriveAndJoin run later and read it from here rather than from a parameter.
     */
    private Community community;

    /**
     * Used for every screen whose return should refresh the list (add, edit, member list); the
     * result code is ignored, so even a cancelled edit reloads from the database.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> loadCommunityData()
    );

    /**
     * Launched when the overlay permission is missing; on return from system settings it reopens
     * the join prompt for the stored community, whatever result the settings screen gave.
     */
    ActivityResultLauncher<Intent> launcherNew = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (community != null) {
                    showJoinConfirmationDialog(community);
                }
            }
    );

    /**
     * Launch extra "isPaid"; when false, the join dialogs stop the user once two communities are
     * already joined.
     */
    private boolean isPaid;
    /**
     * Indexed by the numeric C_Type minus one, so C_Type "1" maps to the first entry and "5" to
     * the last; any other value falls into the catch blocks of the callers.
     */
    private final String[] communityTypes = {
            "Housing Society",
            "School",
            "Village",
            "Political Party",
            "Other"
    };

    /**
     * Opens the same add screen used for creating, but with the server id as "server_id" so it
     * loads the existing community; launched through launcher so the list reloads on return.
     */
    @Override
    public void onUpdateClick(Community community) {
        // Logic to edit community
        Intent intent = new Intent(this, type == 0 ? AddCommunityActivity.class : ActivityAddCircle.class);
        intent.putExtra("server_id", community.getServerId());
        launcher.launch(intent);
    }

    @Override
    public void onAddMemberClick(Community community) {
        // Opens the member list of the community
        String type = "";
        try {

            // For example, C_Type "2" gives index 1 and the label "School"; "0" gives index -1 and
            // a non-numeric value fails to parse, and in both cases the exception is swallowed and
            // type stays the empty string.
            type = communityTypes[Integer.parseInt(community.getC_Type()) - 1];
        } catch (Exception ignored) {

        }


        // The member list receives the community's owner, role, criteria and classified data plus
        // ADD=true; launcher reloads this list afterwards, since membership changes can alter what
        // is shown.
        Intent intent = new Intent(this, ActivityMemberList.class);
        intent.putExtra("COMMUNITY_ID", community.getServerId());
        intent.putExtra("COMMUNITY_NAME", community.getName());
        intent.putExtra("COMMUNITY_OWNER", community.getOwnerNo());
        intent.putExtra("COMMUNITY_ROLE", community.getRole());
        intent.putExtra("COMMUNITY_CATEGORY", community.getCriteria());
        intent.putExtra("COMMUNITY_CLASSIFIED_AREA", community.getClassifiedAreas());
        intent.putExtra("COMMUNITY_CLASSIFIED_MEMBER", community.getClassifiedMember());
        intent.putExtra("C_TYPE", community.getC_Type());
        intent.putExtra("ADD", true);
        intent.putExtra("type", type);
        launcher.launch(intent);
    }

    /**
     * Both onDataUpdateRequest overloads and the two geofence item callbacks below satisfy
     * listener interfaces; this screen does nothing for them.
     */
    @Override
    public void onDataUpdateRequest(CommunityMember communityMember, int position) {

    }

    @Override
    public void onDataUpdateRequest(boolean b) {

    }

    @Override
    public void onItemClick(GeoFenceBean geoFenceBean, int position) {

    }

    @Override
    public void onDeleteClick(GeoFenceBean geoFenceBean, int position) {

    }

    @Override
    public void onJoinCommunity(Community community) {
        // A joinedstatus of 1 turns the card action into a leave prompt that ends in
        // unsubscribeToCommunity; any other value goes through the profile and permission checks
        // before a join can be offered.
        if (community.getJoinedstatus() == 1) {
            new AlertDialog.Builder(this)
                    .setTitle("Leave Community")
                    .setMessage("Would you like to Leave " + community.getName() + "?")
                    .setPositiveButton("Leave", (dialog, which) -> {
                        dialog.dismiss();
                        unsubscribeToCommunity(community);
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();

        } else {
            // The profile counts as incomplete when any of state, district or taluka is null,
            // empty or "0"; joining is refused with a toast until all three are set.
            if (sharePref.getState() == null || sharePref.getState().equals("") || sharePref.getState().equals("0") || sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0") || sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")) {
                Toast.makeText(this, "Update Your Profile", Toast.LENGTH_SHORT).show();
            } else {

                // Joining needs the draw-over-other-apps permission; without it the user is sent
                // to the system settings page for this package, and launcherNew resumes the join
                // on return.
                if (!Settings.canDrawOverlays(this)) {
                    // Stored before leaving for settings because launcherNew's callback has no
                    // other way to know which community was chosen.
                    this.community = community;

                    Intent intent = new Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // Reuse the screen if it is already on top

                    // Check if there's an app that can handle the intent
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // Launched only after resolveActivity finds a handler, so a device without
                        // that settings page gets a toast instead of a crash.
                        launcherNew.launch(intent);
                    } else {
                        Toast.makeText(this, "No valid application to handle this action", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    this.community = community;
                    showJoinConfirmationDialog(community);
                }
            }
        }
    }

    @Override
    public void onCommunityCall(Community community) {
        // The server id is passed as a String under "Community_id", and "Community" true tells the
        // broadcast screen the call targets a community.
        Intent intent = new Intent(this, ActivityAudioBroadCast.class);
        intent.putExtra("Community_id", String.valueOf(community.getServerId()));
        intent.putExtra("Community_name", String.valueOf(community.getName()));
        intent.putExtra("Community", true);
        startActivity(intent);
    }

    @Override
    public void onShareCommunity(Community community) {
        // An existing visible share dialog is dismissed first, so repeated taps never stack two
        // dialogs; the new one carries the community's server id.
        if (shareAppDialog != null && shareAppDialog.isVisible()) shareAppDialog.dismiss();
        shareAppDialog = new ShareDialog(this, "", "", "Share App", community.getServerId());
        shareAppDialog.show(getSupportFragmentManager(), shareAppDialog.getTag());
    }

    @Override
    public void onAddPlaces(Community community) {
        // The geofence dialog is bound to the community's server id and the logged-in user's
        // number; its result comes back through onAddGeofenceSelected.
        AddGeofenceDialog addGeofenceDialog = AddGeofenceDialog.newInstance(community.getServerId(), sharePref.getUserLogin());

        addGeofenceDialog.show(getSupportFragmentManager(), "Add");
    }

    /**
     * Enforces the free-tier limit from the count of joined communities in the local database:
     * with 2 already joined and isPaid false, only an upgrade prompt appears; with 1 joined, or
     * any count when paid, the confirm button runs subscribeToCommunity.
     */
    private void showJoinConfirmationDialog(Community community) {
        this.community = community;
        List<Community> joined = dbHelper.getJoinedCommunities();
        // Free users may join at most two communities
        if (joined.size() >= 2 && !isPaid) {
            new AlertDialog.Builder(this)
                    .setTitle("Pay Now")
                    .setMessage("Upgrade now to join more groups!")
                    .setPositiveButton("Join", (dialog, which) -> dialog.dismiss())
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Join Community")
                    .setMessage("Would you like to join " + community.getName() + "?")
                    .setPositiveButton("Join", (dialog, which) -> {
                        dialog.dismiss();
                        subscribeToCommunity(community);
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Same limit check as showJoinConfirmationDialog, but confirming runs joinSelfCommunity; it is
     * reached after a single community is downloaded from the "CommunityId" launch extra.
     */
    private void showSelfJoinConfirmationDialog(Community community) {
        this.community = community;
        List<Community> joined = dbHelper.getJoinedCommunities();
        // Free users may join at most two communities
        if (joined.size() >= 2 && !isPaid) {
            new AlertDialog.Builder(this)
                    .setTitle("Pay Now")
                    .setMessage("Upgrade now to join more groups!")
                    .setPositiveButton("Join", (dialog, which) -> dialog.dismiss())
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Join Community")
                    .setMessage("Would you like to join " + community.getName() + "?")
                    .setPositiveButton("Join", (dialog, which) -> {
                        dialog.dismiss();
                        joinSelfCommunity(community);
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onAttendanceClick(Community community) {
        String type = "";
        try {

            // Same index rule as in onAddMemberClick, but on a parse or range failure the raw
            // C_Type string is passed on instead of an empty label.
            type = communityTypes[Integer.parseInt(community.getC_Type()) - 1];
        } catch (Exception ignored) {
            type = community.getC_Type();
        }
        Intent i = new Intent(CommunityListActivity.this, AttendanceActivity.class);
        i.putExtra("COMMUNITY_ID", community.getServerId());
        i.putExtra("COMMUNITY_NAME", community.getName());
        i.putExtra("COMMUNITY_TYPE", type);
        i.putExtra("SERVER_ID", String.valueOf(community.getServerId()));
        startActivity(i);
    }

    /**
     * Order matters here: preferences are saved before any SharePref read, views are bound before
     * setupNoteSelector and loadCommunityData touch them, and the download decision uses dbHelper,
     * which must already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_community_list);

        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // view is padded by the current system-bar insets each time they change.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharePref = new SharePref(this);

        // When the caller passes "UserMobileNo", the whole login profile (number, share link,
        // name, state, district, taluka) is overwritten in SharePref; without it the previously
        // saved profile is used.
        if (getIntent().getStringExtra("UserMobileNo") != null) {
            sharePref.saveUserLogin(getIntent().getStringExtra("UserMobileNo"));
            sharePref.saveRefLink(getIntent().getStringExtra("ShareLink"));
            sharePref.saveUserLoginName(getIntent().getStringExtra("UserNAME"));
            sharePref.saveUserLoginState(getIntent().getStringExtra("STATE"));
            sharePref.saveUserLoginDistrict(getIntent().getStringExtra("DISTRICT"));
            sharePref.saveUserLoginTaluka(getIntent().getStringExtra("TALUKA"));

        }

        isPaid = getIntent().getBooleanExtra("isPaid", false);
        type = getIntent().getIntExtra("type", 0);
        CommunityId = getIntent().getIntExtra("CommunityId", 0);
        dbHelper = new DatabaseHelper(this);

        recyclerView = findViewById(R.id.rvCommunities);
        tvNoData = findViewById(R.id.tvNoData);
        btnAddNew = findViewById(R.id.btnAddNew);
        btnJoin = findViewById(R.id.btnJoin);

        refreshButton = findViewById(R.id.refreshButton);
        txt_title = findViewById(R.id.txt_title);

        languageSection = findViewById(R.id.languageSection);
        layout_min = findViewById(R.id.layout_min);
        btnToggleLanguageSection = findViewById(R.id.btnToggleLanguageSection);
        rgLanguageSelector = findViewById(R.id.rgLanguageSelector);
        tvNote = findViewById(R.id.tvNote);

        // Circle mode hides the multilingual note and the layout_min block, and relabels the title
        // and the add button.
        if (type == 0) {
            txt_title.setText(getString(R.string.community_list));
        } else {
            languageSection.setVisibility(View.GONE);
            layout_min.setVisibility(View.GONE);
            txt_title.setText(getString(R.string.close_circle));
            btnAddNew.setText(getString(R.string.add_circle));
        }


        // Set the note based on the selected language
        setupNoteSelector();


        // A specific community id is fetched from the server only when it is missing locally; if
        // it already exists, no join prompt is shown.
        if (CommunityId != 0) {
            Community existingCommunity = dbHelper.getCommunity(CommunityId);
            if (existingCommunity == null) {
                // Community not found in database, download data
                downloadData(CommunityId);
            }
        } else {
            // Without a requested id, a full download runs only when the local database holds no
            // community of this type for the logged-in number; after that, downloads happen only
            // from the refresh picker.
            if (!dbHelper.isCommunityExists(sharePref.getUserLogin(), type)) {
                downloadData();
            }
        }


        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs right away with whatever is cached, which may be empty; any download started above
        // calls loadCommunityData again when it succeeds.
        loadCommunityData();


        btnAddNew.setOnClickListener(v -> {
            // Same three-field profile check as onJoinCommunity; creation opens
            // AddCommunityActivity or ActivityAddCircle according to type.
            if (sharePref.getState() == null || sharePref.getState().equals("") || sharePref.getState().equals("0") || sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0") || sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")) {
                Toast.makeText(this, "Update Your Profile", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, type == 0 ? AddCommunityActivity.class : ActivityAddCircle.class);
                launcher.launch(intent);
            }
        });

        btnToggleLanguageSection.setOnClickListener(v -> toggleLanguageSection());

        btnJoin.setOnClickListener(v -> {

        });


        // The refresh button opens a picker rather than reloading directly; the chosen option
        // comes back through OnOptionSelectCommunity.
        refreshButton.setOnClickListener(v -> {

            DialogCommunityType dialogCommunityType = new DialogCommunityType(type);
            dialogCommunityType.show(getSupportFragmentManager(), "community");

        });
    }


    /**
     * Flips the language section between shown and hidden and swaps the arrow icon to match,
     * keeping isLanguageSectionVisible in step with the view.
     */
    private void toggleLanguageSection() {
        if (isLanguageSectionVisible) {
            languageSection.setVisibility(View.GONE);
            btnToggleLanguageSection.setImageResource(R.drawable.ic_expand_more);
            isLanguageSectionVisible = false;
        } else {
            languageSection.setVisibility(View.VISIBLE);
            btnToggleLanguageSection.setImageResource(R.drawable.ic_expand_less);
            isLanguageSectionVisible = true;
        }
    }


    // This method sets up the RadioGroup listener for selecting the language
    private void setupNoteSelector() {
        // English is set before the listener is attached, so the note is filled even if no radio
        // button change ever fires.
        tvNote.setText(NOTE_ENGLISH);
        rgLanguageSelector.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbEnglish) {
                tvNote.setText(NOTE_ENGLISH);  // Update to English
            } else if (checkedId == R.id.rbMarathi) {
                tvNote.setText(NOTE_MARATHI);  // Update to Marathi
            } else if (checkedId == R.id.rbHindi) {
                tvNote.setText(NOTE_HINDI);    // Update to Hindi
            }
        });
    }


    /**
     * Fetches one community by id behind a non-cancellable progress dialog; on success the list is
     * rebuilt and, if the community is now in the local database, the self-join prompt opens.
     */
    private void downloadData(int id) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityWebAPIs(this, new CommunityWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                progressDialog.dismiss();
                loadCommunityData();
                // Looked up after loadCommunityData, because only a successful download makes the
                // row available; a null result shows no prompt.
                Community community = dbHelper.getCommunity(id);
                if (community != null) {
                    showSelfJoinConfirmationDialog(community);
                }
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
            }
        }).DownloadCommunitiesById(id + "");
    }

    /**
     * Downloads all communities of the current type for the logged-in number, then rebuilds the
     * list and subscribes to the topics of every community the user has joined.
     */
    private void downloadData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityWebAPIs(this, new CommunityWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                progressDialog.dismiss();
                loadCommunityData();

                // Runs after the download so subscribeToMultipleCommunities reads freshly stored
                // memberships from the database.
                subscribeToMultipleCommunities();

            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
            }
        }).DownloadCommunities(sharePref.getUserLogin(), type);
    }


    /**
     * Invited and public downloads only refresh the list; unlike downloadData they subscribe to no
     * topics, and on failure they just close the progress dialog.
     */
    private void downloadInvitedData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading Invited Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityWebAPIs(this, new CommunityWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                progressDialog.dismiss();
                loadCommunityData();
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
            }
        }).DownloadInvitedCommunities(sharePref.getUserLogin(), type);
    }

    private void downloadPublicData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading Public Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityWebAPIs(this, new CommunityWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                progressDialog.dismiss();
                loadCommunityData();
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
            }
        }).DownloadPublicCommunities(sharePref.getUserLogin());
    }


    /**
     * Rebuilds the screen from the database: the list or the empty text, the adapter contents, and
     * whether the add button is shown.
     */
    private void loadCommunityData() {
        List<Community> filteredList = dbHelper.getAllCommunities(type);
        // A new ArrayList with the same elements, so the adapter holds a list created by this call
        // rather than the one returned by getAllCommunities.
        List<Community> copy = new ArrayList<>();
        String currentUserPhone = sharePref.getUserLogin();
        for (Community community : filteredList) {
            copy.add(community);
        }

        filteredList = copy;
        if (filteredList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            if (type == 1) tvNoData.setText(getString(R.string.no_circle_has_been_created_yet));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // The adapter is created once and later fed new lists through updateList, so the
            // RecyclerView keeps one adapter for the life of the activity.
            if (adapter == null) {
                // Initial setup
                adapter = new CommunityAdapter(CommunityListActivity.this, filteredList, this, type);
                recyclerView.setAdapter(adapter);
            } else {
                // Update existing adapter
                adapter.updateList(filteredList);
            }
        }


        // The add button is hidden whenever the database reports a community of this type for the
        // logged-in number.
        if (dbHelper.isCommunityExists(currentUserPhone, type)) {
            btnAddNew.setVisibility(View.GONE);
        } else {

            btnAddNew.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Picker options: 1 downloads invited communities, 2 public ones, 3 reruns the full download;
     * any other value does nothing.
     */
    @Override
    public void OnOptionSelectCommunity(int type) {
        if (type == 1) downloadInvitedData();
        else if (type == 2) downloadPublicData();
        else if (type == 3) downloadData();
    }

    @Override
    public void onSendS() {

    }

    @Override
    public void onAddGeofenceSelected() {

    }

    @Override
    public void onRequestLocationPermission() {

    }


    /**
     * Only the confirmation title depends on type; confirming starts deleteCommunity.
     */
    @Override
    public void onDeleteCommunity(Community community) {
        String title = "";
        if (type == 0) title = "Delete Community";
        else title = "Delete Circle";
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("Are you sure you want to delete " + community.getName() + "?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    dialog.dismiss();
                    deleteCommunity(community);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Circle cards open a bottom sheet of members keyed by server id and name instead of a new
     * activity.
     */
    @Override
    public void onCircleCardClicked(Community community) {
        CircleMembersBottomSheet bottomSheet =
                CircleMembersBottomSheet.newInstance(community.getServerId(), community.getName());
        bottomSheet.show(getSupportFragmentManager(), "CircleMembers");
    }

    /**
     * In community mode the QR screen receives the community's server id; in circle mode only the
     * category is sent.
     */
    @Override
    public void onGenerateQRCode(Community community) {
        if (type == 0) {
            Intent intent = new Intent(this, GenerateSafetyQRActivity.class);
            intent.putExtra("extra_community_id", community.getServerId());
            intent.putExtra("extra_community_category", type);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GenerateSafetyQRActivity.class);
            intent.putExtra("extra_community_category", type);
            startActivity(intent);
        }
    }

    /**
     * Deletion is sent to the server as an update with activeStatus 0, and the local row is
     * removed only after the server replies without an error.
     */
    private void deleteCommunity(Community community) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Deleting...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // The current user's number is recorded as createdBy, so the server sees who made the
        // change.
        community.setActiveStatus(0);
        community.setCreatedBy(sharePref.getUserLogin());

        // Null text fields are replaced with "" (and communityType with "0") so Gson writes them
        // as values; Gson leaves null fields out of its output by default.
        if (community.getGroup_name() == null) {
            community.setGroup_name("");
        }
        if (community.getGroup_link() == null) {
            community.setGroup_link("");
        }
        if (community.getGroup_Description() == null) {
            community.setGroup_Description("");
        }
        if (community.getCommunityType() == null) {
            community.setCommunityType("0");
        }
        if (community.getName() == null) {
            community.setName("");
        }
        if (community.getDescription() == null) {
            community.setDescription("");
        }
        if (community.getOwnerName() == null) {
            community.setOwnerName("");
        }
        if (community.getOwnerNo() == null) {
            community.setOwnerNo("");
        }
        if (community.getClassifiedName() == null) {
            community.setClassifiedName("");
        }
        if (community.getClassifiedAreas() == null) {
            community.setClassifiedAreas("");
        }
        community.setClassifiedMember(community.getClassifiedMember());
        if (community.getType() == 0) {
            community.setType(0);
        }


        List<Community> list = new ArrayList<>();
        list.add(community);


        Gson gson = new Gson();
        // The record is wrapped in a one-element list because the endpoint takes a JSON array.
        JsonArray jsonArray = gson.toJsonTree(list).getAsJsonArray();

        Log.e("DELETE_JSON", jsonArray.toString());

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.insertPhotopathInCommunity(jsonArray).enqueue(new Callback<CommunityResponse>() {
            @Override
            public void onResponse(Call<CommunityResponse> call, Response<CommunityResponse> response) {

                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    List<Community> result = response.body().getInsertPhotopathInCommunityResult();
                    // A null or empty result list only closes the progress dialog, with no toast
                    // and no local change.
                    if (result != null && !result.isEmpty()) {
                        Community serverResponse = result.get(0);

                        // A null error field on the first returned record counts as success; the
                        // local row is then deleted by its local id, not its server id.
                        if (serverResponse.getError() == null) {
                            // Deleted on the server; remove it from the local DB as well
                            dbHelper.deleteLocalCommunity(community.getId());
                            Toast.makeText(CommunityListActivity.this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                            loadCommunityData();
                        } else {
                            Toast.makeText(CommunityListActivity.this, "Server Error: " + serverResponse.getError(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(CommunityListActivity.this, "Server failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommunityResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCropPhotoClick(Community community) {
        Intent intent = new Intent(this, ActivityPhotoSizeSelector.class);
        startActivity(intent);
    }

    @Override
    public void onCommunityAttendanceClick(Community community) {
        Intent intent = new Intent(this, AttendanceListActivity.class);
        intent.putExtra("COMMUNITY_ID", community.getServerId());
        intent.putExtra("COMMUNITY_NAME", community.getName());
        intent.putExtra("COMMUNITY_OWNER", community.getOwnerNo());
        intent.putExtra("COMMUNITY_CLASSIFIED_AREA", community.getClassifiedAreas());
        intent.putExtra("COMMUNITY_CLASSIFIED_MEMBER", community.getClassifiedMember());
        startActivity(intent);
    }


    /**
     * Subscribes to the topic of every community the user has joined but does not own. The first
     * loop counts them so the completion toast can fire once: with 3 such communities, the toast
     * shows when the third subscription finishes, whether it succeeded or failed.
     */
    public void subscribeToMultipleCommunities() {
        new SharedPrefManager(this);
        List<Community> communities = dbHelper.getAllCommunities(type);

        AtomicInteger completedCount = new AtomicInteger(0);
        // If no community qualifies, the count stays 0, no subscription is started, and no toast
        // appears.
        int subscribable = 0;
        for (Community community : communities) {
            if (dbHelper.isUserIsJoined(community.getServerId(), sharePref.getUserLogin())
                    && !community.getOwnerNo().equals(sharePref.getUserLogin())) {
                subscribable++;
            }
        }
        int totalCommunities = subscribable;

        for (Community community : communities) {
            if (dbHelper.isUserIsJoined(community.getServerId(), sharePref.getUserLogin())) {
                if (!community.getOwnerNo().equals(sharePref.getUserLogin())) {
                    // The counter is an AtomicInteger because each completion listener updates it
                    // separately, and the final total is captured in the effectively-final
                    // totalCommunities for use inside the lambdas.
                    FirebaseMessaging.getInstance().subscribeToTopic("community_" + community.getServerId())
                            .addOnCompleteListener(task -> {
                                Log.d(TAG, task.isSuccessful() ?
                                        "Subscribed to " + community.getName() :
                                        "Failed to subscribe to " + community.getName());

                                // Update completion counter
                                if (completedCount.incrementAndGet() == totalCommunities) {
                                    // All subscriptions completed
                                    Toast.makeText(this, "All subscriptions processed", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        }


    }


    /**
     * Public communities (isPublic 1) first add the user as a member on the server, then
     * subscribe; other communities go straight to subscribe and join.
     */
    public void subscribeToCommunity(Community community) {
        if (community.getIsPublic() == 1) {
            addMemberCommunity(community);
        } else {
            subscriveAndJoin();
        }
    }


    /**
     * Reads the field community, not a parameter, so it must only run after
     * showJoinConfirmationDialog or onJoinCommunity has set that field.
     */
    private void subscriveAndJoin() {
        FirebaseMessaging.getInstance().subscribeToTopic("community_" + community.getServerId())
                .addOnCompleteListener(task -> {
                    String msg = task.isSuccessful() ? "Subscribed" : "Subscribe failed";
                    Log.d(TAG, msg);
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    // Called from the completion listener, so the server join runs even when the
                    // topic subscription failed; only the toast text differs.
                    joinCommunity(community);
                })
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                });
    }

    // Unsubscribe from topic
    public void unsubscribeToCommunity(Community community) {
        // Leaving likewise continues to leaveCommunity whether or not the unsubscribe succeeded.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("community_" + community.getServerId())
                .addOnCompleteListener(task -> {
                    String msg = task.isSuccessful() ? "Unsubscribed" : "Unsubscribed failed";
                    Log.d(TAG, msg);
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

                    leaveCommunity(community);
                })
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Reports membership "1" to the server, then downloads the community's members and reloads the
     * list only after that second call succeeds.
     */
    private void joinCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityMemberWebAPIs(this, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int id) {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Joined", Toast.LENGTH_SHORT).show();
                // A second member API call runs inside the first's success callback, so the member
                // download never starts before the join is recorded.
                new CommunityMemberWebAPIs(CommunityListActivity.this, new CommunityMemberWebAPIs.OnResponse() {
                    @Override
                    public void OnSuccess(int id) {
                        loadCommunityData();
                    }

                    @Override
                    public void OnSuccess(int id, int isdnd) {

                    }

                    @Override
                    public void OnFailed() {

                    }

                    @Override
                    public void OnNoData() {

                    }
                }).DownloadCommunityMembers(community.getServerId());
            }

            @Override
            public void OnSuccess(int id, int isdnd) {
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Failed to join", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "No data", Toast.LENGTH_SHORT).show();
            }
        }).uploadJoinMember(community.getServerId(), "1", sharePref.getUserLogin());
    }

    /**
     * Sends the same "1" join as joinCommunity, but the returned id chooses the next step: 0 leads
     * to addSelfMemberCommunity, any other id to a plain topic subscription.
     */
    private void joinSelfCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityMemberWebAPIs(this, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int id) {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Joined", Toast.LENGTH_SHORT).show();
                if (id == 0) {
                    addSelfMemberCommunity(community);
                } else {
                    selfsubscribeToCommunity(community);
                }
            }

            @Override
            public void OnSuccess(int id, int isdnd) {
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Failed to join", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "No data", Toast.LENGTH_SHORT).show();
            }
        }).uploadJoinMember(community.getServerId(), "1", sharePref.getUserLogin());
    }

    /**
     * Reloads the list in both the success and failure listeners, so the screen is refreshed after
     * a self-join whatever the outcome of the subscription.
     */
    public void selfsubscribeToCommunity(Community community) {
        FirebaseMessaging.getInstance().subscribeToTopic("community_" + community.getServerId())
                .addOnCompleteListener(task -> {
                    String msg = task.isSuccessful() ? "Subscribed" : "Subscribe failed";
                    Log.d(TAG, msg);
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

                    loadCommunityData();
                })
                .addOnFailureListener(e -> {
                    e.printStackTrace();

                    loadCommunityData();
                });
    }


    /**
     * After the member is added, subscriveAndJoin subscribes using the field community and then
     * calls joinCommunity, so a public join makes two server calls.
     */
    public void addMemberCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityMemberWebAPIs(this, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int id) {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Member Added", Toast.LENGTH_SHORT).show();
                loadCommunityData();
                subscriveAndJoin();
            }

            @Override
            public void OnSuccess(int id, int isdnd) {
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Failed to join", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "No data", Toast.LENGTH_SHORT).show();
            }
        }).addMember(sharePref.getUserLogin(), community);

    }

    /**
     * The member-add reply decides the rest: the one-argument success always continues to
     * joinCommunity, while the two-argument one subscribes and joins when isdnd is 1 and otherwise
     * only joins.
     */
    public void addSelfMemberCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityMemberWebAPIs(this, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int id) {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Member Added", Toast.LENGTH_SHORT).show();
                joinCommunity(community);
            }

            @Override
            public void OnSuccess(int id, int isdnd) {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Member Added", Toast.LENGTH_SHORT).show();
                if (isdnd == 1) {
                    subscriveAndJoin();
                } else {
                    joinCommunity(community);
                }
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Failed to join", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "No Data", Toast.LENGTH_SHORT).show();
            }
        }).selfaddMember(sharePref.getUserLogin(), community);

    }

    /**
     * Reports membership "0" for the logged-in number; on success the local record is marked as
     * left before the list reloads, so the card reflects the change.
     */
    private void leaveCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Removing Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CommunityMemberWebAPIs(this, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int id) {
                progressDialog.dismiss();
                dbHelper.markMemberLeft(community.getServerId(), sharePref.getUserLogin());
                Toast.makeText(CommunityListActivity.this, "removed", Toast.LENGTH_SHORT).show();
                loadCommunityData();
            }

            @Override
            public void OnSuccess(int id, int isdnd) {

            }


            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "Failed to join", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(CommunityListActivity.this, "No data", Toast.LENGTH_SHORT).show();
            }
        }).uploadJoinMember(community.getServerId(), "0", sharePref.getUserLogin());
    }


}
