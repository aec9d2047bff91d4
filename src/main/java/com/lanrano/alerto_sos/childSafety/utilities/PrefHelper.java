/*
 * Stores one PIN per child mobile number in a private preferences file, under the key child_pin_
 * followed by the number. The instance methods write, read and remove that entry, and the static
 * checks read the same file and key without needing an instance.
 */
package com.lanrano.alerto_sos.childSafety.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefHelper {
    Context context;
    private static final String PREF_NAME = "ChildPasswordPrefs";
    private static final String PIN_KEY_PREFIX = "child_pin_";

    public PrefHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk in the background, but a later read through the same preferences sees
     * the new value at once.
     */
    public void savePin(String childMobNo, String pin) {
        getPrefs().edit()
                .putString(PIN_KEY_PREFIX + childMobNo, pin)
                .apply();
    }

    /**
     * Returns an empty string when no PIN is stored for the number.
     */
    public String getSavedPin(String childMobNo) {
        return getPrefs().getString(PIN_KEY_PREFIX + childMobNo, "");
    }

    public void removePin(String childMobNo) {
        getPrefs().edit()
                .remove(PIN_KEY_PREFIX + childMobNo)
                .apply();
    }

    public static boolean isPinSet(Context context, String childMobNo) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return !TextUtils.isEmpty(prefs.getString(PIN_KEY_PREFIX + childMobNo, ""));
    }

    /**
     * A saved PIN must match enteredPin exactly; a null enteredPin never matches a stored one.
     */
    public static boolean verifyPin(Context context, String childMobNo, String enteredPin) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String savedPin = prefs.getString(PIN_KEY_PREFIX + childMobNo, "");

        if (TextUtils.isEmpty(savedPin)) {
            return true; // no PIN set yet, allow open without password
        }

        return savedPin.equals(enteredPin); // compare with saved PIN
    }
}
