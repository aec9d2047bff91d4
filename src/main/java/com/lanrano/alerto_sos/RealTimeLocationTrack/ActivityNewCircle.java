/*
 * Shows the members of the chosen circle on a Google map, with members and places tabs in a bottom
 * sheet and shortcuts for SOS, siren, fake call, safe call, helplines and communities. Picking a
 * circle in the spinner clears the map, draws member positions cached in the local database, and
 * asks DownloadRecentLocation for fresh ones. onDownloadComplete then decrypts the answer, stores
 * it, redraws the markers and starts the geofence download and drawing, and a main-thread handler
 * repeats that download every 30 seconds while the screen is resumed. memberMarkers, keyed by
 * phone, and firstFitDone are shared by the cached path and the downloaded path, so markers are
 * updated in place and the camera is fitted once per selection. Most callbacks index communityList
 * by the spinner position, so setCommunitySpinner must have filled that list first.
 */
package com.lanrano.alerto_sos.RealTimeLocationTrack;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.CustomSpinnerAdapter;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.SettingDialog;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.activity.ActivitySelectYourParent;
import com.lanrano.alerto_sos.childSafety.activity.DialogPassword;
import com.lanrano.alerto_sos.childSafety.activity.NotificationActivity;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.services.PasswordDownloader;
import com.lanrano.alerto_sos.circle.DialogPermission;
import com.lanrano.alerto_sos.circle.geofence.AdapterPlaces;
import com.lanrano.alerto_sos.circle.geofence.AddGeofenceDialog;
import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;
import com.lanrano.alerto_sos.circle.geofence.Geofence;
import com.lanrano.alerto_sos.circle.geofence.GeofenceManager;
import com.lanrano.alerto_sos.circle.geofence.MembersFragment;
import com.lanrano.alerto_sos.circle.geofence.PlacesFragment;
import com.lanrano.alerto_sos.circle.geofence.TabsPagerAdapter;
import com.lanrano.alerto_sos.circle.trasaction.ActivityTransitionReceiver;
import com.lanrano.alerto_sos.circle.trasaction.ActivityTransitionsUtil;
import com.lanrano.alerto_sos.circle.trasaction.Constants;
import com.lanrano.alerto_sos.circle.trasaction.DownloadRecentLocation;
import com.lanrano.alerto_sos.circle.trasaction.FirstLocationUploader;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.ui.ActivityAudioBroadCast;
import com.lanrano.alerto_sos.community.ui.CommunityListActivity;
import com.lanrano.alerto_sos.fcm.DNDManager;
import com.lanrano.alerto_sos.fcm.SoundUtil;
import com.lanrano.alerto_sos.help.ui.ShareDialog;
import com.lanrano.alerto_sos.login.Model.PromotionData;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.secondsos.ActivityEmergencyContacts;
import com.lanrano.alerto_sos.secondsos.ActivityFakeCall;
import com.lanrano.alerto_sos.secondsos.SosActivity;
import com.lanrano.alerto_sos.sos.Call;
import com.lanrano.alerto_sos.sos.DialogAddEmergencyPopup;
import com.lanrano.alerto_sos.sos.EmergencyContactListener;
import com.lanrano.alerto_sos.sos.activity.ActivityMobileSecurity;
import com.lanrano.alerto_sos.sos.activity.ActivitySafeCall;
import com.lanrano.alerto_sos.sos.activity.DialogSetHomepage;
import com.lanrano.alerto_sos.sos.fragments.SosPermissionsDialog;
import com.lanrano.alerto_sos.sos.models.LocationTracking;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the listener interfaces of the location downloader, the password and geofence
 * dialogs, the members fragment, the places adapter, the emergency-contact popup and the
 * permission dialog, so each of them calls back into this screen.
 */
