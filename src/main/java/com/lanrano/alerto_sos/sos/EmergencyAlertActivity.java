/*
 * Shows a full-screen emergency alert that can appear over the lock screen, built from values
 * passed as intent extras. onCreate configures the window first, then copies every extra into
 * fields, then fills the views and wires the buttons from those fields, so setupUI and
 * setupButtonListeners depend on extractEmergencyData having run first. Audio is played and
 * stopped through AudioPlayerManager. Dismissing, pausing or destroying the screen stops
 * BroadcastForegroundService and any vibration, while the back button leaves the screen open, so
 * only the Dismiss button finishes it.
 */
package com.lanrano.alerto_sos.sos;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AudioPlayerManager;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.fcm.BroadcastForegroundService;

public class EmergencyAlertActivity extends BaseActivity {

    // Emergency data read from the intent extras
    private String title, body, flashMessage, address, audioUrl, timestamp;
    /**
     * A coordinate pair counts as missing when either value is 0.0, which is also the default when
     * the extra is absent; the location card and both map buttons rely on this rule.
     */
    private double latitude, longitude;
    private boolean hasAudio;
    /**
     * Defaults to 1 when the extra is absent; any other value makes setupUI play the audio as soon
     * as the screen opens.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the system bars; the insets listener below pads the root
        // view back so content is not hidden under them.
        EdgeToEdge.enable(this);

        // Show over lockscreen and wake device
        showOverLockscreen();

        // The lock screen, screen-on and window-type settings are applied before the layout is
        // inflated, so they are in place when the activity first shows.
        setContentView(R.layout.activity_emergency_alert);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding equals the bar size on each side, e.g. a 24 px status bar gives 24 px of top
            // padding; returning the insets unconsumed lets child views receive them as well.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Order matters here: setupUI and setupButtonListeners read the fields this call fills.
        extractEmergencyData();
        setupUI();
        setupButtonListeners();

    }

    /**
     * Lets the alert appear over the lock screen and wake the display, on API 27 and later through
     * the activity methods plus a keyguard dismissal request, and on older versions through window
     * flags. It then keeps the screen on, raises the window to an overlay type when the overlay
     * permission allows it, and tints both system bars red.
     */
    private void showOverLockscreen() {
        // Show over lockscreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                // Asks the system to dismiss the keyguard; with a null callback the outcome of the
                // request is not reported back.
                keyguardManager.requestDismissKeyguard(this, null);
            }
        } else {
            // Below API 27 the same behaviour is requested through window flags instead of the
            // activity methods.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
        }

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Make it appear over other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setTurnScreenOn(true);
            }
            // Without the draw-over-other-apps permission the window keeps its default type.
            if (Settings.canDrawOverlays(this)) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            // Before API 23 there is no runtime overlay permission, so the legacy alert type is
            // set unconditionally there; on API 23 to 25 it is set only when the permission is
            // granted.
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        // Set status and navigation bars to red for emergency
        getWindow().setStatusBarColor(getResources().getColor(R.color.emergencyRed));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.emergencyRed));
    }

    /**
     * Copies the launching intent's extras into fields. A missing string extra leaves null,
     * missing coordinates give 0.0, a missing HAS_AUDIO gives false and a missing TYPE gives 1.
     */
    private void extractEmergencyData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        body = intent.getStringExtra("BODY");
        flashMessage = intent.getStringExtra("FLASH_MESSAGE");
        address = intent.getStringExtra("ADDRESS");
        audioUrl = intent.getStringExtra("AUDIO_URL");
        latitude = intent.getDoubleExtra("LATITUDE", 0.0);
        longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        timestamp = intent.getStringExtra("TIMESTAMP");
        hasAudio = intent.getBooleanExtra("HAS_AUDIO", false);
        type = intent.getIntExtra("TYPE", 1);
    }

    /**
     * Fills the views from the fields. Each optional element is set to shown or hidden in both
     * branches, so its final state depends only on the extras.
     */
    private void setupUI() {
        // Initialize UI elements
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvBody = findViewById(R.id.tv_body);
        TextView tvFlashMessage = findViewById(R.id.tv_flash_message);
        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvTimestamp = findViewById(R.id.tv_timestamp);
        TextView txtv_emergecy = findViewById(R.id.txtv_emergecy);
        ImageView ivAudioIcon = findViewById(R.id.iv_audio_icon);
        CardView cardLocation = findViewById(R.id.cardLocation);
        LinearLayout layout_ = findViewById(R.id.layout_);

        // Set content
        tvTitle.setText(title);
        tvBody.setText(body);
        tvTimestamp.setText("Time: " + timestamp);

        // Any TYPE other than the default 1 starts the audio immediately, e.g. TYPE 2 plays
        // audioUrl on open while TYPE 1 waits for the Replay button.
        if (type != 1) replay();

        // Flash message specific styling
        if (flashMessage != null && !flashMessage.isEmpty()) {
            tvFlashMessage.setText(flashMessage);
            tvFlashMessage.setVisibility(View.VISIBLE);

            // Add blinking animation for flash message
            android.view.animation.Animation blinkAnimation = new android.view.animation.AlphaAnimation(0.0f, 1.0f);
            // Alpha runs from 0 to 1 in 500 ms and then reverses, so after a 20 ms start delay the
            // text fades in and out once per second without end.
            blinkAnimation.setDuration(500);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(android.view.animation.AlphaAnimation.REVERSE);
            blinkAnimation.setRepeatCount(android.view.animation.AlphaAnimation.INFINITE);
            tvFlashMessage.startAnimation(blinkAnimation);
        } else {
            tvFlashMessage.setVisibility(View.GONE);
        }

        // Show/hide location card
        if (latitude != 0.0 && longitude != 0.0) {
            // Either coordinate being 0.0 hides the card, e.g. latitude 14.6 with longitude 0.0
            // counts as no location.
            cardLocation.setVisibility(View.VISIBLE);
            layout_.setVisibility(View.VISIBLE);
        } else {
            cardLocation.setVisibility(View.GONE);
            layout_.setVisibility(View.GONE);
        }

        // The fixed body text "Splash Message" hides the extra emergency label; the check is
        // null-safe because the literal is the receiver of equals.
        if ("Splash Message".equals(body)) txtv_emergecy.setVisibility(View.GONE);
        else txtv_emergecy.setVisibility(View.VISIBLE);

        // A null or empty address hides the address line instead of showing blank text.
        if (address != null && !address.isEmpty()) {
            tvAddress.setText(address);
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        // Audio icon visibility
        ivAudioIcon.setVisibility(hasAudio ? View.VISIBLE : View.GONE);

        // Pulse animation for audio icon
        if (hasAudio) {
            // X and Y scale separately from 1.0 to 1.2 and back over one second; with equal
            // durations and repeat counts and started together, the icon pulses evenly and repeats
            // without end.
            android.animation.ObjectAnimator scaleX = android.animation.ObjectAnimator.ofFloat(ivAudioIcon, "scaleX", 1.0f, 1.2f, 1.0f);
            android.animation.ObjectAnimator scaleY = android.animation.ObjectAnimator.ofFloat(ivAudioIcon, "scaleY", 1.0f, 1.2f, 1.0f);
            scaleX.setDuration(1000);
            scaleY.setDuration(1000);
            scaleX.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
            scaleY.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
            scaleX.start();
            scaleY.start();
        }
    }

    /**
     * Wires each button to its handler; the Stop and Replay buttons are shown only when the alert
     * carries audio.
     */
    private void setupButtonListeners() {
        Button btnNavigateToMap = findViewById(R.id.btn_navigate_to_map);
        Button btnStopAudio = findViewById(R.id.btn_stop_audio);
        Button btn_replay = findViewById(R.id.btn_replay);
        Button btnDismiss = findViewById(R.id.btn_dismiss);
        Button btnViewOnMap = findViewById(R.id.btn_view_on_map);

        // Set click listeners
        btnNavigateToMap.setOnClickListener(v -> navigateToMap());
        btnStopAudio.setOnClickListener(v -> stopAudio());
        btnDismiss.setOnClickListener(v -> dismissAlert());
        btnViewOnMap.setOnClickListener(v -> viewOnMap());
        btn_replay.setOnClickListener(v -> replay());


        // Show/hide stop audio and replay buttons
        btnStopAudio.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        btn_replay.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new AudioPlayerManager on the application context for each call and plays audioUrl;
     * it serves both the auto-play in setupUI and the Replay button.
     */
    private void replay() {
        AudioPlayerManager soundUtil = new AudioPlayerManager(getApplicationContext());
        soundUtil.playDangerSound(audioUrl);
    }

    /**
     * Tries turn-by-turn driving navigation in one specific maps package. If starting that intent
     * throws, for example because the package is absent, it falls back to a generic geo URI and
     * checks for a handler first, so no handler shows a toast instead of throwing.
     */
    private void navigateToMap() {
        if (latitude != 0.0 && longitude != 0.0) {
            try {
                // For latitude 14.6 and longitude 121.0 this builds
                // google.navigation:q=14.6,121.0&mode=d.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } catch (Exception e) {
                // Fallback to generic geo intent
                Uri geoUri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoUri);
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                } else {
                    Toast.makeText(this, "No map application available", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Location not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens any app that handles geo URIs at the alert point, with "Emergency Location" as the
     * label in the query; the resolveActivity check keeps an intent that nothing can handle from
     * being started.
     */
    private void viewOnMap() {
        if (latitude != 0.0 && longitude != 0.0) {
            Uri geoUri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(Emergency Location)");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoUri);
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(this, "No application available to view maps", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Location not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the sound through the static AudioPlayerManager method, then hides the audio icon and
     * the Stop button; the Replay button stays visible so the sound can be played again. If
     * anything in the block throws, the stack trace is printed and the remaining UI steps are
     * skipped.
     */
    private void stopAudio() {
        try {
            AudioPlayerManager.stopSoundPoolDangerSound();
            Toast.makeText(this, "Audio stopped", Toast.LENGTH_SHORT).show();

            // Update UI
            findViewById(R.id.iv_audio_icon).setVisibility(View.GONE);
            findViewById(R.id.btn_stop_audio).setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tears the alert down in order: audio only if this alert had any, then the foreground
     * service, then vibration, then finish. Stopping a service that is not running has no effect,
     * so this also works after onPause has already stopped it.
     */
    private void dismissAlert() {
        // Stop any playing audio first
        if (hasAudio) {
            stopAudio();
        }

        // Stop the foreground service
        Intent serviceIntent = new Intent(this, BroadcastForegroundService.class);
        stopService(serviceIntent);

        // Stop vibration
        Utilities.stopAnyExistingVibration(this);

        // Close this activity
        finish();
    }

    @Override
    protected void onPause() {
        // Leaving the screen, for example when another app covers it, also stops the service and
        // vibration, but it does not stop the audio.
        super.onPause();
        Intent serviceIntent = new Intent(this, BroadcastForegroundService.class);
        stopService(serviceIntent);

        // Stop vibration
        Utilities.stopAnyExistingVibration(this);
    }

    /**
     * Does not call the superclass, so Back leaves the activity open; it only stops vibration and
     * points the user to the Dismiss button.
     */
    @Override
    public void onBackPressed() {
        // Stop vibration
        Utilities.stopAnyExistingVibration(this);

        // Back press doesn't dismiss the alert; the Dismiss button must be used
        Toast.makeText(this, "Please use the Dismiss button to close this alert", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Runs the same service and vibration stop as onPause when the activity is destroyed.
        super.onDestroy();

        Intent serviceIntent = new Intent(this, BroadcastForegroundService.class);
        stopService(serviceIntent);

        // Stop vibration
        Utilities.stopAnyExistingVibration(this);
    }
}
