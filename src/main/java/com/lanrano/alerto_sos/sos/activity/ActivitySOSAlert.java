package com.lanrano.alerto_sos.sos.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.Utility.SettingDialog;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.activity.DialogPassword;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.ui.ActivityAudioBroadCast;
import com.lanrano.alerto_sos.community.ui.CommunityListActivity;
import com.lanrano.alerto_sos.databinding.ActivitySosalertBinding;
import com.lanrano.alerto_sos.fcm.DNDManager;
import com.lanrano.alerto_sos.fcm.SoundUtil;
import com.lanrano.alerto_sos.help.ui.ShareDialog;
import com.lanrano.alerto_sos.login.Model.PromotionData;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.login.UI.DialogAddReferalCode;
import com.lanrano.alerto_sos.secondsos.ActivityEmergencyContacts;
import com.lanrano.alerto_sos.secondsos.NavigationItemClick;
import com.lanrano.alerto_sos.secondsos.SosActivity;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;
import com.lanrano.alerto_sos.sos.Call;
import com.lanrano.alerto_sos.sos.DialogAddEmergencyPopup;
import com.lanrano.alerto_sos.sos.EmergencyContactListener;
import com.lanrano.alerto_sos.sos.EmergencyHelpAdapter;
import com.lanrano.alerto_sos.sos.IntroActivity;
import com.lanrano.alerto_sos.sos.MobileSecurityDialog;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.fragments.SosPermissionsDialog;
import com.lanrano.alerto_sos.sos.models.EmergencyHelp;
import com.lanrano.alerto_sos.sos.services.ReminderWorker;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The personal-safety home, the app's default home page. The SOS button starts an alert (asking
 * first for emergency contacts and the SOS permissions); while an alert is in progress the button
 * is off and the slider below it ends the alert. The cards call 112 (optionally texting the
 * contacts first), open the helplines, the community emergency broadcast and the safe-link
 * checker; the siren plays until tapped again; the switch turns mobile security on (paid) or off;
 * the list dials the main helplines. The drawer holds the feature menu (NavigationItemClick).
 */
