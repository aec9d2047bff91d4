package com.lanrano.alerto_sos.secondsos;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.activity.DialogPassword;
import com.lanrano.alerto_sos.databinding.LayoutSosBinding;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.sos.Call;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Full-screen SOS countdown. After ten seconds the alert is sent unless the user slides to cancel.
 * OnDialogVerified lets a password check end the SOS.
 */
public class SosActivity extends BaseActivity implements DialogPassword.OnDialogVerified {

    private static final String TAG = "SosActivity";
    private static final long COUNTDOWN_TIME = 10000; // 10 seconds
    private static final long COUNTDOWN_INTERVAL = 1000; // 1 second
    private FirebaseAnalytics mFirebaseAnalytics;

    private LayoutSosBinding binding;

    private CountDownTimer countDownTimer;
    private boolean isSosActive = true;

    private Call call;
    private FusedLocationProviderClient fusedLocationClient;
    /** Set while the SMS permission prompt is open, so that its answer can still reach this screen. */
    private boolean askingSmsPermission = false;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Only the SEND_SMS result decides the outcome: granted sends
     * the alert, denied shows a toast and nothing is sent. Either way the screen then closes, as
     * every path that asks leaves that to this answer.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                Boolean smsGranted = results.getOrDefault(Manifest.permission.SEND_SMS, false);
                Boolean phonePerm = results.getOrDefault(Manifest.permission.READ_PHONE_STATE, false);

