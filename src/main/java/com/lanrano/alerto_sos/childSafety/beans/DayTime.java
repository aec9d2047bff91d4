package com.lanrano.alerto_sos.childSafety.beans;

/**
 * One day of a usage list, kept as the text the list shows.
 */
public class DayTime {
    private final String formatted_date;

    public DayTime(String formatted_date) {
        this.formatted_date = formatted_date;
    }

    public String getFormatted_date() {
        return formatted_date;
    }
}
