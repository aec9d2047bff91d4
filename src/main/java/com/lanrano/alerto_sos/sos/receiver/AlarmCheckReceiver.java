/*
 * Decides what happens after an alarm reminder ends, using per-alarm state in the alarm_state
 * preferences: a responded flag, a current reminder index and the next reminder time. If the
 * responded flag is set, the index advances, the flag is cleared, and another reminder is booked
 * while the index is below the total. If the flag is not set, the remaining count drops by one.
 * Another reminder is then booked five minutes later through AlarmBroadcastReceiver, or, once none
 * remain, the state is reset and SOS is raised. SOS is raised by a broadcast, a queued SMS job and
 * a notification.
 */
package com.lanrano.alerto_sos.sos.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lanrano.alerto_sos.sos.activity.AlarmPopupActivity;
import com.lanrano.alerto_sos.sos.services.SOSSmsWorker;

public class AlarmCheckReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmCheckReceiver";
    /**
     * Five minutes expressed in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final long REMINDER_INTERVAL = 5 * 60 * 1000L; // 5 minutes

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras use lower-case title here, matching what AlarmBroadcastReceiver sends to its
        // service. Missing counts default to one remaining and a total equal to remaining.
        int alarmId = intent.getIntExtra("alarmId", 0);
        String title = intent.getStringExtra("title");
        String tone = intent.getStringExtra("tone");
        int remainingReminders = intent.getIntExtra("reminders", 1);
        int totalReminders = intent.getIntExtra("totalReminders", remainingReminders);
        // The scheduled time is used only for the log line below, and defaults to now when absent.
        long scheduledTime = intent.getLongExtra("scheduled_time", System.currentTimeMillis());

        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.getDefault());
        Log.d(TAG, "Alarm check triggered for alarm ID: " + alarmId + " at " + sdf.format(System.currentTimeMillis()) + 
            " (scheduled: " + sdf.format(scheduledTime) + ")");

        // Check if user responded to the alarm
        SharedPreferences sp = context.getSharedPreferences("alarm_state", Context.MODE_PRIVATE);
        // This receiver only reads the flag and resets it to false. Setting it to true happens
        // outside this class.
        boolean userResponded = sp.getBoolean("alarm_" + alarmId + "_responded", false);

        Log.d(TAG, "Responded=" + userResponded + ", remainingReminders=" + remainingReminders + 
            ", totalReminders=" + totalReminders);

        if (userResponded) {
            // User responded - advance the reminder index
            Log.d(TAG, "User responded - update current reminder index");
            
            // Update current index when user responds
            int currentIndex = sp.getInt("alarm_" + alarmId + "_current_index", 1);
            // A missing index is treated as 1, the first reminder.
            Log.d(TAG, "Current index before update: " + currentIndex);
            
            // Move to next reminder index
            if (currentIndex < totalReminders) {
                // The index is capped at the total, so repeated responses never push it past the
                // last reminder.
                currentIndex++;
                sp.edit().putInt("alarm_" + alarmId + "_current_index", currentIndex).apply();
                Log.d(TAG, "Updated current index to: " + currentIndex);
            }
            
            // Reset response flag
            sp.edit().putBoolean("alarm_" + alarmId + "_responded", false).apply();
            
            // Schedule next reminder
            if (currentIndex < totalReminders) {
                // For example, total 3 and index 1 give index 2 and remainingFromNow 1.
                // No reminder is scheduled once the index equals the total.
                Log.d(TAG, "Scheduling next reminder immediately for current index: " + currentIndex);
                // Calculate remaining based on current index
                int remainingFromNow = totalReminders - currentIndex;
                // In scheduleNextReminder, a remaining count of 1 with a total of 3 gives reminder
                // index 3.
                scheduleNextReminder(context, alarmId, title, tone, remainingFromNow, totalReminders);
            }
        } else {
            // User did not respond - decrement reminder and schedule next in 5 minutes
    Log.d(TAG, "User did not respond to reminder " + (totalReminders - remainingReminders + 1));
    // Decrement remaining count
    remainingReminders -= 1;
    // For example, reminders=3 becomes 2 and another reminder is booked, while reminders=1 becomes
    // 0 and goes straight to SOS. An intent without the extra defaults to 1, so one unanswered
    // check is enough to trigger SOS.
    Log.d(TAG, "Remaining reminders after decrement: " + remainingReminders);
            if (remainingReminders > 0) {
                // Schedule next reminder in 5 minutes
                Log.d(TAG, "Scheduling next reminder in 5 minutes");
                // Update current index when no response (increment to next reminder)
                int currentIndex = sp.getInt("alarm_" + alarmId + "_current_index", 1);
                // The index advances with the same cap as on the responded path, keeping both
                // paths in step.
                if (currentIndex < totalReminders) {
                    currentIndex++;
                    sp.edit().putInt("alarm_" + alarmId + "_current_index", currentIndex).apply();
                    Log.d(TAG, "Updated current index to: " + currentIndex + " (no response)");
                }
                // Here the decremented remaining count is passed on directly, whereas the
                // responded path derives it from the stored index.
                scheduleNextReminder(context, alarmId, title, tone, remainingReminders, totalReminders);
            } else {
                // All reminders exhausted, send SOS
                Log.d(TAG, "All reminders exhausted - sending SOS");
                // Reset current index for next time
                sp.edit().putInt("alarm_" + alarmId + "_current_index", 1).apply();
                // Resetting the index to 1 and clearing the flag lets the next series for this
                // alarm start fresh.
                sp.edit().putBoolean("alarm_" + alarmId + "_responded", false).apply();
                sendSOSBroadcast(context, alarmId);
            }
        }
    }

    /**
     * Derives the reminder's position from the counts and uses alarmId plus that position as the
     * request code. For example, alarmId 100, total 3 and remaining 2 give index 2 and request
     * code 102. The position is at least 1 whenever remaining does not exceed total, so the code
     * differs from the bare alarmId that the daily recurrence uses.
     */
    private void scheduleNextReminder(Context context, int alarmId, String title, String tone,
            int remainingReminders, int totalReminders) {
        int reminderIndex = totalReminders - remainingReminders + 1;
        int requestCode = alarmId + reminderIndex;

        // Intent that fires the next reminder
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // The keys match what AlarmBroadcastReceiver.onReceive reads, including upper-case TITLE,
        // so the reminder rings with the same title and tone.
        intent.putExtra("TITLE", title);
        intent.putExtra("tone", tone);
        intent.putExtra("alarmId", alarmId);
        intent.putExtra("reminders", remainingReminders);
        intent.putExtra("totalReminders", totalReminders);
        // Marking the reminder non-recurring makes AlarmBroadcastReceiver skip its database check
        // and rescheduling and ring at once. No hour or minute is sent, so those values reach the
        // service as 0.
        intent.putExtra("recurring", false);
        intent.putExtra("scheduled_time", System.currentTimeMillis() + REMINDER_INTERVAL);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The trigger time is computed separately from the scheduled_time extra above, so the two
        // can differ by a few milliseconds.
        long triggerAt = System.currentTimeMillis() + REMINDER_INTERVAL;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an AlarmManager the method returns before booking anything or storing a next
        // reminder time.
        if (alarmManager == null) return;

        // Use setAlarmClock for the next reminder
        try {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault());
            Log.d(TAG, "Scheduling reminder " + reminderIndex + " for " + sdf.format(triggerAt) + " (requestCode=" + requestCode + ")");
            // Activity shown for the alarm clock info
            Intent showIntent = new Intent(context, AlarmPopupActivity.class);
            showIntent.putExtra("title", title);
            showIntent.putExtra("tone", tone);
            showIntent.putExtra("alarmId", alarmId);
            showIntent.putExtra("reminders", remainingReminders);
            showIntent.putExtra("totalReminders", totalReminders);
            // This PendingIntent targets an activity, so sharing the request code with the
            // broadcast PendingIntent does not make them collide.
            PendingIntent showPending = PendingIntent.getActivity(context, requestCode, showIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The info's PendingIntent is what the system opens when the user taps the
            // upcoming-alarm indicator. It shows AlarmPopupActivity with the same counts.
            AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(triggerAt, showPending);
            // setAlarmClock also needs the exact-alarm permission from Android 12. Without that
            // permission the reminder falls back to an inexact while-idle alarm, which is not
            // shown as an alarm clock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.setAlarmClock(info, pendingIntent);
            }
            Log.d(TAG, "Next reminder scheduled using setAlarmClock: requestCode=" + requestCode);
            
            // Store next reminder time
            SharedPreferences sp = context.getSharedPreferences("alarm_state", Context.MODE_PRIVATE);
            // The time is stored only if the booking above did not throw, since the store is
            // inside the same try block.
            sp.edit().putLong("alarm_" + alarmId + "_next_reminder_time", triggerAt).apply();
        } catch (Exception e) {
            Log.e(TAG, "Error scheduling next reminder", e);
        }
    }

    /**
     * Raises SOS three ways in a row: an app-defined broadcast action carrying the alarm ID, a
     * WorkManager job for SOSSmsWorker with a fixed message, and a high-priority notification.
     */
    private void sendSOSBroadcast(Context context, int alarmId) {
        // Send SOS broadcast
        Intent sosIntent = new Intent("com.lanrano.alerto_sos.SEND_SOS");
        sosIntent.putExtra("alarmId", alarmId);
        context.sendBroadcast(sosIntent);
        Log.d(TAG, "SOS broadcast sent");
            // Queue SOS SMS via WorkManager
            Data inputData = new Data.Builder()
                .putString("input_message", "Daily Reminder ला प्रतिसाद नाही.\nकृपया त्वरित संपर्क साधा व सुरक्षिततेची खात्री करा.")
                .build();

            OneTimeWorkRequest sosRequest = new OneTimeWorkRequest.Builder(SOSSmsWorker.class)
                    .setInputData(inputData)
                    .build();
            // WorkManager keeps the queued job and runs it independently of this receiver's short
            // lifetime.
            WorkManager.getInstance(context).enqueue(sosRequest);

        // Show notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8. Creating a channel with an ID that
        // already exists does not create a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                "sos_channel",
                "SOS Alerts",
                NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sos_channel")
            .setContentTitle("🚨 Emergency Alert Sent")
            .setContentText("SOS message sent to emergency contacts")
            .setSmallIcon(android.R.drawable.ic_dialog_alert)
            .setPriority(NotificationCompat.PRIORITY_MAX);

        // The notification ID is alarmId plus 1000, so a repeat SOS for the same alarm replaces
        // the earlier notification rather than stacking a new one.
        notificationManager.notify(alarmId + 1000, builder.build());
    }
}
