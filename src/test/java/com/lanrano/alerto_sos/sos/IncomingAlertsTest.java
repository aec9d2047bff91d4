package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.fcm.BroadcastForegroundService;
import com.lanrano.alerto_sos.fcm.MyFirebaseMessagingService;
import com.lanrano.alerto_sos.fcm.SOSAlertForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncomingAlertsTest {

    /**
     * Delivers a push as the platform does; the alert service it starts posts the full-screen
     * notification, whose screen this opens.
     */
    private static <T extends Activity> T openAlert(String code, String title, String body, String key3,
                                                    Class<? extends Service> alertService, Class<T> screen) throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("app").addData("DataCode", code).addData("title", title)
                .addData("body", body).addData("key_1", "18.52").addData("key_2", "73.85").addData("Key_3", key3).build();
        Robolectric.buildService(MyFirebaseMessagingService.class, message.toIntent()).create().startCommand(0, 1);
        // the messaging service handles a message on its own worker thread
        Intent[] started = new Intent[1];
        WithBackend.waitFor(() -> (started[0] = shadowOf(app()).getNextStartedService()) != null);
        Intent alert = started[0];
        assertEquals(alertService.getName(), alert.getComponent().getClassName());
        Robolectric.buildService(alertService, alert).create().startCommand(0, 1);
        // the alert comes to a locked phone, over the lock screen
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent shown = shadowOf(shadowOf(notifications).getAllNotifications().get(0).fullScreenIntent).getSavedIntent();
        return Robolectric.buildActivity(screen, shown).setup().get();
    }

    /** A contact's SOS shows who and where; the call button dials them, dismiss silences it. */
    @Test
    public void anIncomingSosShowsTheContactAndCallsBack() throws Exception {
        SOSAlertActivity alert = openAlert(MyFirebaseMessagingService.DATA_SOS, "Asha Rao", "Asha needs help",
                "9100000171", SOSAlertForegroundService.class, SOSAlertActivity.class);
        assertEquals("Asha Rao", ((TextView) alert.findViewById(R.id.tvContactName)).getText().toString());
        assertEquals("Asha needs help", ((TextView) alert.findViewById(R.id.tvLocationAddress)).getText().toString());
        assertEquals("Lat: 18.52, Long: 73.85", ((TextView) alert.findViewById(R.id.tvLocationCoordinates)).getText().toString());

        alert.findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(alert).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9100000171", dial.getDataString());
        alert.findViewById(R.id.btnDismiss).performClick();
        assertTrue(alert.isFinishing());
        assertEquals(SOSAlertForegroundService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    /** A community broadcast shows its title and message until dismissed. */
    @Test
    public void aCommunityBroadcastShowsItsMessage() throws Exception {
        EmergencyAlertActivity alert = openAlert(MyFirebaseMessagingService.DATA_BROADCAST, "Ward 12", "Flood warning",
                "", BroadcastForegroundService.class, EmergencyAlertActivity.class);
        assertEquals("Ward 12", ((TextView) alert.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Flood warning", ((TextView) alert.findViewById(R.id.tv_body)).getText().toString());

        alert.findViewById(R.id.btn_dismiss).performClick();
        assertTrue(alert.isFinishing());
    }

    /** A broadcast that carries only a title still opens its screen. */
    @Test
    public void aBroadcastWithoutAMessageStillShowsItsTitle() throws Exception {
        EmergencyAlertActivity alert = openAlert(MyFirebaseMessagingService.DATA_BROADCAST, "Ward 12", null,
                "", BroadcastForegroundService.class, EmergencyAlertActivity.class);
        assertEquals("Ward 12", ((TextView) alert.findViewById(R.id.tv_title)).getText().toString());
    }
}
