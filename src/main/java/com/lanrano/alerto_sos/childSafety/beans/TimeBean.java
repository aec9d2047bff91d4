package com.lanrano.alerto_sos.childSafety.beans;

/**
 * A duration split into whole hours, minutes and seconds, as the usage lists print it.
 */
public class TimeBean {
    private long hour;
    private long minutes;
    private long seconds;

    public long getHour() {
        return hour;
    }

    public void setHour(long hour) {
        this.hour = hour;
    }

    public long getMinutes() {
        return minutes;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }
}
