/*
 * Lists the logged-in user's alarms from ParentDetailsManager in a RecyclerView through
 * AlarmAdapter. onCreate wires the views, the add button that opens SetAlertReminder and the info
 * dialog, and reads the user's phone number once. onResume reloads the list every time the screen
 * comes back, so alarms saved in SetAlertReminder show up on return. When the user has no stored
 * alarm, a default daily alarm is created, saved and scheduled before the list is shown.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.adapter.AlarmAdapter;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Random;

public class ActivityAlertReminder extends BaseActivity {

    private RecyclerView recyclerAlarms;
    private LinearLayout emptyStateLayout;
    private ParentDetailsManager dbAdapter;
    /**
     * Phone number of the logged-in user, set in onCreate before onResume runs; it keys the alarm
     * query and becomes the default alarm's child number.
     */
    private String currentUserNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_alert_reminder);
        // Padding the root by the system bar insets keeps content from being drawn under the
        // status and navigation bars once edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        recyclerAlarms = findViewById(R.id.recyclerAlarms);
        emptyStateLayout = findViewById(R.id.emptyStateLayout);
        dbAdapter = new ParentDetailsManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        FloatingActionButton fabAdd = findViewById(R.id.fabAdd);
        fabAdd.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityAlertReminder.this, SetAlertReminder.class);
            startActivity(intent);
        });

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        currentUserNo = sharedPrefManager.getUserLogin().getPhoneNumber();

        ImageView ivInfo = findViewById(R.id.ivInfo);
        ivInfo.setOnClickListener(v ->
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.safety_reminder_info_title))
                        .setMessage(getString(R.string.safety_reminder_info_message))
                        .setPositiveButton(getString(R.string.got_it), null)
                        .show()
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up alarms added on other screens; each call
        // builds a new adapter and replaces the old one.
        loadAlarms();
    }

    private void loadAlarms() {
        ArrayList<Alarm> alarms = dbAdapter.getAlarms(currentUserNo);
        // With no stored alarm for this user, a default one is built, inserted, scheduled, and the
        // list is read again from the database.
        if (alarms.isEmpty()) {
            Alarm defaultAlarm = new Alarm();
            // nextInt with an exclusive bound gives a non-negative id from 0 to Integer.MAX_VALUE
            // - 1.
            defaultAlarm.setAlarmId(new Random().nextInt(Integer.MAX_VALUE));
            defaultAlarm.setCreated(System.currentTimeMillis());
            defaultAlarm.setTitle("Self Alarm");
            // Recurring with all seven days set at hour 9, minute 0 means the default fires every
            // day at 09:00.
            defaultAlarm.setRecurring(true);
            defaultAlarm.setMonday(true);
            defaultAlarm.setTuesday(true);
            defaultAlarm.setWednesday(true);
            defaultAlarm.setThursday(true);
            defaultAlarm.setFriday(true);
            defaultAlarm.setSaturday(true);
            defaultAlarm.setSunday(true);
            defaultAlarm.setChildnumber(currentUserNo);
            defaultAlarm.setStatus("0");
            defaultAlarm.setServerid("0");
            defaultAlarm.setHour(9);
            defaultAlarm.setMinute(0);
            defaultAlarm.setStarted(false);
            defaultAlarm.setReminders(1);
            // Falls back to the default notification sound when no default alarm tone is
            // available.
            Uri defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (defaultTone == null) {
                defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            defaultAlarm.setTone(defaultTone.toString());

            // The row is inserted before scheduling, and the list is re-queried so it shows the
            // alarm as stored.
            dbAdapter.insertAlarm(defaultAlarm);
            defaultAlarm.scheduleWithWorkManager(this);
            alarms = dbAdapter.getAlarms(currentUserNo);
        }

        // Both visibilities are set without a check, since an empty result has just been seeded
        // with the default alarm.
        recyclerAlarms.setVisibility(View.VISIBLE);
        emptyStateLayout.setVisibility(View.GONE);
        AlarmAdapter adapter = new AlarmAdapter(this, alarms);
        recyclerAlarms.setLayoutManager(new LinearLayoutManager(this));
        recyclerAlarms.setAdapter(adapter);
    }
}
