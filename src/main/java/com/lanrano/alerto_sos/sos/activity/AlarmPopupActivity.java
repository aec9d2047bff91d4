package com.lanrano.alerto_sos.sos.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.services.AlarmForegroundService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AlarmPopupActivity extends BaseActivity {

    private static final String TAG = "AlarmPopupActivity";

    private FusedLocationProviderClient fusedLocationClient;
    private SharedPrefManager sharedPrefManager;

    private String toneUri, title;
    private int alarmId;
    private int remainingReminders;
    private int totalReminders;

    /**
     * Length of the response window in milliseconds.
     */
    private static final long ALARM_DURATION = 10_000;
    private CountDownTimer uiTimer;
    private long remainingMillis;
    private TextView tvCountdown;
    private TextView tvReminder, tvCheckInTime, tvStatus;
    private Button btnSafe, btnLater;

    private BroadcastReceiver sosReceiver;
    /**
     * Set by sendSMSWithLocation and read by sendSafeAlert to decide whether to confirm with a
     * toast.
     */
    private boolean contactsFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Show over lock screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            );
        }

        // Keep screen on while popup is visible
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_alarm_popup);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        sharedPrefManager = new SharedPrefManager(this);

        // Initialize views
        tvReminder = findViewById(R.id.tvReminder);
        tvCountdown = findViewById(R.id.tvCountdown);
        tvCheckInTime = findViewById(R.id.tvCheckInTime);
        tvStatus = findViewById(R.id.tvStatus);
        btnSafe = findViewById(R.id.btnSafe);
        btnLater = findViewById(R.id.btnLater);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Get data from intent
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        toneUri = intent.getStringExtra("tone");
        // With no extras, alarmId is 0, one reminder remains, and the total defaults to the
        // remaining count.
        alarmId = intent.getIntExtra("alarmId", 0);
        remainingReminders = intent.getIntExtra("reminders", 1);
        totalReminders = intent.getIntExtra("totalReminders", remainingReminders);

        Log.d(TAG, "Activity created - AlarmID: " + alarmId +
                ", Reminder " + (totalReminders - remainingReminders + 1) + " of " + totalReminders);

        updateUI();
        setupCountdown();
        // finish() inside setupCountdown does not return from onCreate, so the receiver is still
        // registered and later released in onDestroy.
        registerSOSReceiver();

        // I'm Safe button click - STOP ALL
        btnSafe.setOnClickListener(v -> {
            stopCountdown();
            markResponded();
            stopService(new Intent(this, AlarmForegroundService.class));
            sendSafeAlert();
            finish();
        });

        // Remind Later button click
        btnLater.setOnClickListener(v -> {
            stopCountdown();
            // Only the toast text depends on the count; this path neither marks the alarm
            // responded nor stops the service.
            if (remainingReminders > 1) {
                Toast.makeText(this, "You will be reminded again in 5 minutes", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "This is the last reminder", Toast.LENGTH_SHORT).show();
            }
            finish();
        });
    }

    private void setupCountdown() {
        SharedPreferences sp = getSharedPreferences("alarm_state", MODE_PRIVATE);
        // Without a stored start time the default is now, giving elapsed 0 and the full 10 s; a
        // start stored 4000 ms ago leaves 6000 ms, and one at least 10 s old closes the screen at
        // once.
        long startTime = sp.getLong("alarm_" + alarmId + "_start_time", System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        remainingMillis = Math.max(0, ALARM_DURATION - elapsed);

        Log.d(TAG, "Countdown setup: startTime=" + startTime + ", elapsed=" + elapsed + ", remaining=" + remainingMillis);

        if (remainingMillis <= 0) {
            tvCountdown.setText("0");
            Log.d(TAG, "Countdown already expired, finishing activity");
            finish();
            return;
        }

        // Ticks every 100 ms; integer division floors the display, so 5999 ms shows 5.
        uiTimer = new CountDownTimer(remainingMillis, 100) {
            @Override
            public void onTick(long l) {
                long s = (l / 1000);
                tvCountdown.setText(String.valueOf(s));
            }

            @Override
            public void onFinish() {
                tvCountdown.setText("0");
                Log.d(TAG, "Countdown finished");
                finish();
            }
        }.start();
    }

    private void stopCountdown() {
        if (uiTimer != null) {
            uiTimer.cancel();
            Log.d(TAG, "Countdown stopped");
        }
    }

    private void updateUI() {
        // Counts reminders from 1; with 3 in total and 2 remaining this shows reminder 2.
        int currentReminder = totalReminders - remainingReminders + 1;
        tvReminder.setText("Reminder : " + currentReminder);

        String timeStr = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(Calendar.getInstance().getTime());
        tvCheckInTime.setText("Check-in Time : " + timeStr);

        // findViewById returns null when the layout lacks the id, hence the guard.
        if (tvStatus != null) {
            tvStatus.setText("SOS is Activating");
        }
    }

    private void registerSOSReceiver() {
        sosReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int receivedAlarmId = intent.getIntExtra("alarmId", -1);
                // Broadcasts for other alarms are ignored; a missing extra reads as -1, which
                // matches no alarm.
                if (receivedAlarmId == alarmId) {
                    Log.d(TAG, "SOS received broadcast for this alarm");
                    sendSOSAlert();
                    finish();
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.lanrano.alerto_sos.SEND_SOS");
        // Not exported, so broadcasts from other apps are not delivered to this receiver.
        ContextCompat.registerReceiver(this, sosReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void markResponded() {
        // Uses the same preferences file and per-alarm key prefix as the stored start time;
        // apply() writes asynchronously.
        getSharedPreferences("alarm_state", MODE_PRIVATE)
                .edit()
                .putBoolean("alarm_" + alarmId + "_responded", true)
                .apply();
        Log.d(TAG, "User marked as responded");
    }

    private void sendSafeAlert() {
        sendSMSWithLocation("I am safe now. ");
        // The flag only shows that some number was decrypted; it does not show that any SMS
        // succeeded, since sending may still be pending on the location lookup.
        if (contactsFound) {
            Toast.makeText(this, "Safe message sent", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "Safe alert sent");
        }
    }

    private void sendSOSAlert() {
        sendSMSWithLocation("Daily Reminder \u0932\u093e \u092a\u094d\u0930\u0924\u093f\u0938\u093e\u0926 \u0928\u093e\u0939\u0940.\n\u0915\u0943\u092a\u092f\u093e \u0924\u094d\u0935\u0930\u093f\u0924 \u0938\u0902\u092a\u0930\u094d\u0915 \u0938\u093e\u0927\u093e \u0935 \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924\u0924\u0947\u091a\u0940 \u0916\u093e\u0924\u094d\u0930\u0940 \u0915\u0930\u093e.");
        Toast.makeText(this, "SOS SENT!", Toast.LENGTH_LONG).show();
        Log.d(TAG, "SOS alert sent");
    }

    private void sendSMSWithLocation(String msg) {
        // Reset first so an early return reports no contacts instead of an earlier call's result.
        contactsFound = false;
        String savedContacts = getSharedPreferences("EmergencyContacts", MODE_PRIVATE)
                .getString("Contacts", "");

        if (savedContacts.isEmpty()) {
            Toast.makeText(this, getString(R.string.emergency_contact_not_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // Entries are separated by ';' and fields by ','; the second field holds the encrypted
        // number. Entries with fewer than two fields are skipped, and numbers that fail to decrypt
        // are logged and skipped.
        String[] contacts = savedContacts.split(";");
        List<String> phones = new ArrayList<>();
        for (String s : contacts) {
            String[] parts = s.split(",");
            if (parts.length >= 2) {
                try {
                    String decryptedNumber = AES.Decrypt(parts[1], AES.KEY);
                    phones.add(decryptedNumber);
                } catch (Exception e) {
                    Log.e(TAG, "Decryption failed for: " + parts[1], e);
                }
            }
        }

        if (phones.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_valid_contacts_found), Toast.LENGTH_SHORT).show();
            return;
        }

        contactsFound = true;

        // Without fine location permission the message goes out at once without a location.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            sendToAll(phones, msg);
            return;
        }

        // Runs asynchronously, so texts are sent after this method returns; a null location or a
        // failure still sends the plain message.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(loc -> {
                    String finalMsg = msg;
                    if (loc != null) {
                        // Appends a map query built from the latitude and longitude.
                        finalMsg += "My location: http://maps.google.com/?q=" + loc.getLatitude() + "," + loc.getLongitude();
                    }
                    sendToAll(phones, finalMsg);
                })
                .addOnFailureListener(e -> sendToAll(phones, msg));
    }

    private void sendToAll(List<String> phones, String msg) {
        // Each number is tried on its own; a failure is logged and the loop continues with the
        // next number.
        for (String phone : phones) {
            try {
                Utilities.sendSms(this, phone, msg, sharedPrefManager.getSim());
                Log.d(TAG, "SMS sent to: " + phone);
            } catch (Exception e) {
                Log.e(TAG, "Failed to send SMS to: " + phone, e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer and unregisters the receiver added in onCreate.
        stopCountdown();
        if (sosReceiver != null) {
            unregisterReceiver(sosReceiver);
        }
        Log.d(TAG, "Activity destroyed");
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never closes the screen; only the two buttons, countdown
        // expiry or a matching SOS broadcast do.
        Toast.makeText(this, "Please tap I'm Safe or Remind Later", Toast.LENGTH_SHORT).show();
    }
}
