/*
 * Shows two recharge dialogs over an activity. The reminder dialog picks its image from the app
 * language, saved in SharePref or taken from the device locale, and its recharge button opens
 * ActivityPricing. The community dialog shows a caller-supplied message, and its recharge button
 * opens ActivityRechargeNow. In both dialogs the recharge button starts the next screen and then
 * dismisses, while the dismiss button only closes. Touching outside does not close either dialog.
 */
package com.lanrano.alerto_sos.sos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.pay.ActivityPricing;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;

import java.util.Locale;

public class DialogUtils {
    
    /**
     * Shows a recharge reminder dialog with recharge functionality
     * @param activity The activity context
     */
    public static void showRechargeReminderDialog(Activity activity) {
        // Showing a dialog for an activity that is finishing or already destroyed can fail with a
        // window token error, so the method returns without doing anything.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        try {
            // Create the AlertDialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.recharge_reminder_layout, null);
            builder.setView(dialogView);

            // Create the dialog
            AlertDialog dialog = builder.create();
            // Only the buttons (or the back key, since the dialog stays cancelable) close this
            // dialog.
            dialog.setCanceledOnTouchOutside(false);

            // Get references to views
            Button btnRecharge = dialogView.findViewById(R.id.btnRecharge);
            Button btnDismiss = dialogView.findViewById(R.id.btnDismiss);
            ImageView imgReminder = dialogView.findViewById(R.id.img);

            // Set the correct reminder image based on language
            String currentLanguage = getCurrentLanguage(activity);
            // "hi" and "mr" get their own images. "en" and any other code, for example "fr", fall
            // back to the English image.
            switch (currentLanguage) {
                case "hi":
                    imgReminder.setImageResource(R.drawable.reminder_hi);
                    break;
                case "mr":
                    imgReminder.setImageResource(R.drawable.reminder_mr);
                    break;
                case "en":
                    imgReminder.setImageResource(R.drawable.reminder_eng);
                    break;
                default:
                    imgReminder.setImageResource(R.drawable.reminder_eng);
                    break;
            }

            // Set click listeners
            btnRecharge.setOnClickListener(v -> {
                Intent rechargeIntent = new Intent(activity, ActivityPricing.class);
                activity.startActivity(rechargeIntent);
                dialog.dismiss();
            });

            btnDismiss.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // Show the dialog
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the current language from SharePref or system locale
     * @param context The context to get SharePref instance
     * @return Current language code (e.g., "en", "hi", "mr")
     */
    private static String getCurrentLanguage(Context context) {
        // A saved, non-empty language wins. A null or empty value falls back to the default
        // locale's language code, for example "en" for en_US.
        SharePref sharePref = new SharePref(context);
        String savedLang = sharePref.getLanguage();
        
        if (savedLang != null && !savedLang.isEmpty()) {
            return savedLang;
        } else {
            // Fallback to system language if no saved preference
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * Unlike showRechargeReminderDialog, this checks only isFinishing and has no try/catch, so an
     * exception from inflating or showing reaches the caller.
     */
    public static void showCommunityRechargeDialog(Activity activity, String txt) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Create the AlertDialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.recharge_reminder_layout_new, null);
        builder.setView(dialogView);

        // Create the dialog
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // Get references to views
        Button btnRecharge = dialogView.findViewById(R.id.btnRecharge);
        Button btnDismiss = dialogView.findViewById(R.id.btnDismiss);
        TextView txt_msg = dialogView.findViewById(R.id.txt_msg);

        // The caller's text is shown exactly as given, in place of the fixed image used by the
        // reminder dialog.
        txt_msg.setText(txt);

        // Set click listeners
        btnRecharge.setOnClickListener(v -> {
            Intent rechargeIntent = new Intent(activity, ActivityRechargeNow.class);
            rechargeIntent.putExtra("purchage_type", 5);
            activity.startActivity(rechargeIntent);
            dialog.dismiss();
        });

        btnDismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Show the dialog
        dialog.show();
    }

}
