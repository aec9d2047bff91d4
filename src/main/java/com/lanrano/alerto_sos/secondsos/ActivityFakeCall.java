package com.lanrano.alerto_sos.secondsos;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.databinding.ActivityFakeCallBinding;

import java.util.Locale;

/**
 * A fake incoming call, to leave an uncomfortable situation: the phone rings with a call from the
 * first emergency contact (or "Home" when none is saved). Swiping the call icon up (or tapping it)
 * answers: the ringing stops and the call time runs. Swiping down, the message icon, or the call
 * icon during the call ends it.
 */
public class ActivityFakeCall extends BaseActivity {
    private static final float SWIPE_DISTANCE = 100f;

    private ActivityFakeCallBinding binding;
    private MediaPlayer ringtone;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long answeredAt;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFakeCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.callerName.setText("Home");
        SharedPreferences prefs = getSharedPreferences("EmergencyContacts", MODE_PRIVATE);
        String[] first = prefs.getString("Contacts", "").split(";")[0].split(",");
        if (first.length >= 2) {
            try {
                binding.callerName.setText(AES.Decrypt(first[0], AES.KEY));
                binding.callerNumber.setText(AES.Decrypt(first[1], AES.KEY));
            } catch (Exception e) {
                binding.callerNumber.setText("");
            }
        }

        ringtone = MediaPlayer.create(this, R.raw.ringtone);
        if (ringtone != null) {
            ringtone.setLooping(true);
            ringtone.start();
        }

        float[] downY = new float[1];
        binding.callIcon.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY[0] = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                float moved = event.getRawY() - downY[0];
                if (moved < -SWIPE_DISTANCE) {
                    if (answeredAt == 0) answer();
                    else finish();
                }
                else if (moved > SWIPE_DISTANCE) finish();
                else v.performClick();
            }
            return true;
        });
        binding.callIcon.setOnClickListener(v -> {
            if (answeredAt == 0) answer();
            else finish();
        });
        binding.messageIcon.setOnClickListener(v -> finish());
    }

    private void answer() {
        stopRinging();
        answeredAt = SystemClock.elapsedRealtime();
        binding.swipeInstruction.setVisibility(View.GONE);
        binding.swipeDeclineInstruction.setVisibility(View.GONE);
        binding.messageSection.setVisibility(View.GONE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                long seconds = (SystemClock.elapsedRealtime() - answeredAt) / 1000;
                binding.callFromLabel.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                handler.postDelayed(this, 1000);
            }
        });
    }

    private void stopRinging() {
        if (ringtone != null) {
            ringtone.release();
            ringtone = null;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        stopRinging();
        super.onDestroy();
    }
}
