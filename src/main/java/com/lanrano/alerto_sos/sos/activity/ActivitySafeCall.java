/*
 * Lets the user confirm they are safe. Tapping the safe card or the confirm button texts each
 * saved emergency contact a short message and, if a time was chosen, stores and schedules a
 * one-shot check-in alarm before the screen closes. The chip group or a time picker sets
 * selectedMinutes and customAlarmCalendar; scheduleAlarmAndFinish turns them into the alarm time
 * and buildMessage turns them into an ETA. Sending starts in checkSmsPermissionAndSend, gathers
 * numbers and location in sendSafeAlert, and ends in sendToAll. When SMS permission must be
 * requested, the askingSmsPermission flag hands the final finish() to the permission callback.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ActivitySafeCall extends BaseActivity {

    // ───────────────────────────────────────────
    //  VIEWS
    // ───────────────────────────────────────────
    private CardView btnIAmSafe;
    private MaterialButton btnConfirmSafe, btnAlertReminder;
    private TextView txtSelectedTime, txtSkip;
    private ChipGroup chipGroupTime;
    private TextInputEditText etMessage;


    // ───────────────────────────────────────────
    //  STATE
    // ───────────────────────────────────────────
    private int selectedMinutes = 0;

    /**
     * Absolute alarm time from the time picker. When set, it takes precedence over selectedMinutes
     * in scheduleAlarmAndFinish. A chip pick sets it back to null, and it is cleared again after
     * an alarm is stored.
     */
    private Calendar customAlarmCalendar = null;
    // ───────────────────────────────────────────
    //  SERVICES
    // ───────────────────────────────────────────
    private FusedLocationProviderClient fusedLocationClient;
    private SharedPrefManager sharedPrefManager;
    /**
     * Local store that each scheduled alarm is inserted into before it is scheduled.
     */
    private ParentDetailsManager dbAdapter;
    /**
     * Logged-in user's phone number, stored on every alarm created here as its child number.
     */
    private String currentUserNo;
    /**
     * Tapping it installs the chip-unchecking listeners from deselectChipGroup.
     */
    private ImageView img_remove;
    /** Set while the SMS permission prompt is open, so that its answer can still reach this screen. */
    private boolean askingSmsPermission = false;

    // ── Permission launcher ───────────────────────────────────────────────
    private final ActivityResultLauncher<String> smsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // This is reached only when the permission had to be requested. On a grant the
                // alert is sent from here instead of from checkSmsPermissionAndSend. Either way the
                // screen then closes, which scheduleAlarmAndFinish left open for this answer.
                if (isGranted) {
                    sendSafeAlert();
                } else {
                    Toast.makeText(this,
                            "SMS permission is required to send Safe alert",
                            Toast.LENGTH_LONG).show();
                }
                finish();
            });


    // ═══════════════════════════════════════════
    //  LIFECYCLE
    // ═══════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_safe_call);

        View topBar = findViewById(R.id.top_bar);
        View bottomLayout = findViewById(R.id.bottom_layout);

        // Padding is recomputed from the system bar sizes on every inset pass rather than added to
        // the current value, so repeated passes do not stack. The top bar gets 16 px extra and the
        // bottom buttons 20 px; left and right padding are kept.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(android.R.id.content),
                (v, insets) -> {
                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                    // Status bar padding on top bar
                    topBar.setPadding(
                            topBar.getPaddingLeft(),
                            bars.top + 16,
                            topBar.getPaddingRight(),
                            topBar.getPaddingBottom()
                    );

                    // Nav bar padding on bottom buttons
                    bottomLayout.setPadding(
                            bottomLayout.getPaddingLeft(),
                            bottomLayout.getPaddingTop(),
                            bottomLayout.getPaddingRight(),
                            bars.bottom + 20
                    );

                    return insets;
                }
        );

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        sharedPrefManager = new SharedPrefManager(this);
        dbAdapter = new ParentDetailsManager(this);

        // Read once at creation; every alarm scheduled from this screen carries this number.
        currentUserNo=sharedPrefManager.getUserLogin().getPhoneNumber();

        // Views must be bound before the chip, click and animation setup, which all dereference
        // them.
        bindViews();
        setupChipGroup();
        setupClickListeners();
        animateHeroEntry();
    }


    // ═══════════════════════════════════════════
    //  BIND VIEWS
    // ═══════════════════════════════════════════

    private void bindViews() {
        btnIAmSafe        = findViewById(R.id.btn_i_am_safe);
        btnConfirmSafe    = findViewById(R.id.btn_confirm_safe);
        btnAlertReminder = findViewById(R.id.btn_alert_reminder);
        txtSkip           = findViewById(R.id.txt_skip);
        txtSelectedTime   = findViewById(R.id.txt_selected_time);
        chipGroupTime     = findViewById(R.id.chip_group_time);
        etMessage         = findViewById(R.id.et_message);

        img_remove = findViewById(R.id.img_remove);

    }


    // ═══════════════════════════════════════════
    //  CHIP GROUP
    // ═══════════════════════════════════════════

    private void setupChipGroup() {
        chipGroupTime.setOnCheckedStateChangeListener((group, checkedIds) -> {
            if (checkedIds.isEmpty()) {
                // Unchecking everything also drops any custom time, so confirming afterwards
                // closes without scheduling an alarm.
                setSelectedMinutes(0); // clear state
                return;
            }
            // Only the first checked id is used. The custom chip opens the picker instead of
            // setting minutes, and the picker callback fills in both the minutes and the absolute
            // time.
            int id = checkedIds.get(0);
            if (id == R.id.chip_15min) setSelectedMinutes(15);
            else if (id == R.id.chip_30min) setSelectedMinutes(30);
            else if (id == R.id.chip_1hr) setSelectedMinutes(60);
            else if (id == R.id.chip_2hr) setSelectedMinutes(120);
            else if (id == R.id.chip_3hr) setSelectedMinutes(180);
            else if (id == R.id.chip_4hr) setSelectedMinutes(240);
            else if (id == R.id.chip_5hr) setSelectedMinutes(300);
            else if (id == R.id.chip_6hr) setSelectedMinutes(360);
            else if (id == R.id.chip_7hr) setSelectedMinutes(420);
            else if (id == R.id.chip_custom) showCustomTimePicker();
        });
    }

    /**
     * Unchecks nothing by itself. It gives each chip a click listener, so a later tap on a chip
     * that ends up checked clears it, and the group listener then sees an empty selection. Every
     * child of the group is cast to Chip, so a child of another type would throw.
     */
    private void deselectChipGroup(){

        for (int i = 0; i < chipGroupTime.getChildCount(); i++) {
            Chip chip = (Chip) chipGroupTime.getChildAt(i);
            chip.setOnClickListener(v -> {
                if (chip.isChecked()) {
                    chip.setChecked(false); // second tap → deselect
                }
            });

        }
    }

    /**
     * Values of 60 and above are shown in whole hours by integer division. For example, 60 gives
     * "1 hour", 180 gives "3 hours" and 30 stays "30 minutes".
     */
    private void setSelectedMinutes(int minutes) {
        this.selectedMinutes = minutes;

        // ✅ Clear previous custom time when chip selected
        this.customAlarmCalendar = null;

        String timeText;
        if (minutes < 60) {
            timeText = minutes + " minutes from now";
        } else {
            timeText = (minutes / 60) + " hour" + ((minutes / 60) > 1 ? "s" : "") + " from now";
        }
        txtSelectedTime.setText("⏰  Reminder set for " + timeText);
    }

    /**
     * Opens a 24-hour picker preset to the current hour and minute.
     */
    private void showCustomTimePicker() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        android.app.TimePickerDialog picker = new android.app.TimePickerDialog(this,
                (view, hourOfDay, minute) -> {
                    Log.d("SafeCall", "TimePicker selected: " + hourOfDay + ":" + minute);

                    // Starts from today's date and replaces only the clock fields. Seconds and
                    // milliseconds are zeroed, so the alarm falls on the start of the chosen
                    // minute.
                    java.util.Calendar selectedCal = java.util.Calendar.getInstance();
                    selectedCal.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
                    selectedCal.set(java.util.Calendar.MINUTE, minute);
                    selectedCal.set(java.util.Calendar.SECOND, 0);
                    selectedCal.set(java.util.Calendar.MILLISECOND, 0);

                    Log.d("SafeCall", "Selected calendar: " + selectedCal.getTime());

                    java.util.Calendar nowCal = java.util.Calendar.getInstance();
                    // A time earlier than now means tomorrow: at 22:00, choosing 07:30 moves it to
                    // 07:30 the next day. Picking the current hour and minute also rolls over
                    // unless now sits exactly on second zero, because the zeroed seconds put it
                    // behind now.
                    if (selectedCal.before(nowCal)) {
                        Log.d("SafeCall", "Time already passed — scheduling for tomorrow");
                        selectedCal.add(java.util.Calendar.DAY_OF_YEAR, 1);
                    } else {
                        Log.d("SafeCall", "Time is in future ✅");
                    }

                    long diffMillis = selectedCal.getTimeInMillis() - System.currentTimeMillis();
                    // Whole minutes until the alarm, truncated. At 22:00:40, a 07:30 pick is 569
                    // minutes 20 seconds away and is stored as 569. buildMessage reads this value
                    // for the ETA.
                    selectedMinutes = (int) (diffMillis / 60000);
                    // The chip selection is left as is here, unlike in setSelectedMinutes; the
                    // non-null calendar is what makes the custom time win.
                    customAlarmCalendar = selectedCal;

                    Log.d("SafeCall", "selectedMinutes=" + selectedMinutes);
                    Log.d("SafeCall", "customAlarmCalendar=" + customAlarmCalendar.getTime());

                    // Shows the clock time picked rather than the minutes from now.
                    String timeStr = String.format("%02d:%02d", hourOfDay, minute);
                    txtSelectedTime.setText("⏰  Reminder set for " + timeStr);
                },
                now.get(java.util.Calendar.HOUR_OF_DAY),
                now.get(java.util.Calendar.MINUTE),
                true
        );
        picker.show();
    }

    // ═══════════════════════════════════════════
    //  CLICKS
    // ═══════════════════════════════════════════

    private void setupClickListeners() {

        // "I Am Safe" card — send the safe SMS, schedule the reminder and close
        btnIAmSafe.setOnClickListener(v -> {
            // The SMS send is started before scheduling, because scheduleAlarmAndFinish ends by
            // closing the screen (or leaves that to the answer of an open SMS permission prompt).
            pulseButton(v);
            checkSmsPermissionAndSend(); // ✅ SMS HAPPENS
          scheduleAlarmAndFinish();
        });

        // Same send-then-schedule order as the card, without the pulse animation.
        btnConfirmSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSmsPermissionAndSend();
                scheduleAlarmAndFinish();
            }
        });


        img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deselectChipGroup();
            }
        });


        // Skip — just close without scheduling
        txtSkip.setOnClickListener(v -> finish());

        // ← Back
        findViewById(R.id.btn_back).setOnClickListener(v ->
                Toast.makeText(this, "Tap 'Confirm I'm Safe' to continue", Toast.LENGTH_SHORT).show()

        );
        // Go to Alert Reminder
        btnAlertReminder.setOnClickListener(v -> {
            // Opens the reminder screen on top of this one. This screen is not finished, so
            // returning lands back here.
            startActivity(new Intent(this, ActivityAlertReminder.class));
        });


    }


    /**
     * A custom time wins over a chip time. With neither set the screen just closes. Every path
     * ends in finish(), unless the SMS permission prompt is open: its answer closes the screen.
     */
    private void scheduleAlarmAndFinish() {

        // The picker sets both values, so the custom flag is tested first. A chip pick has already
        // nulled the calendar.
        boolean hasCustomTime = customAlarmCalendar != null;
        boolean hasChipTime = selectedMinutes > 0;

        if (!hasCustomTime && !hasChipTime) {
            if (!askingSmsPermission) finish();
            return;
        }

        Calendar alarmCal;
        if (hasCustomTime) {
            alarmCal = customAlarmCalendar;
        } else {
            alarmCal = Calendar.getInstance();
            // Chip time counts from the moment of confirming, not of picking: a 30-minute chip
            // confirmed at 10:50 gives 11:20.
            alarmCal.add(Calendar.MINUTE, selectedMinutes);
        }

        // Only hour and minute go on the alarm. The date in alarmCal, including a roll to
        // tomorrow, is not stored here.
        int hour = alarmCal.get(Calendar.HOUR_OF_DAY);
        int minute = alarmCal.get(Calendar.MINUTE);

        // =========================
        // Create Alarm
        // =========================
        Alarm alarm = new Alarm();
        // nextInt(Integer.MAX_VALUE) yields 0 through Integer.MAX_VALUE - 1.
        alarm.setAlarmId(new Random().nextInt(Integer.MAX_VALUE));
        alarm.setCreated(System.currentTimeMillis());
        // A non-blank note is trimmed and becomes part of the title; otherwise a fixed title is
        // used.
        alarm.setTitle(etMessage.getText() != null && !etMessage.getText().toString().trim().isEmpty()
                ? "Safe Check-in: " + etMessage.getText().toString().trim()
                : "Safe Check-in Reminder");

        // One-shot alarm: it is not recurring and every weekday flag is off.
        alarm.setRecurring(false);
        alarm.setMonday(false);
        alarm.setTuesday(false);
        alarm.setWednesday(false);
        alarm.setThursday(false);
        alarm.setFriday(false);
        alarm.setSaturday(false);
        alarm.setSunday(false);
        alarm.setChildnumber(currentUserNo);
        alarm.setStatus("0");
        alarm.setServerid("0");
        alarm.setHour(hour);
        alarm.setMinute(minute);
        alarm.setStarted(true);
        alarm.setReminders(1);

        // Falls back to the default notification sound when no default alarm sound is set.
        Uri toneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (toneUri == null)
            toneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        alarm.setTone(toneUri.toString());

        dbAdapter.insertAlarm(alarm);
        alarm.scheduleWithWorkManager(this);

        // Cleared so a later confirm without a new pick does not reuse this time. selectedMinutes
        // is kept, so a message sent later from the permission callback still gets its ETA from
        // it.
        customAlarmCalendar = null;

        if (!askingSmsPermission) finish();
    }


    // ═══════════════════════════════════════════
    //  SEND LOGIC
    // ═══════════════════════════════════════════
    private void checkSmsPermissionAndSend() {
        // Sends at once when permission is already granted. Otherwise it only raises the flag and
        // opens the prompt, and the send happens in smsPermissionLauncher on a grant.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.SEND_SMS)
                == PackageManager.PERMISSION_GRANTED) {
            sendSafeAlert();
        } else {
            askingSmsPermission = true;
            smsPermissionLauncher.launch(android.Manifest.permission.SEND_SMS);
        }
    }


    private void sendSafeAlert() {
        // Contacts are stored as one string, with entries split by ';' and fields by ','. The
        // second field of each entry is an encrypted phone number.
        SharedPreferences prefs = getSharedPreferences("EmergencyContacts", MODE_PRIVATE);
        String saved = prefs.getString("Contacts", "");

        // With no stored contacts, nothing is sent and no location is looked up; the caller still
        // schedules and closes.
        if (saved.isEmpty()) {
            Toast.makeText(this, getString(R.string.emergency_contact_not_found), Toast.LENGTH_SHORT).show();
            return;
        }

        String[] contacts = saved.split(";");
        List<String> phoneNumbers = new ArrayList<>();
        for (String c : contacts) {
            String[] parts = c.split(",");
            // Entries with fewer than two fields are skipped, and an entry that fails to decrypt
            // is logged and skipped, so one bad entry never blocks the others.
            if (parts.length >= 2) {
                try {
                    phoneNumbers.add(AES.Decrypt(parts[1], AES.KEY));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // If every entry is unusable, this ends the same way as having none stored.
        if (phoneNumbers.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_valid_contacts_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // ✅ Check location permission before attempting to get location
        boolean hasFine   = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarse = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

        // Either grant is enough for the last-location lookup.
        if (!hasFine && !hasCoarse) {
            // No location permission — send without location
            sendToAll(phoneNumbers, buildMessage(null));
            return;
        }

        // A successful lookup can still deliver a null location when no fix is cached, and
        // buildMessage then leaves the link out. The listeners are not tied to this screen, which
        // closes right after the lookup starts.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> sendToAll(phoneNumbers, buildMessage(location)))
                .addOnFailureListener(e -> sendToAll(phoneNumbers, buildMessage(null)));
    }


    /**
     * Builds "Safe.", an optional sanitized note, an ETA in 12-hour form and, with a location, a
     * map link. For example, note "At home" with 30 minutes chosen at 23:50 gives "Safe. At home.
     * ETA 12:20 AM." plus any link. With no time chosen, selectedMinutes is 0 and the ETA is the
     * current time.
     */
    private String buildMessage(Location loc) {
        String userNote = etMessage.getText() != null
                ? etMessage.getText().toString().trim()
                : "";

        // ── ETA ───────────────────────────────────────────────────────
        Calendar eta = Calendar.getInstance();
        eta.add(Calendar.MINUTE, selectedMinutes);
        // Calendar.HOUR runs 0 to 11, so 0 is shown as 12: five past noon has HOUR 0 and PM,
        // giving "12:05 PM".
        String etaTime = String.format(Locale.getDefault(), "%02d:%02d %s",
                eta.get(Calendar.HOUR) == 0 ? 12 : eta.get(Calendar.HOUR),
                eta.get(Calendar.MINUTE),
                eta.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");

        // ── Build message ─────────────────────────────────────────────
        StringBuilder sb = new StringBuilder();
        sb.append("Safe.");                                    // 5 chars

        // Emptiness is tested on the trimmed note before stripping.
        if (!userNote.isEmpty()) {
            sb.append(" ").append(stripToGsm7(userNote)).append("."); // ASCII only
        }

        sb.append(" ETA ").append(etaTime).append(".");        // always ASCII

        // ✅ Plain URL, ASCII only
        if (loc != null) {
            // Latitude and longitude are appended as default double text, joined by a comma.
            sb.append(" http://maps.google.com/?q=")
                    .append(loc.getLatitude())
                    .append(",")
                    .append(loc.getLongitude());
        }

        return sb.toString();
    }


    /**
     * Strips non-ASCII characters (emoji, accents etc.) to keep message
     * on GSM-7 encoding at 160 chars / segment instead of 70.
     */
    private String stripToGsm7(String input) {
        // Replace newlines with a single space
        String cleaned = input.replace('\n', ' ').replace('\r', ' ');
        // Keep printable ASCII only
        return cleaned.replaceAll("[^\\x20-\\x7E]", "").trim();
    }

    /**
     * Sends one SMS per number with the same text, using the SIM choice saved in preferences. A
     * failure on one number shows a toast and moves on to the next.
     */
    private void sendToAll(List<String> numbers, String message) {
        for (String number : numbers) {
            try {
                Utilities.sendSms(this, number, message, sharedPrefManager.getSim());
            } catch (Exception e) {
                Toast.makeText(this, "Failed to send to: " + number, Toast.LENGTH_SHORT).show();
            }
        }
    }


    // ═══════════════════════════════════════════
    //  ANIMATIONS
    // ═══════════════════════════════════════════

    private void animateHeroEntry() {
        // Fades the hero card in and grows it from 85% to full size around its centre over 600 ms;
        // fill-after keeps the end state. If the layout has no such card it does nothing.
        View hero = findViewById(R.id.card_hero);
        if (hero == null) return;
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(600);
        ScaleAnimation scaleIn = new ScaleAnimation(
                0.85f, 1f, 0.85f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleIn.setDuration(600);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(fadeIn);
        set.addAnimation(scaleIn);
        set.setFillAfter(true);
        hero.startAnimation(set);
    }

    private void pulseButton(View v) {
        // Shrinks the view to 92% about its centre for 120 ms, then one reversed repeat brings it
        // back, 240 ms in total.
        ScaleAnimation anim = new ScaleAnimation(
                1f, 0.92f, 1f, 0.92f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(120);
        anim.setRepeatMode(ScaleAnimation.REVERSE);
        anim.setRepeatCount(1);
        v.startAnimation(anim);
    }

    /**
     * Back does not leave, because super is not called; only a toast shows. The screen closes
     * through skip or the safe actions.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Tap 'Confirm I'm Safe' to continue", Toast.LENGTH_SHORT).show();
    }
}
