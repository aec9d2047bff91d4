/*
 * Keeps the shorts-blocking state in a private SharedPreferences file: when the user last
 * dismissed it, a recent-dismissal flag, an on/off switch, and a temporary disable with its end
 * time. Every write goes through apply, which updates memory at once and saves to disk in the
 * background. isTemporarilyDisabled also clears the disable once its end time has passed, so a
 * read can change the stored state.
 */
package com.lanrano.alerto_sos.childSafety;

import android.content.Context;
import android.content.SharedPreferences;

public class ShortsBlockingStateManager {
    private static final String PREFS_NAME = "shorts_blocking_state";
    private static final String KEY_LAST_DISMISS_TIME = "last_dismiss_time";
    private static final String KEY_USER_DISMISSED = "user_dismissed_recently";
    private static final String KEY_BLOCKING_ENABLED = "blocking_enabled";
    private static final String KEY_TEMPORARY_DISABLE = "temporary_disable";
    private static final String KEY_DISABLE_UNTIL = "disable_until";
    
    private SharedPreferences prefs;

    public ShortsBlockingStateManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setLastDismissTime(long time) {
        prefs.edit().putLong(KEY_LAST_DISMISS_TIME, time).apply();
    }

    public long getLastDismissTime() {
        // Returns 0 when no dismissal has been stored yet.
        return prefs.getLong(KEY_LAST_DISMISS_TIME, 0);
    }

    public void setUserDismissedRecently(boolean dismissed) {
        prefs.edit().putBoolean(KEY_USER_DISMISSED, dismissed).apply();
    }

    public boolean getUserDismissedRecently() {
        return prefs.getBoolean(KEY_USER_DISMISSED, false);
    }

    public void setBlockingEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_BLOCKING_ENABLED, enabled).apply();
    }

    public boolean getBlockingEnabled() {
        // Defaults to true, so blocking counts as on until it is switched off.
        return prefs.getBoolean(KEY_BLOCKING_ENABLED, true);
    }

    /**
     * disableUntil is an absolute System.currentTimeMillis time, not a duration, and the flag and
     * time are written in a single edit so they change together.
     */
    public void setTemporaryDisable(long disableUntil) {
        prefs.edit()
            .putBoolean(KEY_TEMPORARY_DISABLE, true)
            .putLong(KEY_DISABLE_UNTIL, disableUntil)
            .apply();
    }

    public boolean isTemporarilyDisabled() {
        boolean isDisabled = prefs.getBoolean(KEY_TEMPORARY_DISABLE, false);
        if (isDisabled) {
            long disableUntil = prefs.getLong(KEY_DISABLE_UNTIL, 0);
            // The comparison is strict: with disableUntil = 1000, a read at 1000 still returns
            // true, while a read at 1001 clears both keys and returns false.
            if (System.currentTimeMillis() > disableUntil) {
                // Temporary disable period has expired
                prefs.edit()
                    .putBoolean(KEY_TEMPORARY_DISABLE, false)
                    .putLong(KEY_DISABLE_UNTIL, 0)
                    .apply();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the same two keys the expiry branch clears, so both paths leave the same stored
     * state.
     */
    public void clearTemporaryDisable() {
        prefs.edit()
            .putBoolean(KEY_TEMPORARY_DISABLE, false)
            .putLong(KEY_DISABLE_UNTIL, 0)
            .apply();
    }
}
