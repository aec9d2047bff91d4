/*
 * Shows the ringing alarm over the lock screen and turns the display on. It has the same wobbling
 * clock, snooze and dismiss as the toolbar alarm page but loads no alarm record, and uses the id
 * from the intent only on the stop intent. Snooze schedules a new alarm ten minutes ahead before
 * stopping AlarmForegroundService and finishing.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.lanrano.alerto_sos.sos.services.AlarmForegroundService;

import java.util.Calendar;
import java.util.Random;

public class AlarmDialogActivity extends Activity {

    private int alarmId;
    private ObjectAnimator rotateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API 27 and up use the activity methods; older versions set window flags, and only that
        // branch also adds FLAG_DISMISS_KEYGUARD.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        setContentView(R.layout.activity_alarm_dialog);

        // Defaults to 0 when the extra is absent.
        alarmId = getIntent().getIntExtra("alarmId", 0);

        setupViews();
    }

    private void setupViews() {
        ImageView clockIcon = findViewById(R.id.alarm_clock_icon);
        Button btnDismiss = findViewById(R.id.btn_dismiss);
        Button btnSnooze = findViewById(R.id.btn_snooze);

        animateClockIcon(clockIcon);

        btnDismiss.setOnClickListener(v -> dismissAlarm());
        btnSnooze.setOnClickListener(v -> snoozeAlarm());
    }

    private void animateClockIcon(ImageView clockIcon) {
        // One 1000 ms cycle through 0, 15, 0, -15, 0 degrees, repeated until onDestroy cancels it.
        rotateAnimation = ObjectAnimator.ofFloat(clockIcon, "rotation", 0f, 15f, 0f, -15f, 0f);
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.start();
    }

    private void dismissAlarm() {
        // Stop the alarm service
        stopAlarmService();
        finish();
    }

    private void snoozeAlarm() {
        // Set an alarm for 10 minutes later
        Calendar snoozeTime = Calendar.getInstance();
        // Carries past midnight, e.g. 23:58 becomes 00:08; only hour and minute reach the new
        // alarm.
        snoozeTime.add(Calendar.MINUTE, 10);

        // Random non-negative id, separate from alarmId.
        Alarm snoozeAlarm = new Alarm(new Random().nextInt(Integer.MAX_VALUE),
                snoozeTime.get(Calendar.HOUR_OF_DAY),
                snoozeTime.get(Calendar.MINUTE),
                "Snooze", System.currentTimeMillis(), true, false, false, false, false, false, false, false, false, null, 1);

        // Scheduled before the service stops, so the snooze is set by the time the page closes.
        snoozeAlarm.schedule(getApplicationContext());

        stopAlarmService();
        finish();
    }

    private void stopAlarmService() {
        Intent serviceIntent = new Intent(getApplicationContext(), AlarmForegroundService.class);
        serviceIntent.putExtra("alarmId", alarmId);
        stopService(serviceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Do nothing - prevent back button from dismissing the alarm
    }
}
