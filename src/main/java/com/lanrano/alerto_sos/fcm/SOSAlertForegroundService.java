package com.lanrano.alerto_sos.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.SOSAlertActivity;

/**
 * Keeps an emergency contact's SOS going until it is seen: in the foreground with a notification
 * that opens SOSAlertActivity (full screen on a locked phone) with the alert's extras, the siren
 * chosen in the settings, and vibration. SOSAlertActivity stops it when dismissed.
 */
public class SOSAlertForegroundService extends Service {
    private static final int NOTIFICATION_ID = 3001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Intent screen = new Intent(this, SOSAlertActivity.class).putExtras(intent);
        String name = intent.getStringExtra("CONTACT_NAME");
        startForeground(NOTIFICATION_ID, MyFirebaseMessagingService.alertNotification(this,
                "SOS: " + (name == null ? "" : name), intent.getStringExtra("NOTIFICATION_BODY"), screen));
        SoundUtil sound = new SoundUtil(this);
        sound.playDangerSound(new SharedPrefManager(this).getSirenSound());
        sound.startVibration();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        SoundUtil.stopSoundPoolDangerSound();
        SoundUtil.stopVibration();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
