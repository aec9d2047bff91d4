/*
 * Plain public-field record of a title, app name, timestamp and duration.
 */
package com.lanrano.alerto_sos.RechargeHistory;

public class HistoryEntry {
    public String title;
    public String appName;
    public long timestamp;
    public int duration;
}
