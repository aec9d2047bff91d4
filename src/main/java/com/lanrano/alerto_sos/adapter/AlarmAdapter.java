/*
 * Binds a list of Alarm objects into rows that show a 12-hour time, a title, an on/off switch and
 * up to three reminder times spaced five minutes apart. Turning the switch on or off first stores
 * the started flag on the Alarm and through ParentDetailsManager. Turning it on hands scheduling
 * to the alarm itself. Turning it off cancels the alarm, removes its AlarmManager broadcasts by
 * request code, and deletes that alarm's keys from the "alarm_state" preferences. The same
 * preferences file is read at bind time to work out which reminder is current.
 */
package com.lanrano.alerto_sos.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.lanrano.alerto_sos.sos.activity.SetAlertReminder;
import com.lanrano.alerto_sos.sos.receiver.AlarmBroadcastReceiver;
import com.lanrano.alerto_sos.sos.receiver.AlarmCheckReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder> {

    /**
     * Used to inflate rows, show toasts, open preferences, start activities and get the alarm
     * system service.
     */
    private final Context context;
    /**
     * The constructor stores the caller's list as it is, and each position indexes straight into
     * it.
     */
    private final List<Alarm> alarmList;

    public AlarmAdapter(Context context, List<Alarm> alarmList) {
        this.context = context;
        this.alarmList = alarmList;
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm2, parent, false);
        return new AlarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
        // The position must lie within alarmList, because RecyclerView only binds positions below
        // getItemCount.
        Alarm alarm = alarmList.get(position);

        int hour = alarm.getHour(); // 24-hour format
        int minute = alarm.getMinute();

        // Convert to 12-hr manually + AM/PM
        boolean isAM = hour < 12;
        // For example, 0 becomes 12 AM, 12 stays 12 and shows PM because 12 < 12 is false, and 13
        // becomes 1 PM.
        hour = hour % 12;
        if (hour == 0) hour = 12;

        // Format → hh:mm + AM/PM
        String displayTime = String.format("%02d:%02d %s", hour, minute, isAM ? "AM" : "PM");
        holder.tvTime.setText(displayTime);

        holder.tvTitle.setText(alarm.getTitle());

        // ✅ Initialize Switch state
        holder.switchAlarm.setOnCheckedChangeListener(null);
        // The listener was removed on the previous line, so setting the checked state of a
        // recycled row does not fire the last row's listener and toggle some other alarm.
        holder.switchAlarm.setChecked(alarm.isStarted());

        holder.switchAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The model changes before anything else, so the isStarted check at the next bind sees
            // the new state.
            alarm.setStarted(isChecked);

            ParentDetailsManager dbAdapter = new ParentDetailsManager(context);
            // Stores the started flag under this alarm's id, using a new ParentDetailsManager each
            // time the switch is toggled.
            dbAdapter.updateAlarmStarted(alarm.getAlarmId(), isChecked);

            if (isChecked) {
                // ✅✅✅ ACTIVATE RECURRING ALARM ✅✅✅
                alarm.scheduleWithWorkManager(context);
                Toast.makeText(context, "Alarm Activated", Toast.LENGTH_SHORT).show();
                Log.d("AlarmAdapter", "✅ Alarm " + alarm.getAlarmId() + " activated");
            } else {
                // ✅✅✅ DEACTIVATE - STOP EVERYTHING ✅✅✅
                alarm.cancelAlarm(context);
                // Works only when the request codes match the ones used when the broadcasts were
                // scheduled; see cancelRecurringAlarm.
                cancelRecurringAlarm(context, alarm.getAlarmId());

                // Clear state
                SharedPreferences prefs = context.getSharedPreferences("alarm_state", Context.MODE_PRIVATE);
                // With these keys gone, the next bind reads current_index as its default of 1, so
                // the row starts again from the first reminder.
                prefs.edit()
                        .remove("alarm_" + alarm.getAlarmId() + "_current_index")
                        .remove("alarm_" + alarm.getAlarmId() + "_next_reminder_time")
                        .remove("alarm_" + alarm.getAlarmId() + "_responded")
                        .remove("alarm_" + alarm.getAlarmId() + "_start_time")
                        .apply();

                Toast.makeText(context, "Alarm Deactivated - Will not repeat", Toast.LENGTH_LONG).show();
                Log.d("AlarmAdapter", "✅ Alarm " + alarm.getAlarmId() + " fully deactivated");
            }

            // Uses the position captured when the row was bound, so the row is bound again with
            // the new state.
            notifyItemChanged(position);
        });

        // ✅ Click to open SetAlertReminder screen
        holder.itemView.setOnClickListener(v -> {
            // No extras are put on the intent, so SetAlertReminder is not told which alarm was
            // tapped.
            Intent intent = new Intent(context, SetAlertReminder.class);
            context.startActivity(intent);
        });


        // ✅✅✅ COMPUTE CURRENT REMINDER STATUS ✅✅✅
        SharedPreferences prefs = context.getSharedPreferences("alarm_state", Context.MODE_PRIVATE);
        int alarmId = alarm.getAlarmId();
        int totalReminders = alarm.getReminders();
        // When nothing is stored the index is 1, which means the first reminder.
        int currentIndex = prefs.getInt("alarm_" + alarmId + "_current_index", 1);

        // Calculate next reminder time
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, alarm.getHour());
        cal.set(Calendar.MINUTE, alarm.getMinute());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // Rolls forward a day when the time is not later than now. For example, an alarm at 07:00
        // viewed at 08:30 gives 07:00 tomorrow, and exactly 07:00 also rolls over.
        if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Add time for current reminder
        if (currentIndex > 1) {
            // Each reminder after the first adds 5 minutes, so index 3 of an alarm at 07:00 gives
            // 07:10.
            cal.add(Calendar.MINUTE, (currentIndex - 1) * 5);
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String statusText;

        // Builds text such as "Reminder 2/3 • 07:05 AM" only when the index is still within the
        // total and the alarm is started.
        if (currentIndex <= totalReminders && alarm.isStarted()) {
            statusText = "🔔 Reminder " + currentIndex + "/" + totalReminders +
                    " • " + timeFormat.format(cal.getTime());
        } else if (!alarm.isStarted()) {

        } else {

        }


        // Replaces the title set earlier whenever the alarm has a null or empty title.
        if (alarm.getTitle() == null || alarm.getTitle().length() == 0) holder.tvTitle.setText("Daily Alarm");

        // Decides how many reminder lines show. The first line always shows, and a count below 2
        // hides both the second and third.
        int reminderCount = alarm.getReminders();

// Base time of alarm
        Calendar baseCal = Calendar.getInstance();
        baseCal.set(Calendar.HOUR_OF_DAY, alarm.getHour());
        baseCal.set(Calendar.MINUTE, alarm.getMinute());
        baseCal.set(Calendar.SECOND, 0);
        baseCal.set(Calendar.MILLISECOND, 0);

// If time already passed → next day
        if (baseCal.getTimeInMillis() <= System.currentTimeMillis()) {
            baseCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());

// 1st reminder
        String r1 = "⏰ 1st reminder: " + format.format(baseCal.getTime());
        holder.tvReminder1.setText(r1);
        holder.tvReminder1.setVisibility(View.VISIBLE);

// 2nd reminder (after 5 min)
        if (reminderCount >= 2) {
            // Cloning lets the 5- and 10-minute offsets be added without moving baseCal, so each
            // offset counts from the base time.
            Calendar cal2 = (Calendar) baseCal.clone();
            cal2.add(Calendar.MINUTE, 5);

            String r2 = "⏰ 2nd reminder: " + format.format(cal2.getTime());
            holder.tvReminder2.setText(r2);
            holder.tvReminder2.setVisibility(View.VISIBLE);
        } else {
            // GONE has to be set here because a recycled holder may still show the line from an
            // earlier item.
            holder.tvReminder2.setVisibility(View.GONE);
        }

// 3rd reminder (after 10 min)
        if (reminderCount >= 3) {
            Calendar cal3 = (Calendar) baseCal.clone();
            cal3.add(Calendar.MINUTE, 10);

            String r3 = "⏰ 3rd reminder: " + format.format(cal3.getTime());
            holder.tvReminder3.setText(r3);
            holder.tvReminder3.setVisibility(View.VISIBLE);
        } else {
            holder.tvReminder3.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return alarmList.size();
    }

    /**
     * Cancel recurring alarm
     */
    private void cancelRecurringAlarm(Context context, int alarmId) {
        // Rebuilds PendingIntents that match the scheduled ones, with the same receiver and
        // request code. FLAG_NO_CREATE returns null when no such intent exists, so only broadcasts
        // that are registered get cancelled.
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Cancel main recurring alarm
            Intent mainIntent = new Intent(context, AlarmBroadcastReceiver.class);
            // The main broadcast uses the alarm id itself as its request code.
            PendingIntent mainPendingIntent = PendingIntent.getBroadcast(
                    context,
                    alarmId,
                    mainIntent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
            );

            if (mainPendingIntent != null) {
                alarmManager.cancel(mainPendingIntent);
                // Cancels both the AlarmManager entry and the PendingIntent, so the same intent
                // can no longer be fired.
                mainPendingIntent.cancel();
                Log.d("AlarmAdapter", "✅ Cancelled main recurring alarm for ID: " + alarmId);
            }

            // Cancel all reminder alarms
            for (int i = 0; i < 20; i++) {
                // Reminder codes run from alarmId*1000 to alarmId*1000+19, so alarm 7 checks codes
                // 7000 to 7019, all using the AlarmBroadcastReceiver intent.
                int requestCode = alarmId * 1000 + i;
                PendingIntent reminderIntent = PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        mainIntent,
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                );

                if (reminderIntent != null) {
                    alarmManager.cancel(reminderIntent);
                    reminderIntent.cancel();
                    Log.d("AlarmAdapter", "Cancelled reminder code: " + requestCode);
                }
            }

            // Cancel check alarms
            int checkRequestCode = alarmId + 9999;
            // The check broadcast uses request code alarmId + 9999, so alarm 7 uses 10006, and it
            // targets a different receiver.
            Intent checkIntent = new Intent(context, AlarmCheckReceiver.class);
            PendingIntent checkPendingIntent = PendingIntent.getBroadcast(
                    context,
                    checkRequestCode,
                    checkIntent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
            );

            if (checkPendingIntent != null) {
                alarmManager.cancel(checkPendingIntent);
                checkPendingIntent.cancel();
            }

        } catch (Exception e) {
            // The exception is logged and not rethrown, so the switch listener still goes on to
            // clear preferences and show the toast.
            Log.e("AlarmAdapter", "Error cancelling recurring alarm", e);
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding can reuse them.
     */
    static class AlarmViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvTitle;
        TextView tvReminder1, tvReminder2, tvReminder3;
        Switch switchAlarm;

        AlarmViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvReminder1 = itemView.findViewById(R.id.tvReminder1);
            tvReminder2 = itemView.findViewById(R.id.tvReminder2);
            tvReminder3 = itemView.findViewById(R.id.tvReminder3);
            switchAlarm = itemView.findViewById(R.id.switchAlarm);
        }
    }


}
