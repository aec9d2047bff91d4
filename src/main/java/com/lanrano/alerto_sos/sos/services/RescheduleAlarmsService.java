/*
 * Runs briefly as a foreground service to reschedule stored alarms through WorkManager.
 * onStartCommand creates the notification channel when needed and goes foreground with a
 * notification that opens MainActivity. It then loads the logged-in user's alarms from
 * ParentDetailsManager, schedules every alarm marked as started, and stops itself. onDestroy
 * removes the foreground notification.
 */
package com.lanrano.alerto_sos.sos.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.lanrano.alerto_sos.MainActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;

import java.util.List;

public class RescheduleAlarmsService extends Service {
    public static final String CHANNEL_ID = "ALARM_SERVICE_CHANNEL";
    
    private static final int NOTIFICATION_ID = 1421;

    @Override
    public void onCreate() {
        super.onCreate();

    }
    int alarmId;
    NotificationManager manager;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Show the notification
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("alarmId", alarmId);

        // FLAG_MUTABLE is passed explicitly because recent Android versions require every
        // PendingIntent to declare its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        // The title comes from the TITLE extra. For example, "Morning" gives "Morning Alarm".
        String alarmTitle = String.format("%s Alarm", intent.getStringExtra("TITLE"));

        // Create the notification channel for Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID, "Alarm Service Channel", NotificationManager.IMPORTANCE_LOW
            );
            manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Alarm")
                .setContentText(alarmTitle)
                .setSmallIcon(R.drawable.baseline_access_alarm_24)
                .setContentIntent(pendingIntent)
                .build();

        // Start as a foreground service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int foregroundType = ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                foregroundType = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
            }
            ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, foregroundType);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }

        // Reschedule the alarms
        List<Alarm> alarms = new ParentDetailsManager(this).getAlarms(new SharedPrefManager(this).getUserLogin().getPhoneNumber());
        for (Alarm data : alarms) {
            // Only alarms flagged as started are rescheduled; the others are left unscheduled.
            if (data.isStarted()) {
                data.scheduleWithWorkManager(getApplicationContext());
            }
        }

        // Stop the service after rescheduling
        stopSelf();
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The foreground state is dropped without removing the notification, and then the
            // notification is cancelled by its id.
            stopForeground(false);
            manager.cancel(NOTIFICATION_ID);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
