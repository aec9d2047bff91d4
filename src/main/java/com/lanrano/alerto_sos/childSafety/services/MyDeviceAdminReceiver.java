package com.lanrano.alerto_sos.childSafety.services;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrano.alerto_sos.childSafety.activity.PinVerifyActivity;

/**
 * Device administrator that guards parental protection. A request to switch it off is marked
 * unauthorized and the settings password is asked for (PinVerifyActivity), which clears the mark
 * when it is entered.
 */
public class MyDeviceAdminReceiver extends DeviceAdminReceiver {

    private static final String PREFS = "device_admin_prefs";
    private static final String KEY_UNAUTHORIZED = "unauthorized_disable";

    public static void setUnauthorizedFlag(Context context, boolean unauthorized) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_UNAUTHORIZED, unauthorized).apply();
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        setUnauthorizedFlag(context, true);
        Intent verify = new Intent(context, PinVerifyActivity.class);
        verify.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(verify);
        return "Turning this off removes parental protection. Enter the settings password to continue.";
    }
}
