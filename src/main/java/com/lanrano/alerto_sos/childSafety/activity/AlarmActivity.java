/*
 * Shows a ringing alarm. onCreate sets up insets and the toolbar, reads the alarm id from the
 * launching intent, then builds the views. Building the views loads the alarm record through
 * ParentDetailsManager to title the page and starts a clock-icon wobble. Snooze first schedules a
 * fresh alarm ten minutes ahead, and after that both buttons end the same way. The wobble runs
 * until onDestroy cancels it.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.lanrano.alerto_sos.sos.services.AlarmForegroundService;

import java.util.Calendar;
import java.util.Random;

/**
 * Full-screen alarm page for the alarm whose id arrives in the "alarmId" extra. Dismiss and snooze
 * both stop AlarmForegroundService and close the page, and back does nothing.
 */
public class AlarmActivity extends BaseActivity {

    private Alarm alarm;
    private int alarmId;
    private ObjectAnimator rotateAnimation;
    private ParentDetailsManager parentDetailsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_alarm);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra yields 0, and that 0 is then used both for the record lookup and on the
        // stop intent.
        alarmId = getIntent().getIntExtra("alarmId", 0);
        // Must exist before setupViews, which reads the alarm through it.
        parentDetailsManager=new ParentDetailsManager(this);
        setupViews();
    }

    private void setupViews() {
        // The lookup key is the id in decimal text, so id 42 is looked up as "42".
        alarm = parentDetailsManager.getAlarmsByAlarmid(alarmId+"");
        setTitle("Alarm " + alarm.getTitle());
        ImageView clockIcon = findViewById(R.id.alarm_clock_icon);
        Button btnDismiss = findViewById(R.id.btn_dismiss);
        Button btnSnooze = findViewById(R.id.btn_snooze);

        animateClockIcon(clockIcon);

        btnDismiss.setOnClickListener(v -> dismissAlarm());
        btnSnooze.setOnClickListener(v -> snoozeAlarm());
    }

    private void animateClockIcon(ImageView clockIcon) {
        // Five keyframes spread evenly over one 1000 ms cycle give 0, 15, 0, -15 and back to 0
        // degrees, about 250 ms per swing; ending at 0 lets repeats join without a jump.
        rotateAnimation = ObjectAnimator.ofFloat(clockIcon, "rotation", 0f, 15f, 0f, -15f, 0f);
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.start();
    }

    private void dismissAlarm() {
        stopAlarmService();
        finish();
    }

    private void snoozeAlarm() {
        // Set an alarm for 10 minutes later
        Calendar snoozeTime = Calendar.getInstance();
        // Calendar.add carries over, so 23:55 becomes 00:05; only hour and minute are read below,
        // so the date is dropped.
        snoozeTime.add(Calendar.MINUTE, 10);
                // The snooze gets its own random non-negative id, unrelated to alarmId, with the
                // title "Snooze" and the current time in milliseconds.
                Alarm snoozeAlarm = new Alarm(new Random().nextInt(Integer.MAX_VALUE),
                snoozeTime.get(Calendar.HOUR_OF_DAY),
                snoozeTime.get(Calendar.MINUTE),
                "Snooze", System.currentTimeMillis(), true, false, false, false, false, false, false, false, false, null, 1);

        snoozeAlarm.schedule(getApplicationContext());

        stopAlarmService();
        finish();
    }

    private void stopAlarmService() {
        Intent serviceIntent = new Intent(getApplicationContext(), AlarmForegroundService.class);
        // stopService picks the service by its component, so this extra does not choose which
        // alarm stops.
        serviceIntent.putExtra("alarmId", alarmId);
        stopService(serviceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if setupViews never reached animateClockIcon; an infinite animator keeps running
        // until canceled.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Do nothing - prevent back button from dismissing the alarm
    }
}
