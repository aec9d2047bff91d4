/*
 * Lets the signed-in user set one daily alarm with up to three follow-up reminders and saves it.
 * The alarm is looked up and stored through ParentDetailsManager under the phone number from
 * SharedPrefManager, and if one exists the screen starts in edit mode with its values. The chosen
 * time lives in hour (24-hour) plus a separate isAM flag, and the controls that change them call
 * updateReminderPreview, which lists the reminders five minutes apart. Reminder progress (current
 * index and next fire time) is read from the "alarm_state" preferences. Saving first checks SMS
 * and location permissions, then writes the alarm, schedules it with WorkManager and closes the
 * screen.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Screen state is held in fields rather than in views: the click handlers write hour, minute, isAM
 * and selectedReminderCount, saveAlarms reads them back, and the views only mirror these values.
 */
public class SetAlertReminder extends BaseActivity {

    // Views
    private TextView tvSelectedTone, tvTime;
    private TextView tvAm, tvPm;
    private Spinner spinnerReminder;
    private Button btnSave;

    private TextView tvTotalReminders;
    private TextView tvReminder1, tvReminder2, tvReminder3;

    private TextView tvCurrentReminderStatus, tvNextReminderTime;

    private Uri selectedToneUri;
    private ParentDetailsManager dbAdapter;
    private SharedPrefManager sharedPrefManager;

    // Existing alarm data
    private Alarm existingAlarm;
    /**
     * Set only by loadExistingAlarm when a stored alarm exists. It decides whether saveAlarms
     * updates that alarm or inserts a new one, and it stops loadCurrentReminderStatus from
     * overwriting the time being edited.
     */
    private boolean isEditMode = false;

    // State variables
    private boolean isAM = true;
    /**
     * Always a 24-hour value (0 to 23), set by the time picker or the stored alarm. The AM/PM
     * buttons change only isAM, so saveAlarms and updateReminderPreview rebuild the real hour from
     * hour % 12 plus isAM.
     */
    private int hour = 12;
    private int minute = 0;
    /**
     * Reminder count from the spinner, 1 to 3, where spinner position p gives p + 1.
     */
    private int selectedReminderCount = 1;

    // Reminder preview
    private List<String> reminderTimesList = new ArrayList<>();

    // Alarm state tracking
    private int currentReminderIndex = 1;
    /**
     * Epoch milliseconds of the next reminder as stored in the alarm_state preferences; 0 means
     * none was stored. currentReminderIndex beside it is 1-based and defaults to 1.
     */
    private long nextReminderTime = 0;

    /**
     * Request codes that onActivityResult uses to tell the system ringtone picker apart from the
     * document picker.
     */
    private static final int REQUEST_ALARM_TONE = 101;
    private static final int REQUEST_CUSTOM_TONE = 102;

    // ---------- SOS PERMISSIONS ----------
    private static final int REQ_SOS_PERMISSIONS = 201;

    private boolean hasSmsPermission() {
        return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.SEND_SMS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both SMS and fine location must be granted; the save button uses this to decide whether the
     * permission dialog comes first.
     */
    private boolean hasAllSosPermissions() {
        return hasSmsPermission() && hasLocationPermission();

    }

    private void requestSosPermissions() {
        // The answer arrives in onRequestPermissionsResult under REQ_SOS_PERMISSIONS, which then
        // saves the alarm.
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        android.Manifest.permission.SEND_SMS,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                },
                REQ_SOS_PERMISSIONS
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_set_alert_reminder);

        // Request permissions
        checkAndRequestPermissions();

        // Pads the root view by the system bar insets, since edge-to-edge drawing would otherwise
        // put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Initialize database and preferences
        sharedPrefManager = new SharedPrefManager(this);
        // The order below matters: views must exist before the spinner is set up, and the spinner
        // needs its adapter before loadExistingAlarm calls prefillAlarmData, which selects a
        // spinner entry and relabels the save button.
        dbAdapter = new ParentDetailsManager(this);

        // Initialize views
        initViews();

        // Setup reminder spinner
        setupReminderSpinner();

        // Load existing alarm
        loadExistingAlarm();

        // Setup toolbar
        setupToolbar();

