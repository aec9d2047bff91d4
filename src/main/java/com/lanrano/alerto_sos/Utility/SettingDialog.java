package com.lanrano.alerto_sos.Utility;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.GoogleSignin.ActivityGoogleSignIn;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.databinding.LayoutSettingBinding;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The settings dialog: the SOS triggers and child-safety switches, the camera, SIM and home-page
 * choices (each kept in SharedPrefManager), the permissions the SOS features need with a green or
 * red dot each and the share of them granted, and the way to Google sign-in. A tap on a
 * permission opens the system screen that grants it; the dots are read again on return.
 */
public class SettingDialog extends DialogFragment {

    private static final int[] CAMERA = {R.id.rdb_camera1, R.id.rdb_camera2, R.id.rdb_cameraboth, R.id.rdb_cameraboth_same};
    private static final int[] SIM = {R.id.rdb_sim1, R.id.rdb_sim2, R.id.rdb_both};
    private static final int[] HOME_STYLE = {R.id.rdb_default, R.id.rdb_home_page_with_bottom_navigation,
            R.id.rdb_home_page_with_bottom_navigation_sec, R.id.rdb_home_page_with_button_event,
            R.id.rdb_home_page_with_customized_menu};

    private LayoutSettingBinding binding;
    private SharedPrefManager prefs;
    private final ActivityResultLauncher<Intent> systemSettings =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> showStatus());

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
                new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        binding.cardSignIn.setOnClickListener(v -> startActivity(new Intent(requireContext(), ActivityGoogleSignIn.class)));
        binding.btnRefreshStatus.setOnClickListener(v -> showStatus());
        binding.btnOk.setOnClickListener(v -> dismiss());
        // no beacon scanner and no feature test stand in this app
        binding.cardBeaconTag.setVisibility(View.GONE);
        binding.testFeaturesCard.setVisibility(View.GONE);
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
