/*
 * Guides the user to enable the app's accessibility service and reports whether a given service is
 * currently enabled. checkAccessibilityService asks isAccessibilityOn about
 * VolumeButtonAccessibilityService and opens the consent dialog only when that service is off,
 * while showDialog opens it unconditionally. In the dialog, the Enable button stays disabled until
 * the agreement box is ticked. Tapping it hands the system accessibility settings intent to the
 * caller's launcher, so the caller's result callback runs when the user comes back and can recheck
 * the state.
 */
package com.lanrano.alerto_sos.Utility;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.VolumeButtonAccessibilityService;

public class AccessibilitySetting {
    /**
     * Must be an Activity because the dialog inflates its layout through getLayoutInflater and is
     * built on this window context.
     */
    Activity context;
    /**
     * May be null; the Enable button then only closes the dialog without opening settings.
     */
    private ActivityResultLauncher<Intent> launcher;

    public AccessibilitySetting(Activity context,
                                ActivityResultLauncher<Intent> launcher) {
        this.context = context;
        this.launcher = launcher;
    }

    /**
     * The inflated layout must contain all five looked-up ids, since every view is used without a
     * null check.
     */
    private void showAccessibilityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.accessibility_dialog, null);
        builder.setView(dialogView);

        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        CheckBox agreeCheckbox = dialogView.findViewById(R.id.agreeCheckbox);
        TextView btnEnable = dialogView.findViewById(R.id.btn_enable);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btnSkip = dialogView.findViewById(R.id.btn_skip);

        String message = "Accessibility Permission Required\n\n"
                + "Alerto SOS uses the Accessibility Service to enable the following safety features on your device:\n\n"

                + "1. EMERGENCY SOS TRIGGER (VOLUME BUTTONS):\n"
                + "Monitors volume button presses to detect a quick-press pattern and send emergency alerts \u2014 even when the screen is locked or the app is running in the background.\n\n"

                + "2. YOUTUBE ACTIVITY MONITORING:\n"
                + "Reads YouTube video titles currently displayed on screen to log viewing activity for parental awareness and safety context. No video content, search history, or account data is accessed.\n\n"

                + "3. SHORT VIDEO & REELS BLOCKING:\n"
                + "Detects when short-form video feeds (YouTube Shorts, Instagram Reels, TikTok, Facebook Reels) are open on screen and can restrict or close them based on parental control settings.\n\n"

                + "DATA PRIVACY GUARANTEE:\n"
                + "\u2022 All processing happens locally on your device.\n"
                + "\u2022 We do NOT collect passwords, messages, emails, or financial information.\n"
                + "\u2022 We do NOT record or transmit your screen content to any server.\n"
                + "\u2022 Data is used solely to power the safety features listed above.\n"
                + "\u2022 We do NOT sell or share your data with third parties.\n\n"

                + "HOW TO ENABLE:\n"
                + "Settings \u2192 Accessibility \u2192 Installed Services \u2192 Alerto SOS Emergency Help \u2192 Turn On\n\n"

                + "By tapping ENABLE below, you confirm that you have read, understood, and agreed to grant these permissions to support Alerto SOS safety features.";

        dialogMessage.setText(message);

        AlertDialog dialog = builder.create();
        dialog.show();

        // initially disable enable button
        btnEnable.setEnabled(false);
        btnEnable.setTextColor(context.getApplicationContext().getColor(R.color.gray)); // grey out initially

        // Keeps the Enable button's enabled state and colour in step with the checkbox, so
        // unticking disables it again.
        agreeCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnEnable.setEnabled(isChecked);
            btnEnable.setTextColor(context.getApplicationContext().getColor(
                    isChecked ? R.color.primary_dark : R.color.gray)); // change color when enabled
        });

        // Launches settings before dismissing; the outcome arrives through the launcher's
        // registered callback, not here.
        btnEnable.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            if (launcher != null) {
                launcher.launch(intent);
            }
            dialog.dismiss();
        });

        // Cancel and Skip behave identically: both just close the dialog and record nothing.
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnSkip.setOnClickListener(v -> dialog.dismiss());
    }

    private void openAccessibilitySettings() {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);

        launcher.launch(intent);
    }

    /**
     * Builds the entry name as the package, a slash, and the service's canonical class name, then
     * looks for it case-insensitively among the colon-separated ENABLED_ACCESSIBILITY_SERVICES
     * entries. For package com.lanrano.alerto_sos and VolumeButtonAccessibilityService, the name is
     * com.lanrano.alerto_sos/com.lanrano.alerto_sos.sos.VolumeButtonAccessibilityService.
     */
    public static boolean isAccessibilityOn(Context context,
                                            Class<? extends AccessibilityService> service) {
        // Stays 0 when the global setting is missing, which makes the method return false.
        int accessibilityEnabled = 0;
        final String settingName =
                (context.getPackageName() + "/" + service.getCanonicalName());
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            // Accessibility is not enabled
        }

        TextUtils.SimpleStringSplitter splitter =
                new TextUtils.SimpleStringSplitter(':');
        // The service list is read only when the global accessibility flag is 1; a null list also
        // falls through to false.
        if (accessibilityEnabled == 1) {
            final String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                splitter.setString(settingValue);
                while (splitter.hasNext()) {
                    final String accessibilityService = splitter.next();
                    if (accessibilityService.equalsIgnoreCase(settingName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void showDialog() {
        showAccessibilityDialog();
    }

    /**
     * Only checks the volume-button service; if it is already enabled, nothing is shown.
     */
    public void checkAccessibilityService() {
        if (!AccessibilitySetting.isAccessibilityOn(context, VolumeButtonAccessibilityService.class)) {
            showAccessibilityDialog();
        }
    }
}
