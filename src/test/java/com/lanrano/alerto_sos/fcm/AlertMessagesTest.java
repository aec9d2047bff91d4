package com.lanrano.alerto_sos.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrano.alerto_sos.MainActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrPacketDistribution.QrScannedAlertActivity;
import com.lanrano.alerto_sos.sos.EmergencyAlertActivity;
import com.lanrano.alerto_sos.sos.SOSAlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlertMessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push as the platform does; it is handled on the service's worker thread. */
    private static void deliver(RemoteMessage message) throws InterruptedException {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, message.toIntent())
                .create().startCommand(0, 1).get();
        WithBackend.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    /** What the notification opens when tapped, or full screen on a locked phone. */
    private static Intent screenOf(Notification notification) {
        PendingIntent open = notification.fullScreenIntent;
        return shadowOf(open).getSavedIntent();
    }

    @Test
    public void aContactsSosOpensTheSosAlertWithTheirPlaceAndSoundsTheSiren() throws Exception {
        deliver(new RemoteMessage.Builder("device").addData("DataCode", MyFirebaseMessagingService.DATA_SOS)
                .addData("title", "Asha").addData("body", "Needs help near Kothrud")
                .addData("key_1", "18.5074").addData("key_2", "73.8077").addData("Key_3", "9000000111").build());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SOSAlertForegroundService.class.getName(), start.getComponent().getClassName());
        SOSAlertForegroundService service = Robolectric.buildService(SOSAlertForegroundService.class, start)
                .create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();

        Intent screen = screenOf(shown);
        assertEquals(SOSAlertActivity.class.getName(), screen.getComponent().getClassName());
        // the notification can stop the siren without opening the app
        assertEquals(StopSoundReceiver.class.getName(),
                shadowOf(shown.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(18.5074, screen.getDoubleExtra("LATITUDE", 0), 1e-9);
        // the alert comes to a locked phone
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        SOSAlertActivity alert = Robolectric.buildActivity(SOSAlertActivity.class, screen).setup().get();
        assertEquals("Asha", ((TextView) alert.findViewById(R.id.tvContactName)).getText().toString());
        alert.findViewById(R.id.btnDismiss).performClick();
        assertEquals(SOSAlertForegroundService.class.getName(), shadowOf(alert).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aDangerSoundFromAFileGivesTheAlarmVolumeBackOnceItHasPlayed() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
        new SoundUtil(app).playDangerSound("/sdcard/siren.wav");
        SoundPool pool = ReflectionHelpers.getStaticField(SoundUtil.class, "soundPool");
        shadowOf(pool).notifyPathLoaded("/sdcard/siren.wav", true);
        assertTrue(shadowOf(pool).wasPathPlayed("/sdcard/siren.wav"));
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void aBroadcastAndAQrScanOpenTheirScreensAndOtherMessagesOpenTheApp() throws Exception {
        deliver(new RemoteMessage.Builder("device").addData("DataCode", MyFirebaseMessagingService.DATA_BROADCAST)
                .addData("title", "Flood warning").addData("body", "Move to higher ground")
                .addData("Key_3", "https://audio.example/flood.mp3").build());
        Intent start = shadowOf(app).getNextStartedService();
        BroadcastForegroundService broadcast = Robolectric.buildService(BroadcastForegroundService.class, start)
                .create().startCommand(0, 1).get();
        Intent screen = screenOf(shadowOf(broadcast).getLastForegroundNotification());
        assertEquals(EmergencyAlertActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(screen.getBooleanExtra("HAS_AUDIO", false));
        assertEquals("Move to higher ground", screen.getStringExtra("BODY"));

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        deliver(new RemoteMessage.Builder("device").addData("DataCode", MyFirebaseMessagingService.DATA_QR_SCAN)
                .addData("title", "Your QR was scanned").addData("body", "Someone found your keys").build());
        Notification qr = shadowOf(notifications).getNotification(3003);
        assertEquals(QrScannedAlertActivity.class.getName(), screenOf(qr).getComponent().getClassName());

        deliver(new RemoteMessage.Builder("device").addData("title", "New plan").addData("body", "Family plan is here").build());
        Notification plain = shadowOf(notifications).getNotification(3004);
        assertEquals(MainActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
