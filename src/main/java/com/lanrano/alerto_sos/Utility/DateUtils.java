/*
 * The app's date and time texts. Stored and uploaded stamps are "yyyy-MM-dd HH:mm:ss" (date and
 * time) or "yyyy-MM-dd" (date), times are "HH:mm:ss", all in the device's clock and zone. Dates
 * in that form sort and compare as text in the same order as in time, and a date is the prefix of
 * the stamps taken that day.
 */
package com.lanrano.alerto_sos.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";
    /** Stamps the server sends back in its own order, day first. */
    private static final String SERVER_DATE_TIME = "dd-MM-yyyy HH:mm:ss";
    private static final String SERVER_DATE = "dd-MM-yyyy";

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static SimpleDateFormat strict(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        return format;
    }

    /** Today, "yyyy-MM-dd". */
    public static String getSysCurrentDate() {
        return now(DATE);
    }

    /** Today, "yyyy-MM-dd": the form getDate1 reads back. */
    public static String getSysCurrentDateYYYYmmdd() {
        return now(DATE);
    }

    /** Today without separators, "yyyyMMdd". */
    public static String getSysCurrentDateYYYYmmdd2() {
        return now("yyyyMMdd");
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getSysCurrentDateTime() {
        return now(DATE_TIME);
    }

    /** Now to the millisecond, "yyyy-MM-dd HH:mm:ss.SSS", so two rows added in one second differ. */
    public static String getSysCurrentDateTime5() {
        return now(DATE_TIME + ".SSS");
    }

    /** Now, "HH:mm:ss". */
    public static String getSysCurrentTime() {
        return now(TIME);
    }

    /**
     * Parses a date-time stamp ("yyyy-MM-dd HH:mm:ss", milliseconds after it are ignored). Throws
     * ParseException for any other text.
     */
    public static Date getDate(String dateTime) throws ParseException {
        return strict(DATE_TIME).parse(dateTime);
    }

    /**
     * Parses the date at the start of text ("yyyy-MM-dd", a time after it is ignored) to the start
     * of that day, so two dates compare by day alone. Throws IllegalArgumentException for any
     * other text.
     */
    public static Date getDate1(String date) {
        try {
            return strict(DATE).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + date, e);
        }
    }

    /**
     * The stamp (date-time or date) moved years ahead, in the form it came in. Text that is
     * neither form comes back as it is.
     */
    public static String addYears(String date, int years) {
        for (String pattern : new String[]{DATE_TIME, DATE}) {
            try {
                SimpleDateFormat format = strict(pattern);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(format.parse(date));
                calendar.add(Calendar.YEAR, years);
                return format.format(calendar.getTime());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return date;
    }

    /** "HH:mm:ss" to the 12-hour "hh:mm a". Text in another form comes back as it is. */
    public static String parsHHmmsstohhmm(String time) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(strict(TIME).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * An install date as "dd MMM yyyy". It may come as the app's stamp or the server's day-first
     * one, with or without the time; any other text comes back as it is.
     */
    public static String formatAppInstallDate(String date) {
        if (date == null) return "";
        for (String pattern : new String[]{DATE_TIME, SERVER_DATE_TIME, DATE, SERVER_DATE}) {
            try {
                return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(strict(pattern).parse(date));
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return date;
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" stamp was: "Just now" under a minute, "N min ago" under
     * an hour, "N hr ago" the same day, "Yesterday, hh:mm a" the day before, else
     * "dd MMM yyyy, hh:mm a". A stamp in the future counts as just now; other text comes back as
     * it is.
     */
    public static String formatDateTimeRelative(String dateTime) {
        Date then;
        try {
            then = getDate(dateTime);
        } catch (ParseException e) {
            return dateTime;
        }
        long ago = System.currentTimeMillis() - then.getTime();
        if (ago < MINUTE) return "Just now";
        if (ago < HOUR) return (ago / MINUTE) + " min ago";
        String day = new SimpleDateFormat(DATE, Locale.US).format(then);
        if (day.equals(getSysCurrentDate())) return (ago / HOUR) + " hr ago";
        String time = new SimpleDateFormat("hh:mm a", Locale.US).format(then);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (day.equals(new SimpleDateFormat(DATE, Locale.US).format(yesterday.getTime()))) {
            return "Yesterday, " + time;
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(then) + ", " + time;
    }
}
