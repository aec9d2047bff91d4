package com.lanrano.alerto_sos.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtilsTest {

    private static String daysFromToday(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    @Test
    public void anExpiryComparesWithTodayByDayAlone() {
        Date today = DateUtils.getDate1(DateUtils.getSysCurrentDateYYYYmmdd());
        // a coupon expiring today, late in the day: the recharge list shows it expired (not after
        // today), while the recharge screen still accepts it (compareTo >= 0)
        Date endsToday = DateUtils.getDate1(daysFromToday(0, "yyyy-MM-dd") + " 23:59:59");
        assertFalse(endsToday.after(today));
        assertEquals(0, endsToday.compareTo(today));
        assertTrue(DateUtils.getDate1(daysFromToday(1, "yyyy-MM-dd")).after(today));
        assertTrue(DateUtils.getDate1(daysFromToday(-1, "yyyy-MM-dd")).before(today));
    }

    @Test
    public void aMarkerLabelTellsHowLongAgoTheMemberWasSeen() {
        assertEquals("Just now", DateUtils.formatDateTimeRelative(DateUtils.getSysCurrentDateTime()));
        String fiveMinutesAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 5 * 60_000L - 1_000L));
        assertEquals("5 min ago", DateUtils.formatDateTimeRelative(fiveMinutesAgo));
        String old = daysFromToday(-3, "yyyy-MM-dd") + " 14:05:00";
        assertEquals(daysFromToday(-3, "dd MMM yyyy") + ", 02:05 PM", DateUtils.formatDateTimeRelative(old));
    }
}
