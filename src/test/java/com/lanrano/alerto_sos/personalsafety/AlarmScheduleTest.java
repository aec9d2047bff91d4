package com.lanrano.alerto_sos.personalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmScheduleTest {

    /**
     * A recurring alarm set for one weekday fires next on that weekday at its hour and minute,
     * within the coming week; cancelling it leaves nothing pending.
     */
    @Test
    public void recurringAlarmFiresOnItsNextSetDayAndCancels() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Alarm alarm = new Alarm(7, 6, 30, "Self Alarm", System.currentTimeMillis(), false, true,
                false, false, true, false, false, false, false, null, 2);

        long before = System.currentTimeMillis();
        alarm.schedule(context);

        long at = alarms.getNextScheduledAlarm().triggerAtTime;
        Calendar fires = Calendar.getInstance();
        fires.setTimeInMillis(at);
        assertEquals(Calendar.WEDNESDAY, fires.get(Calendar.DAY_OF_WEEK));
        assertEquals(6, fires.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, fires.get(Calendar.MINUTE));
        assertTrue(at > before && at <= before + 7L * 24 * 60 * 60 * 1000);
        assertTrue(alarm.isStarted());

        alarm.cancelAlarm(context);
        assertNull(alarms.getNextScheduledAlarm());
    }

    /** A recurring alarm with no weekday set rings every day: next at its time within a day. */
    @Test
    public void recurringAlarmWithoutDaysFiresWithinADay() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Alarm alarm = new Alarm(8, 6, 30, "Self Alarm", System.currentTimeMillis(), false, true,
                false, false, false, false, false, false, false, null, 2);

        long before = System.currentTimeMillis();
        alarm.schedule(context);

        long at = alarms.getNextScheduledAlarm().triggerAtTime;
        assertTrue(at > before && at <= before + 24L * 60 * 60 * 1000);
    }
}
