package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.addUnreadableContact;
import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.lastSms;
import static com.lanrano.alerto_sos.sos.SosFixtures.placePhoneAt;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static com.lanrano.alerto_sos.sos.SosFixtures.startProviders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.work.WorkManager;

import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.services.SimChangeService;
import com.lanrano.alerto_sos.sos.services.SimChangeWorker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SimChangeTest {

    /** The next service the app started, after waiting up to 10 s for background work. */
    private static Intent nextStartedService() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app()).getNextStartedService();
            if (started != null || System.currentTimeMillis() > end) return started;
        }
    }

    /**
     * A new SIM that becomes ready: a minute later the contacts get a text naming the user and
     * where the phone is.
     */
    @Test
    @Config(instrumentedPackages = "androidx.work") // so WorkManager's clock is the test's
    public void aNewSimIsReportedToTheContactsWithThePhonesPosition() throws Exception {
        startProviders();
        signIn("9100000071");
        saveContacts("Ravi", "9100000072");
        placePhoneAt(12.9716, 77.5946);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);

        app().sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "LOADED"));
        shadowOf(Looper.getMainLooper()).idle();
        // WorkManager runs its tasks in order: this query ends after the retry work is enqueued
        WorkManager.getInstance(app()).getWorkInfosByTag("SMSRetry").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Intent alert = nextStartedService();
        assertEquals(SimChangeService.class.getName(), alert.getComponent().getClassName());

        Robolectric.buildService(SimChangeService.class, alert).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9100000072: New Sim of Asha Rao Detected From Location : https://maps.google.com/?q=12.9716,77.5946",
                lastSms());
    }

    /**
     * With network service the sent flag is set at once, so the minute's wait must be kept by
     * WorkManager, which outlives the app's process, not by a callback in that process.
     */
    @Test
    public void theDelayedAlertIsStoredAtOnceSoAKilledProcessDoesNotLoseIt() throws Exception {
        startProviders();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setNetworkOperator("40445");

        app().sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "LOADED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, WorkManager.getInstance(app()).getWorkInfosByTag("SMSRetry").get().size());
    }

    /** A contact whose number can't be read is skipped; the others still get the text. */
    @Test
    public void anUnreadableContactDoesNotStopTheAlertToTheOthers() {
        startProviders();
        signIn("9100000074");
        saveContacts("Ravi", "9100000075");
        addUnreadableContact();
        placePhoneAt(12.9716, 77.5946);

        Robolectric.buildService(SimChangeService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9100000075: New Sim of Asha Rao Detected From Location : https://maps.google.com/?q=12.9716,77.5946",
                lastSms());
    }

    /** Unpaid, only the first three detections are reported. */
    @Test
    public void afterThreeDetectionsAnUnpaidUserIsNoLongerAlerted() throws Exception {
        startProviders();
        signIn("9100000073");
        for (int i = 0; i < 3; i++) {
            SimChangeWorker.detectSimChangenew(app());
            assertEquals(SimChangeService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        }
        SimChangeWorker.detectSimChangenew(app());
        assertNull(shadowOf(app()).getNextStartedService());
        assertEquals(4, new SharedPrefManager(app()).getSimDetectCount());
        // WorkManager runs its tasks in order: this query ends after the cancels of the retry work
        WorkManager.getInstance(app()).getWorkInfosByTag("SMSRetry").get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
