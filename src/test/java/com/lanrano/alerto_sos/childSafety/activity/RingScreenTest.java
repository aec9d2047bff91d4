package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.lanrano.alerto_sos.sos.services.AlarmForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ringing screens stop the service that rings, and snooze sets the alarm again ten minutes on.
 */
@RunWith(RobolectricTestRunner.class)
public class RingScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dismissStopsTheRingingAndSnoozeRingsAgainLater() {
        Alarm alarm = new Alarm(31, 6, 30, "Wake up", 0, true, false, false, false, false, false, false, false, false, null, 1);
        alarm.setChildnumber("9900000001");
        new ParentDetailsManager(app).insertAlarm(alarm);
        Intent ring = new Intent(app, AlarmActivity.class).putExtra("alarmId", 31);

        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class, ring).setup().get();
        assertEquals("Alarm Wake up", screen.getTitle().toString());
        screen.findViewById(R.id.btn_dismiss).performClick();
        assertEquals(AlarmForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        AlarmDialogActivity dialog = Robolectric.buildActivity(AlarmDialogActivity.class, ring).setup().get();
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.btn_snooze).performClick();
        assertEquals(AlarmForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long at = shadowOf(manager).peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at > before + 9 * 60_000 && at <= before + 10 * 60_000);
    }
}
