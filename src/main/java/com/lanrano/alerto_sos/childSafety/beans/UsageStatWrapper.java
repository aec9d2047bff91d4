package com.lanrano.alerto_sos.childSafety.beans;

import android.app.usage.UsageStats;
import android.graphics.drawable.Drawable;

/**
 * One app's usage in a period with its label and icon. Lists of these sort by foreground time,
 * longest first.
 */
public class UsageStatWrapper implements Comparable<UsageStatWrapper> {
    private final UsageStats usageStats;
    private final Drawable appIcon;
    private final String appName;
    private final long total_time;

    public UsageStatWrapper(UsageStats usageStats, Drawable appIcon, String appName, long total_time) {
        this.usageStats = usageStats;
        this.appIcon = appIcon;
        this.appName = appName;
        this.total_time = total_time;
    }

    public UsageStats getUsageStats() {
        return usageStats;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public long getTotal_time() {
        return total_time;
    }

    @Override
    public int compareTo(UsageStatWrapper other) {
        return Long.compare(other.total_time, total_time);
    }
}