                if (Boolean.TRUE.equals(smsGranted)) {
                    sendEmergencyAlert();
                } else {
                    Toast.makeText(this, "SMS permission is required to send SOS alerts", Toast.LENGTH_LONG).show();
                }
                finish();
            });
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        binding = LayoutSosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        call = new Call(this);
        sharedPrefManager = new SharedPrefManager(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Initially hide the "Go Home" button
        binding.btnGoHome.setVisibility(View.GONE);

        // Voice trigger support
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Toast.makeText(this, "🚨 SOS triggered via voice!", Toast.LENGTH_SHORT).show();

            // Auto-send alert
            checkSmsPermissionAndSend();

            if (!askingSmsPermission) finish(); // close activity
            return;
        }

        // Start the SOS countdown
        startSosCountdown();

        // Setup the cancel slider
        setupCancelSlider();

        // Setup send now button
        binding.btnSendImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                sendEmergencyAlert();
                finish();
            }
        });

        // Setup go home button
        binding.btnGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSosActive = false;
                finish(); // Close activity completely
            }
        });
    }

    private void startSosCountdown() {
            // With the from_wake_word extra no timer is created, so countDownTimer stays null. The
            // alert is requested at once and the screen closes 1.5 seconds later (or on the answer
            // of the SMS permission prompt).
            if (getIntent().getBooleanExtra("from_wake_word", false)) {
                checkSmsPermissionAndSend(); // directly send SMS
                if (!askingSmsPermission) new Handler().postDelayed(() -> finish(), 1500);
                return;
            }


        countDownTimer = new CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Add 1 to show 10 for the first second, 9 for the second, etc.
                long secondsRemaining = (millisUntilFinished / 1000) + 1;
                binding.countdownText.setText(String.valueOf(secondsRemaining));

                // Log the time remaining for debugging
                Log.d(TAG, "Countdown: " + secondsRemaining + " seconds left");
            }

            @Override
            public void onFinish() {
                binding.countdownText.setText("0");
                // The send is requested before finish is posted, so the alert goes out even though
                // the screen closes.
                checkSmsPermissionAndSend();
                isSosActive = false;
                // Ensure we finish the activity, unless the SMS permission answer will
                if (!askingSmsPermission) runOnUiThread(() -> finish());
            }
        }.start();
    }

    private void setupCancelSlider() {
        binding.cancelSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Check if slider reached the right side
                if (seekBar != null && seekBar.getProgress() >= 95) { // Allow 5% margin for error
                    // With no stored password the SOS is cancelled immediately. Otherwise the
                    // dialog must verify first, and OnSuccess then calls cancelSos.
                    if (sharedPrefManager.getPassword().equals("")){
                        cancelSos();
                    }else {
                        DialogPassword dialogPassword = new DialogPassword(3);
                        dialogPassword.show(getSupportFragmentManager(), "show");
                    }

                } else {
                    // Reset the slider to the start position
                    ObjectAnimator animator = ObjectAnimator.ofInt(seekBar, "progress", seekBar.getProgress(), 0);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(300);
                    animator.start();
                }
            }
        });
    }

    /**
     * If SEND_SMS is already granted the alert is sent directly. Otherwise both permissions are
     * requested, and the launcher callback sends the alert only if SMS is granted and closes the
     * screen.
     */
    private void checkSmsPermissionAndSend() {
        boolean hasSmsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS)
                == PackageManager.PERMISSION_GRANTED;

        Log.d("SMS_DEBUG", "checkSmsPermissionAndSend → SMS=" + hasSmsPermission);

        if (hasSmsPermission) {
            sendEmergencyAlert();
        } else {
            askingSmsPermission = true;
            permissionLauncher.launch(new String[]{
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.READ_PHONE_STATE
            });
        }
    }
    /**
     * The sos_sent event is logged before Call checks contacts and permissions. It therefore
     * records an attempt, not a delivery.
     */
    private void sendEmergencyAlert() {
        Log.d(TAG, "Timer finished. Sending SOS alert...");

        Bundle bundle = new Bundle();
        bundle.putString("status", "sent");
        mFirebaseAnalytics.logEvent("sos_sent", bundle);

        // Update UI to show SOS has been sent
        binding.sosTitle.setText(getString(R.string.sos_sent_successfully));
        binding.infoLayout.setVisibility(View.VISIBLE);


        call.sendEmergencySMS(fusedLocationClient);

    }

    /**
     * Stops the video capture that sendEmergencySMS may have started and stops the timer. It then
     * switches the screen to the cancelled state. The circles become 200, 250 and 300 dp, so each
     * ring stays 25 dp wide.
     */
    private void cancelSos() {
        isSosActive = false;
        DualCameraVideoCaptureService.stopCapture(this);
        // The home screens keep the SOS button off while this flag is set.
        getSharedPreferences("EmergencyContacts", MODE_PRIVATE).edit().putBoolean("alert_in_progress", false).apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Show the "Go Home" button and hide all other elements
        binding.btnGoHome.setVisibility(View.VISIBLE);
        binding.slideToCancelContainer.setVisibility(View.GONE);
        binding.sosDescription.setVisibility(View.GONE);
        binding.sosCancelInstruction.setVisibility(View.GONE);

        // Change texts
        binding.sosTitle.setText(getString(R.string.stay_safe_stay_connected));
        binding.sosSubtitle.setText(getString(R.string.sos_cancelled_message));
        binding.countdownText.setText(getString(R.string.sos_deactivated));

        // Change text size in timer
        binding.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);

        // Update circle background and dimensions
        binding.countdownText.setBackgroundResource(R.drawable.sos_circle_safe_background);
        updateViewDimensions(binding.countdownText, 200, 200);

        // Update circle 2 background, color and dimensions
        binding.circle2.setBackgroundResource(R.drawable.sos_circle_safe_background);
        binding.circle2.getBackground().setTint(ContextCompat.getColor(this, R.color.sos_green_alpha_60));
        updateViewDimensions(binding.circle2, 250, 250);

        // Update circle 3 background, color and dimensions
        binding.circle3.setBackgroundResource(R.drawable.sos_circle_safe_background);
        binding.circle3.getBackground().setTint(ContextCompat.getColor(this, R.color.sos_green_alpha_30));
        updateViewDimensions(binding.circle3, 300, 300);
    }

    /**
     * Helper method to update view dimensions
     * Converts dp to pixels
     */
    private void updateViewDimensions(View view, int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        Resources r = getResources();
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, r.getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, r.getDisplayMetrics());

        params.width = widthPx;
        params.height = heightPx;
        view.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Prevent going back using system back button while active SOS
        // User must either cancel SOS or let it complete
        Toast.makeText(this, "Slide to cancel SOS to go back", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnSuccess(int type) {
        cancelSos();
    }

    @Override
    public void OnFailed() {

    }
}
