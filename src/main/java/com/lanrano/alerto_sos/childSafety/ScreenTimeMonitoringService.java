/*
 * Counts down one screen-time session in the foreground and locks the screen when it runs out.
 * onStartCommand reads the duration and child id from the Intent, promotes the service to the
 * foreground with an ongoing notification, and starts a one-second CountDownTimer whose ticks
 * rewrite that notification with the remaining mm:ss. When the timer finishes, it writes the
 * session through ParentDetailsManager, opens ScreenLockActivity in a fresh task and stops the
 * service. The start time is also stored in SharedPrefManager each time a countdown begins.
 */
package com.lanrano.alerto_sos.childSafety;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.activity.ScreenLockActivity;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.concurrent.TimeUnit;

public class ScreenTimeMonitoringService extends Service {
    private static final String CHANNEL_ID = "ScreenTimeChannel";
    /**
     * startForeground and every later notify use this one id, so each tick replaces the existing
     * notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * At most one timer runs at a time; startTimer cancels the previous one before creating a new
     * one.
     */
    private CountDownTimer countDownTimer;
    /**
     * The requested length, plus start and end wall-clock times; onFinish reads all three to
     * record the session.
     */
    private long sessionDurationMs;
    private long startTimeMs;
    private long endTimeMs;

    /**
     * Stays null when the Intent carries no "CHILD_ID" extra, and is then passed on to
     * addScreenTime as null.
     */
    private String childId;
    private SharedPrefManager sharedPrefManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before the first notification is posted on API 26 and later, so
        // it is created here before onStartCommand can run.
        createNotificationChannel();
        sharedPrefManager = new SharedPrefManager(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the system kills a sticky service it may restart it with a null Intent. In that
        // case no timer is started and the earlier session is not resumed.
        if (intent != null) {
            // A missing extra reads as 0, and the check below then skips the foreground promotion
            // and the timer altogether.
            sessionDurationMs = intent.getLongExtra("MONITORING_DURATION_MS", 0);
            Log.d("ScreenTimeMonitoringService", "Duration: " + sessionDurationMs);
            childId = intent.getStringExtra("CHILD_ID"); // Get child ID from Intent

            if (sessionDurationMs > 0) {
                Notification notification = createNotification("Starting session...");
                // The service becomes foreground before the timer starts, so every tick updates a
                // notification that already exists.
                startForeground(NOTIFICATION_ID, notification);

                startTimer(sessionDurationMs);
            }
        }
        return START_STICKY;
    }

    private void startTimer(long durationMs) {
        // A second start command while a session runs replaces it. The cancelled countdown never
        // reaches onFinish, so that earlier session is not recorded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startTimeMs = System.currentTimeMillis();
        sharedPrefManager.setStartTime(startTimeMs); // Store start time

        // One tick per 1000 ms, so the notification text changes about once a second.
        countDownTimer = new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are whole minutes and seconds are what remains after them. For example,
                // 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05". Minutes
                // are not capped at 59, so 5400000 ms shows as "90:00".
                String timeRemaining = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                updateNotification("Time remaining: " + timeRemaining);
            }

            @Override
            public void onFinish() {
                endTimeMs = System.currentTimeMillis(); // Set end time

                // Add the completed session to the database
                ParentDetailsManager dbManager = new ParentDetailsManager(getApplicationContext());
                // The recorded duration is the requested length, while the actual elapsed time can
                // be read from the start and end values.
                dbManager.addScreenTime(childId, sessionDurationMs, startTimeMs, endTimeMs);

                // Launch lock screen
                Intent lockIntent = new Intent(getApplicationContext(), ScreenLockActivity.class);
                // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
                // makes the lock screen the only activity in that task.
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(lockIntent);

                // Stopping the service also removes its foreground notification.
                stopSelf(); // Stop the service
            }
        }.start();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Screen Time Monitoring Channel",
                    NotificationManager.IMPORTANCE_LOW
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    private Notification createNotification(String contentText) {
        Intent notificationIntent = new Intent(this, ScreenLockActivity.class);
        // Tapping the notification opens the lock screen. FLAG_IMMUTABLE is required from API 31,
        // and with request code 0 every rebuild reuses the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        );

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Screen Time Active")
                .setContentText(contentText)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    private void updateNotification(String contentText) {
        // The whole notification is rebuilt each tick, and posting it under the same id replaces
        // the previous one.
        Notification notification = createNotification(contentText);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A service stopped before time runs out cancels its countdown here, so onFinish never
        // runs and that session is neither recorded nor locked.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