        // Setup click listeners
        setupClickListeners();

        // Update reminder preview
        updateReminderPreview();

        // Load current reminder status
        loadCurrentReminderStatus();

    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so status and preview are built twice on first
        // launch; on later returns they pick up reminder progress that changed while the screen
        // was away.
        super.onResume();
        // Refresh reminder status when returning to screen
        loadCurrentReminderStatus();
        updateReminderPreview();
    }

    private void initViews() {
        tvSelectedTone = findViewById(R.id.tvSelectedTone);
        tvTime = findViewById(R.id.tvTime);
        tvAm = findViewById(R.id.tvAm);
        tvPm = findViewById(R.id.tvPm);
        spinnerReminder = findViewById(R.id.spinnerReminder);
        btnSave = findViewById(R.id.btnSave);
        tvTotalReminders = findViewById(R.id.tvTotalReminders);
        tvReminder1 = findViewById(R.id.tvReminder1);
        tvReminder2 = findViewById(R.id.tvReminder2);
        tvReminder3 = findViewById(R.id.tvReminder3);

        tvCurrentReminderStatus = findViewById(R.id.tvCurrentReminderStatus);
        tvNextReminderTime = findViewById(R.id.tvNextReminderTime);
    }

    private void loadCurrentReminderStatus() {
        // Progress is stored under keys built from the alarm id, e.g. alarm_42_current_index and
        // alarm_42_next_reminder_time for alarm id 42.
        SharedPreferences prefs = getSharedPreferences("alarm_state", MODE_PRIVATE);

        String alarmlocalid = sharedPrefManager.getUserLogin().getPhoneNumber();
        // Reloads the stored alarm. hour and minute are overwritten with the saved values only
        // outside edit mode, so coming back from the tone picker or any other screen keeps an
        // unsaved edit. selectedReminderCount and the chosen tone are left as they are.
        existingAlarm = dbAdapter.getSingleAlarm(alarmlocalid);

        if (existingAlarm != null) {
            int alarmId = existingAlarm.getAlarmId();
            int totalReminders = existingAlarm.getReminders();

            // Get current reminder index
            currentReminderIndex = prefs.getInt("alarm_" + alarmId + "_current_index", 1);
            nextReminderTime = prefs.getLong("alarm_" + alarmId + "_next_reminder_time", 0);

            // Get set alarm time
            if (!isEditMode) {
                hour = existingAlarm.getHour();
                minute = existingAlarm.getMinute();
                isAM = hour < 12;
            }

            // Update UI
            updateCurrentReminderStatus();
            updateNextReminderTime();
        }
    }

    private void updateCurrentReminderStatus() {
        if (existingAlarm != null) {
            int totalReminders = existingAlarm.getReminders();
            String status;

            // An index past the stored reminder count means every reminder has already fired.
            if (currentReminderIndex <= totalReminders) {
                status = getString(R.string.current_reminder_of,
                        currentReminderIndex,
                        totalReminders);

                // Calculate scheduled time for current reminder
                Calendar calendar = Calendar.getInstance();
                // Reminder n fires (n - 1) * 5 minutes after the stored alarm time. For an alarm
                // at 08:00 and index 3 this gives 08:10, moved to the next day if that moment has
                // already passed.
                calendar.set(Calendar.HOUR_OF_DAY, existingAlarm.getHour());
                calendar.set(Calendar.MINUTE, existingAlarm.getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                if (currentReminderIndex > 1) {
                    calendar.add(Calendar.MINUTE, (currentReminderIndex - 1) * 5);
                }

                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                SimpleDateFormat dateSdf = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());

                status += "\n" + getString(R.string.scheduled_at,
                        sdf.format(calendar.getTime()),
                        dateSdf.format(calendar.getTime()));
            } else {
                status = getString(R.string.all_reminders_completed);
            }

            tvCurrentReminderStatus.setText(status);
            tvCurrentReminderStatus.setVisibility(View.VISIBLE);
        } else {
            tvCurrentReminderStatus.setText(R.string.no_active_alarm);
            tvCurrentReminderStatus.setVisibility(View.VISIBLE);
        }
    }

    private void updateNextReminderTime() {
        // The view is hidden both when no time was stored (0) and when the stored time is already
        // past.
        if (nextReminderTime > 0 && nextReminderTime > System.currentTimeMillis()) {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            String nextTime = sdf.format(nextReminderTime);

            // Integer division floors the result, so a reminder 150 seconds ahead shows 2 minutes.
            long minutesUntil = (nextReminderTime - System.currentTimeMillis()) / (1000 * 60);

            String nextInfo = getString(R.string.next_reminder, nextTime);
            nextInfo += "\n" + getString(R.string.time_left, minutesUntil);

            tvNextReminderTime.setText(nextInfo);
            tvNextReminderTime.setVisibility(View.VISIBLE);
        } else {
            tvNextReminderTime.setVisibility(View.GONE);
        }
    }

    private void loadExistingAlarm() {
        String alarmlocalid = sharedPrefManager.getUserLogin().getPhoneNumber();
        existingAlarm = dbAdapter.getSingleAlarm(alarmlocalid);

        // Without a stored alarm the screen stays in create mode and keeps the field defaults.
        if (existingAlarm != null) {
            // Edit mode - pre-fill with existing data
            isEditMode = true;
            prefillAlarmData(existingAlarm);
        }
    }

    private void prefillAlarmData(Alarm alarm) {
        // Set time
        hour = alarm.getHour();
        minute = alarm.getMinute();
        isAM = hour < 12;
        updateTimeDisplay();

        // Set reminders
        int reminders = alarm.getReminders();
        selectedReminderCount = reminders;
        // Spinner positions 0 to 2 hold counts 1 to 3, so count n selects position n - 1.
        spinnerReminder.setSelection(reminders - 1);

        // Set tone if available
        if (alarm.getTone() != null) {
            selectedToneUri = Uri.parse(alarm.getTone());
            // Looking up the title can fail for a URI that no longer resolves, so failures fall
            // back to a generic label. The parsed URI is kept either way and is written again on
            // save.
            try {
                Ringtone ringtone = RingtoneManager.getRingtone(this, selectedToneUri);
                if (ringtone != null) {
                    tvSelectedTone.setText(ringtone.getTitle(this));
                } else {
                    tvSelectedTone.setText("Alarm Tone");
                }
            } catch (Exception e) {
                tvSelectedTone.setText("Alarm Tone");
            }
        }

        // Update button text for edit mode
        btnSave.setText("Update Alarm");

        updateReminderPreview();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.alert_reminder);
        }
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_white_24);
        // Both the navigation icon click and onSupportNavigateUp go to onBackPressed.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupClickListeners() {
        findViewById(R.id.layoutAlertTone)
                .setOnClickListener(v -> showToneSelectionDialog());

        tvTime.setOnClickListener(v -> openTimePicker());

        tvAm.setOnClickListener(v -> {
            selectAM();
            updateReminderPreview();
        });

        tvPm.setOnClickListener(v -> {
            selectPM();
            updateReminderPreview();
        });

        // Without both SOS permissions the save waits behind a dialog, and each choice in that
        // dialog still leads to saveAlarms.
        btnSave.setOnClickListener(v -> {
            if (!hasAllSosPermissions()) {
                showSosPermissionDialog();
            } else {
                saveAlarms();
            }
        });

    }

    private void saveAlarms() {
        // Falls back to the ringtone default when no alarm default exists. This URI is stored only
        // when the user picked no tone.
        Uri defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (defaultTone == null) {
            defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }

        // Convert 12-hour to 24-hour
        int hour24 = hour;
        // hour always holds a 24-hour value, while isAM can be flipped separately by the AM/PM
        // buttons. The hour is reduced to 0 to 11 and PM adds 12. For example, hour 9 with PM
        // gives 21, hour 12 with AM gives 0, and hour 14 with AM gives 2.
        if (!isAM) {
            hour24 = hour % 12 + 12;
        } else {
            hour24 = hour % 12;
        }

        Alarm alarm;
        if (isEditMode) {
            alarm = existingAlarm;
            // Reset reminder tracking when editing
            SharedPreferences prefs = getSharedPreferences("alarm_state", MODE_PRIVATE);
            // Progress for this alarm id is reset to the first reminder before the alarm is
            // rescheduled.
            prefs.edit().putInt("alarm_" + alarm.getAlarmId() + "_current_index", 1).apply();
        } else {
            alarm = new Alarm();
            // Ids are random non-negative ints below Integer.MAX_VALUE.
            alarm.setAlarmId(new Random().nextInt(Integer.MAX_VALUE));
            alarm.setCreated(System.currentTimeMillis());
            alarm.setTitle("Self Alarm");
            alarm.setRecurring(true);


            // A new alarm recurs on all seven days, is tied to the user's phone number, and starts
            // with status and server id "0".
            alarm.setMonday(true);
            alarm.setTuesday(true);
            alarm.setWednesday(true);
            alarm.setThursday(true);
            alarm.setFriday(true);
            alarm.setSaturday(true);
            alarm.setSunday(true);
            String alarmlocalid = sharedPrefManager.getUserLogin().getPhoneNumber();
            alarm.setChildnumber(alarmlocalid);
            alarm.setStatus("0");
            alarm.setServerid("0");
        }

        // Applied on both paths: in edit mode these overwrite the stored alarm's time, count and
        // tone while keeping its id, title, days and creation time.
        alarm.setHour(hour24);
        alarm.setMinute(minute);
        alarm.setStarted(true);
        alarm.setReminders(selectedReminderCount);
        alarm.setTone(selectedToneUri != null ? selectedToneUri.toString() : defaultTone.toString());

        // Log for debugging
        Log.d("SetAlertReminder", "Setting alarm for: " +
                hour24 + ":" + minute + " (24h) | Original: " +
                hour + ":" + minute + " (12h), isAM: " + isAM +
                ", Reminders: " + selectedReminderCount);



        if (isEditMode) {
            // The row is updated, then cancelAlarm and scheduleWithWorkManager are called on the
            // same object in that order, so both use the unchanged alarm id.
            dbAdapter.updateAlarm(alarm);
            // Cancel old alarm and schedule with SAME ID
            alarm.cancelAlarm(this);
            alarm.scheduleWithWorkManager(this);
            Toast.makeText(this, "Alarm updated for " + formatTime(hour24, minute), Toast.LENGTH_SHORT).show();
        } else {
            dbAdapter.insertAlarm(alarm);
            alarm.scheduleWithWorkManager(this);
            Toast.makeText(this, "Alarm saved for " + formatTime(hour24, minute), Toast.LENGTH_SHORT).show();
        }

        // Reset reminder tracking for UI
        currentReminderIndex = 1;
        loadCurrentReminderStatus(); // Refresh status
        updateReminderPreview();
        // The screen closes after saving in both modes, including when the save was reached from
        // the permission dialog or the permission callback.
        finish();
    }

    /**
     * Turns a 24-hour time into a 12-hour label: 0 becomes 12 AM, 12 stays 12 PM, and 21:05
     * becomes "09:05 PM". String.format uses the default locale for the digits.
     */
    private String formatTime(int hour24, int minute) {
        int hour12;
        String ampm;

        if (hour24 >= 12) {
            ampm = "PM";
            hour12 = (hour24 == 12) ? 12 : hour24 - 12;
        } else {
            ampm = "AM";
            hour12 = (hour24 == 0) ? 12 : hour24;
        }

        return String.format("%02d:%02d %s", hour12, minute, ampm);
    }

    private void setupReminderSpinner() {
        // The entries are the counts themselves, so a position maps to count position + 1.
        String[] reminderOptions = {"1", "2", "3"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, reminderOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerReminder.setAdapter(adapter);

        spinnerReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedReminderCount = position + 1;
                updateReminderPreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // A cleared selection falls back to a single reminder.
                selectedReminderCount = 1;
                updateReminderPreview();
            }
        });
    }
    private void updateReminderPreview() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        // Clear the list
        reminderTimesList.clear();

        Calendar calendar = Calendar.getInstance();

        // Set calendar to the selected alarm time
        calendar.set(Calendar.HOUR_OF_DAY, isAM ? hour % 12 : hour % 12 + 12);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // If the time has already passed today, start from tomorrow
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Update total reminders text
        tvTotalReminders.setText(getString(R.string.total_reminders, selectedReminderCount));

        // Generate all reminder times, five minutes apart
        for (int i = 0; i < selectedReminderCount; i++) {
            // Each reminder is cloned from the base time so the offsets never build on each other.
            // Reminder i + 1 is i * 5 minutes later, e.g. 23:55, 00:00 and 00:05 for three
            // reminders, with Calendar carrying the date past midnight.
            Calendar reminderCal = (Calendar) calendar.clone();
            if (i > 0) {
                reminderCal.add(Calendar.MINUTE, i * 5);
            }
            String reminderTime = timeFormat.format(reminderCal.getTime());
            String reminderText = getString(R.string.reminder_time_format, getReminderOrdinal(i + 1), reminderTime);

            // Highlight current reminder if alarm is active
            if (currentReminderIndex >= 1 && currentReminderIndex <= selectedReminderCount) {
                if (i + 1 == currentReminderIndex) {
                    reminderText = getString(R.string.current_reminder_prefix) + reminderText + " " + getString(R.string.current_reminder_suffix);
                }
            }

            reminderTimesList.add(reminderText);
        }

        // Hide all reminder views first
        tvReminder1.setVisibility(View.GONE);
        tvReminder2.setVisibility(View.GONE);
        tvReminder3.setVisibility(View.GONE);

        // Show reminders based on selectedReminderCount
        if (selectedReminderCount >= 1) {
            // Only three text views exist, matching the spinner's three options, and each shows
            // the list entry at its own position.
            tvReminder1.setText(reminderTimesList.get(0));
            tvReminder1.setVisibility(View.VISIBLE);
        }

        if (selectedReminderCount >= 2) {
            tvReminder2.setText(reminderTimesList.get(1));
            tvReminder2.setVisibility(View.VISIBLE);
        }

        if (selectedReminderCount >= 3) {
            tvReminder3.setText(reminderTimesList.get(2));
            tvReminder3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts 1 to 3 get their English suffixes; any other number gets "th".
     */
    private String getReminderOrdinal(int number) {
        switch (number) {
            case 1: return "1st";
            case 2: return "2nd";
            case 3: return "3rd";
            default: return number + "th";
        }
    }

    private void showToneSelectionDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Select Alert Tone")
                .setItems(new CharSequence[]{"System Tone", "Custom Tone"}, (dialog, which) -> {
                    if (which == 0) {
                        openSystemTonePicker();
                    } else {
                        openCustomTonePicker();
                    }
                })
                .show();
    }

    private void openSystemTonePicker() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.alert_tone));
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);

        // The current choice, or the default alarm tone when none is chosen, is passed so that the
        // picker opens with it marked.
        Uri existingUri = selectedToneUri != null ? selectedToneUri :
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);

        startActivityForResult(intent, REQUEST_ALARM_TONE);
    }

    private void openCustomTonePicker() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE lists audio that can be opened as a stream,
        // and its URIs can be given persistable read access in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CUSTOM_TONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or a result without a URI leaves the previous tone selection
        // untouched.
        if (resultCode != RESULT_OK || data == null) return;

        Uri uri = data.getData();
        if (uri == null) return;

        if (requestCode == REQUEST_ALARM_TONE) {
            selectedToneUri = uri;
            try {
                Ringtone ringtone = RingtoneManager.getRingtone(this, selectedToneUri);
                tvSelectedTone.setText(ringtone != null ? ringtone.getTitle(this) : "Default Alarm");
            } catch (Exception e) {
                Log.e("SetAlertReminder", "Error getting ringtone", e);
                tvSelectedTone.setText("Default Alarm");
            }
        } else if (requestCode == REQUEST_CUSTOM_TONE) {
            selectedToneUri = uri;
            // Persisting read access keeps the stored tone URI readable after the app restarts,
            // not just while this activity holds the grant.
            getContentResolver().takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            tvSelectedTone.setText(getFileName(uri));
        }
    }

    private String getFileName(Uri uri) {
        // Takes the last path segment and, if it still contains a slash, keeps only the part after
        // it; a segment "primary:Music/tone.mp3" gives "tone.mp3". A missing segment gives "Custom
        // Tone".
        String fileName = uri.getLastPathSegment();
        if (fileName == null) return "Custom Tone";

        int lastSlash = fileName.lastIndexOf('/');
        if (lastSlash >= 0) {
            fileName = fileName.substring(lastSlash + 1);
        }
        return fileName;
    }

    private void openTimePicker() {
        // Opens on the current 24-hour hour in 12-hour display mode (the false argument), and the
        // callback stores the picked 24-hour values.
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this,
                (view, hourOfDay, minuteOfDay) -> {
                    hour = hourOfDay;
                    minute = minuteOfDay;
                    // updateTimeDisplay also resets isAM from the picked hour, so a time chosen
                    // here overrides an earlier AM/PM button press.
                    updateTimeDisplay();
                    updateReminderPreview();
                },
                hour,
                minute,
                false
        );
        timePickerDialog.show();
    }

    private void updateTimeDisplay() {
        // Maps the 24-hour value to a 12-hour label (0 shows as 12, 13 as 01, 12 as 12) and sets
        // isAM from the hour at the same time.
        int displayHour = hour;
        if (hour >= 12) {
            isAM = false;
            displayHour = (hour == 12) ? 12 : hour - 12;
        } else {
            isAM = true;
            displayHour = (hour == 0) ? 12 : hour;
        }

        String timeText = String.format("%02d:%02d", displayHour, minute);
        tvTime.setText(timeText);
        updateAmPmSelection();
        updateReminderPreview();
    }

    /**
     * Only isAM changes here; hour keeps its 24-hour value and the label in tvTime stays as it
     * was.
     */
    private void selectAM() {
        isAM = true;
        updateAmPmSelection();
    }

    private void selectPM() {
        isAM = false;
        updateAmPmSelection();
    }

    /**
     * Marks the selected half of the AM/PM toggle with the primary color and clears the other
     * half.
     */
    private void updateAmPmSelection() {
        if (isAM) {
            tvAm.setBackgroundColor(getResources().getColor(R.color.primary));
            tvAm.setTextColor(getResources().getColor(android.R.color.white));
            tvPm.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tvPm.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            tvPm.setBackgroundColor(getResources().getColor(R.color.primary));
            tvPm.setTextColor(getResources().getColor(android.R.color.white));
            tvAm.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tvAm.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    private void checkAndRequestPermissions() {
        // Check exact alarm permission for Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intent);
                Toast.makeText(this, "Please allow exact alarm permission for reminders",
                        Toast.LENGTH_LONG).show();
            }
        }

        // Check notification permission for Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 notifications need a runtime grant. Request code 100 is not matched
            // in onRequestPermissionsResult, so answering this request does not trigger a save.
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void showSosPermissionDialog() {
        // Not cancelable, so the user must choose: Allow goes through the runtime request and its
        // callback, while Continue Without saves straight away.
        new android.app.AlertDialog.Builder(this)
                .setTitle("SOS Permissions Required")
                .setMessage(
                        "This alarm can send emergency SMS with your location if you don't respond.\n\n" +
                                "• SMS permission is required to send alerts\n" +
                                "• Location permission is required to share your location\n\n" +
                                "You can continue without permissions, but location may not be sent."
                )
                .setPositiveButton("Allow", (d, w) -> requestSosPermissions())
                .setNegativeButton("Continue Without", (d, w) -> saveAlarms())
                .setCancelable(false)
                .show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_SOS_PERMISSIONS) {
            boolean smsGranted = false;
            boolean locationGranted = false;


            // Results are matched by permission name rather than by position. If the request is
            // interrupted the arrays can be empty, which leaves both flags false.
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.SEND_SMS.equals(permissions[i])) {
                    smsGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                    locationGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }

            }

            // The toast only reports the outcome; the alarm is saved whatever was granted.
            if (smsGranted) {
                Toast.makeText(
                        this,
                        locationGranted
                                ? "SOS SMS & location enabled"
                                : "SOS SMS enabled (location not allowed)",
                        Toast.LENGTH_LONG
                ).show();
            } else {
                Toast.makeText(
                        this,
                        "SMS permission denied. SOS messages will not be sent.",
                        Toast.LENGTH_LONG
                ).show();
            }

            // NOW save alarm
            saveAlarms();
        }
    }

}
