package com.lanrano.alerto_sos.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.MainActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.bean.NotificationBean;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.QrScannedAlertActivity;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.sos.services.SOSEmergencyService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

/**
 * The app's push messages. The token goes to SharedPrefManager, from where the profile uploads it
 * to the server. A message's data is a Danger payload whose DataCode names the screen:
 * DATA_SOS an emergency contact's SOS (SOSAlertActivity, through SOSAlertForegroundService),
 * DATA_BROADCAST a community's emergency broadcast (EmergencyAlertActivity, through
 * BroadcastForegroundService), DATA_QR_SCAN a scan of the user's safety QR sticker
 * (QrScannedAlertActivity); key_1 and key_2 carry the latitude and longitude, Key_3 the caller's
 * number, the broadcast's audio or the scan's photo. Any other message becomes a plain
 * notification that opens the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String DATA_SOS = "1";
    public static final String DATA_BROADCAST = "2";
    public static final String DATA_QR_SCAN = "3";

    static final String CHANNEL_ID = "alerto_alerts";
    private static final int QR_NOTIFICATION_ID = 3003;
    private static final int MESSAGE_NOTIFICATION_ID = 3004;

    @Override
    public void onNewToken(String token) {
        new SharedPrefManager(this).saveFCMToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Danger danger = JsonUtils.parseJsonToDangerResponse(new Gson().toJson(message.getData()));
        String code = danger.getDataCode() == null ? "" : danger.getDataCode();
        String time = DateUtils.getSysCurrentDateTime();
        switch (code) {
            case DATA_SOS: {
                Intent alert = new Intent(this, SOSAlertForegroundService.class)
                        .putExtra("CONTACT_NAME", danger.getTitle())
                        .putExtra("NOTIFICATION_BODY", danger.getBody())
                        .putExtra("PHONE_NUMBER", danger.getKey_3())
                        .putExtra("LATITUDE", number(danger.getKey_1()))
                        .putExtra("LONGITUDE", number(danger.getKey_2()))
                        .putExtra("TIMESTAMP", time);
                ContextCompat.startForegroundService(this, alert);
                break;
            }
            case DATA_BROADCAST: {
                String audio = danger.getKey_3();
                Intent alert = new Intent(this, BroadcastForegroundService.class)
                        .putExtra("TITLE", danger.getTitle())
                        .putExtra("BODY", danger.getBody())
                        .putExtra("AUDIO_URL", audio)
                        .putExtra("HAS_AUDIO", audio != null && !audio.isEmpty())
                        .putExtra("LATITUDE", number(danger.getKey_1()))
                        .putExtra("LONGITUDE", number(danger.getKey_2()))
                        .putExtra("TIMESTAMP", time);
                ContextCompat.startForegroundService(this, alert);
                break;
            }
            case DATA_QR_SCAN: {
                Intent screen = new Intent(this, QrScannedAlertActivity.class)
                        .putExtra("NOTIFICATION_TITLE", danger.getTitle())
                        .putExtra("NOTIFICATION_BODY", danger.getBody())
                        .putExtra("LATITUDE", danger.getKey_1())
                        .putExtra("LONGITUDE", danger.getKey_2())
                        .putExtra("PHOTO_URL", danger.getKey_3())
                        .putExtra("TIMESTAMP", time);
                SoundUtil sound = new SoundUtil(this);
                sound.playQrAlertSound();
                sound.startVibration();
                getSystemService(NotificationManager.class)
                        .notify(QR_NOTIFICATION_ID, alertNotification(this, danger.getTitle(), danger.getBody(), screen));
                break;
            }
            default: {
                RemoteMessage.Notification shown = message.getNotification();
                String title = shown != null ? shown.getTitle() : danger.getTitle();
                String body = shown != null ? shown.getBody() : danger.getBody();
                PendingIntent open = PendingIntent.getActivity(this, 0,
                        MainActivity.makeNotificationIntent(getApplicationContext(), String.valueOf(body)),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                getSystemService(NotificationManager.class).notify(MESSAGE_NOTIFICATION_ID,
                        new NotificationCompat.Builder(this, channel(this))
                                .setSmallIcon(R.drawable.ic_notification_bell)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setContentIntent(open)
                                .setAutoCancel(true)
                                .build());
                // kept for the notifications inbox (NotificationActivity)
                NotificationBean stored = new NotificationBean();
                stored.setTitle(title);
                stored.setMessage(body);
                stored.setDate(DateUtils.getSysCurrentDate());
                stored.setTime(DateUtils.getSysCurrentTime());
                new SOSManager(this).insertNotificationDetails(stored);
            }
        }
        remoteTrigger(message.getData().get("typeofnotification"));
    }

    /**
     * A remote trigger that an emergency contact sent (ActivityTracking): 1 starts the SOS
     * sequence, 2 the location tracking, 3 the capture.
     */
    private void remoteTrigger(String type) {
        if ("1".equals(type)) {
            SOSEmergencyService.triggerEmergency(this);
        } else if ("2".equals(type)) {
            ContextCompat.startForegroundService(this, new Intent(this, LocationTrackingService.class));
        } else if ("3".equals(type)) {
            ContextCompat.startForegroundService(this, new Intent(this, DualCameraVideoCaptureService.class));
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * An alert's notification: it opens the alert screen, full screen when the phone is locked,
     * and offers to stop the sound (StopSoundReceiver).
     */
    static Notification alertNotification(Context context, String title, String text, Intent screen) {
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent open = PendingIntent.getActivity(context, 0, screen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent stop = PendingIntent.getBroadcast(context, 0, new Intent(context, StopSoundReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channel(context))
                .setSmallIcon(R.drawable.ic_notification_bell)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(open)
                .setFullScreenIntent(open, true)
                .addAction(0, context.getString(R.string.stop_sound), stop)
                .setOngoing(true)
                .build();
    }

    private static String channel(Context context) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, context.getString(R.string.alerts_channel), NotificationManager.IMPORTANCE_HIGH));
        return CHANNEL_ID;
    }
}
