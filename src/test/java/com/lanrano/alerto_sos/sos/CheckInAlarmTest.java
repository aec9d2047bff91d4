package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.lastSms;
import static com.lanrano.alerto_sos.sos.SosFixtures.placePhoneAt;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static com.lanrano.alerto_sos.sos.SosFixtures.startProviders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.lanrano.alerto_sos.sos.activity.ActivityAlertReminder;
import com.lanrano.alerto_sos.sos.activity.AlarmPopupActivity;
import com.lanrano.alerto_sos.sos.activity.SetAlertReminder;
import com.lanrano.alerto_sos.sos.receiver.AlarmBroadcastReceiver;
import com.lanrano.alerto_sos.sos.receiver.AlarmCheckReceiver;
import com.lanrano.alerto_sos.sos.services.AlarmForegroundService;
import com.lanrano.alerto_sos.sos.services.RescheduleAlarmsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckInAlarmTest {
    private static final String USER = "9100000131";

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** The intent of the next broadcast the alarm manager will send. */
    private static Intent nextAlarmBroadcast() {
        return shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent();
    }

    private static SharedPreferences alarmState() {
        return app().getSharedPreferences("alarm_state", Context.MODE_PRIVATE);
    }

    /** The reminder list seeds the daily alarm; its add button opens the form on it. */
    private static ActivityController<SetAlertReminder> openTheForm() {
        signIn(USER);
        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityAlertReminder list = Robolectric.buildActivity(ActivityAlertReminder.class).setup().get();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerAlarms)).getAdapter().getItemCount());
        list.findViewById(R.id.fabAdd).performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(SetAlertReminder.class.getName(), form.getComponent().getClassName());

        return Robolectric.buildActivity(SetAlertReminder.class, form).setup();
    }

    /** Saving the seeded alarm in the form starts and schedules it. */
    private static Alarm setTheDailyAlarm() {
        openTheForm().get().findViewById(R.id.btnSave).performClick();
        return new ParentDetailsManager(app()).getSingleAlarm(USER);
    }

    /** The alarm rings: the receiver starts the ringing service, which shows the check-in screen. */
    private static Intent ring(Intent broadcast) {
        new AlarmBroadcastReceiver().onReceive(app(), broadcast);
        Intent ringing = shadowOf(app()).getNextStartedService();
        assertEquals(AlarmForegroundService.class.getName(), ringing.getComponent().getClassName());
        Robolectric.buildService(AlarmForegroundService.class, ringing).create().startCommand(0, 1);
        Intent popup = shadowOf(app()).getNextStartedActivity();
        assertEquals(AlarmPopupActivity.class.getName(), popup.getComponent().getClassName());
        return popup;
    }

    @Test
    public void aSetCheckInRingsAndIAmSafeTellsTheContacts() {
        Alarm alarm = setTheDailyAlarm();
        assertTrue(alarm.isStarted());
        Intent broadcast = nextAlarmBroadcast();
        assertEquals(alarm.getAlarmId(), broadcast.getIntExtra("alarmId", 0));

        saveContacts("Ravi", "9100000132");
        placePhoneAt(18.52, 73.85);
        Intent popup = ring(broadcast);
        // the ringing service keeps the alarm's own time with its state
        assertEquals(9, alarmState().getInt("alarm_" + alarm.getAlarmId() + "_hour", -1));
        assertTrue(alarmState().getBoolean("alarm_" + alarm.getAlarmId() + "_recurring", false));

        AlarmPopupActivity checkIn = Robolectric.buildActivity(AlarmPopupActivity.class, popup).setup().get();
        checkIn.findViewById(R.id.btnSafe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarmState().getBoolean("alarm_" + alarm.getAlarmId() + "_responded", false));
        assertTrue(lastSms().startsWith("9100000132: I am safe now. "));
    }

    /** A picked time stays over a visit to another screen, and AM makes it a morning time. */
    @Test
    public void theFormSavesThePickedTimeAsShown() {
        ActivityController<SetAlertReminder> form = openTheForm();
        form.get().findViewById(R.id.tvTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(14, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.pause().stop().restart().start().resume();
        form.get().findViewById(R.id.tvAm).performClick();
        form.get().findViewById(R.id.btnSave).performClick();

        Alarm saved = new ParentDetailsManager(app()).getSingleAlarm(USER);
        assertEquals(2, saved.getHour());
        assertEquals(30, saved.getMinute());
    }

    /** A daily alarm stored after a one-time check-in still sets its next day when it rings. */
    @Test
    public void aDailyAlarmBesideAnotherAlarmStillRecurs() {
        signIn(USER);
        ParentDetailsManager db = new ParentDetailsManager(app());
        Alarm checkIn = new Alarm(41, 8, 0, "Safe Check-in Reminder", 0, true, false,
                false, false, false, false, false, false, false, null, 1);
        checkIn.setChildnumber(USER);
        db.insertAlarm(checkIn);
        Alarm daily = new Alarm(42, 9, 0, "Self Alarm", 0, true, true,
                true, true, true, true, true, true, true, null, 1);
        daily.setChildnumber(USER);
        db.insertAlarm(daily);
        daily.schedule(app());
        Intent broadcast = nextAlarmBroadcast();
        daily.cancelAlarm(app());

        new AlarmBroadcastReceiver().onReceive(app(), broadcast);
        assertEquals(42, nextAlarmBroadcast().getIntExtra("alarmId", 0));
    }

    /** The reminder list shows each alarm under its own title. */
    @Test
    public void theReminderListShowsTheAlarmsOwnTitle() {
        signIn(USER);
        ActivityAlertReminder list = Robolectric.buildActivity(ActivityAlertReminder.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerAlarms);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("Self Alarm", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Unanswered, the last reminder sends the SOS text to the contacts and says so. */
    @Test
    public void aMissedLastReminderTextsTheContacts() throws Exception {
        startProviders();
        signIn(USER);
        saveContacts("Ravi", "9100000133");
        Intent check = new Intent(app(), AlarmCheckReceiver.class).putExtra("alarmId", 77)
                .putExtra("title", "Self Alarm").putExtra("reminders", 1).putExtra("totalReminders", 1);
        new AlarmCheckReceiver().onReceive(app(), check);

        for (long end = System.currentTimeMillis() + 10_000; lastSms() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(lastSms());
        assertTrue(lastSms().startsWith("9100000133: Daily Reminder"));
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("SOS message sent to emergency contacts",
                shadowOf(notifications).getNotification(1077).extras.getString("android.text"));
    }

    @Test
    public void anAnsweredReminderSendsNoSos() {
        signIn(USER);
        saveContacts("Ravi", "9100000134");
        alarmState().edit().putBoolean("alarm_78_responded", true).commit();
        new AlarmCheckReceiver().onReceive(app(), new Intent(app(), AlarmCheckReceiver.class)
                .putExtra("alarmId", 78).putExtra("reminders", 1).putExtra("totalReminders", 1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, lastSms());
        assertFalse(alarmState().getBoolean("alarm_78_responded", true));
        assertNull(alarms().getNextScheduledAlarm());
    }

    /** After a restart the stored, started alarm is set again. */
    @Test
    public void aStartedAlarmIsSetAgainAfterBoot() {
        Alarm alarm = setTheDailyAlarm();
        alarm.cancelAlarm(app());
        assertEquals(null, alarms().getNextScheduledAlarm());

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent reschedule = shadowOf(app()).getNextStartedService();
        assertEquals(RescheduleAlarmsService.class.getName(), reschedule.getComponent().getClassName());
        Robolectric.buildService(RescheduleAlarmsService.class, reschedule).create().startCommand(0, 1);

        assertEquals(alarm.getAlarmId(), nextAlarmBroadcast().getIntExtra("alarmId", 0));
    }
}
