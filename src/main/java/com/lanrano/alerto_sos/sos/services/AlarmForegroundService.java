/*
 * Runs one firing of a repeating safety-check alarm as a foreground service. It shows a
 * full-screen alarm notification, loops a tone, opens the popup activity and records per-alarm
 * state in the alarm_state preferences. onCreate takes a wake lock that onDestroy releases. Each
 * onStartCommand reads the alarm extras into fields that the notification, popup and check intents
 * then reuse. scheduleAlarmCheck arms an AlarmManager broadcast to AlarmCheckReceiver ten seconds
 * ahead, plus a handler that stops the tone and the service after the same ten seconds.
 */
package com.lanrano.alerto_sos.sos.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.activity.AlarmPopupActivity;
import com.lanrano.alerto_sos.sos.receiver.AlarmCheckReceiver;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AlarmForegroundService extends Service {
    private static final String TAG = "AlarmForegroundService";
    private MediaPlayer mediaPlayer;
    /**
     * Sets both the ring length and the delay before the follow-up check broadcast, so the check
     * fires at about the moment the tone stops.
     */
    private static final long ALARM_DURATION = 10000; // 10 seconds
    private static final long REMINDER_INTERVAL = 5 * 60 * 1000; // 5 minutes
    private static final String CHANNEL_ID = "alarm_service_channel";
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Filled from the intent extras on every start and copied into each outgoing intent, so a
     * later start overwrites the values of an earlier one.
     */
    private int alarmId;
    private String title;
    private String toneUri;
    private int remainingReminders;
    private int totalReminders;
    /**
     * Keeps the CPU awake while the alarm runs; it is taken in onCreate and released in onDestroy
     * if still held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Set only when the MediaPlayer path throws, so that stopAlarmTone has this second sound
     * source to silence.
     */
    private Ringtone fallbackRingtone;
    /**
     * Main-looper handler that owns the delayed stop task; its queue is cleared before each new
     * stop is posted.
     */
    private final Handler stopHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later the channel must exist before startForeground posts a
        // notification on it in onStartCommand.
        createNotificationChannel();

        // Acquire wake lock
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "AlarmApp::AlarmWakeLock"
        );
        // The timeout bounds the lock to 30 minutes even if onDestroy never runs; a normal firing
        // ends after about 10 seconds.
        wakeLock.acquire(30 * 60 * 1000L); // Hold for max 30 minutes
        Log.d(TAG, "Service created and wake lock acquired");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent. Such a start has no
        // alarm extras and nothing to ring, so it is dropped.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        title = intent.getStringExtra("title");
        toneUri = intent.getStringExtra("tone");
        alarmId = intent.getIntExtra("alarmId", 0);
        // Missing extras default to one remaining reminder and a total equal to the remaining
        // count, which makes this firing reminder 1 of 1.
        remainingReminders = intent.getIntExtra("reminders", 1);
        totalReminders = intent.getIntExtra("totalReminders", remainingReminders);

        // Log service startup timing for performance analysis
        long scheduledTime = intent.getLongExtra("scheduled_time", System.currentTimeMillis());
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

        Log.d(TAG, "Service started at: " + sdf.format(currentTime));
        if (scheduledTime > 0) {
            long delay = currentTime - scheduledTime;
            Log.d(TAG, "Alarm delay from scheduled time: " + delay + "ms (" + (delay/1000) + " seconds)");
            if (delay > 1000) {
                Log.w(TAG, "Significant alarm delay detected!");
            }
        }

        Log.d(TAG, "Service started - AlarmID: " + alarmId + ", Reminder: " + (totalReminders - remainingReminders + 1) + "/" + totalReminders);

        // Calculate current reminder number
        int currentReminderNumber = (totalReminders - remainingReminders + 1);

        // Save alarm state for tracking
        android.content.SharedPreferences prefs = getSharedPreferences("alarm_state", MODE_PRIVATE);
        // Each value goes under a key prefixed alarm_<id>_, so several alarms can be tracked side
        // by side in one preferences file. Every write is a separate asynchronous apply.
        prefs.edit().putInt("alarm_" + alarmId + "_current_index", currentReminderNumber).apply();

        // Mark alarm as triggered (NOT responded)
        prefs.edit().putBoolean("alarm_" + alarmId + "_responded", false).apply();

        // Save alarm start time for time-based tracking
        long alarmStartTime = System.currentTimeMillis();
        prefs.edit().putLong("alarm_" + alarmId + "_start_time", alarmStartTime).apply();

        // Save additional alarm details for AlarmCheckReceiver
        prefs.edit().putString("alarm_" + alarmId + "_title", title).apply();
        prefs.edit().putInt("alarm_" + alarmId + "_total_reminders", totalReminders).apply();
        // The hour, minute and recurring values are only read from the intent and stored here;
        // nothing else in this service uses them.
        prefs.edit().putInt("alarm_" + alarmId + "_hour", intent.getIntExtra("hour", 0)).apply();
        prefs.edit().putInt("alarm_" + alarmId + "_minute", intent.getIntExtra("minute", 0)).apply();
        prefs.edit().putBoolean("alarm_" + alarmId + "_recurring", intent.getBooleanExtra("recurring", false)).apply();

        Log.d(TAG, "Alarm start time saved: " + alarmStartTime + ", Current reminder: " + currentReminderNumber);

        // Start foreground service with notification
        startForeground(NOTIFICATION_ID, createNotification(currentReminderNumber));
        // Play alarm tone
        playAlarmTone(toneUri);
        // Launch activity immediately
        launchActivity(currentReminderNumber);
        // Schedule next alarm check using AlarmCheckReceiver
        scheduleAlarmCheck();
        // Sticky so the system recreates the service if it is killed; the null-intent branch above
        // handles that restart.
        return START_STICKY;
    }


    private void scheduleAlarmCheck() {
        // Schedule next alarm check using AlarmCheckReceiver
        int checkRequestCode = alarmId + 9999; // Use high offset to avoid conflicts with alarm IDs
        Intent checkIntent = new Intent(this, AlarmCheckReceiver.class);

        // Put alarm details in intent for the AlarmCheckReceiver to use
        checkIntent.putExtra("alarmId", alarmId);
        checkIntent.putExtra("title", title);
        checkIntent.putExtra("tone", toneUri);
        // Passes the remaining count unchanged; this service never decrements it.
        checkIntent.putExtra("reminders", remainingReminders);
        checkIntent.putExtra("totalReminders", totalReminders);
        // Add scheduled time for delay analysis
        checkIntent.putExtra("scheduled_time", System.currentTimeMillis());

        PendingIntent checkPendingIntent = PendingIntent.getBroadcast(this, checkRequestCode,
                checkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Schedule check after 10 seconds using AlarmManager
        long triggerAt = System.currentTimeMillis() + ALARM_DURATION;

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
                Log.d(TAG, "Scheduling alarm check at: " + sdf.format(triggerAt));

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(triggerAt, null);
                // From Android 12, exact alarms need permission. Without it the check uses an
                // inexact alarm that may still fire while idle but can run late. Otherwise
                // setAlarmClock gives an exact wake-up, and its null show intent attaches no
                // alarm-clock activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, checkPendingIntent);
                } else {
                    alarmManager.setAlarmClock(alarmClockInfo, checkPendingIntent);
                }
                Log.d(TAG, "Alarm check scheduled in 10 seconds using setAlarmClock");
            } catch (Exception e) {
                // Any scheduling error is only logged; the stop timer below is still armed.
                Log.e(TAG, "Error scheduling alarm check", e);
            }
        }

        // Stop the tone and the service once the alarm duration has passed
        stopHandler.removeCallbacksAndMessages(null);
        stopHandler.postDelayed(() -> {
            stopAlarmTone();
            // Ends the service however many starts it received. onDestroy then calls stopAlarmTone
            // again, which does nothing because the player is already null, and releases the wake
            // lock.
            stopSelf();
        }, ALARM_DURATION);
    }

    private void launchActivity(int currentReminderNumber) {
        Intent popupIntent = new Intent(this, AlarmPopupActivity.class);
        popupIntent.putExtra("title", title);
        popupIntent.putExtra("tone", toneUri);
        popupIntent.putExtra("alarmId", alarmId);
        popupIntent.putExtra("reminders", remainingReminders);
        popupIntent.putExtra("totalReminders", totalReminders); // Send total reminders
        popupIntent.putExtra("currentReminder", currentReminderNumber); // Current reminder number

        // NEW_TASK is needed to start an activity from a service. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the popup out of the back stack and the recents list, and
        // CLEAR_TOP clears activities above an existing popup instance.
        popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        startActivity(popupIntent);
        Log.d(TAG, "AlarmPopupActivity launched for reminder " + currentReminderNumber);
    }

    private void playAlarmTone(String toneUriString) {
        try {
            Uri alarmUri;

            // A null or empty tone falls back to the system alarm sound, and then to the ringtone
            // if no alarm sound is set.
            if (toneUriString != null && !toneUriString.isEmpty()) {
                alarmUri = Uri.parse(toneUriString);
                Log.d(TAG, "Playing custom tone: " + toneUriString);
            } else {
                alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                if (alarmUri == null) {
                    alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                }
                Log.d(TAG, "Playing default alarm tone");
            }

            // Release existing MediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            if (fallbackRingtone != null) {
                fallbackRingtone.stop();
            }

            mediaPlayer = new MediaPlayer();
            // Alarm usage routes the sound through the alarm stream, and FLAG_AUDIBILITY_ENFORCED
            // asks the system to keep it audible.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .build();
            mediaPlayer.setAudioAttributes(audioAttributes);
            mediaPlayer.setDataSource(this, alarmUri);
            mediaPlayer.setLooping(true); // Loop until manually stopped
            mediaPlayer.setVolume(1.0f, 1.0f);

            // Playback begins only once asynchronous preparation completes, so the tone can start
            // slightly after this method returns.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
            });

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                // Returning false leaves the error unhandled, so the framework then calls the
                // completion listener, and none is set here.
                return false;
            });

            mediaPlayer.prepareAsync();
            Log.d(TAG, "MediaPlayer preparing async");

        } catch (Exception e) {
            // Reached when setup throws, for example on an unreadable custom URI. The partly built
            // player stays in mediaPlayer and is released later by stopAlarmTone.
            Log.e(TAG, "Error playing alarm", e);
            try {
                // Fallback to default ringtone
                Ringtone defaultRingtone = RingtoneManager.getRingtone(this,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                if (defaultRingtone != null) {
                    fallbackRingtone = defaultRingtone;
                    defaultRingtone.play();
                }
            } catch (Exception ex) {
                Log.e(TAG, "Error playing fallback ringtone", ex);
            }
        }
    }

    private void stopAlarmTone() {
        // stop is called only while the player is playing, but release runs either way. Nulling
        // the field makes later calls do nothing. If release throws, the field keeps the old
        // player.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    Log.d(TAG, "MediaPlayer stopped");
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                Log.e(TAG, "Error stopping MediaPlayer", e);
            }
        }
        if (fallbackRingtone != null) {
            fallbackRingtone.stop();
            fallbackRingtone = null;
        }
    }

    private void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Alarm Service",
                    NotificationManager.IMPORTANCE_HIGH);
            // The channel is silent because the tone comes from MediaPlayer; high importance lets
            // the alarm notification appear as a heads-up.
            channel.setSound(null, null);
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(channel);
        }
    }

    private Notification createNotification(int currentReminderNumber) {
        Intent fullScreenIntent = new Intent(this, AlarmPopupActivity.class);
        fullScreenIntent.putExtra("title", title);
        fullScreenIntent.putExtra("tone", toneUri);
        fullScreenIntent.putExtra("alarmId", alarmId);
        fullScreenIntent.putExtra("reminders", remainingReminders);
        fullScreenIntent.putExtra("totalReminders", totalReminders);
        fullScreenIntent.putExtra("currentReminder", currentReminderNumber);
        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code alarmId keeps each alarm's popup PendingIntent separate, and
        // FLAG_UPDATE_CURRENT refreshes its extras on each firing.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this,
                alarmId, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String notificationText = "Reminder " + currentReminderNumber + " of " + totalReminders;
        // For example, total 3 with 3 remaining gives "Reminder 1 of 3 - Next in 5 minutes"; on
        // the last reminder, with 1 remaining, the suffix is dropped.
        if (remainingReminders > 1) {
            notificationText += " - Next in 5 minutes";
        }

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Safety Check - " + title)
                .setContentText(notificationText)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setContentIntent(fullScreenPendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a start-only service; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the sound here as well, so it ends even when the service is destroyed before the
        // handler's timer runs.
        stopAlarmTone();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            Log.d(TAG, "Wake lock released");
        }
        Log.d(TAG, "Service destroyed");
    }
}
