/*
 * Lets a user set a community's daily attendance window (start and end time) and a check-in
 * interval, then uploads them to a web service and, when the server reports no errors, saves them
 * locally and closes the screen. onCreate reads the signed-in user and the community identity from
 * the launching intent, looks up the views, shows name and type read-only, and restores any
 * settings stored earlier for the same community id. The chosen times live in selectedStartTime
 * and selectedEndTime as zero-padded 24-hour "HH:mm:00" strings, which the picker, validation,
 * JSON payload and local save all share. The upload runs on a single background thread, and each
 * outcome of the request re-enables the submit button on the UI thread.
 */
package com.lanrano.alerto_sos.activateQR;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunitySetting;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendenceSettingsActivity extends AppCompatActivity {

    private static final String TAG     = "AttendenceSettings";
    /**
     * Endpoint that receives a POSTed JSON array holding one settings entry.
     */
    private static final String API_URL =
            "https://api.example/web_Services/NeedlyService.svc/UploadCommunitySetting";

    private TextView etCommunityName, etCommunityType, tvStartVal, tvEndVal;
    /**
     * These layouts are only tap targets that open the time picker; the chosen time is shown in
     * tvStartVal and tvEndVal.
     */
    private LinearLayout tvStartTime, tvEndTime;

    private CheckBox   cbSun, cbMon, cbTue, cbWed, cbThu, cbFri, cbSat;
    private RadioGroup rgInterval;
    private RadioButton rb5Min, rb10Min, rb15Min, rb30Min, rb60Min;
    private Button btnSubmit;

    /**
     * An empty string means "not chosen yet" and makes submit stop with a prompt; otherwise it
     * holds "HH:mm:00", for example "09:00:00".
     */
    private String selectedStartTime = "";
    private String selectedEndTime   = "";

    private SharedPrefManager sharedPrefManager;
    private DatabaseHelper    databaseHelper;
    /**
     * A single thread, so uploads run one at a time in the order submitted; onDestroy shuts it
     * down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Defaults to 0 when the intent has no COMMUNITY_ID extra; it is the key for both loading and
     * saving local settings.
     */
    private int    communityId;
    private String communityName, communityType, serverId;
    private String createdBy, creatorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        sharedPrefManager = new SharedPrefManager(this);
        databaseHelper = new DatabaseHelper(this);

        // The returned bean is used without a null check, so this screen expects a stored login.
        UserLoginBean userDetails = sharedPrefManager.getUserLogin();
        createdBy = userDetails.getPhoneNumber();
        creatorName = userDetails.getF_name() + " " + userDetails.getL_name();

        communityId = getIntent().getIntExtra("COMMUNITY_ID", 0);
        communityName = getIntent().getStringExtra("COMMUNITY_NAME");
        communityType = getIntent().getStringExtra("COMMUNITY_TYPE");
        serverId = getIntent().getStringExtra("SERVER_ID");

        // initViews must run first because prefillFields, loadSavedSettings and the click listener
        // below all use the view fields it assigns.
        initViews();
        prefillFields();
        loadSavedSettings(); // Load existing settings if available

        btnSubmit.setOnClickListener(v -> submitToServer());
    }

    private void initViews() {
        etCommunityName  = findViewById(R.id.etCommunityName);
        etCommunityType  = findViewById(R.id.etCommunityType);
        tvStartTime      = findViewById(R.id.etStartTime);
        tvEndTime        = findViewById(R.id.etEndTime);
        tvStartVal       = findViewById(R.id.tvStartTimeValue);
        tvEndVal         = findViewById(R.id.tvEndTimeValue);

        // Each row passes its own value label so the picker callback writes the result into the
        // matching TextView.
        tvStartTime.setOnClickListener(v -> showTimePicker(true,  tvStartVal));
        tvEndTime  .setOnClickListener(v -> showTimePicker(false, tvEndVal));

        cbMon  = findViewById(R.id.cbMon);  cbTue  = findViewById(R.id.cbTue);
        cbWed  = findViewById(R.id.cbWed);  cbThu  = findViewById(R.id.cbThu);
        cbFri  = findViewById(R.id.cbFri);  cbSat  = findViewById(R.id.cbSat);
        cbSun  = findViewById(R.id.cbSun);

        rgInterval = findViewById(R.id.rgInterval);
        rb5Min  = findViewById(R.id.rb5Min);
        rb10Min = findViewById(R.id.rb10Min);
        rb15Min = findViewById(R.id.rb15Min);
        rb30Min = findViewById(R.id.rb30Min);
        rb60Min = findViewById(R.id.rb60Min);

        btnSubmit = findViewById(R.id.btnSubmit);
    }

    /**
     * Restores a stored setting for this community; only a non-empty time or a positive interval
     * overrides what the layout shows. With no stored row both times stay empty, so the user must
     * pick them before submitting.
     */
    private void loadSavedSettings() {
        CommunitySetting savedSetting = databaseHelper.getCommunitySetting(communityId);

        if (savedSetting != null) {
            Log.d(TAG, "Loading saved settings for communityId: " + communityId);

            // Load start time
            if (savedSetting.startTime != null && !savedSetting.startTime.isEmpty()) {
                selectedStartTime = savedSetting.startTime;
                String displayTime = convertToDisplayFormat(savedSetting.startTime);
                tvStartVal.setText(displayTime);
                tvStartVal.setTextColor(getResources().getColor(android.R.color.black));
            }

            // Load end time
            if (savedSetting.endTime != null && !savedSetting.endTime.isEmpty()) {
                selectedEndTime = savedSetting.endTime;
                String displayTime = convertToDisplayFormat(savedSetting.endTime);
                tvEndVal.setText(displayTime);
                tvEndVal.setTextColor(getResources().getColor(android.R.color.black));
            }

            // Load interval
            if (savedSetting.timeInterval > 0) {
                setSelectedInterval(savedSetting.timeInterval);
            }

            Toast.makeText(this, "Loaded saved settings", Toast.LENGTH_SHORT).show();
        } else {
            Log.d(TAG, "No saved settings found for communityId: " + communityId);
        }
    }

    /**
     * Turns a stored "HH:mm:ss" value into 12-hour text, e.g. "13:05:00" gives hour 13, PM, 13 %
     * 12 = 1, so "01:05 PM"; "00:30:00" gives AM with hour 0 shown as 12, so "12:30 AM". If the
     * value has no colon or a non-numeric part, the catch returns the input unchanged.
     */
    private String convertToDisplayFormat(String time24) {
        try {
            // Convert "11:00:00" to "11:00 AM"
            String[] parts = time24.split(":");
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            String amPm = hour < 12 ? "AM" : "PM";
            hour = hour % 12;
            if (hour == 0) hour = 12;
            return String.format(Locale.getDefault(), "%02d:%02d %s", hour, minute, amPm);
        } catch (Exception e) {
            Log.e(TAG, "Error converting time format", e);
            return time24;
        }
    }

    /**
     * Checking one button in the RadioGroup unchecks the others. A value outside the five offered,
     * such as 20, falls back to 15, the same default getSelectedInterval returns.
     */
    private void setSelectedInterval(int intervalMinutes) {
        switch (intervalMinutes) {
            case 5:  rb5Min.setChecked(true); break;
            case 10: rb10Min.setChecked(true); break;
            case 15: rb15Min.setChecked(true); break;
            case 30: rb30Min.setChecked(true); break;
            case 60: rb60Min.setChecked(true); break;
            default: rb15Min.setChecked(true); break;
        }
    }

    /**
     * Seeds the dialog with the current selection, or 9:00 when none is set. If parsing fails
     * partway, the part already parsed is kept, e.g. a valid hour with a bad minute opens at that
     * hour and minute 0.
     */
    private void showTimePicker(boolean isStart, TextView valueView) {
        String existingTime = isStart ? selectedStartTime : selectedEndTime;

        int currentHour = 9, currentMinute = 0;

        // If existing time is available, parse it
        if (existingTime != null && !existingTime.isEmpty()) {
            try {
                String[] parts = existingTime.split(":");
                currentHour = Integer.parseInt(parts[0]);
                currentMinute = Integer.parseInt(parts[1]);
            } catch (Exception e) {
                Log.e(TAG, "Error parsing existing time", e);
            }
        }

        new TimePickerDialog(this, (view, hour, minute) -> {
            String display = formatDisplay(hour, minute);
            // Locale.US keeps ASCII digits, and %02d padding keeps the fixed "HH:mm:00" width that
            // the string comparison in submitToServer relies on; picking 9:05 gives "09:05:00".
            String api     = String.format(Locale.US, "%02d:%02d:00", hour, minute);

            valueView.setText(display);
            valueView.setTextColor(getResources().getColor(android.R.color.black));

            if (isStart) selectedStartTime = api;
            else         selectedEndTime   = api;

        }, currentHour, currentMinute, false).show();
    }

    /**
     * Same 12-hour conversion as convertToDisplayFormat but from the picker's integers, e.g. 12
     * and 0 give PM with 12 % 12 = 0 shown as 12, so "12:00 PM".
     */
    private String formatDisplay(int hour, int minute) {
        String amPm = hour < 12 ? "AM" : "PM";
        hour = hour % 12;
        if (hour == 0) hour = 12;
        return String.format(Locale.getDefault(), "%02d:%02d %s", hour, minute, amPm);
    }

    /**
     * Locks name and type when the intent supplies them. When an extra is null or empty, the view
     * keeps its layout content, and submit rejects an empty value.
     */
    private void prefillFields() {
        if (communityName != null && !communityName.isEmpty()) {
            etCommunityName.setText(communityName);
            etCommunityName.setEnabled(false);
            etCommunityName.setAlpha(0.6f);
        }
        if (communityType != null && !communityType.isEmpty()) {
            etCommunityType.setText(communityType);
            etCommunityType.setEnabled(false);
            etCommunityType.setAlpha(0.6f);
        }
    }

    /**
     * Returns minutes as a string. The 15-minute button and no selection at all (id -1) both end
     * up at the final "15".
     */
    private String getSelectedInterval() {
        int id = rgInterval.getCheckedRadioButtonId();
        if (id == R.id.rb5Min)  return "5";
        if (id == R.id.rb10Min) return "10";
        if (id == R.id.rb30Min) return "30";
        if (id == R.id.rb60Min) return "60";
        return "15";
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast; the request is only
     * built once every check passes.
     */
    private void submitToServer() {
        String    name     = etCommunityName.getText().toString().trim();
        String    type     = etCommunityType.getText().toString().trim();

        // Validate required fields
        if (name.isEmpty()) {
            Toast.makeText(this, "Community name is missing", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type.isEmpty()) {
            Toast.makeText(this, "Community type is missing", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedStartTime.isEmpty()) {
            Toast.makeText(this, "Please select a start time", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedEndTime.isEmpty()) {
            Toast.makeText(this, "Please select an end time", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate end time is after start time
        if (selectedEndTime.compareTo(selectedStartTime) <= 0) {
            Toast.makeText(this, "End time must be after start time", Toast.LENGTH_SHORT).show();
            return;
        }

        // Create date-time strings from time strings
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String startTime = todayDate + " " + selectedStartTime;
        String endTime = todayDate + " " + selectedEndTime;

        String interval = getSelectedInterval();

        // Build JSON payload with full date-time
        try {
            JSONObject entry = new JSONObject();
            // Id and ServerId are fixed values, and every field, numbers included, is sent as a
            // string.
            entry.put("Id",            "1");
            entry.put("ServerId",      "0");
            entry.put("CommunityId",   String.valueOf(communityId));
            entry.put("CommunityType", type);
            entry.put("CommunityName", name);
            entry.put("StartTime",     startTime);  // Full date-time
            entry.put("EndTime",       endTime);    // Full date-time
            entry.put("TimeInterval",  interval);
            // When the stored phone number is null, a fixed name is sent instead.
            entry.put("CreatedBy",     createdBy != null ? createdBy : "AdminUser");

            JSONArray payload = new JSONArray();
            payload.put(entry);

            Log.d(TAG, "Payload: " + payload);

            // The button stays disabled until the background task reports back, so the same
            // settings cannot be sent twice at once; each branch in callApi turns it on again.
            btnSubmit.setEnabled(false);
            Toast.makeText(this, "Uploading…", Toast.LENGTH_SHORT).show();

            // Pass the time-only values for local storage
            callApi(payload, name, type, selectedStartTime, selectedEndTime, interval);

        } catch (Exception e) {
            // This failure is only logged. The button is disabled only after the payload is
            // complete, so it stays usable here.
            Log.e(TAG, "JSON build error", e);
        }
    }

    /**
     * Runs the HTTP exchange off the main thread. The name, type, time and interval arguments are
     * passed through only so a successful reply can be saved locally.
     */
    private void callApi(JSONArray payload, String name, String type,
                         String startTimeOnly, String endTimeOnly, String interval) {
        executor.execute(() -> {
            HttpURLConnection conn = null;
            try {
                String jsonBody = payload.toString();

                URL url = new URL(API_URL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                // Connect and read each get 15 seconds; a timeout throws and is reported through
                // the catch block below.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);

                OutputStream os = conn.getOutputStream();
                os.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                os.flush();
                os.close();

                int code = conn.getResponseCode();
                Log.d(TAG, "HTTP " + code);

                // Only 200 is treated as success; any other status, including other 2xx codes,
                // goes to the failure branch.
                if (code == 200) {
                    String response = readStream(conn.getInputStream());
                    Log.d(TAG, "Response: " + response);

                    JSONObject json    = new JSONObject(response);
                    // A reply without this array, or one that is not JSON, throws and ends in the
                    // catch block with an error toast.
                    JSONArray  results = json.getJSONArray("UploadCommunitySettingResult");

                    StringBuilder errors = new StringBuilder();
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject item  = results.getJSONObject(i);
                        // An entry counts as failed only when Error is present with a non-empty
                        // value; a missing key, JSON null or "" all count as success. Messages are
                        // joined with newlines.
                        String     error = item.isNull("Error") ? null : item.getString("Error");
                        if (error != null && !error.isEmpty()) {
                            errors.append(error).append("\n");
                        }
                    }

                    // Views may only be touched on the main thread, so every UI update from the
                    // worker is posted through runOnUiThread.
                    runOnUiThread(() -> {
                        btnSubmit.setEnabled(true);
                        if (errors.length() == 0) {
                            // Save to local database
                            saveToLocalDatabase(name, type, startTimeOnly, endTimeOnly, interval);

                            Toast.makeText(this, "Uploaded successfully!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(this, "Server error: " + errors.toString().trim(),
                                    Toast.LENGTH_LONG).show();
                        }
                    });

                } else {
                    InputStream errStream = conn.getErrorStream();
                    // The error body is read only for the log; the user sees just the status code.
                    String errBody = errStream != null ? readStream(errStream) : "No error body";
                    Log.e(TAG, "HTTP " + code + " → " + errBody);
                    runOnUiThread(() -> {
                        btnSubmit.setEnabled(true);
                        Toast.makeText(this, "Upload failed (HTTP " + code + ")",
                                Toast.LENGTH_LONG).show();
                    });
                }

            } catch (Exception e) {
                // Catches network, stream and JSON parsing failures from anywhere in the exchange.
                Log.e(TAG, "Exception: " + e.getMessage(), e);
                runOnUiThread(() -> {
                    btnSubmit.setEnabled(true);
                    Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                });
            } finally {
                // Runs on every path, releasing the connection whether the request succeeded,
                // failed or threw.
                if (conn != null) conn.disconnect();
            }
        });
    }

    /**
     * Uses the activity's communityId and createdBy fields for the key and owner. parseInt cannot
     * fail here because the interval comes from getSelectedInterval, which returns one of five
     * numeric strings.
     */
    private void saveToLocalDatabase(String communityName, String communityType,
                                     String startTime, String endTime, String interval) {
        CommunitySetting setting = new CommunitySetting();
        setting.communityId = communityId;
        setting.communityName = communityName;
        setting.communityType = communityType;
        setting.startTime = startTime;
        setting.endTime = endTime;
        setting.timeInterval = Integer.parseInt(interval);
        setting.createdBy = createdBy;

        databaseHelper.saveCommunitySetting(setting);
        Log.d(TAG, "Saved to local DB: communityId=" + communityId);
    }

    /**
     * Reads the stream as UTF-8 to the end and joins the lines without line breaks, which leaves a
     * JSON body parseable.
     */
    private String readStream(InputStream is) throws Exception {
        BufferedReader    reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        StringBuilder     sb     = new StringBuilder();
        String            line;
        while ((line = reader.readLine()) != null) sb.append(line);
        reader.close();
        return sb.toString();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new uploads but does not stop one already running.
        executor.shutdown();
    }
}
