/*
 * Turns system usage statistics into per-app daily time checks. getTodayUsageTime sums foreground
 * time since local midnight, and the two limit checks compare that sum with a limit in
 * milliseconds given by the caller; getCurrentForegroundApp instead picks the package used most
 * recently.
 */
package com.lanrano.alerto_sos.childSafety.utilities;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AppUsageChecker {

    public static long getTodayUsageTime(Context context, String packageName) {
        UsageStatsManager usm = (UsageStatsManager)
                context.getSystemService(Context.USAGE_STATS_SERVICE);

        // Today's window starts at 00:00:00.000 in the device's default time zone, so usage counts
        // reset at local midnight.
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        long startTime = startCal.getTimeInMillis();
        long endTime = System.currentTimeMillis();

        Map<String, UsageStats> statsMap =
                usm.queryAndAggregateUsageStats(startTime, endTime);

        // A package with no entry in the aggregated map, or a null map, counts as zero use rather
        // than an error.
        if (statsMap != null && statsMap.containsKey(packageName)) {
            return statsMap.get(packageName).getTotalTimeInForeground();
        }
        return 0;
    }

    public static boolean isAppLimitExceeded(Context context,
                                             String packageName,
                                             long timeLimitMillis) {
        // A limit of zero or less means no limit, so the usage query is skipped. Using exactly the
        // limit counts as exceeded: limit 3,600,000 with 3,600,000 used gives true.
        if (timeLimitMillis <= 0) return false;

        long usedTime = getTodayUsageTime(context, packageName);
        return usedTime >= timeLimitMillis;
    }

    public static long getRemainingTime(Context context,
                                        String packageName,
                                        long timeLimitMillis) {

        long usedTime = getTodayUsageTime(context, packageName);
        // Clamped at zero: a limit of 3,600,000 with 1,000,000 used leaves 2,600,000, while
        // 4,000,000 used gives 0 rather than a negative value.
        return Math.max(timeLimitMillis - usedTime, 0);
    }
    public static String getCurrentForegroundApp(Context context) {
        UsageStatsManager usm =
                (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

        long time = System.currentTimeMillis();
        // The window ends now and starts 5000 ms earlier; the loop below keeps the entry with the
        // latest last-used time, and the method returns null when no stats come back.
        List<UsageStats> stats =
                usm.queryUsageStats(
                        UsageStatsManager.INTERVAL_DAILY,
                        time - 1000 * 5, // last 5 sec
                        time
                );

        if (stats != null && !stats.isEmpty()) {
            UsageStats recent = null;

            for (UsageStats stat : stats) {
                if (recent == null ||
                        stat.getLastTimeUsed() > recent.getLastTimeUsed()) {
                    recent = stat;
                }
            }

            return recent != null ? recent.getPackageName() : null;
        }

        return null;
    }
}
