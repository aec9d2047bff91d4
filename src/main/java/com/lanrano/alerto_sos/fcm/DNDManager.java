/*
 * Checks and changes the device's Do Not Disturb interruption filter through the system
 * NotificationManager, and asks the user for notification policy access when it is missing. Both
 * constructors set the same NotificationManager field, but only the Activity constructor sets
 * activity. So the explanation dialog and the trip to system settings happen only for instances
 * built from an Activity. setDNDSilent falls back to requestDNDPermission when access is absent,
 * which shows the dialog; its OK button opens the policy access settings screen.
 */
package com.lanrano.alerto_sos.fcm;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;

public class DNDManager {
    private Activity activity;
    private Context context;
    private NotificationManager notificationManager;

    /**
     * Leaves activity null, so an instance built this way can read and change the filter but never
     * shows the permission dialog.
     */
    public DNDManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    public DNDManager(Activity activity) {
        this.activity = activity;
        this.context = activity;
        notificationManager = (NotificationManager)
                activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Both filter setters check this first, because changing the interruption filter needs
     * notification policy access.
     */
    public boolean hasDNDPermission() {
        return notificationManager.isNotificationPolicyAccessGranted();
    }

    public void requestDNDPermission() {
        if (!hasDNDPermission()) {
            showPermissionExplanationDialog();
        }
    }
    private void showPermissionExplanationDialog() {
        // The dialog, the string lookups and startActivityForResult all need an Activity, so
        // instances from the Context constructor return here silently.
        if (activity == null) {
            return;
        }
        // The message sits inside a ScrollView so the long explanation can scroll on short
        // screens.
        ScrollView scrollView = new ScrollView(context);
        TextView messageView = new TextView(context);
        messageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // setPadding takes pixels, so this is 20 px on each side, not scaled by screen density.
        int padding = 20;
        messageView.setPadding(padding, padding, padding, padding);
        String message = generatePermissionExplanationText();
        messageView.setText(message);
        scrollView.addView(messageView);
        SpannableString boldTitle = new SpannableString("🔔 Do Not Disturb Access Required");
        // The bold span covers the whole title, and the next span draws it at 1.15 times the
        // default title size.
        boldTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, boldTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        boldTitle.setSpan(new RelativeSizeSpan(1.15f), 0, boldTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        new AlertDialog.Builder(context)
                .setTitle(boldTitle)
                .setView(scrollView)
                .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> {
                    // Dismisses first, then opens settings; Cancel only dismisses, so access stays
                    // as it was.
                    dialog.dismiss();
                    openDNDSettings();
                })
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private String generatePermissionExplanationText() {
        String title = activity.getString(R.string.why_we_need_this_permission);
        String body = activity.getString(
                R.string.this_app_requires_access_to_your_devices_notification_policy_settings_to_trigger_a_siren_if_your_phone_is_lost_by_granting_this_permission_the_app_can_enable_do_not_disturb_overrides_allowing_us_to_play_loud_sounds_or_alerts_even_when_your_phone_is_in_silent_mode
        );
        // Localized title and body come from resources, and fixed English lines on the effects and
        // on privacy follow them.
        return
                title + " 👇\n\n" +
                        body + "\n\n" +
                        "Without this permission:\n" +
                        "🚫 Siren may not sound in Silent or DND mode\n" +
                        "🚫 Important alerts could be missed\n\n" +
                        "🔐 Your privacy is safe\n" +
                        "We only use this access to play emergency sounds — nothing else.\n\n" +
                        "👉 Granting this permission ensures the siren works reliably in all situations.";
    }
    private void openDNDSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        // Any result comes back to the Activity's onActivityResult with request code 5; the Toast
        // shows while the settings screen opens.
        activity.startActivityForResult(intent,5);
        Toast.makeText(context, activity.getString(R.string.please_grant_do_not_disturb_access_permission), Toast.LENGTH_LONG).show();
    }

    /**
     * INTERRUPTION_FILTER_ALL lets every interruption through, turning DND off; without access
     * this does nothing and asks for nothing.
     */
    public void setDNDNormal() {
        if (hasDNDPermission()) {
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        }
    }

    /**
     * INTERRUPTION_FILTER_NONE blocks all interruptions; without access the explanation dialog
     * shows instead and the filter is left unchanged.
     */
    public void setDNDSilent() {
        if (hasDNDPermission()) {
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
        } else {
            requestDNDPermission();
        }
    }
}
