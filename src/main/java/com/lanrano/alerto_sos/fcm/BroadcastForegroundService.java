package com.lanrano.alerto_sos.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanrano.alerto_sos.sos.EmergencyAlertActivity;

/**
 * Keeps a community's emergency broadcast in front of the user: in the foreground with a
 * notification that opens EmergencyAlertActivity (full screen on a locked phone) with the
 * broadcast's extras, and vibration; the screen plays the broadcast's audio itself.
 * EmergencyAlertActivity stops it once it is shown.
 */
public class BroadcastForegroundService extends Service {
    private static final int NOTIFICATION_ID = 3002;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Intent screen = new Intent(this, EmergencyAlertActivity.class).putExtras(intent);
        startForeground(NOTIFICATION_ID, MyFirebaseMessagingService.alertNotification(this,
                intent.getStringExtra("TITLE"), intent.getStringExtra("BODY"), screen));
        new SoundUtil(this).startVibration();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        SoundUtil.stopVibration();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