public class ActivityNewCircle extends BaseActivity implements OnMapReadyCallback,
        DownloadRecentLocation.OnDownloadCompleteListener
        , DialogPassword.OnDialogVerified, AddGeofenceDialog.OnAddGeofenceSelectedListener,
        MembersFragment.OnDataUpdateListener, AdapterPlaces.OntemClickListener,
        EmergencyContactListener
        , DialogPermission.PermissionListener {
    /**
     * Boolean stored in the "EmergencyContacts" preferences. While it is true, onResume keeps the
     * SOS button dimmed and disabled, and triggerSOS goes straight to the SOS screen without
     * checking contacts or permissions again.
     */
    private static final String KEY_ALERT_ACTIVE = "alert_in_progress";
    /**
     * Matched in onRequestPermissionsResult: a grant turns on the my-location layer when the map
     * is ready, and a refusal shows a toast.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;
    /**
     * Matched in onRequestPermissionsResult: a grant opens ActivitySafeCall, so the request paths
     * in checkSmsAndNavigate and goToSafeCall both end on the same screen.
     */
    private static final int SMS_PERMISSION_REQUEST_CODE = 2001;
    /**
     * Stays null until onMapReady. Drawing helpers such as nevigatemapTolocation,
     * renderMembersFromDb and createCircle return early while it is null.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient fusedLocationClient;
    private ImageButton btnSettings, btnNotifications, btn_menu;
    private TextView tvCircleName;
    private Spinner spinnerFamily;
    private LinearLayout btnCheckIn;
    private ImageView btn_add_circle;
    private ImageView btnSOS, btn_swap;
    private ImageView banner_image;


    private ImageView btn_share;
    private TabLayout tab_layout;
    private ViewPager2 viewPager2;

    private LinearLayout sirenButton, layout_fake_Call;
    private LinearLayout layout_toll_free, layout_safe, layout_call_112, layout_emergency;
    private FloatingActionButton fabMain;
    private TextView tvNotificationBadge;
    private BottomSheetBehavior bottomSheetBehavior;
    private ModalBottomSheet modalBottomSheet;
    private ActivityRecognitionClient activityRecognitionClient;
    /**
     * Geofence circles currently drawn for the chosen circle. createCircle removes them from the
     * map before it refills the list, and a spinner change clears the list after mMap.clear has
     * already removed them.
     */
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * Marker colours loaded from R.array.colors. A marker's colour is taken by position modulo the
     * array length; with 5 colours, position 7 gets colors[2].
     */
    private int[] colors;
    /**
     * Circles of the logged-in user, in spinner order, so a spinner position indexes this list
     * directly. It stays null until setCommunitySpinner runs.
     */
    private List<Community> communityList;
    /**
     * Members of the selected circle. updatemember, onupdatemember and onupdatemember1 reload it
     * from the database whenever the members tab is refreshed.
     */
    private List<CommunityMember> memberList;
    private DatabaseHelper dbHelper;
    private ParentDetailsManager dbAdapter;
    private SoundUtil soundUtil;
    private ActivityResultLauncher<Intent> launcher, launcherCommunity, launcherMenus, launcherProfile, launcherProfileN;
    private SharedPrefManager sharedClass;

    private ShareDialog shareAppDialog;
    Call call;
    private static final String TAG = ActivityNewCircle.class.getSimpleName();
    private final Map<String, Bitmap> photoCache = new HashMap<>();
    private DNDManager dndManager;
    private boolean req_member_location = false;
    /**
     * True while the siren sound plays. Each tap on the siren button flips it and starts or stops
     * the sound.
     */
    private boolean flag = false;
    private SettingDialog settingDialog;
    private SharedPrefManager sharedPrefManager;
    private DownloadRecentLocation downloadRecentLocation;
    /**
     * One marker per member phone. A later download updates the existing marker instead of adding
     * a second one, and onDownloadComplete drops the entries whose phone was missing from the
     * latest answer.
     */
    private final Map<String, Marker> memberMarkers = new HashMap<>();
    /**
     * Reset on each circle selection. Whichever of the cached render or the first download draws
     * members first fits the camera to them, and later refreshes leave the camera where the user
     * put it.
     */
    private boolean firstFitDone = false;
    /**
     * Marker and 100 m ring that highlight a tapped place. Only one highlight exists at a time: a
     * new tap or a back press removes the previous one.
     */
    private Marker selectedMarker;
    private Circle selectedCircle;
    /**
     * Kept so that each circle change can detach the old mediator before a new adapter and
     * mediator are attached to the same TabLayout.
     */
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Bound to the main looper, so refreshRunnable and the download requests it starts run on the
     * UI thread.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    private SharePref sharePref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the system bars. The insets listener below then pads the root
        // view by the bar sizes so that controls stay clear of the status and navigation bars.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_circle);
        sharedClass = new SharedPrefManager(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Must run before the setup methods below, because they use the views, helpers and
        // launchers that initializeViews assigns.
        initializeViews();
        // Result of SosPermissionsDialog. The SOS screen opens only when the bundle reports every
        // permission as granted; any other answer leaves the user on this screen.
        getSupportFragmentManager().setFragmentResultListener(
                "sos_permissions_result", this, (key, bundle) -> {
                    if (bundle.getBoolean("all_granted")) openSosScreen();
                });

        // The map loads asynchronously, so onMapReady may run before or after setupSpinner fills
        // communityList. renderMembersFromDb copes with both orders because it returns early until
        // the map and the list are both ready.
        setupMapFragment();
        setupBottomSheet();
        setupClickListeners();
        setupSpinner();
        setupBottomNavigation();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        requestLocationPermission();
        // From Android 10 on, ACTIVITY_RECOGNITION is a runtime permission. If it is missing it is
        // requested; otherwise the activity-transition broadcast is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !ActivityTransitionsUtil.INSTANCE.hasActivityTransitionPermissions(this)) {
            requestActivityTransitionPermission();
        } else {
            // On Android 10 and later, if the permission is not held here, onCreate returns at once.
            // memberList then stays null and the three steps below are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            requestForUpdates();//------------registration for broadcast
        }
        memberList = new ArrayList<>();
        setCircleMember();
        handlePromotionUrl();
    }

    private void setCircleMember() {
    }

    @Override
    public void shareMsg(int type, String name, String number, String title) {
        checkSmsAndNavigate();

    }

    @Override
    public void onActivityPermissionGranted() {
        Toast.makeText(this, "Activity permission granted", Toast.LENGTH_SHORT).show();
    }



    /**
     * Reads the promotion saved as JSON under "PromotionData" in "user_prefs" and parses it with
     * Gson. The banner is shown, with its image loaded by Glide, only when the promotion's creator
     * equals the user's reference number; with no saved promotion, or any other creator, it stays
     * hidden. launcherMenus calls this again so the banner follows changes made in the menu
     * screens.
     */
    public void handlePromotionUrl() {
        SharedPreferences prefs = getSharedPreferences("user_prefs", MODE_PRIVATE);
        String jsonString = prefs.getString("PromotionData", null);

        if(jsonString == null){
            banner_image.setVisibility(View.GONE);
            if(sharedPrefManager.getRefNo().equals("")){

            }
        }else {

            Gson gson = new Gson();
            PromotionData promotionData = gson.fromJson(jsonString, PromotionData.class);

            String text = promotionData.getName();
            String imageUrl = promotionData.getImage();
            String no = promotionData.getCreatedby();
            // If the saved promotion has no creator, equals returns false and the banner stays
            // hidden.
            if (sharedPrefManager.getRefNo().equals(no)) {
                banner_image.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageUrl)
                        .into(banner_image);
            } else {
                banner_image.setVisibility(View.GONE);

            }
        }


    }


    /**
     * A new SettingDialog is created on each call. The settings button reaches this directly, or
     * through OnSuccess(0) after the password dialog is verified.
     */
    private void showSetting() {
        settingDialog = new SettingDialog();
        settingDialog.show(getSupportFragmentManager(), "Show");
    }


    /**
     * Adds a member marker, or updates the one already stored for this phone. The icon is built
     * from the name's initial and a "name • relative time" chip. With moveCamera true the camera
     * animates to zoom 15 and the info window opens; the download and cached-render paths pass
     * false so refreshes do not jump the map.
     */
    private void nevigatemapTolocation(double latitude, double longitude, String userName, String time,
                                       int position, String type, String state, String date,
                                       String phone, boolean moveCamera) {

        if (mMap == null) return;

        // The colour comes from the member's position in the calling list; with 6 colours,
        // positions 0 and 6 share colors[0].
        int color = colors[position % colors.length];
        LatLng userLocation = new LatLng(latitude, longitude);

        String formattedDateTime;
        // A missing or empty date shows "Unknown" instead of being handed to DateUtils.
        if (date == null || date.isEmpty()) {
            formattedDateTime = "Unknown";
        } else {
            formattedDateTime = DateUtils.formatDateTimeRelative(date);
        }
        // Reads the circle name from the spinner's current position, so communityList must already
        // hold that position.
        String circleName = communityList.get(spinnerFamily.getSelectedItemPosition()).getName();
        String label = userName + " • " + formattedDateTime;

        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(buildAvatarMarker(userName, color, label));

        Marker marker = memberMarkers.get(phone);
        if (marker == null) {
            // The anchor (0.5, 1.0) pins the bottom centre of the bitmap, the tip of the pointer
            // tail drawn by buildAvatarMarker, to the member's position.
            marker = mMap.addMarker(new MarkerOptions()
                    .position(userLocation)
                    .title(userName + " (" + circleName + ")")
                    .snippet("Last updated: " + formattedDateTime)
                    .icon(icon)
                    .anchor(0.5f, 1.0f));
            // addMarker can return null; only a real marker is remembered, so a later call tries
            // to add it again.
            if (marker != null) memberMarkers.put(phone, marker);
        } else {
            marker.setPosition(userLocation);
            marker.setTitle(userName + " (" + circleName + ")");
            marker.setSnippet("Last updated: " + formattedDateTime);
            marker.setIcon(icon);
        }

        if (moveCamera) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 15f));
            if (marker != null) marker.showInfoWindow();
        }
    }

    /**
     * Highlights a saved place with a marker and a 100 m circle. It first removes the previous
     * highlight so only one is ever shown, then animates the camera to zoom 16 on the place.
     */
    private void navigateMapToLocationPlace(double lat, double lng, String name, String address) {
        LatLng latLng = new LatLng(lat, lng);
        if (selectedCircle != null) selectedCircle.remove();
        if (selectedMarker != null) selectedMarker.remove();
        selectedMarker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(name)
                .snippet(address));
        selectedCircle = mMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(100)
                .strokeWidth(3));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }


    /**
     * Registers for activity-transition updates, which arrive as broadcasts at
     * ActivityTransitionReceiver through getPendingIntent. Success and failure are only logged.
     */
    private void requestForUpdates() {
        activityRecognitionClient.requestActivityTransitionUpdates(
                        ActivityTransitionsUtil.INSTANCE.getActivityTransitionRequest(),
                        getPendingIntent())
                .addOnSuccessListener(aVoid -> Log.d(ActivityNewCircle.class.getName(), "successful registration"))
                .addOnFailureListener(e -> Log.d(ActivityNewCircle.class.getName(), "Unsuccessful registration"));
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, ActivityTransitionReceiver.class);
        // FLAG_UPDATE_CURRENT reuses the same PendingIntent on each registration. FLAG_MUTABLE
        // lets the activity recognition service add the transition result to the intent it
        // delivers.
        return PendingIntent.getBroadcast(this, Constants.REQUEST_CODE_INTENT_ACTIVITY_TRANSITION, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void requestActivityTransitionPermission() {
        // EasyPermissions shows the rationale text and asks for ACTIVITY_RECOGNITION under
        // Constants.REQUEST_CODE_ACTIVITY_TRANSITION.
        EasyPermissions.requestPermissions(
                this, "You need to allow Activity Transition Permissions in order to recognize your activities",
                Constants.REQUEST_CODE_ACTIVITY_TRANSITION, Manifest.permission.ACTIVITY_RECOGNITION);
    }

    /**
     * Creates the helpers first, then binds views, then registers the result launchers. The
     * launchers have to be registered here, during onCreate, because registerForActivityResult is
     * not allowed once the activity has started.
     */
    private void initializeViews() {
        soundUtil = new SoundUtil(this);
        downloadRecentLocation = new DownloadRecentLocation(this, this);
        dndManager = new DNDManager(this);
        dbHelper = new DatabaseHelper(this);
        dbAdapter = new ParentDetailsManager(this);
        colors = getResources().getIntArray(R.array.colors);
        activityRecognitionClient = ActivityRecognition.getClient(this);
        sharedPrefManager = new SharedPrefManager(this);
        btnSettings = findViewById(R.id.btn_settings);
        btnNotifications = findViewById(R.id.btn_notifications);
        btn_menu = findViewById(R.id.btn_menu);
        tvCircleName = findViewById(R.id.tv_circle_name);
        btn_swap = findViewById(R.id.btn_swap);
        spinnerFamily = findViewById(R.id.spinner_family);
        btnCheckIn = findViewById(R.id.btn_check_in);
        btn_add_circle = findViewById(R.id.btn_add_circle);
        btnSOS = findViewById(R.id.btn_sos);
        banner_image = findViewById(R.id.banner_image);
        btn_share = findViewById(R.id.btn_share);
        tab_layout = findViewById(R.id.tab_layout);
        viewPager2 = findViewById(R.id.view_pager);
        sharePref = new SharePref(this);
        call = new Call(this);
        sirenButton = findViewById(R.id.layout_siren);
        layout_toll_free = findViewById(R.id.layout_toll_free);
        layout_fake_Call = findViewById(R.id.layout_fake_Call);
        layout_safe = findViewById(R.id.layout_safe);
        layout_call_112 = findViewById(R.id.layout_call_112);
        layout_emergency = findViewById(R.id.layout_emergency);
        fabMain = findViewById(R.id.fab_main);
        tvNotificationBadge = findViewById(R.id.tv_notification_badge);
        View bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // A peek height of 200 px with hiding disabled keeps at least a strip of the sheet on
        // screen in every state.
        bottomSheetBehavior.setPeekHeight(200);
        bottomSheetBehavior.setHideable(false);
        // Looks up parent records for the logged-in phone using the "1" filter. When any exist,
        // the first parent's number is passed with the user's phone to
        // PasswordDownloader.downloadByChild.
        ArrayList<ParentBean> al_parent_details = dbAdapter.getChildsParent(sharedPrefManager.getUserLogin().getPhoneNumber(), "1");
        if (!al_parent_details.isEmpty()) {
            PasswordDownloader passwordDownloader = new PasswordDownloader(this);
            passwordDownloader.downloadByChild(sharedPrefManager.getUserLogin().getPhoneNumber(), al_parent_details.get(0).getParent_mobNo());
        }
        // Runs after the profile editor closes, whatever its result. callCommunity(0) checks
        // state, district and taluka again, so the community list opens only if the profile is now
        // complete.
        launcherProfile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                callCommunity(0);
            }
        });
        // Same as launcherProfile but resumes with type 1, the circle variant, so
        // showCommunityNotJoinedStatus picks up where it left off after the profile is edited.
        launcherProfileN = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                callCommunity(1);
            }
        });
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {


            }
        });

        // After CommunityListActivity returns, whatever its result, the spinner is rebuilt from
        // the database. That re-selects the first circle and redraws the map.
        launcherCommunity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                setCommunitySpinner();
            }
        });
        // After the menu screen returns, both the circle spinner and the promotion banner are
        // rebuilt from stored data.
        launcherMenus = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                setCommunitySpinner();
                handlePromotionUrl();
            }
        });
        Utilities.isPaidPersonalSafety(getApplicationContext());
    }

    private void setupMapFragment() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // getMapAsync calls onMapReady later. If the fragment is not found, mMap stays null
            // and every map drawing step is skipped.
            mapFragment.getMapAsync(this);
        }
    }

    private void setupBottomSheet() {
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

        });
    }

    private void setupClickListeners() {
        // Top navigation
        btnSettings.setOnClickListener(v -> {
            // With no stored password the settings dialog opens directly. Otherwise
            // DialogPassword(0) must verify first, and its OnSuccess(0) callback opens the
            // settings.
            if (sharedPrefManager.getPassword().equals("")) {
                showSetting();
            } else {

                DialogPassword dialogPassword = new DialogPassword(0);
                dialogPassword.show(getSupportFragmentManager(), "show");
            }
        });

        btnNotifications.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
        });

        btn_menu.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityMenuList.class);
            launcherMenus.launch(intent);
        });

        btnCheckIn.setOnClickListener(v -> performCheckIn());
        if (btn_swap != null) {
            btn_swap.setVisibility(View.VISIBLE);
            btn_swap.setOnClickListener(v -> {

                DialogSetHomepage dialog = new DialogSetHomepage();
                dialog.show(getSupportFragmentManager(), "set_homepage");
            });
        }
        btnSOS.setOnClickListener(v -> triggerSOS());

        btn_share.setOnClickListener(v -> shareApp(1, "", "", ""));

        btn_add_circle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Requires state, district and taluka to be non-null, non-empty and not "0",
                    // the same test that callCommunity and showCommunityNotJoinedStatus apply.
                    if (sharePref.getState() != null && !sharePref.getState().equals("") && !sharePref.getState().equals("0")
                            && sharePref.getDistrict() != null && !sharePref.getDistrict().equals("") && !sharePref.getDistrict().equals("0")
                            && sharePref.getTaluka() != null && !sharePref.getTaluka().equals("") && !sharePref.getTaluka().equals("0")) {
                        callCommunity(1);
                    } else {
                        Toast.makeText(ActivityNewCircle.this, "Update Your Profile",
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ActivityNewCircle.this, ActivityProfile.class);
                        intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                        intent.putExtra("edit", true);
                        startActivity(intent);
                    }
                }
            }
        });
        btn_add_circle.setOnClickListener(view -> {
            showCommunityNotJoinedStatus(1);
        });

        // FAB
        fabMain.setOnClickListener(v -> Toast.makeText(this, "FAB clicked", Toast.LENGTH_SHORT).show());

        // With no saved emergency contacts, the add-contact popup is shown. Otherwise the
        // safe-call screen opens once SMS permission is held.
        layout_safe.setOnClickListener(view -> {
            SharedPreferences prefs = getSharedPreferences("EmergencyContacts", MODE_PRIVATE);
            String savedContacts = prefs.getString("Contacts", "");
            if (savedContacts == null || savedContacts.isEmpty()) {
                // A dialog fragment is not shown while the activity is finishing or destroyed,
                // because a fragment transaction then could fail.
                if (!isFinishing() && !isDestroyed()) {
                    DialogAddEmergencyPopup dialog = new DialogAddEmergencyPopup();
                    dialog.show(getSupportFragmentManager(), "add_emergency");
                }
            } else {
                checkSmsAndNavigate();
            }
        });
        layout_call_112.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before calling 112, passing 0 as the second argument.
                call.showCallConfirmationDialog("112", 0);
            }
        });
    }

    private void shareApp(int type, String name, String number, String title) {
        // A visible share dialog is dismissed before the new one is shown, so at most one is on
        // screen.
        if (shareAppDialog != null && shareAppDialog.isVisible()) {
            shareAppDialog.dismiss();
        }
        shareAppDialog = new ShareDialog(this, type, name, number, title, false);
        shareAppDialog.show(getSupportFragmentManager(), shareAppDialog.getTag());
    }

    /**
     * Same goal as checkSmsAndNavigate, with more steps. It confirms the target activity resolves,
     * shows a rationale before asking again when Android says it should, and turns any exception
     * into a log entry and a toast.
     */
    public void goToSafeCall() {
        try {
            Log.d(TAG, "goToSafeCall called");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, ActivitySafeCall.class);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    Log.d(TAG, "Starting ActivitySafeCall");
                    startActivity(intent);
                } else {
                    Log.e(TAG, "ActivitySafeCall not found in manifest");
                    Toast.makeText(this, "Error: Safe Call activity not configured", Toast.LENGTH_LONG).show();
                }
            } else {
                Log.d(TAG, "SMS permission not granted, requesting...");
                // This returns true after an earlier refusal without "don't ask again". The
                // explanation is shown first and the request is sent only if the user presses OK.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS)) {
                    new AlertDialog.Builder(this)
                            .setTitle("SMS Permission Needed")
                            .setMessage("This permission is needed to send safe alerts to your emergency contacts.")
                            .setPositiveButton("OK", (dialog, which) ->
                                    ActivityCompat.requestPermissions(this,
                                            new String[]{Manifest.permission.SEND_SMS},
                                            SMS_PERMISSION_REQUEST_CODE))
                            .setNegativeButton("Cancel", null)
                            .show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.SEND_SMS},
                            SMS_PERMISSION_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in goToSafeCall: " + e.getMessage(), e);
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With SEND_SMS held, ActivitySafeCall opens at once. Otherwise permission is requested, and a
     * grant in onRequestPermissionsResult opens the same screen.
     */
    private void checkSmsAndNavigate() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, ActivitySafeCall.class));
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SEND_SMS},
                    SMS_PERMISSION_REQUEST_CODE);
        }
    }

    private void setupSpinner() {
        // When no circles of type 1 are stored locally, the admin community download is started
        // for the user's phone. When some exist, the spinner is built at once; onCommunity
        // rebuilds it whenever it is called.
        List<Community> communityList = dbHelper.getAllCommunities(1);
        if (communityList.isEmpty()) {
            downloadRecentLocation.downloadAdminCommunity(sharedPrefManager.getUserLogin().getPhoneNumber());
        } else {
            setCommunitySpinner();
        }

    }

    /**
     * Loads the user's own or joined circles of type 1 and feeds their names to the spinner in
     * list order. The tabs are hidden when there are none. Setting a new adapter makes the spinner
     * select its first item and report it to onItemSelected, so every rebuild re-runs the
     * selection steps below.
     */
    private void setCommunitySpinner() {
        communityList = dbHelper.getSelfOrJoinedCircle(sharedPrefManager.getUserLogin().getPhoneNumber(), 1);
        String[] familyOptions = new String[communityList.size()];
        for (int i = 0; i < communityList.size(); i++) {
            familyOptions[i] = communityList.get(i).getName();
        }
        if (!communityList.isEmpty()) {
            tab_layout.setVisibility(View.VISIBLE);
        } else {
            tab_layout.setVisibility(View.GONE);
        }
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_item, List.of(familyOptions));
        spinnerFamily.setAdapter(adapter);
        spinnerFamily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // mMap.clear removes every marker, circle and highlight at once. The references to
                // them are reset next, so nothing later tries to update or remove objects that are
                // already gone.
                if (mMap != null) mMap.clear();
                memberMarkers.clear();
                firstFitDone = false;
                selectedMarker = null;
                selectedCircle = null;
                mCircleList.clear();
                // Cached positions are drawn before the network request, so members show up at
                // once, even offline. The download then updates the same markers through
                // memberMarkers.
                renderMembersFromDb();
                downloadRecentLocations(communityList.get(i).getServerId());
                setViewPager();
                updatemember();
                // Redraws the stored geofence circles for the new circle, and refreshes the places
                // list if that tab is showing.
                onAddGeofenceSelected();
                tvCircleName.setText(communityList.get(i).getName());
                uploadFirstLocationIfNeeded();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the tab pages for the selected circle's server id. The previous mediator is detached
     * first so that it stops syncing tabs with the replaced adapter. Position 0 is where
     * onupdatemember looks for MembersFragment, and position 1 is where onAddGeofenceSelected
     * looks for PlacesFragment.
     */
    private void setViewPager() {
        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        viewPager2.setAdapter(new TabsPagerAdapter(this, communityList.get(spinnerFamily.getSelectedItemPosition()).getServerId()));
        tabLayoutMediator = new TabLayoutMediator(tab_layout, viewPager2, (tab, position) -> {
            switch (position) {
                case 0: {
                    tab.setIcon(getResources().getDrawable(R.drawable.ic_add_person));
                }
                break;
                case 1: {
                    tab.setIcon(getResources().getDrawable(R.drawable.ic_building));
                }
                break;
            }
        });
        tabLayoutMediator.attach();
        // The first child of TabLayout is the strip that holds the tab views. An 8 dp margin on a
        // density 2.0 screen becomes 16 px on each side of every tab.
        ViewGroup tabs = (ViewGroup) tab_layout.getChildAt(0); // Get the first child, which contains all the tabs
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            int marginInPixels = (int) (8 * getResources().getDisplayMetrics().density); // Convert 8dp to pixels
            layoutParams.setMargins(marginInPixels, marginInPixels, marginInPixels, marginInPixels); // Set margins
            tab.requestLayout(); // Apply new layout parameters
        }
    }

    /**
     * The request is asynchronous. Its answer arrives in onDownloadComplete or onDownloadFailed,
     * tagged with this serverId so that stale answers can be dropped.
     */
    private void downloadRecentLocations(int serverId) {
        Log.d("MemberDebug", "requesting download for serverId=" + serverId);
        downloadRecentLocation.download(serverId);
    }

    private void setupBottomNavigation() {

        sirenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag turns true only when DND access is held and the sound has started.
                // Without access the user is sent to grant it and the flag stays false, so the
                // next tap tries again.
                if (!flag) {
                    if (dndManager.hasDNDPermission()) {
                        flag = true;
                        soundUtil.playDangerSound3();
                    } else {

                        // Prompt user to grant DND access
                        dndManager.requestDNDPermission();
                    }
                } else {
                    flag = false;
                    SoundUtil.stopSoundPoolDangerSound();
                }
            }
        });
        layout_toll_free.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityNewCircle.this, ActivityEmergencyContacts.class);
                startActivity(intent);
            }
        });
        layout_fake_Call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityNewCircle.this, ActivityFakeCall.class);
                startActivity(intent);
            }
        });
        layout_emergency.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper db = new DatabaseHelper(ActivityNewCircle.this);
                // The broadcast screen needs at least one community of type 0. With none, the
                // join-or-create prompt opens in its community form (0).
                List<Community> communityNames = db.getSelfOrJoinedCircle(sharedPrefManager.getUserLogin().getPhoneNumber(), 0);
                if (communityNames.size() == 0) {
                    showCommunityNotJoinedStatus(0);
                } else {
                    Intent intent = new Intent(ActivityNewCircle.this, ActivityAudioBroadCast.class);
                    intent.putExtra("UserMobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
                    intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(ActivityNewCircle.this));
                    intent.putExtra("UserNAME", sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
                    // A fixed invite prefix is removed from the share link, so only the part after
                    // it is passed as "ShareLink".
                    intent.putExtra("ShareLink", sharedPrefManager.getUserLogin().getShareLink().
                            replace("https://invite.example/", ""));
                    intent.putExtra("STATE", sharedPrefManager.getUserLogin().getState());
                    intent.putExtra("DISTRICT", sharedPrefManager.getUserLogin().getDistrict());
                    intent.putExtra("TALUKA", sharedPrefManager.getUserLogin().getTaluka());

                    startActivity(intent);
                }
            }
        });

    }

    /**
     * i chooses the wording and the flow: 0 for communities, 1 for circles. On OK, a complete
     * profile goes straight to callCommunity(i). An incomplete one opens the profile editor
     * through launcherProfile or launcherProfileN, whose results call callCommunity with the same
     * i.
     */
    private void showCommunityNotJoinedStatus(int i) {
        new AlertDialog.Builder(this).setTitle(i == 0 ? getString(R.string.join_create_community_title) : getString(R.string.join_create_circle_title)).setMessage(i == 0 ? getString(R.string.community_not_joined_msg) : getString(R.string.circle_not_joined_msg)).setPositiveButton(getString(R.string.ok_button), (dialog, which) -> {
            dialog.dismiss();
            if (sharePref.getState() != null && !sharePref.getState().equals("") && !sharePref.getState().equals("0")
                    && sharePref.getDistrict() != null && !sharePref.getDistrict().equals("") && !sharePref.getDistrict().equals("0")
                    && sharePref.getTaluka() != null && !sharePref.getTaluka().equals("") && !sharePref.getTaluka().equals("0")) {
                callCommunity(i);
            } else {
                Toast.makeText(this, getString(R.string.update_profile_toast), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, ActivityProfile.class);
                intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                intent.putExtra("edit", true);
                if (i == 0)
                    launcherProfile.launch(intent);
                else launcherProfileN.launch(intent);

            }
        }).setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> dialog.dismiss()).show();
    }

    public void callCommunity(int i) {
        // When the profile lacks state, district or taluka, this does nothing at all. Callers that
        // need feedback show their own toast or open the profile first.
        if (sharePref.getState() != null && !sharePref.getState().equals("") && !sharePref.getState().equals("0")
                && sharePref.getDistrict() != null && !sharePref.getDistrict().equals("") && !sharePref.getDistrict().equals("0")
                && sharePref.getTaluka() != null && !sharePref.getTaluka().equals("") && !sharePref.getTaluka().equals("0")) {
            Intent intent = new Intent(ActivityNewCircle.this, CommunityListActivity.class);
            intent.putExtra("UserMobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
            intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(this));
            intent.putExtra("UserNAME", sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
            intent.putExtra("ShareLink", sharedPrefManager.getUserLogin().getShareLink().
                    replace("https://invite.example/", ""));
            // CommunityId is sent only when one is stored, parsed as an integer. The "type" extra
            // carries i, so CommunityListActivity knows whether it was opened for communities (0)
            // or circles (1).
            if (!sharedPrefManager.getCommunityId().isEmpty())
                intent.putExtra("CommunityId", Integer.parseInt(sharedPrefManager.getCommunityId()));
            intent.putExtra("STATE", sharedPrefManager.getUserLogin().getState());
            intent.putExtra("DISTRICT", sharedPrefManager.getUserLogin().getDistrict());
            intent.putExtra("TALUKA", sharedPrefManager.getUserLogin().getTaluka());
            intent.putExtra("type", i);

            launcherCommunity.launch(intent);
        }
    }

    private void performCheckIn() {
        // Check for location permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Location permission required for check-in", Toast.LENGTH_SHORT).show();
            return;
        }

        // getLastLocation returns a cached fix, which may be null when the device has none yet;
        // that case shows a toast. Each successful check-in adds another "My Location" marker and
        // moves the camera to zoom 15.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(currentLocation)
                                    .title("My Location"));
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
                        } else {
                            Toast.makeText(ActivityNewCircle.this, "Location not found.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void triggerSOS() {
        // While an alert is already marked active, another tap only reopens the SOS screen,
        // without checking contacts or permissions again.
        if (isAlertInProgress()) {
            openSosScreen();
            return;
        }
        SharedPreferences prefs = getSharedPreferences("EmergencyContacts", MODE_PRIVATE);
        String savedContacts = prefs.getString("Contacts", "");
        if (savedContacts == null || savedContacts.isEmpty()) {
            if (!isFinishing() && !isDestroyed()) {
                DialogAddEmergencyPopup dialog = new DialogAddEmergencyPopup();
                dialog.show(getSupportFragmentManager(), "add_emergency");
            }
        } else {
            checkSmsPermissionAndProceed();
        }
    }

    private boolean isAlertInProgress() {
        // The flag shares the "EmergencyContacts" file with the saved contacts. apply writes to
        // disk in the background, but a read right after it already sees the new value.
        return getSharedPreferences("EmergencyContacts", MODE_PRIVATE).getBoolean(KEY_ALERT_ACTIVE, false);
    }

    private void setAlertInProgress(boolean active) {
        getSharedPreferences("EmergencyContacts", MODE_PRIVATE).edit()
                .putBoolean(KEY_ALERT_ACTIVE, active).apply();
    }

    private void disableSendAlertButton() {
        btnSOS.setEnabled(false);
        btnSOS.setAlpha(0.5f);
    }

    private void enableSendAlertButton() {
        btnSOS.setEnabled(true);
        btnSOS.setAlpha(1f);
    }

    private void checkSmsPermissionAndProceed() {
        // If one is already showing, no second permission dialog is opened, so repeated taps do
        // not stack dialogs. Its answer comes back through the "sos_permissions_result" listener
        // set in onCreate.
        if (SosPermissionsDialog.areAllGranted(this)) {
            openSosScreen();
        } else if (getSupportFragmentManager().findFragmentByTag("sos_permissions") == null) {
            new SosPermissionsDialog()
                    .show(getSupportFragmentManager(), "sos_permissions");
        }
    }

    private void openSosScreen() {
        // The alert is marked active and the button disabled only on the first call. No code in
        // this class sets the flag back to false; onResume only reads it to pick the button state.
        if (!isAlertInProgress()) {
            setAlertInProgress(true);
            disableSendAlertButton();
        }
        startActivity(new Intent(this, SosActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules one refresh 30 seconds later, and onPause removes it. This pairing
        // stops resume and pause cycles from starting parallel refresh loops.
        if (isAlertInProgress()) disableSendAlertButton();
        else enableSendAlertButton();
        refreshHandler.postDelayed(refreshRunnable, 30_000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    /**
     * Downloads the selected circle's locations and schedules itself again every 30 seconds until
     * onPause removes it. It skips the download while no circles are loaded or the spinner has no
     * selection (position -1), but keeps the timer running.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (communityList != null && !communityList.isEmpty()
                    && spinnerFamily.getSelectedItemPosition() >= 0) {
                downloadRecentLocations(communityList.get(spinnerFamily.getSelectedItemPosition()).getServerId());
            }
            refreshHandler.postDelayed(this, 30_000L);
        }
    };

    private void sendSOSAlert() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {});
        }
    }


    /**
     * Asks only when the fine-location permission is missing. The answer is handled under
     * LOCATION_PERMISSION_REQUEST_CODE.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Each request here asks for a single permission, so only the first result is checked.
            // An empty array, which a cancelled request can produce, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the map is not ready yet, nothing more is needed: onMapReady sees the granted
                // permission itself.
                if (mMap != null) {
                    enableMyLocation();

                }
            } else {
                Toast.makeText(this, "Location permission is required for this app", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == SMS_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, ActivitySafeCall.class));
            } else {
                Toast.makeText(this, "SMS permission is required to send safe alert", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Stores the map, turns on the my-location layer and, when permission is held, adds a "My
     * Location" marker at the last known fix. Cached members are then drawn. The location lookup
     * finishes later, so its camera move at zoom 15 can come after the cached fit.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Location button
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            googleMap.addMarker(new MarkerOptions()
                                    .position(currentLocation)
                                    .title("My Location"));
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
                        } else {
                            Toast.makeText(this, "Location not found.", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(e -> {
                        Toast.makeText(this, "Error getting location: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        } else {
            Toast.makeText(this, "Location permission not granted.", Toast.LENGTH_SHORT).show();
        }
        // Cached family members ko pehle se hi (offline mein bhi) map par dikhao
        renderMembersFromDb();

    }

    /**
     * Unlike onMapReady, this hides the built-in my-location button and only moves the camera to
     * the last fix, without adding a marker.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && mMap != null) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

// Get current location and move camera
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
                        }
                    });

        }
    }

    public void updateFamilyMemberData(String name, String location, String time) {
    }

    /**
     * A positive count is shown as a number; zero or a negative count hides the badge.
     */
    public void updateNotificationBadge(int count) {
        if (count > 0) {
            tvNotificationBadge.setVisibility(View.VISIBLE);
            tvNotificationBadge.setText(String.valueOf(count));
        } else {
            tvNotificationBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }

    @Override
    public void onDownloadComplete(List<LocationTracking> locations, int serverId) {
        Log.d("MemberDebug", "onDownloadComplete called, serverId=" + serverId + " locations=" + (locations == null ? "NULL" : locations.size()));
        if (!isSelectedCircle(serverId)) return;
        String KEY = AES.KEY;
        DatabaseHelper db = new DatabaseHelper(this);
        final Set<String> seen = new HashSet<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        int drawn = 0;

        for (int i = 0; i < locations.size(); i++) {
            LocationTracking locationTracking = locations.get(i);
            Log.d("MemberDebug", "locations=" + locations.size() + " serverId=" + serverId);
            if (locationTracking == null || locationTracking.getLat() == null || locationTracking.getLong() == null
                    || locationTracking.getLat().isEmpty() || locationTracking.getLong().isEmpty()) {
                continue;
            }
            try {
                String phone = locationTracking.getCreatedBy();
                Log.d("MemberDebug", "phone=" + phone + " memberFound=" + (db.getCommunityMemberByPhone(phone, serverId) != null));
                CommunityMember member = db.getCommunityMemberByPhone(phone, serverId);
                if (member == null) continue;

                // A decryption or parse error jumps to the catch below. That entry is logged and
                // skipped and its phone is not added to seen, so the sweep below also removes its
                // old marker.
                double latitude = Double.parseDouble(AES.Decrypt(locationTracking.getLat(), KEY));
                double longitude = Double.parseDouble(AES.Decrypt(locationTracking.getLong(), KEY));
                // A latitude or longitude of exactly 0 is treated as "no fix" and not drawn.
                if (latitude == 0 || longitude == 0) continue;

                // When the member has no stored name, the phone is used, so both the marker title
                // and the initial on the icon come from it.
                String userName = member.getMemberName() != null ? member.getMemberName() : phone;
                db.updateCommunityMember(phone, latitude, longitude, locationTracking.getTime(),
                        locationTracking.getType(), locationTracking.getState(), locationTracking.getDate());
                // The colour index is the entry's position in this download, while
                // renderMembersFromDb uses the database order, so a member's colour can change
                // between the cached and the downloaded drawing.
                nevigatemapTolocation(latitude, longitude, userName, locationTracking.getTime(), i,
                        locationTracking.getType(), locationTracking.getState(), locationTracking.getDate(),
                        phone, false);
                seen.add(phone);
                bounds.include(new LatLng(latitude, longitude));
                drawn++;
            } catch (Exception e) {
                Log.e(TAG, "Invalid location data for user: " + locationTracking.getCreatedBy(), e);
            }
        }

        // Remove markers of members that were not part of this download
        Iterator<Map.Entry<String, Marker>> it = memberMarkers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Marker> e = it.next();
            if (!seen.contains(e.getKey())) {
                e.getValue().remove();
                it.remove();
            }
        }

        onupdatemember1();
        // With one point, its bounds have no size, so the camera centres on it at zoom 15. With
        // several points, it fits their bounds with 150 px padding, for example two members in
        // different towns both end up on screen.
        if (!firstFitDone && drawn > 0 && mMap != null) {
            firstFitDone = true;
            if (drawn == 1) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.build().getCenter(), 15f));
            } else {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 150));
            }
        }
        // Runs after every successful download, including each 30-second refresh, so geofences are
        // fetched and redrawn that often.
        setGeofence(serverId);
    }

    private void setGeofence(int CommunityId) {
        GeofenceManager geofenceManager = new GeofenceManager(this, CommunityId);
        // DownloadSpots takes two Kotlin lambdas returning Unit; the first does nothing. The
        // second redraws circles from the stored centres, adds each centre as a geofence with its
        // name, a Location built from its centre, its radius as a float and 1800000L, and then
        // calls the no-argument addGeofence.
        geofenceManager.DownloadSpots(CommunityId, () -> Unit.INSTANCE, () -> {

            createCircle(CommunityId);
            List<Geofence> geofenceCenters = geofenceManager.getGeofenceCenters(CommunityId);
            for (Geofence geofence : geofenceCenters) {
                Location location = new Location("");
                location.setLatitude(geofence.getLatLng().latitude);
                location.setLongitude(geofence.getLatLng().longitude);
                geofenceManager.addGeofence(geofence.getName(), location, (float) geofence.getRadius(), 1800000L);

            }
            geofenceManager.addGeofence();
            // This calls createCircle a second time; because createCircle removes its previous
            // circles first, only one set stays on the map. It also refreshes the places tab if
            // that tab is showing.
            onAddGeofenceSelected();
            return Unit.INSTANCE;
        });
    }

    /** Name-initial chip marker bana ke member ke liye. */
    private Bitmap buildAvatarMarker(String name, int color, String label) {
        // Sizes are dp values scaled by density. At density 2.0: size 104, stroke 6, pointer 20,
        // label height 52, gap 12, so height = 52 + 12 + 104 + 12 + 20 = 200 px, and width is the
        // larger of 116 and the label chip width.
        float d = getResources().getDisplayMetrics().density;
        int size = (int) (52 * d);
        int stroke = (int) (3 * d);
        int pointer = (int) (10 * d);

        // Label (name • time) chhota sa text chip bana ke avatar ke upar rakhte hain
        Paint lblPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lblPaint.setTextSize(12 * d);
        lblPaint.setColor(Color.BLACK);
        float lblW = 0;
        int pad = (int) (10 * d);
        int lblH = 0;
        int gap = 0;
        if (label != null) {
            // The chip width is the text width plus 10 dp of padding on each side. With a null
            // label, the chip height and the gap stay 0 and only the avatar is drawn.
            lblW = lblPaint.measureText(label) + pad * 2;
            lblH = (int) (26 * d);
            gap = (int) (6 * d);
        }
        int width = (int) Math.max(size + stroke * 2, lblW);
        int height = lblH + gap + size + stroke * 2 + pointer;

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Label chip (rounded) draw karo
        if (label != null) {
            paint.setColor(Color.WHITE);
            // The chip is centred across the bitmap. A corner radius of half its height gives it
            // fully rounded ends.
            RectF rect = new RectF((width - lblW) / 2, 0, (width + lblW) / 2, lblH);
            canvas.drawRoundRect(rect, lblH / 2f, lblH / 2f, paint);
            Paint.FontMetrics fm = lblPaint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent + descent moves the baseline down
            // until the glyphs sit centred in the chip. The same formula centres the initial
            // inside the circle.
            float textY = lblH / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(label, (width - lblW) / 2 + pad, textY, lblPaint);
        }

        float cx = width / 2f;
        // The circle's centre lies below the chip and the gap, offset by the stroke, so the white
        // ring of radius size/2 + stroke fits exactly inside the bitmap.
        float cy = lblH + gap + stroke + size / 2f;

        // White pointer/teardrop tail for border
        Path path = new Path();
        // The white tail runs from 8 dp on each side of the circle's bottom down to the bitmap's
        // bottom centre. It is drawn before the ring so that the ring covers its top edge.
        path.moveTo(cx - 8 * d, cy + size / 2f);
        path.lineTo(cx, height);
        path.lineTo(cx + 8 * d, cy + size / 2f);
        path.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        // White ring + circle
        canvas.drawCircle(cx, cy, size / 2f + stroke, paint);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, size / 2f, paint);

        // Initial
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        // The first character is upper-cased for the icon; a null or empty name shows "?".
        String initial = (name != null && !name.isEmpty()) ? name.substring(0, 1).toUpperCase() : "?";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(initial, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);

        return output;
    }

    /** Cached members ko pehle se hi map par dikhao (offline mein bhi). */
    private void renderMembersFromDb() {
        // Does nothing until the map is ready and a circle is selected. Both onMapReady and
        // onItemSelected call it, so whichever of the two runs last does the drawing.
        if (mMap == null || communityList == null || communityList.isEmpty()) return;
        int pos = spinnerFamily.getSelectedItemPosition();
        if (pos < 0) return;
        DatabaseHelper db = new DatabaseHelper(this);
        List<CommunityMember> members = db.getCommunityMembersByServerId(communityList.get(pos).getServerId());
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        int drawn = 0;
        for (int i = 0; i < members.size(); i++) {
            CommunityMember m = members.get(i);
            try {
                // Members with no stored coordinates are skipped, and parse errors are swallowed
                // by the catch below, so one bad row does not stop the others from being drawn.
                if (m.getLatitude() == null || m.getLangitude() == null) continue;
                if (m.getLatitude().isEmpty()) continue;
                if (m.getLangitude().isEmpty()) continue;
                double lat = Double.parseDouble(m.getLatitude());
                double lng = Double.parseDouble(m.getLangitude());
                if (lat == 0 || lng == 0) continue;
                nevigatemapTolocation(lat, lng, m.getMemberName(), m.getLocation_time(), i,
                        m.getActivity_type(), m.getState(), m.getLocation_date(), m.getMemberPhone(), false);
                bounds.include(new LatLng(lat, lng));
                drawn++;
            } catch (Exception ignored) {}
        }
        // The first fit from cache uses moveCamera with no animation, and it sets firstFitDone so
        // the later download does not move the camera again.
        if (!firstFitDone && drawn > 0) {
            firstFitDone = true;
            if (drawn == 1) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.build().getCenter(), 15f));
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 150));
            }
        }

    }

    /**
     * Removes the circles drawn before, then draws one per stored geofence centre of the circle,
     * with its own radius, a blue stroke and a translucent fill. Old circles are removed even when
     * the map is missing or the list is empty, so a circle with no geofences shows none.
     */
    private void createCircle(int CommunityId) {
        for (Circle circle : mCircleList) {
            circle.remove();
        }
        mCircleList.clear();
        GeofenceManager geofenceManager = new GeofenceManager(this, CommunityId);
        List<Geofence> list = geofenceManager.getGeofenceCenters(CommunityId);
        if (mMap == null || list.isEmpty()) return;
        for (Geofence geofenceCenters : list) {
            CircleOptions circleOptions = new CircleOptions()
                    .center(geofenceCenters.getLatLng())
                    .radius(geofenceCenters.getRadius())
                    .strokeColor(Color.BLUE)
                    .strokeWidth(2f)
                    .fillColor(0x33628AEA);
            Circle circle = mMap.addCircle(circleOptions);
            mCircleList.add(circle);
        }

    }

    private void updatemember() {
        DatabaseHelper db = new DatabaseHelper(this);
        // Used on circle change and calls the members fragment's updatemember. The download and
        // callback paths use onupdatemember1 instead, which calls updatemembernew.
        memberList = db.getCommunityMembersByServerId(communityList.get(spinnerFamily.getSelectedItemPosition()).getServerId());
        onupdatemember();
    }

    private void onupdatemember() {
        DatabaseHelper db = new DatabaseHelper(this);
        memberList = db.getCommunityMembersByServerId(communityList.get(spinnerFamily.getSelectedItemPosition()).getServerId());
        int currentPosition = viewPager2.getCurrentItem();
        if (currentPosition == 0) {
            // FragmentStateAdapter tags its fragments "f" followed by the item id, which is the
            // position by default. The lookup therefore finds page 0's fragment, and only when
            // page 0 is the current page.
            String adapterTag = "f" + currentPosition;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(adapterTag);
            if (fragment instanceof MembersFragment) {
                ((MembersFragment) fragment).updatemember();
            }
        }
    }

    private void onupdatemember1() {
        DatabaseHelper db = new DatabaseHelper(this);
        memberList = db.getCommunityMembersByServerId(communityList.get(spinnerFamily.getSelectedItemPosition()).getServerId());
        int currentPosition = viewPager2.getCurrentItem();
        if (currentPosition == 0) {
            String adapterTag = "f" + currentPosition;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(adapterTag);
            if (fragment instanceof MembersFragment) {
                ((MembersFragment) fragment).updatemembernew();
            }
        }
    }

    @Override
    public void onCommunity() {
        // Rebuilding the spinner re-selects its first item, which clears the map and redraws
        // everything for that circle.
        setCommunitySpinner();
    }

    @Override
    public void onMember() {
        onupdatemember1();
    }

    /** A download answer for a circle other than the one now picked is ignored. */
    private boolean isSelectedCircle(int serverId) {
        // With the selection at position 1 and communityList [A(7), B(9)], only answers for
        // serverId 9 pass.
        int selectedPos = spinnerFamily.getSelectedItemPosition();
        return communityList != null && selectedPos >= 0 && selectedPos < communityList.size()
                && communityList.get(selectedPos).getServerId() == serverId;
    }

    @Override
    public void onDownloadFailed(String errorMessage, int serverId) {
        Log.d("MemberDebug", "onDownloadFailed serverId=" + serverId + " error=" + errorMessage);
        if (!isSelectedCircle(serverId)) return;
        setGeofence(serverId);
        onupdatemember1();
        onAddGeofenceSelected();

    }

    @Override
    public void OnSuccess(int type) {
        if (type == 0) {
            showSetting();
        } else if (type == 1) {
            Intent intent = new Intent(ActivityNewCircle.this, ActivityMobileSecurity.class);
            launcher.launch(intent);
        } else if (type == 2) {
            Intent intent = new Intent(ActivityNewCircle.this, ActivitySelectYourParent.class);
            launcher.launch(intent);
        }
    }

    @Override
    public void OnFailed() {

    }

    @Override
    public void onAddGeofenceSelected() {

        int currentPosition = viewPager2.getCurrentItem();
        if (currentPosition == 1) {
            String adapterTag = "f" + currentPosition;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(adapterTag);
            if (fragment instanceof PlacesFragment) {
                ((PlacesFragment) fragment).updateList();
            }
        }
        createCircle(communityList.get(spinnerFamily.getSelectedItemPosition()).getServerId());
    }

    @Override
    public void onRequestLocationPermission() {

    }

    @Override
    public void onDataUpdateRequest(CommunityMember communityMember, int position) {
        req_member_location = true;
        nevigatemapTolocation(Double.parseDouble(communityMember.getLatitude()), Double.parseDouble(communityMember.getLangitude()),
                communityMember.getMemberName(), communityMember.getLocation_time(), position, communityMember.getActivity_type(), communityMember.getState(),
                communityMember.getLocation_date(), communityMember.getMemberPhone(), true);
    }

    /**
     * Keeps one flag per phone and circle, for example "<phone>_3" for circle 3. Every circle not
     * yet flagged is flagged at once, and uploadOnce runs a single time even when several circles
     * are new.
     */
    private void uploadFirstLocationIfNeeded() {
        if (communityList == null || communityList.isEmpty()) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        SharedPreferences prefs = getSharedPreferences("first_location_uploaded", MODE_PRIVATE);
        String phone = sharedPrefManager.getUserLogin().getPhoneNumber();
        boolean needed = false;
        for (Community c : communityList) {
            String key = phone + "_" + c.getServerId();
            if (!prefs.getBoolean(key, false)) { prefs.edit().putBoolean(key, true).apply(); needed = true; }
        }
        if (needed) FirstLocationUploader.uploadOnce(this);
    }

    @Override
    public void onDataUpdateRequest(boolean _boolean) {
        // Asks the downloader for the member list of the selected circle, passing false.
        downloadRecentLocation.downloadCommunityMember(communityList.get(spinnerFamily.getSelectedItemPosition()).getServerId(), false);
    }

    @Override
    public void onItemClick(GeoFenceBean geoFenceBean, int position) {
        navigateMapToLocationPlace(geoFenceBean.getLatitude(),
                geoFenceBean.getLongitude(),
                geoFenceBean.getName(),
                geoFenceBean.getAddress());

        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onBackPressed() {
        if (selectedCircle != null) {
            selectedCircle.remove();
            selectedCircle = null;
        }
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
        if (tab_layout.getVisibility() == View.GONE) {
            tab_layout.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Exit App")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", (dialog, which) -> finishAffinity())
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onDeleteClick(GeoFenceBean geoFenceBean, int position) {
        GeofenceManager geofenceManager = new GeofenceManager(this, geoFenceBean.getCircleid());
        geofenceManager.removeGeofence(geoFenceBean.getName());

    }


}
