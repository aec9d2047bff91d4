package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.lastSms;
import static com.lanrano.alerto_sos.sos.SosFixtures.placePhoneAt;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.material.chip.Chip;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.activity.ActivitySafeCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SafeCallTest {

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** "I am safe" texts the contacts and, with a time chosen, sets a one-time check-in for then. */
    @Test
    public void iAmSafeTextsTheContactsAndSetsTheCheckIn() {
        signIn("9100000181");
        saveContacts("Ravi", "9100000182");
        placePhoneAt(18.52, 73.85);
        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS);
        ActivitySafeCall screen = Robolectric.buildActivity(ActivitySafeCall.class).setup().get();
        ((Chip) screen.findViewById(R.id.chip_30min)).setChecked(true);
        long before = System.currentTimeMillis();
        screen.findViewById(R.id.btn_confirm_safe).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(lastSms().startsWith("9100000182: "));
        assertTrue(lastSms().contains("maps.google.com/?q=18.52,73.85"));
        ShadowAlarmManager.ScheduledAlarm checkIn = alarms().getNextScheduledAlarm();
        assertTrue(checkIn.triggerAtTime > before + 28 * 60_000L && checkIn.triggerAtTime <= before + 31 * 60_000L);
        assertFalse(shadowOf(checkIn.operation).getSavedIntent().getBooleanExtra("recurring", true));
        assertTrue(screen.isFinishing());
    }

    /** The system stops and destroys the screen once it finishes, before the position comes back. */
    @Test
    public void theSafeTextGoesEvenWhenTheClosedScreenIsDestroyed() {
        signIn("9100000185");
        saveContacts("Ravi", "9100000186");
        placePhoneAt(18.52, 73.85);
        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS);
        ActivityController<ActivitySafeCall> controller = Robolectric.buildActivity(ActivitySafeCall.class).setup();
        controller.get().findViewById(R.id.btn_i_am_safe).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(lastSms().startsWith("9100000186: Safe."));
    }

    /** On first use the screen waits for the SMS permission prompt, and sends once it is allowed. */
    @Test
    public void theSafeTextGoesOnceSmsIsAllowed() {
        signIn("9100000187");
        saveContacts("Ravi", "9100000188");
        ActivitySafeCall screen = Robolectric.buildActivity(ActivitySafeCall.class).setup().get();
        screen.findViewById(R.id.btn_confirm_safe).performClick();
        assertFalse(screen.isFinishing());

        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastSms().startsWith("9100000188: Safe."));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skippingSendsNothing() {
        signIn("9100000183");
        saveContacts("Ravi", "9100000184");
        ActivitySafeCall screen = Robolectric.buildActivity(ActivitySafeCall.class).setup().get();
        screen.findViewById(R.id.txt_skip).performClick();

        assertTrue(screen.isFinishing());
        assertNull(lastSms());
        assertNull(alarms().getNextScheduledAlarm());
    }
}
