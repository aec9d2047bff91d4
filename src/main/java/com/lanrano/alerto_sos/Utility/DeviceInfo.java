/*
 * The id the app sends as the device's IMEI/device id with OTP requests, registration, FCM and
 * recharge uploads: the platform's ANDROID_ID, or, where the platform gives none, a random id made
 * once and kept in the app's preferences, so the same device always sends the same id.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceInfo {

    private static final String PREFS = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
