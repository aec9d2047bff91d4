/*
 * Writes debug and error lines about shorts detection, state and timing to Logcat under one tag,
 * each guarded by a single switch.
 */
package com.lanrano.alerto_sos.childSafety;

import android.util.Log;

public class ShortsBlockingDebugger {
    private static final String TAG = "ShortsDebugger";
    /**
     * The field is private and nothing in this class changes it, so it stays true.
     */
    private static boolean DEBUG_ENABLED = true;

    public static void logDetection(String method, boolean found, String details) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, "Detection [" + method + "]: " + 
                  (found ? "FOUND" : "NOT_FOUND") + " - " + details);
        }
    }

    public static void logState(String state, String details) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, "State [" + state + "]: " + details);
        }
    }

    public static void logError(String operation, Exception e) {
        if (DEBUG_ENABLED) {
            // Passing the exception also logs its stack trace, and the message part prints "null"
            // when the exception has none.
            Log.e(TAG, "Error in " + operation + ": " + e.getMessage(), e);
        }
    }

    /**
     * startTime must be a System.currentTimeMillis value; one taken 1500 ms earlier logs "1500ms".
     */
    public static void logTiming(String operation, long startTime) {
        if (DEBUG_ENABLED) {
            long duration = System.currentTimeMillis() - startTime;
            Log.d(TAG, "Timing [" + operation + "]: " + duration + "ms");
        }
    }
}
