package com.lanrano.alerto_sos.webRTC;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.databinding.ActivityCallHandleBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The call screen that CallDialog opens: an outgoing call to calleeIds ("outgoing"), or waiting to
 * receive one, with accept, reject, mute, camera flip, hang-up and a running call time. An SOS call
 * ("isSos") keeps SosStreamingService running until the user taps "I am safe". The audio and
 * video themselves travel through the streaming service.
 */
public class ActivityCallHandle extends BaseActivity {

    private ActivityCallHandleBinding binding;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private long callStart;
    private boolean muted;
    private boolean frontCamera = true;
    private boolean isSos;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - callStart) / 1000;
            binding.tvCallDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            clock.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallHandleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean outgoing = getIntent().getBooleanExtra("outgoing", false);
        ArrayList<String> callees = getIntent().getStringArrayListExtra("calleeIds");
        isSos = getIntent().getBooleanExtra("isSos", false);

        if (outgoing) {
            String names = callees == null ? "" : String.join(", ", callees);
            binding.txtvCallfrom.setText(R.string.calling);
            binding.tvCallerTop.setText(names);
            binding.tvOutgoingName.setText(names);
            binding.tvStatus.setText(R.string.ringing);
            binding.outgoingCallLayout.setVisibility(View.VISIBLE);
        } else {
            binding.txtvCallfrom.setText(R.string.incoming_call);
            binding.tvIncomingName.setText(R.string.waiting_for_call);
            binding.incomingCallLayout.setVisibility(View.VISIBLE);
        }
        if (isSos) {
            binding.tvSosTitle.setText(R.string.sos_call);
            binding.tvSosStatus.setText(R.string.sos_streaming);
            binding.sosLayout.setVisibility(View.VISIBLE);
            startService(new Intent(this, SosStreamingService.class));
        }

        binding.btnAccept.setOnClickListener(v -> startCall());
        binding.btnReject.setOnClickListener(v -> finish());
        binding.btnCancelOutgoing.setOnClickListener(v -> finish());
        binding.btnHangUp.setOnClickListener(v -> finish());
        binding.btnMute.setOnClickListener(v -> {
            muted = !muted;
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setMicrophoneMute(muted);
            binding.tvStatus.setText(muted ? R.string.muted : R.string.in_call);
        });
        binding.btnFlipCamera.setOnClickListener(v -> {
            frontCamera = !frontCamera;
            binding.localViewCard.setContentDescription(getString(frontCamera ? R.string.front_camera : R.string.back_camera));
        });
        binding.btnIAmSafe.setOnClickListener(v -> {
            stopService(new Intent(this, SosStreamingService.class));
            finish();
        });
    }

    private void startCall() {
        binding.incomingCallLayout.setVisibility(View.GONE);
        binding.outgoingCallLayout.setVisibility(View.GONE);
        binding.callLayout.setVisibility(View.VISIBLE);
        binding.tvStatus.setText(R.string.in_call);
        callStart = System.currentTimeMillis();
        clock.post(tick);
    }

    @Override
    protected void onDestroy() {
        clock.removeCallbacks(tick);
        if (muted) ((AudioManager) getSystemService(AUDIO_SERVICE)).setMicrophoneMute(false);
        super.onDestroy();
    }
}
