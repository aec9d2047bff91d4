/*
 * Handles every alarm firing as well as the boot broadcast. On boot it only starts
 * RescheduleAlarmsService and returns. For an alarm, it reads the time, tone, title and reminder
 * counts from the intent extras. A recurring alarm is checked against the alarms stored for the
 * logged-in phone number. If it is no longer started, nothing rings. Otherwise the next occurrence
 * is booked with AlarmManager before ringing. Both the recurring and the one-time path end by
 * starting AlarmForegroundService with the same values, so the service is the only part that
 * actually rings.
 */
package com.lanrano.alerto_sos.sos.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.lanrano.alerto_sos.sos.services.AlarmForegroundService;
import com.lanrano.alerto_sos.sos.services.RescheduleAlarmsService;

import java.util.ArrayList;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        android.util.Log.d(TAG, "onReceive called with action: " + intent.getAction());

        // Handle boot completed
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            android.util.Log.d(TAG, "Boot completed - rescheduling alarms");
            // Start service to reschedule alarms after boot
            startRescheduleAlarmsService(context);
            return;
        }

        // Missing extras fall back to alarmId 0 and one remaining reminder. totalReminders
        // defaults to whatever remaining was, so an intent carrying only reminders=3 is read as 3
        // of 3.
        int alarmId = intent.getIntExtra("alarmId", 0);
        String tone = intent.getStringExtra("tone");
        String title = intent.getStringExtra("TITLE");
        int hour = intent.getIntExtra("hour", 0);
        int minute = intent.getIntExtra("minute", 0);
        // The remaining and total counts are passed through unchanged to the ringing service.
        // AlarmCheckReceiver later reads them to pick the next reminder or decide on SOS.
        int remainingReminders = intent.getIntExtra("reminders", 1);
        int totalReminders = intent.getIntExtra("totalReminders", remainingReminders);
        boolean isRecurring = intent.getBooleanExtra("recurring", false);

        android.util.Log.d(TAG, "Alarm triggered - ID: " + alarmId + ", Title: " + title + 
            ", Time: " + hour + ":" + minute + ", Recurring: " + isRecurring);

        if (isRecurring) {
            // Check if this recurring alarm is still active in DB
            ParentDetailsManager dbAdapter = new ParentDetailsManager(context);
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            // Alarms are stored per phone number, so the activity check only sees alarms saved for
            // the currently logged-in user.
            String phoneNumber = sharedPrefManager.getUserLogin().getPhoneNumber();
            ArrayList<Alarm> alarms = dbAdapter.getAlarms(phoneNumber);

            boolean stillActive = false;
            // If several stored rows share this ID, any one of them that is started counts as
            // active.
            for (Alarm a : alarms) {
                if (a.getAlarmId() == alarmId && a.isStarted()) {
                    stillActive = true;
                    break;
                }
            }

            // A deactivated recurring alarm returns before the service starts. It neither rings
            // nor books a next occurrence, so the daily chain ends here.
            if (!stillActive) {
                android.util.Log.d(TAG, "Recurring alarm " + alarmId + " is deactivated — skipping");
                return;
            }
            // Schedule next recurrence and ring immediately
            scheduleNextRecurringAlarm(context, intent);
        } else {
            // For one-time safe call alarms — just ring, no rescheduling needed
            android.util.Log.d(TAG, "One-time safe call alarm — ringing immediately");
        }

        // Always start the alarm service
        startAlarmService(context, title, tone, alarmId, remainingReminders, totalReminders, hour, minute, isRecurring);
    }

    /**
     * Calculate and schedule the next occurrence of a recurring daily alarm
     */
    private void scheduleNextRecurringAlarm(Context context, Intent intent) {
        // Any exception is logged and swallowed. A failed reschedule therefore never stops
        // onReceive from starting the ringing service afterwards.
        try {
            int alarmId = intent.getIntExtra("alarmId", 0);
            
            // Verify alarm is still active in database
            ParentDetailsManager dbAdapter = new ParentDetailsManager(context);
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            String phoneNumber = sharedPrefManager.getUserLogin().getPhoneNumber();
            // The alarm list is loaded a second time here, independently of the check in
            // onReceive.
            ArrayList<Alarm> alarms = dbAdapter.getAlarms(phoneNumber);
            
            Alarm alarm = null;
            boolean isAlarmActive = false;
            
            // Only the first row with a matching ID is examined here. A duplicate ID whose first
            // row is stopped ends the recurrence even if a later row is started.
            for (Alarm a : alarms) {
                if (a.getAlarmId() == alarmId) {
                    alarm = a;
                    isAlarmActive = a.isStarted();
                    break;
                }
            }
            
            if (alarm == null) {
                // Alarm not found in database - don't reschedule
                return;
            }
            
            if (!isAlarmActive) {
                android.util.Log.d(TAG, "⚠️ Alarm " + alarmId + " is deactivated - stopping recurrence");
                return; // Don't schedule next occurrence if deactivated
            }
            
            // Verify the alarm still exists in database
            Alarm existingAlarm = dbAdapter.getSingleAlarm(phoneNumber);
            // If the alarm returned by getSingleAlarm for this phone number is this ID, it must
            // also be started. A different alarm returned there does not stop the recurrence,
            // since the list lookup above already matched.
            if (existingAlarm == null || (existingAlarm.getAlarmId() == alarmId && !existingAlarm.isStarted())) {
                // Alarm doesn't exist in DB or is not active - stop recurrence
                return;
            }

            // The time, title and tone come from the firing intent, not from the database row.
            // Edits to a stored alarm therefore only reach this chain if the stored intent was
            // replaced.
            int hour = intent.getIntExtra("hour", 0);
            int minute = intent.getIntExtra("minute", 0);
            String title = intent.getStringExtra("TITLE");
            String tone = intent.getStringExtra("tone");
            int remainingReminders = intent.getIntExtra("reminders", 1);
            int totalReminders = intent.getIntExtra("totalReminders", remainingReminders);

            // Get day preferences from the intent
            boolean isRecurring = intent.getBooleanExtra("recurring", false);
            // Each day flag is copied into the next intent below, so every future firing keeps the
            // same day selection.
            boolean monday = intent.getBooleanExtra("MONDAY", false);
            boolean tuesday = intent.getBooleanExtra("TUESDAY", false);
            boolean wednesday = intent.getBooleanExtra("WEDNESDAY", false);
            boolean thursday = intent.getBooleanExtra("THURSDAY", false);
            boolean friday = intent.getBooleanExtra("FRIDAY", false);
            boolean saturday = intent.getBooleanExtra("SATURDAY", false);
            boolean sunday = intent.getBooleanExtra("SUNDAY", false);

            // Calculate next alarm time (tomorrow at same time)
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // Moving one day ahead first means the next fire is never today. For example, a firing
            // on Monday at 08:00 gives Tuesday at 08:00 before any weekday filtering.
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1); // Next day
            calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
            calendar.set(java.util.Calendar.MINUTE, minute);
            // Seconds and milliseconds are zeroed so the trigger lands exactly on the minute
            // rather than on the current second.
            calendar.set(java.util.Calendar.SECOND, 0);
            calendar.set(java.util.Calendar.MILLISECOND, 0);

            // If recurring is selected, find next valid day
            if (isRecurring && (monday || tuesday || wednesday || thursday || friday || saturday || sunday)) {
                // The guard above ensures at least one flag is true, so this loop ends within six
                // extra days. For example, with only Monday selected and a Monday firing, the
                // search starts on Tuesday and advances six days to the next Monday. With no day
                // selected, the alarm simply repeats tomorrow.
                int currentDayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);
                // Keep moving to next day until we find a valid day
                while (!isValidDay(currentDayOfWeek, monday, tuesday, wednesday, thursday, friday, saturday, sunday)) {
                    // Calendar.add rolls the month and year over as needed, so month ends need no
                    // special handling.
                    calendar.add(java.util.Calendar.DAY_OF_MONTH, 1); // Move to next day
                    currentDayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);
                }
            }

            // Create intent for next occurrence
            Intent nextIntent = new Intent(context, AlarmBroadcastReceiver.class);
            // The extra keys, including the upper-case TITLE, match what onReceive reads, so the
            // next firing sees the same values as this one.
            nextIntent.putExtra("TITLE", title);
            nextIntent.putExtra("tone", tone);
            nextIntent.putExtra("alarmId", alarmId);
            nextIntent.putExtra("hour", hour);
            nextIntent.putExtra("minute", minute);
            nextIntent.putExtra("reminders", remainingReminders);
            nextIntent.putExtra("totalReminders", totalReminders);
            nextIntent.putExtra("recurring", isRecurring);
            nextIntent.putExtra("MONDAY", monday);
            nextIntent.putExtra("TUESDAY", tuesday);
            nextIntent.putExtra("WEDNESDAY", wednesday);
            nextIntent.putExtra("THURSDAY", thursday);
            nextIntent.putExtra("FRIDAY", friday);
            nextIntent.putExtra("SATURDAY", saturday);
            nextIntent.putExtra("SUNDAY", sunday);
            // The computed trigger time in milliseconds is carried along with the other extras.
            nextIntent.putExtra("scheduled_time", calendar.getTimeInMillis());

            // The request code is the alarm ID. With FLAG_UPDATE_CURRENT, the same ID resolves to
            // the same PendingIntent with refreshed extras, so AlarmManager replaces this alarm's
            // earlier booking instead of adding a second one. FLAG_IMMUTABLE gives the explicit
            // mutability that newer Android versions require.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                alarmId, // Use alarmId as request code
                nextIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Schedule next occurrence
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12, exact alarms need the exact-alarm permission. When it is not
                // granted, the inexact setAndAllowWhileIdle is used instead, and the firing may
                // come somewhat later than the set minute.
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        pendingIntent
                    );
                } else {
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        pendingIntent
                    );
                }
            } else {
                // Before Android 12 no permission check is needed for exact alarms.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    pendingIntent
                );
            }

            // The log shows the chosen local date and time, which makes the weekday search easy to
            // verify.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
            android.util.Log.d(TAG, "Next recurring alarm scheduled for: " + sdf.format(calendar.getTime()));
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error scheduling next recurring alarm", e);
        }
    }

    /**
     * Check if the given day of week is selected in preferences
     */
    private boolean isValidDay(int dayOfWeek, boolean monday, boolean tuesday, boolean wednesday, 
                               boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        // Maps Calendar's day constants to the matching flag. Any other value returns false.
        switch (dayOfWeek) {
            case java.util.Calendar.SUNDAY: return sunday;
            case java.util.Calendar.MONDAY: return monday;
            case java.util.Calendar.TUESDAY: return tuesday;
            case java.util.Calendar.WEDNESDAY: return wednesday;
            case java.util.Calendar.THURSDAY: return thursday;
            case java.util.Calendar.FRIDAY: return friday;
            case java.util.Calendar.SATURDAY: return saturday;
            default: return false;
        }
    }

    /**
     * The title, read under the TITLE key, is forwarded to the service under lower-case title. The
     * service's own keys differ from this receiver's.
     */
    private void startAlarmService(Context context, String title, String tone, int alarmId,
            int remainingReminders, int totalReminders, int hour, int minute, boolean recurring) {
        Intent serviceIntent = new Intent(context, AlarmForegroundService.class);
        serviceIntent.putExtra("hour", hour);
        serviceIntent.putExtra("minute", minute);
        serviceIntent.putExtra("recurring", recurring);
        serviceIntent.putExtra("title", title);
        serviceIntent.putExtra("tone", tone);
        serviceIntent.putExtra("alarmId", alarmId);
        serviceIntent.putExtra("reminders", remainingReminders);
        serviceIntent.putExtra("totalReminders", totalReminders);

        // From Android 8, a receiver cannot start a background service with startService.
        // startForegroundService requires the service to call startForeground soon after it
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * Boot rescheduling follows the same foreground-service rule as the ringing service.
     */
    private void startRescheduleAlarmsService(Context context) {
        Intent serviceIntent = new Intent(context, RescheduleAlarmsService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
