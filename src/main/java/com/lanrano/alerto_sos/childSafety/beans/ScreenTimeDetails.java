/*
 * Holds one child's screen-time figure for a usage date together with start and end times, all set
 * once through the constructor and read through getters; there are no setters and no Gson
 * annotations. Nothing checks that the times agree with each other.
 */
package com.lanrano.alerto_sos.childSafety.beans;

public class ScreenTimeDetails {
    private String childId;
    private String usageDate;
    private long timeUsedMs;
    private long startTimeMs;
    private long endTimeMs;

    public ScreenTimeDetails(String childId, String usageDate, long timeUsedMs, long startTimeMs, long endTimeMs) {
        this.childId = childId;
        this.usageDate = usageDate;
        this.timeUsedMs = timeUsedMs;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    public String getChildId() { return childId; }
    public String getUsageDate() { return usageDate; }
    public long getTimeUsedMs() { return timeUsedMs; }
    public long getStartTimeMs() { return startTimeMs; }
    public long getEndTimeMs() { return endTimeMs; }
}