public class ActivitySOSAlert extends BaseActivity implements NavigationItemClick.OnCallFun,
        EmergencyContactListener, DialogPassword.OnDialogVerified, DialogAddReferalCode.OnReferalListener,
        OnItemClickListener {
    /**
     * Kept in the "EmergencyContacts" preferences, as on the circle home: set when an alert starts,
     * cleared when the user ends it.
     */
    private static final String KEY_ALERT_ACTIVE = "alert_in_progress";
    private static final int PASSWORD_SETTINGS = 0;
    private static final int PASSWORD_END_ALERT = 3;

    private ActivitySosalertBinding binding;
    private SharedPrefManager sharedPrefManager;
    private SharePref sharePref;
    private FusedLocationProviderClient fusedLocationClient;
    private Call call;
    private SoundUtil soundUtil;
    private DNDManager dndManager;
    private boolean sirenOn;
    private ShareDialog shareAppDialog;
    private ArrayList<EmergencyHelp> helplines;
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> handlePromotionUrl());
    private final ActivityResultLauncher<Intent> launcherProfile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> callCommunity(0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivitySosalertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        sharedPrefManager = new SharedPrefManager(this);
        sharePref = new SharePref(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        call = new Call(this, () -> call.sendEmergencySMS(fusedLocationClient));
        soundUtil = new SoundUtil(this);
        dndManager = new DNDManager(this);

        binding.navigationView.setNavigationItemSelectedListener(new NavigationItemClick(this,
                getSupportFragmentManager(), this, launcherProfile, launcher, this, binding.drawerLayout));
        binding.toolbarOption.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.btnSwapView.setOnClickListener(v -> new DialogSetHomepage().show(getSupportFragmentManager(), "set_homepage"));

        // SosPermissionsDialog reports here; the SOS screen opens only when every permission was given.
        getSupportFragmentManager().setFragmentResultListener("sos_permissions_result", this,
                (key, bundle) -> {
                    if (bundle.getBoolean("all_granted")) openSosScreen();
                });
        binding.imgSendAlert.setOnClickListener(v -> triggerSOS());
        setupCancelSlider();

        binding.cardCall112.setOnClickListener(v -> call.showCallConfirmationDialog("112", 0));
        binding.cardEmergency.setOnClickListener(v -> startActivity(new Intent(this, ActivityEmergencyContacts.class)));
        binding.cardBroadcast.setOnClickListener(v -> openBroadcast());
        binding.cardLinkChecker.setOnClickListener(v -> Utilities.openWebsite(Constants.emergency_urls.get(1), this));
        binding.layoutSiren.setOnClickListener(v -> toggleSiren());
        setupMobileSecuritySwitch();

        helplines = new ArrayList<>();
        for (int i = 0; i < Constants.emergency_imgs.size(); i++) {
            EmergencyHelp help = new EmergencyHelp();
            help.setImg(Constants.emergency_imgs.get(i));
            help.setTitle(Constants.title.get(i));
            help.setDescription(Constants.DESCRIPTIONS_ENGLISH.get(i));
            help.setType(Constants.types.get(i));
            help.setUri(Constants.emergency.get(i));
            helplines.add(help);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new EmergencyHelpAdapter(helplines, this, 1));

        handlePromotionUrl();
        // The daily recharge reminder for unpaid users (ReminderWorker).
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("recharge_reminder", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ReminderWorker.class, 1, TimeUnit.DAYS).build());
        if (getIntent().getBooleanExtra("show_app_intro", false) && IntroActivity.shouldShowIntro(this)) {
            startActivity(new Intent(this, IntroActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The alert state lives in preferences, so the screen is re-synced whenever it returns.
        boolean active = isAlertInProgress();
        binding.imgSendAlert.setEnabled(!active);
        binding.imgSendAlert.setAlpha(active ? 0.5f : 1f);
        binding.slideToCancelContainer.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.switchMobileSecurityGo.setChecked(sharedPrefManager.isEnableDeviceSucurity());
    }

    private boolean isAlertInProgress() {
        return getSharedPreferences("EmergencyContacts", MODE_PRIVATE).getBoolean(KEY_ALERT_ACTIVE, false);
    }

    private void setAlertInProgress(boolean active) {
        getSharedPreferences("EmergencyContacts", MODE_PRIVATE).edit().putBoolean(KEY_ALERT_ACTIVE, active).apply();
    }

    /**
     * With no emergency contact saved the contacts dialog opens first; then the SOS permissions.
     */
    private void triggerSOS() {
        SharedPreferences prefs = getSharedPreferences("EmergencyContacts", MODE_PRIVATE);
        if (prefs.getString("Contacts", "").isEmpty()) {
            new DialogAddEmergencyPopup().show(getSupportFragmentManager(), "add_emergency");
        } else if (SosPermissionsDialog.areAllGranted(this)) {
            openSosScreen();
        } else if (getSupportFragmentManager().findFragmentByTag("sos_permissions") == null) {
            new SosPermissionsDialog().show(getSupportFragmentManager(), "sos_permissions");
        }
    }

    private void openSosScreen() {
        setAlertInProgress(true);
        startActivity(new Intent(this, SosActivity.class));
    }

    /**
     * Sliding to the end stops the alert (asking the app password first when one is set);
     * anything less springs back.
     */
    private void setupCancelSlider() {
        binding.cancelSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() >= 95) {
                    if (sharedPrefManager.getPassword().equals("")) {
                        endAlert();
                    } else {
                        new DialogPassword(PASSWORD_END_ALERT).show(getSupportFragmentManager(), "show");
                    }
                }
                ObjectAnimator.ofInt(seekBar, "progress", seekBar.getProgress(), 0).setDuration(300).start();
            }
        });
    }

    private void endAlert() {
        DualCameraVideoCaptureService.stopCapture(this);
        stopService(new Intent(this, LocationTrackingService.class));
        setAlertInProgress(false);
        onResume();
    }

    private void openBroadcast() {
        UserLoginBean user = sharedPrefManager.getUserLogin();
        if (new DatabaseHelper(this).getSelfOrJoinedCircle(user.getPhoneNumber(), 0).isEmpty()) {
            callCommunity(0);
            return;
        }
        Intent intent = new Intent(this, ActivityAudioBroadCast.class);
        intent.putExtra("UserMobileNo", user.getPhoneNumber());
        intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(this));
        intent.putExtra("UserNAME", user.getF_name() + " " + user.getL_name());
        intent.putExtra("ShareLink", user.getShareLink().replace("https://share.example/", ""));
        intent.putExtra("STATE", user.getState());
        intent.putExtra("DISTRICT", user.getDistrict());
        intent.putExtra("TALUKA", user.getTaluka());
        startActivity(intent);
    }

    /**
     * The siren needs Do-Not-Disturb access so it is heard on a silenced phone; without it the
     * access screen opens and nothing plays.
     */
    private void toggleSiren() {
        if (sirenOn) {
            sirenOn = false;
            SoundUtil.stopSoundPoolDangerSound();
        } else if (dndManager.hasDNDPermission()) {
            sirenOn = true;
            soundUtil.playDangerSound3();
        } else {
            dndManager.requestDNDPermission();
        }
        binding.txtPlay.setText(sirenOn ? R.string.stop_siren : R.string.play_siren);
        binding.imgPlay.setImageResource(sirenOn ? android.R.drawable.ic_media_pause : R.drawable.baseline_play_arrow_24);
    }

    /**
     * Turning mobile security on needs the paid plan; unpaid, the plan offer shows and the switch
     * goes back off.
     */
    private void setupMobileSecuritySwitch() {
        binding.switchMobileSecurityGo.setOnClickListener(v -> {
            if (!binding.switchMobileSecurityGo.isChecked()) {
                sharedPrefManager.setEnableDeviceSucurity(false);
            } else if (Utilities.isPaidMobileSecurity(this)) {
                sharedPrefManager.setEnableDeviceSucurity(true);
                startService(new Intent(this, PhoneUnlockedService.class));
            } else {
                binding.switchMobileSecurityGo.setChecked(false);
                MobileSecurityDialog.show(this, () -> {
                }, () -> {
                    Intent intent = new Intent(this, ActivityRechargeNow.class);
                    intent.putExtra("purchage_type", 13);
                    startActivity(intent);
                });
            }
        });
    }

    /**
     * The banner of the promotion of the user who referred this one, when there is one.
     */
    private void handlePromotionUrl() {
        String json = getSharedPreferences("user_prefs", MODE_PRIVATE).getString("PromotionData", null);
        PromotionData promotion = json == null ? null : new Gson().fromJson(json, PromotionData.class);
        if (promotion != null && sharedPrefManager.getRefNo().equals(promotion.getCreatedby())) {
            binding.imgPromotion.setVisibility(View.VISIBLE);
            Glide.with(this).load(promotion.getImage()).into(binding.imgPromotion);
        } else {
            binding.imgPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnClick(int pos, int i) {
        if (helplines.get(pos).getType() == 1) {
            call.showCallConfirmationDialog(helplines.get(pos).getUri(), pos);
        } else {
            Utilities.openWebsite(helplines.get(pos).getUri(), this);
        }
    }

    @Override
    public void callSetting() {
        new SettingDialog().show(getSupportFragmentManager(), "Show");
    }

    /**
     * The community list (0) or the circle list (1); the profile's place must be complete first.
     */
    @Override
    public void callCommunity(int type) {
        UserLoginBean user = sharedPrefManager.getUserLogin();
        if (isBlank(sharePref.getState()) || isBlank(sharePref.getDistrict()) || isBlank(sharePref.getTaluka())) {
            Intent intent = new Intent(this, ActivityProfile.class);
            intent.putExtra("Registeres_as", user.getUserRole());
            intent.putExtra("edit", true);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, CommunityListActivity.class);
        intent.putExtra("UserMobileNo", user.getPhoneNumber());
        intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(this));
        intent.putExtra("UserNAME", user.getF_name() + " " + user.getL_name());
        intent.putExtra("ShareLink", user.getShareLink().replace("https://share.example/", ""));
        if (!sharedPrefManager.getCommunityId().isEmpty()) {
            intent.putExtra("CommunityId", Integer.parseInt(sharedPrefManager.getCommunityId()));
        }
        intent.putExtra("STATE", user.getState());
        intent.putExtra("DISTRICT", user.getDistrict());
        intent.putExtra("TALUKA", user.getTaluka());
        intent.putExtra("type", type);
        launcher.launch(intent);
    }

    private static boolean isBlank(String place) {
        return place == null || place.isEmpty() || place.equals("0");
    }

    @Override
    public void callPassword(int type) {
        new DialogPassword(type).show(getSupportFragmentManager(), "show");
    }

    @Override
    public void callRefDialog() {
        new DialogAddReferalCode().show(getSupportFragmentManager(), "show");
    }

    @Override
    public void callEmergencyContacts() {
        new DialogAddEmergencyPopup().show(getSupportFragmentManager(), "add_emergency");
    }

    @Override
    public void OnSuccess(int type) {
        if (type == PASSWORD_SETTINGS) callSetting();
        else if (type == PASSWORD_END_ALERT) endAlert();
    }

    @Override
    public void OnFailed() {
    }

    @Override
    public void onReferalSubmitted() {
        handlePromotionUrl();
    }

    @Override
    public void shareMsg(int type, String name, String phoneNumber, String title) {
        if (shareAppDialog != null && shareAppDialog.isVisible()) {
            shareAppDialog.dismiss();
        }
        shareAppDialog = new ShareDialog(this, type, name, phoneNumber, title, false);
        shareAppDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    protected void onDestroy() {
        if (sirenOn) SoundUtil.stopSoundPoolDangerSound();
        super.onDestroy();
    }
}
