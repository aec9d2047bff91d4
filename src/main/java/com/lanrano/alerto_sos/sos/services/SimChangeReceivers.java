/*
 * Reacts to SIM-state broadcasts using the state string in the "ss" extra. ABSENT or NOT_READY
 * clears the SMS-sent flag in SharePref. LOADED, when READ_PHONE_STATE is granted and
 * TelephonyManager reports the SIM ready, checks the stored contacts and schedules a delayed SMS
 * through SimChangeWorker unless the flag is already set. The flag is set only when a network
 * operator is reported, so without service a later LOADED broadcast can schedule again, while the
 * clear on removal re-arms the alert for the next insertion.
 */
package com.lanrano.alerto_sos.sos.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.community.apis.SharePref;

public class SimChangeReceivers extends BroadcastReceiver {

    String TAG = "SOS_SimChangeReceivers";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Log.e(TAG, "Intent is NULL!");
            return;
        }
        // Defaults to an empty string, so a broadcast without the extra matches no branch and does
        // nothing.
        String state = "";
        if (intent.getExtras() != null) {
            Log.e(TAG, "Intent extras: " + intent.getExtras().toString());
            if (intent.getExtras().getString("ss") != null) {
                state = intent.getExtras().getString("ss");
            }
        }

        if (state.equals("ABSENT") || state.equals("NOT_READY")) {
            SharePref sharePref = new SharePref(context);
            sharePref.saveSMSSend(false);
            Log.e(TAG, "SIM removed — SMS sent flag reset");
        } else if (state != null && state.equals("LOADED")) {

            // Check permission first
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "❌ READ_PHONE_STATE permission DENIED! Cannot check SIM!");
                return;
            }

            Log.e(TAG, "✅ READ_PHONE_STATE permission GRANTED");

            // Both the broadcast's LOADED value and TelephonyManager's own state must agree before
            // anything is sent.
            if (isSimSetupComplete(context)) {

                // Check contacts when SIM is loaded
                checkAndLogEmergencyContacts(context);

                // Both branches schedule the same retry; they differ only in whether the sent flag
                // is recorded.
                if (!hasNetworkService(context)) {
                    sendSmsDelayed(context);
                } else {
                    // The flag is set right away, before the 60 s delay ends. sendSmsDelayed
                    // checks it only on entry, so the retry already enqueued still runs.
                    sendSmsDelayed(context);
                    markSmsAsSent(context);
                }
            }
        }
    }

    /**
     * Only logs the case where no contacts are stored; each entry's first two fields are
     * decrypted, but the results are not kept and failures are ignored.
     */
    private void checkAndLogEmergencyContacts(Context context) {
        // Get contacts from SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
        String savedContacts = prefs.getString("Contacts", "");

        if (savedContacts == null || savedContacts.isEmpty()) {
            Log.e(TAG, "❌ NO EMERGENCY CONTACTS FOUND!");
        } else {

            // Decrypt each contact; failures are ignored
            String[] contactsArray = savedContacts.split(";");
            for (int i = 0; i < contactsArray.length; i++) {
                String[] details = contactsArray[i].split(",");
                if (details.length >= 2) {
                    try {
                        AES.Decrypt(details[0], AES.KEY);
                        AES.Decrypt(details[1], AES.KEY);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private void sendSmsDelayed(Context context) {
        SharePref sharePref = new SharePref(context);
        // Once the flag is set, every later LOADED broadcast is ignored until an ABSENT or
        // NOT_READY broadcast clears it.
        if (sharePref.isSMSSent()) {
            Log.e(TAG, "SMS already sent for this SIM event, skipping.");
            return;
        }
        // The retry waits 60 s in WorkManager, which keeps the request, so it still runs if the
        // process is killed after onReceive returns.
        SimChangeWorker.scheduleSmsRetry(context);
    }

    private void markSmsAsSent(Context context) {
        SharePref sharePref = new SharePref(context);
        sharePref.saveSMSSend(true);
    }

    private boolean isSimSetupComplete(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            return false;
        }

        int simState = telephonyManager.getSimState();

        // Only SIM_STATE_READY counts; every other state, or a missing TelephonyManager, returns
        // false.
        return simState == TelephonyManager.SIM_STATE_READY;
    }

    private boolean hasNetworkService(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            return false;
        }

        String operator = telephonyManager.getNetworkOperator();
        // getNetworkOperator gives the registered MCC+MNC; a null or empty value, as when no
        // network is registered, counts as no service.
        boolean hasService = operator != null && !operator.isEmpty();

        Log.e(TAG, "Network operator: " + operator + ", hasService: " + hasService);

        return hasService;
    }
}
