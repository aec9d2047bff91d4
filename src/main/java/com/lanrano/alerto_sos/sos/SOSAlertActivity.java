/*
 * Full-screen alert for a received SOS. onCreate wakes the screen and shows it over the lock
 * screen, then copies the sender's details from the intent extras into fields, fills the text
 * views and wires the buttons. The fields are written once by extractSOSData and then read by
 * setupUI and the button handlers, so that call must come first. Back presses are swallowed and
 * background taps are consumed, so Dismiss is the in-screen way to close the alert. Dismiss stops
 * the danger sound and SOSAlertForegroundService before finishing. Vibration is stopped in both
 * onPause and onDestroy.
 */
package com.lanrano.alerto_sos.sos;

import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.fcm.SOSAlertForegroundService;
import com.lanrano.alerto_sos.fcm.SoundUtil;

public class SOSAlertActivity extends BaseActivity {
    private String contactName;
    private String phoneNumber;
    private String notification_body;
    private String locationAddress;
    /**
     * Coordinates default to 0 when the extra is missing, so such an alert shows "Lat: 0.0, Long:
     * 0.0" and navigates to that point.
     */
    private double latitude;
    private double longitude;
    private String timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show activity over lock screen
        showOverLockscreen();

        // Set layout
        setContentView(R.layout.activity_sos_alert_notification);
        // Extract data from intent
        extractSOSData();

        // Setup UI
        setupUI();

        // Setup button listeners
        setupButtonListeners();
    }

    /**
     * The window flags cover older releases. From O_MR1 on, the activity methods below are also
     * set, because there they are the supported way to wake the device and appear over the
     * keyguard.
     */
    private void showOverLockscreen() {
        // Keep the screen on, turn it on and show over the keyguard
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );

        // For Android O_MR1 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);

            // Try to dismiss the keyguard
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (km != null) {
                // With a null callback the result is ignored. On a secure lock screen, the system
                // asks the user to unlock instead of dismissing the keyguard outright.
                km.requestDismissKeyguard(this, null);
            }
        }

        // Color the status and navigation bars
        getWindow().setStatusBarColor(getResources().getColor(R.color.emergencyRed));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.emergencyRed));
    }

    private void extractSOSData() {
        Intent intent = getIntent();
        // getStringExtra returns null for any missing key, and the text views then show empty
        // text.
        contactName = intent.getStringExtra("CONTACT_NAME");
        phoneNumber = intent.getStringExtra("PHONE_NUMBER");
        notification_body=  intent.getStringExtra("NOTIFICATION_BODY");
        locationAddress = intent.getStringExtra("LOCATION_ADDRESS");
        latitude = intent.getDoubleExtra("LATITUDE", 0);
        longitude = intent.getDoubleExtra("LONGITUDE", 0);
        timestamp = intent.getStringExtra("TIMESTAMP");
    }

    private void setupUI() {
        TextView tvContactName = findViewById(R.id.tvContactName);
        TextView tvLocationAddress = findViewById(R.id.tvLocationAddress);
        TextView tvLocationCoordinates = findViewById(R.id.tvLocationCoordinates);
        TextView tvTimestamp = findViewById(R.id.tvTimestamp);

        tvContactName.setText(contactName);

        // A non-empty notification body takes priority. The geocoded address from the coordinates
        // is only a fallback.
        if (notification_body != null && !notification_body.isEmpty()) {
            tvLocationAddress.setText(notification_body);
        } else {

            // Any failure in the address lookup is only logged, so the address view keeps whatever
            // text the layout gave it.
            try {
                String address = Utilities.getAddressFromLatLong(SOSAlertActivity.this, latitude, longitude);
                tvLocationAddress.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Uses plain double concatenation: latitude 18.52 and longitude 73.85 give "Lat: 18.52,
        // Long: 73.85".
        tvLocationCoordinates.setText("Lat: " + latitude + ", Long: " + longitude);
        tvTimestamp.setText(timestamp);
    }

    private void setupButtonListeners() {
        Button btnNavigateToMap = findViewById(R.id.btnNavigateToMap);
        Button btnCall = findViewById(R.id.btnCall);
        Button btnDismiss = findViewById(R.id.btnDismiss);
        Button btnWhatsapp = findViewById(R.id.btnWhatsapp);
        Button btnReceiveCall = findViewById(R.id.btnReceiveCall);

        // Consume background clicks
        findViewById(R.id.rootLayout).setOnClickListener(v -> {
            // Do nothing
        });

        btnNavigateToMap.setOnClickListener(v -> navigateToMap());
        btnCall.setOnClickListener(v -> callContact());
        btnDismiss.setOnClickListener(v -> dismissAlert());
        btnWhatsapp.setOnClickListener(v -> Utilities.sendWhatsApp(SOSAlertActivity.this,phoneNumber,"\u00cbmergency Alert"
        ));
        btnReceiveCall.setOnClickListener(v -> receiveCall());
    }

    private void receiveCall() {


    }

    private void navigateToMap() {
        try {
            // The google.navigation URI is sent only to the Google Maps package. If that app is
            // absent, startActivity throws ActivityNotFoundException, which the catch below
            // handles.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            // Fallback to generic map intent if Google Maps is not available
            Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(this, "No map application available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void callContact() {

        // Opens the dialer with the number filled in; it does not place the call itself.
        Utility.call(this, phoneNumber);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utilities.stopAnyExistingVibration(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Block back button using OnBackPressedCallback (main thread)
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing to prevent back navigation
            }
        });
    }
    private void dismissAlert() {
        // Stops the alarm sound and the foreground service before finishing, so closing the screen
        // also ends the audible alert.
        SoundUtil.stopSoundPoolDangerSound();
        Intent serviceIntent = new Intent(this, SOSAlertForegroundService.class);
        stopService(serviceIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ensure vibration is stopped when activity is destroyed
        Utilities.stopAnyExistingVibration(this);
    }
}
