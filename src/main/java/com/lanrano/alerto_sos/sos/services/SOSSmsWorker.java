/*
 * WorkManager worker that reads the same EmergencyContacts preference string as
 * SOSEmergencyService, decrypts the second ','-field of each ';'-separated entry and texts the
 * INPUT_MESSAGE text to each number.
 */
package com.lanrano.alerto_sos.sos.services;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * WorkManager worker that texts INPUT_MESSAGE to every emergency contact, then reports success.
 */
public class SOSSmsWorker extends Worker {
    public static final String INPUT_MESSAGE = "input_message";
    private static final String TAG = "SOSSmsWorker";

    public SOSSmsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The message comes only from input data and gets no location or prefix added; a missing
        // key passes null on to sendSOS.
        sendSOS(getInputData().getString(INPUT_MESSAGE));
        // Success is returned even when no contact exists or every send failed, so WorkManager
        // never retries this work.
        return Result.success();
    }

    private void sendSOS(String msgPrefix) {

        String savedContacts = getApplicationContext()
                .getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE)
                .getString("Contacts", "");

        // An empty string covers both a missing key and a stored empty value.
        if (savedContacts.isEmpty()) {
            Log.e(TAG, "No emergency contacts found");
            return;
        }

        String[] contacts = savedContacts.split(";");
        List<String> phones = new ArrayList<>();

        for (String c : contacts) {
            String[] parts = c.split(",");
            if (parts.length >= 2) {
                try {
                    phones.add(AES.Decrypt(parts[1], AES.KEY));
                } catch (Exception e) {
                    Log.e(TAG, "Decryption failed for: " + parts[1], e);
                }
            }
        }

        if (phones.isEmpty()) {
            Log.e(TAG, "No valid contacts after decryption");
            return;
        }
        for (String phone : phones) {
            try {
                // The SIM argument is always 0 here, unlike SOSEmergencyService, which passes the
                // stored SIM choice.
                Utilities.sendSms(getApplicationContext(), phone, msgPrefix, 0);
                Log.d(TAG, "SOS SMS sent to: " + phone);
            } catch (Exception e) {
                Log.e(TAG, "Failed to send SMS to: " + phone, e);
            }
        }
    }
}
