package com.lanrano.alerto_sos.Utility;

import android.Manifest;
import android.app.NotificationManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.GoogleSignin.ActivityGoogleSignIn;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.BeaconListItem;
import com.lanrano.alerto_sos.bean.CheckBeaconMacResponse;
import com.lanrano.alerto_sos.bean.GetBeaconListByMobileResponse;
import com.lanrano.alerto_sos.beaconscan.BeaconHistoryActivity;
import com.lanrano.alerto_sos.beaconscan.BeaconScanService;
import com.lanrano.alerto_sos.databinding.LayoutSettingBinding;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The settings dialog: the SOS triggers and child-safety switches, the camera, SIM and home-page
 * choices (each kept in SharedPrefManager), the permissions the SOS features need with a green or
 * red dot each and the share of them granted, and the way to Google sign-in. A tap on a
 * permission opens the system screen that grants it; the dots are read again on return. The
 * Beacon Tag card lists the tags allocated to the user's number, scans for nearby tags with their
 * allocation, and turns the background beacon scan (BeaconScanService) on and off.
 */
public class SettingDialog extends DialogFragment {

    private static final int[] CAMERA = {R.id.rdb_camera1, R.id.rdb_camera2, R.id.rdb_cameraboth, R.id.rdb_cameraboth_same};
    private static final int[] SIM = {R.id.rdb_sim1, R.id.rdb_sim2, R.id.rdb_both};
    private static final int[] HOME_STYLE = {R.id.rdb_default, R.id.rdb_home_page_with_bottom_navigation,
            R.id.rdb_home_page_with_bottom_navigation_sec, R.id.rdb_home_page_with_button_event,
            R.id.rdb_home_page_with_customized_menu};
    private static final long TAG_SCAN_MS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The tags the "Scan for tag" scan has seen: address to advertised name. */
    private final Map<String, String> foundTags = new LinkedHashMap<>();
    private final ScanCallback tagScan = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord advert = result.getScanRecord();
            foundTags.put(result.getDevice().getAddress(), advert == null ? null : advert.getDeviceName());
        }
    };
    private BluetoothLeScanner tagScanner;
    private SOSAPIService api;

    private LayoutSettingBinding binding;
    private SharedPrefManager prefs;
    private final ActivityResultLauncher<Intent> systemSettings =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> showStatus());
    private final ActivityResultLauncher<String[]> scanPermissions =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> { });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutSettingBinding.inflate(inflater, container, false);
        prefs = new SharedPrefManager(requireContext());

        bindSwitch(binding.switchShakingAlert, prefs.getShakingAlert(), prefs::setShakingAlert);
        bindSwitch(binding.switchVolumeAlert, prefs.getVolumeAlert(), prefs::setVolumeAlert);
        bindSwitch(binding.switchPowerAlert, prefs.getPowerAlert(), prefs::setPowerAlert);
        bindSwitch(binding.switchBluetoothVolumeAlert, prefs.getBTVolumeAlert(), prefs::setBTVolumeAlert);
        bindSwitch(binding.switchPasswordUnlock, prefs.getUnlockAlert(), prefs::setUnlockAAlert);
        bindSwitch(binding.switchParentControl, prefs.getParentControl(), prefs::setParentControl);
        bindSwitch(binding.switchAdminProtection, requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                .getBoolean("admin_protect", false), prefs::setAdminProtected);
        bindSwitch(binding.switchShortsBlocking, prefs.getShortsBlockingEnabled(), enabled -> {
            prefs.setShortsBlockingEnabled(enabled);
            binding.shortsBlockingDetails.setVisibility(enabled ? View.VISIBLE : View.GONE);
        });
        binding.shortsBlockingDetails.setVisibility(prefs.getShortsBlockingEnabled() ? View.VISIBLE : View.GONE);
        binding.switchChildSafety.setChecked(prefs.getParentControl());
        binding.childSafetyDetails.setVisibility(prefs.getParentControl() ? View.VISIBLE : View.GONE);
        binding.switchChildSafety.setOnCheckedChangeListener((button, checked) ->
                binding.childSafetyDetails.setVisibility(checked ? View.VISIBLE : View.GONE));

        bindChoice(binding.rdbCamera, CAMERA, 1, prefs::getCamera, prefs::saveCamera);
        bindChoice(binding.rdbSms, SIM, 0, prefs::getSim, prefs::saveSim);
        bindChoice(binding.rdbHomeSetting, HOME_STYLE, 1, prefs::getHomePageLayoutStyle, prefs::saveHomePageLayoutStyle);

        String packageUri = "package:" + requireContext().getPackageName();
        binding.layoutLocation.setOnClickListener(v -> systemSettings.launch(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(packageUri))));
        binding.layoutOverlay.setOnClickListener(v -> systemSettings.launch(
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(packageUri))));
        binding.layoutAccessibility.setOnClickListener(v -> new AccessibilityDisclosureDialog(requireContext(), systemSettings).show());
        binding.layoutAccessibilityUrl.setOnClickListener(v -> new AccessibilityDisclosureDialog(requireContext(), systemSettings).show());
        binding.btnGrantNotificationAccess.setOnClickListener(v -> systemSettings.launch(
                new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)));
        binding.cardSignIn.setOnClickListener(v -> startActivity(new Intent(requireContext(), ActivityGoogleSignIn.class)));
        binding.btnRefreshStatus.setOnClickListener(v -> showStatus());
        binding.btnOk.setOnClickListener(v -> dismiss());
        // no feature test stands in this app
        binding.testFeaturesCard.setVisibility(View.GONE);
        bindBeaconCard();
        showStatus();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (tagScanner != null) tagScanner.stopScan(tagScan);
    }

    private void bindBeaconCard() {
        api = RetrofitClient.getClient().create(SOSAPIService.class);
        String mobile = prefs.getUserLogin().getPhoneNumber();
        SharedPreferences userPrefs = requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        bindSwitch(binding.switchBeaconScan, userPrefs.getBoolean("beacon_scan", false), on -> {
            if (on && !canScan()) {
                binding.switchBeaconScan.setChecked(false);
                return;
            }
            userPrefs.edit().putBoolean("beacon_scan", on).apply();
            Intent scan = new Intent(requireContext(), BeaconScanService.class);
            if (on) ContextCompat.startForegroundService(requireContext(), scan);
            else requireContext().stopService(scan);
        });
        BeaconScanService.RUNNING.observe(getViewLifecycleOwner(), running -> {
            dot(binding.beaconScanStatusDot, running);
            binding.tvBeaconScanStatus.setText(running ? "Beacon scan is running" : "Beacon scan is off");
        });
        binding.beaconScanReport.setOnClickListener(v -> startActivity(new Intent(requireContext(), BeaconHistoryActivity.class)));
        binding.progressScanForTag.setVisibility(View.GONE);
        binding.progressRefreshAllocatedBeacons.setVisibility(View.GONE);
        binding.layoutScannedTags.setVisibility(View.GONE);

        binding.btnRefreshAllocatedBeacons.setOnClickListener(v -> {
            binding.progressRefreshAllocatedBeacons.setVisibility(View.VISIBLE);
            api.getBeaconListByMobile(mobile).enqueue(new Callback<GetBeaconListByMobileResponse>() {
                @Override
                public void onResponse(Call<GetBeaconListByMobileResponse> call, Response<GetBeaconListByMobileResponse> response) {
                    binding.progressRefreshAllocatedBeacons.setVisibility(View.GONE);
                    showTags(R.string.my_alerto_tag);
                    if (response.body() == null || response.body().getGetBeaconListByMobileResult() == null) return;
                    for (BeaconListItem tag : response.body().getGetBeaconListByMobileResult()) {
                        if (tag != null && tag.isAllocated()) addTag(tag.getBeaconName() + "  " + tag.getMacAddress());
                    }
                }

                @Override
                public void onFailure(Call<GetBeaconListByMobileResponse> call, Throwable t) {
                    binding.progressRefreshAllocatedBeacons.setVisibility(View.GONE);
                    Toast.makeText(binding.getRoot().getContext(), "Could not load your tags", Toast.LENGTH_SHORT).show();
                }
            });
        });

        binding.btnScanForTag.setOnClickListener(v -> {
            if (!canScan()) return;
            tagScanner = BeaconScanService.scanner(requireContext());
            if (tagScanner == null) {
                Toast.makeText(requireContext(), "Turn Bluetooth on", Toast.LENGTH_SHORT).show();
                return;
            }
            foundTags.clear();
            binding.btnScanForTag.setEnabled(false);
            binding.progressScanForTag.setVisibility(View.VISIBLE);
            tagScanner.startScan(tagScan);
            handler.postDelayed(() -> {
                tagScanner.stopScan(tagScan);
                tagScanner = null;
                binding.btnScanForTag.setEnabled(true);
                binding.progressScanForTag.setVisibility(View.GONE);
                showTags(R.string.nearby_alerto_tags);
                for (Map.Entry<String, String> tag : foundTags.entrySet()) checkTag(tag.getKey(), tag.getValue());
            }, TAG_SCAN_MS);
        });
    }

    /** Lists a found tag with its allocation: to whom, or free. */
    private void checkTag(String mac, String name) {
        String seen = (name == null ? "" : name + "  ") + mac + ": ";
        api.checkBeaconMac(mac).enqueue(new Callback<CheckBeaconMacResponse>() {
            @Override
            public void onResponse(Call<CheckBeaconMacResponse> call, Response<CheckBeaconMacResponse> response) {
                CheckBeaconMacResponse answer = response.body();
                addTag(seen + (answer != null && answer.isAllocated()
                        ? binding.getRoot().getContext().getString(R.string.beacon_assigned_to,
                                answer.getCheckBeaconMacResult().get(0).getMobileNo())
                        : "Free"));
            }

            @Override
            public void onFailure(Call<CheckBeaconMacResponse> call, Throwable t) {
                addTag(seen + "not checked");
            }
        });
    }

    private void showTags(int heading) {
        binding.listScannedTags.removeAllViews();
        binding.layoutScannedTags.setVisibility(View.VISIBLE);
        addTag(binding.getRoot().getContext().getString(heading));
    }

    private void addTag(String text) {
        TextView row = new TextView(binding.getRoot().getContext());
        row.setText(text);
        binding.listScannedTags.addView(row);
    }

    /** Asks for what a Bluetooth LE scan needs; true when all of it is granted. */
    private boolean canScan() {
        String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                scanPermissions.launch(needed);
                return false;
            }
        }
        return true;
    }

    private static void bindSwitch(CompoundButton view, boolean on, Consumer<Boolean> save) {
        view.setChecked(on);
        view.setOnCheckedChangeListener((button, checked) -> save.accept(checked));
    }

    /** The buttons stand for the values first, first + 1, ... in order. */
    private static void bindChoice(RadioGroup group, int[] buttons, int first, Supplier<Integer> saved, Consumer<Integer> save) {
        int index = saved.get() - first;
        if (index >= 0 && index < buttons.length) group.check(buttons[index]);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] == checkedId) save.accept(first + i);
            }
        });
    }

    /** Colours each permission's dot and counts the granted ones. */
    private void showStatus() {
        if (binding == null) return;
        Context context = requireContext();
        boolean location = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean overlay = Settings.canDrawOverlays(context);
        boolean accessibility = AccessibilityDisclosureDialog.isServiceEnabled(context);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        boolean dnd = notifications != null && notifications.isNotificationPolicyAccessGranted();
        boolean password = !prefs.getPassword().isEmpty();
        boolean sos = prefs.getShakingAlert() || prefs.getVolumeAlert() || prefs.getPowerAlert() || prefs.getBTVolumeAlert();

        dot(binding.locationPermissionStatus, location);
        dot(binding.overlayPermissionStatus, overlay);
        dot(binding.accessibilityStatusDot, accessibility);
        dot(binding.focusStatusIndicator, dnd);
        dot(binding.passwordStatusDot, password);
        dot(binding.sosStatusIndicator, sos);
        binding.passwordStatusText.setText(password ? "Password is set" : "No password set");
        binding.passwordStatusBadge.setText(password ? "ON" : "OFF");

        int granted = (location ? 1 : 0) + (overlay ? 1 : 0) + (accessibility ? 1 : 0) + (dnd ? 1 : 0);
        binding.statusPercentage.setText(granted * 100 / 4 + "%");
        dot(binding.permissionsStatusIndicator, granted == 4);
        binding.serviceStatusText.setText(granted == 4 ? "All permissions granted" : (4 - granted) + " of 4 permissions missing");
        binding.serviceStatusIcon.setImageResource(granted == 4 ? R.drawable.accept : android.R.drawable.ic_dialog_alert);
    }

    private static void dot(View view, boolean good) {
        view.setBackgroundColor(good ? Color.rgb(0x38, 0x8E, 0x3C) : Color.rgb(0xD3, 0x2F, 0x2F));
    }
}
