package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static com.lanrano.alerto_sos.sos.SosFixtures.startProviders;
import static com.lanrano.alerto_sos.sos.SosFixtures.storePaidPlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.pay.ActivityPricing;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;
import com.lanrano.alerto_sos.sos.services.ReminderOverlayService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class RechargeReminderTest {

    @Before
    public void overlaysAllowed() {
        startProviders();
        signIn("9100000191");
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The home schedules the reminder check; its first run starts the next service, if any. */
    private static Intent serviceStartedByTheReminderCheck() throws Exception {
        Robolectric.buildActivity(ActivitySOSAlert.class).setup();
        Intent[] started = new Intent[1];
        for (long end = System.currentTimeMillis() + 3_000; started[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            started[0] = shadowOf(app()).getNextStartedService();
        }
        return started[0];
    }

    /** Unpaid, the daily check puts the recharge reminder over the screen; it leads to the plans. */
    @Test
    public void anUnpaidUserGetsTheRechargeReminder() throws Exception {
        Intent overlay = serviceStartedByTheReminderCheck();
        assertEquals(ReminderOverlayService.class.getName(), overlay.getComponent().getClassName());

        Robolectric.buildService(ReminderOverlayService.class, overlay).create();
        WindowManager windows = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        shown.get(shown.size() - 1).findViewById(R.id.btnRecharge).performClick();
        assertEquals(ActivityPricing.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidUserIsNotReminded() throws Exception {
        storePaidPlan("9100000191", "14");
        assertNull(serviceStartedByTheReminderCheck());
    }
}
