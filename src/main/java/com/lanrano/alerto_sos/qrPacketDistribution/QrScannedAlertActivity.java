/*
 * Shows a full-screen alert that wakes the device and appears over the lock screen, filled from
 * string extras of the launching intent. onCreate sets the window flags, inflates the layout,
 * copies the extras into fields, then binds the text and shows the location and photo buttons only
 * when their data is present. Back presses do nothing, so the dismiss button is how this screen is
 * left. That button stops the sound and vibration through SoundUtil and opens
 * ActivityDownloadActivateQR; onDestroy stops them again.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.activateQR.ActivityDownloadActivateQR;
import com.lanrano.alerto_sos.fcm.SoundUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

public class QrScannedAlertActivity extends BaseActivity {

    /**
     * Raw intent extras, each null when its key was not sent; setupUI checks every one before use.
     */
    private String notificationTitle, notificationBody, timestamp;
    private String latitude, longitude;
    private String backPhotoUrl;
    private String frontPhotoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        showOverLockscreen();
        setContentView(R.layout.activity_qr_scanned_alert);

        // EdgeToEdge lets the layout draw behind the status and navigation bars, so the root is
        // padded by their insets to keep content out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootLayout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // extractQrData must run before setupUI, because setupUI reads the fields it fills.
        extractQrData();
        setupUI();
        setupButtonListeners();
    }

    private void showOverLockscreen() {
        // These flags cover devices below O_MR1; on O_MR1 and later the method calls below are
        // used as well.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // No callback is passed, so whether the keyguard was actually dismissed is not
            // observed.
            if (km != null) km.requestDismissKeyguard(this, null);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.qrColor));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.qrColor));
    }

    private void extractQrData() {
        Intent intent = getIntent();
        notificationTitle = intent.getStringExtra("NOTIFICATION_TITLE");
        notificationBody  = intent.getStringExtra("NOTIFICATION_BODY");
        timestamp         = intent.getStringExtra("TIMESTAMP");
        latitude          = intent.getStringExtra("LATITUDE");
        longitude         = intent.getStringExtra("LONGITUDE");
        backPhotoUrl      = intent.getStringExtra("PHOTO_URL");
        frontPhotoUrl     = intent.getStringExtra("SELFIE_URL");
    }

    private void setupUI() {
        TextView tvMessage   = findViewById(R.id.tvMessage);
        TextView tvTimestamp = findViewById(R.id.tvTimestamp);

        // Coordinate and photo lines are removed from the body because that data is offered
        // through the buttons instead.
        tvMessage.setText(notificationBody != null
                ? stripLocationAndPhotoLines(notificationBody) : "");
        tvTimestamp.setText(timestamp != null ? timestamp : "");

        // ── Location button ───────────────────────────────────────────────
        MaterialButton btnViewLocation = findViewById(R.id.btnViewLocation);
        // A value of exactly "0" counts as no location, so latitude "0" hides the button, while
        // "0.0" is a different string and still shows it.
        boolean hasLocation = latitude != null && longitude != null
                && !latitude.isEmpty() && !longitude.isEmpty()
                && !latitude.equals("0") && !longitude.equals("0");
        btnViewLocation.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
        if (hasLocation) {
            btnViewLocation.setOnClickListener(v -> {
                // For latitude 12.5 and longitude 77.6 this builds geo:12.5,77.6?q=12.5,77.6,
                // which asks a map app to place a pin there. The resolveActivity check skips the
                // launch when no app handles geo URIs, so no ActivityNotFoundException is thrown.
                Uri uri = Uri.parse("geo:" + latitude + "," + longitude
                        + "?q=" + latitude + "," + longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                if (mapIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(mapIntent);
            });
        }

        // ── Front Photo button ────────────────────────────────────────────
        MaterialButton btnViewFrontPhoto = findViewById(R.id.btnViewFrontPhoto);
        boolean hasFrontPhoto = frontPhotoUrl != null && !frontPhotoUrl.isEmpty();
        btnViewFrontPhoto.setVisibility(hasFrontPhoto ? View.VISIBLE : View.GONE);
        if (hasFrontPhoto)
            btnViewFrontPhoto.setOnClickListener(v -> showPhotoDialog(frontPhotoUrl));

        // ── Back Photo button ─────────────────────────────────────────────
        MaterialButton btnViewBackPhoto = findViewById(R.id.btnViewBackPhoto);
        boolean hasBackPhoto = backPhotoUrl != null && !backPhotoUrl.isEmpty();
        btnViewBackPhoto.setVisibility(hasBackPhoto ? View.VISIBLE : View.GONE);
        if (hasBackPhoto)
            btnViewBackPhoto.setOnClickListener(v -> showPhotoDialog(backPhotoUrl));
    }

    /**
     * The dialog fills the screen and Glide loads the URL into the image without blocking. Tapping
     * the image closes the dialog.
     */
    private void showPhotoDialog(String url) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_full_image);
        ImageView imgFull = dialog.findViewById(R.id.imgFull);
        Glide.with(this).load(url).into(imgFull);
        imgFull.setOnClickListener(x -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Each multiline pattern deletes a whole line containing its label, together with its line
     * break. The lookbehind stops a line from matching only because of "FrontPhoto:". Runs of
     * three or more newlines then shrink to one blank line. Example: "Alert\nLatitude:
     * 1\nLongitude: 2\n\nPhoto: x" becomes "Alert\n\n", then trims to "Alert".
     */
    private String stripLocationAndPhotoLines(String body) {
        if (body == null) return "";
        return body
                .replaceAll("(?m)^.*Latitude:.*\\r?\\n?", "")
                .replaceAll("(?m)^.*Longitude:.*\\r?\\n?", "")
                .replaceAll("(?m)^.*FrontPhoto:.*\\r?\\n?", "")
                .replaceAll("(?m)^.*(?<!Front)Photo:.*\\r?\\n?", "")
                .replaceAll("\\n{3,}", "\n\n")
                .trim();
    }

    private void setupButtonListeners() {
        Button btnDismiss = findViewById(R.id.btnDismiss);
        // A no-op click handler on the root consumes taps that land outside the controls.
        findViewById(R.id.rootLayout).setOnClickListener(v -> {});
        btnDismiss.setOnClickListener(v -> dismissAlert());
    }

    /**
     * Sound and vibration are stopped before leaving. CLEAR_TOP with NEW_TASK brings
     * ActivityDownloadActivateQR forward and clears activities above it in its task, and finish
     * removes this alert.
     */
    private void dismissAlert() {
        SoundUtil.stopSoundPoolDangerSound();
        SoundUtil.stopVibration();
        Intent intent = new Intent(this, ActivityDownloadActivateQR.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // An enabled callback with an empty body swallows back presses. Registering it with this
        // activity as lifecycle owner ties the callback to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() {}
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sound and vibration are stopped here as well, in case the screen goes away without
        // dismissAlert.
        SoundUtil.stopSoundPoolDangerSound();
        SoundUtil.stopVibration();
    }
}
