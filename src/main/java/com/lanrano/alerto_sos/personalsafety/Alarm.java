package com.lanrano.alerto_sos.personalsafety;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanrano.alerto_sos.sos.receiver.AlarmBroadcastReceiver;

import java.util.Calendar;

/**
 * A daily reminder alarm, stored in the "alarm" table. Scheduling posts one exact
 * AlarmBroadcastReceiver broadcast per alarm, with the alarm id as request code, so scheduling again
 * replaces the pending one and cancelAlarm removes it.
 */
public class Alarm {
    private int alarmId;
    private String serverid;
    private String childnumber;
    private int hour, minute;
    private boolean started, recurring;
    private boolean monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    private String title;
    private long created;
    private String status;
    private String tone;
    private int reminders;

    public Alarm() {
    }

    public Alarm(int alarmId, int hour, int minute, String title, long created, boolean started,
                 boolean recurring, boolean monday, boolean tuesday, boolean wednesday,
                 boolean thursday, boolean friday, boolean saturday, boolean sunday, String tone,
                 int reminders) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.title = title;
        this.created = created;
        this.started = started;
        this.recurring = recurring;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.tone = tone;
        this.reminders = reminders;
    }

    /**
     * Sets the exact broadcast for the next occurrence and marks the alarm started.
     */
    public void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        long triggerAt = nextTriggerTime(System.currentTimeMillis());
        intent.putExtra("alarmId", alarmId);
        intent.putExtra("TITLE", title);
        intent.putExtra("tone", tone);
        intent.putExtra("hour", hour);
        intent.putExtra("minute", minute);
        intent.putExtra("reminders", reminders);
        intent.putExtra("totalReminders", reminders);
        intent.putExtra("recurring", recurring);
        intent.putExtra("MONDAY", monday);
        intent.putExtra("TUESDAY", tuesday);
        intent.putExtra("WEDNESDAY", wednesday);
        intent.putExtra("THURSDAY", thursday);
        intent.putExtra("FRIDAY", friday);
        intent.putExtra("SATURDAY", saturday);
        intent.putExtra("SUNDAY", sunday);
        intent.putExtra("scheduled_time", triggerAt);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
        started = true;
    }

    /**
     * The reminder screens' entry point; it sets the same exact broadcast as schedule, since the
     * receiver that rings and re-arms the alarm is AlarmBroadcastReceiver.
     */
    public void scheduleWithWorkManager(Context context) {
        schedule(context);
    }

    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
        started = false;
    }

    /**
     * hour:minute today if still ahead of now, else tomorrow; a recurring alarm then moves on to
     * the first day it is set for (every day when none is set).
     */
    private long nextTriggerTime(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (recurring && (monday || tuesday || wednesday || thursday || friday || saturday || sunday)) {
            for (int i = 0; i < 7 && !isSetFor(calendar.get(Calendar.DAY_OF_WEEK)); i++) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return calendar.getTimeInMillis();
    }

    private boolean isSetFor(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY: return monday;
            case Calendar.TUESDAY: return tuesday;
            case Calendar.WEDNESDAY: return wednesday;
            case Calendar.THURSDAY: return thursday;
            case Calendar.FRIDAY: return friday;
            case Calendar.SATURDAY: return saturday;
            default: return sunday;
        }
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getChildnumber() {
        return childnumber;
    }

    public void setChildnumber(String childnumber) {
        this.childnumber = childnumber;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public boolean isMonday() {
        return monday;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTone() {
        return tone;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public int getReminders() {
        return reminders;
    }

    public void setReminders(int reminders) {
        this.reminders = reminders;
    }
}
