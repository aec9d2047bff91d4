package com.lanrano.alerto_sos.childSafety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.ScreenTimeMonitoringService;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lock screen for a user with an active parent. Leaving it while locked relaunches it. It unlocks
 * as Self, with a password dialog when one is set, or as a child with a PIN that starts
 * screen-time monitoring.
 */
public class ScreenLockActivity extends BaseActivity implements DialogPassword.OnDialogVerified {

    private Spinner spinnerChild;
    private EditText etPin;
    private Button btnUnlock;
    private List<ParentBean> childrenList;
    SharedPrefManager sharedPrefManager,sharedClass;
    ParentDetailsManager db;
    /**
     * The single gate for leaving: Back, onPause and onUserLeaveHint let the screen go only once
     * this is true, so every exit path sets it before finish().
     */
    boolean isUnlocked=false;
    private TextView tvLimitMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_lock);

        sharedClass = new SharedPrefManager(this);

        spinnerChild = findViewById(R.id.spinner_child);
        etPin = findViewById(R.id.et_pin);
        btnUnlock = findViewById(R.id.btn_unlock);
        tvLimitMessage = findViewById(R.id.tv_limit_message);

        // Load children with pins from SQLite
        sharedPrefManager = new SharedPrefManager(this);
        db = new ParentDetailsManager(this);
        childrenList = db.getParentChildsExceptSelf(sharedPrefManager.getUserLogin().getPhoneNumber(),sharedPrefManager.getUserLogin().getPhoneNumber());
        // 1. Get SharedPrefManager instance to obtain current user's phone number
        sharedPrefManager = new SharedPrefManager(this);
        String myMobile = sharedPrefManager.getUserLogin().getPhoneNumber();

        // 2. Call db.hasActiveParent(myMobile).
        // If it returns false, the user has no registered parents and can safely exit.
        boolean hasActiveParent = db.hasActiveParent(myMobile);

        if (!hasActiveParent) {
            // If there are no parents, allow the user to proceed immediately without a lock screen.
            isUnlocked = true;
            finish();
            return;
        }


        // Position 0 is always Self, so spinner position p maps to childrenList.get(p - 1);
        // position 2 is the second child. Null names get "Unknown" so the indexes stay aligned.
        List<String> childNames = new ArrayList<>();
        childNames.add("Self");
        for (ParentBean c : childrenList) {
            String child_name = c.getChild_name();
            if (child_name != null) {  // Check if name is not null
                childNames.add(child_name);
            } else {
                childNames.add("Unknown"); // Fallback value
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, childNames);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerChild.setAdapter(adapter);
        spinnerChild.setSelection(0);

        spinnerChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 1. Always enable PIN field and button when an item is selected
                // (though they will be overridden if limit is hit later)
                etPin.setEnabled(true);
                btnUnlock.setEnabled(true);
                tvLimitMessage.setVisibility(View.GONE);

                // 2. Handle UI visibility based on selection
                if (position == 0) {
                    // "Self" is selected
                    etPin.setVisibility(View.GONE);
                } else {
                    // A child is selected
                    etPin.setVisibility(View.VISIBLE);

                    // 3. Perform the Limit Check
                    // Ensure the list is loaded and the child has a screen time limit set
                    if (!childrenList.isEmpty()) {
                        // Only positions of 1 and above reach here, so the index is at least 0.
                        ParentBean selectedChild = childrenList.get(position - 1);

                        if (selectedChild.getScreenTime() == null || selectedChild.getScreenTime().isEmpty()) {
                            // No limit set for this child, so hide PIN field
                            etPin.setVisibility(View.GONE);
                        } else {
                            // Limit is set, proceed with daily limit check
                            checkDailyLimit(childrenList.get(position - 1));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed
            }
        });

        btnUnlock.setOnClickListener(v -> {
            if (spinnerChild.getSelectedItemPosition() == 0) {
                // "Self" selected - unlock directly or ask for the password if one is set
                if(sharedClass.getPassword().equals("")) {
                    isUnlocked=true;
                    finish();
                }
                else {
                    DialogPassword dialogPassword=new DialogPassword(0);
                    dialogPassword.show(getSupportFragmentManager(),"show");
                }
            } else {
                // Child selected - verify PIN

                ParentBean selectedChild = childrenList.get(spinnerChild.getSelectedItemPosition() - 1);
                // Only require the PIN if a daily limit is set
                if (  selectedChild.getScreenTime() == null ||  selectedChild.getScreenTime().isEmpty()) {
                    isUnlocked=true;
                    finish(); // Unlock immediately
                    return;
                }
                String enteredPin = etPin.getText().toString();
                if (selectedChild.getPin()  != null &&  selectedChild.getPin() .equals(enteredPin)) {
                    // Save session
                    sharedClass.setChildId(selectedChild.getId());

                    // Start foreground service
                    int screenTimeMinutes = Integer.parseInt(selectedChild.getScreenTime());
                    long durationMs = TimeUnit.MINUTES.toMillis(screenTimeMinutes);
                    Log.d("ScreenLockActivity", "Duration in milliseconds: " + durationMs);

                    Intent intent = new Intent(this, ScreenTimeMonitoringService.class);
                    intent.putExtra("MONITORING_DURATION_MS", durationMs);
                    intent.putExtra("CHILD_ID", selectedChild.getId());
                    ContextCompat.startForegroundService(this, intent);

                    // Unlock device
                    isUnlocked=true;
                    finish();
                } else {
                    Toast.makeText(this, "Incorrect PIN!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btn_info).setOnClickListener(v -> showUserControlInfoDialog());

    }

    private void showUserControlInfoDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.user_control_info_title));
        builder.setMessage(Html.fromHtml(getString(R.string.user_control_info_message), Html.FROM_HTML_MODE_LEGACY));
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void checkDailyLimit(ParentBean child) {
        String childId = child.getId();

        // Converted to ms to match getTodaysUsage. "60" gives 3,600,000 ms, and usage exactly
        // equal to that already counts as reached.
        long dailyLimitMs = TimeUnit.MINUTES.toMillis(Long.parseLong(child.getScreenTime()));

        // Get usage from DB (returns milliseconds)
        long timeUsedTodayMs = db.getTodaysUsage(childId);

        // Core Check
        if (timeUsedTodayMs >= dailyLimitMs) {
            // Limit exceeded - disable PIN and button
            disableControls(true, "Daily screen time limit reached. Try again tomorrow.");

        } else {
            // Limit not reached - enable PIN and button
            disableControls(false, null);
        }
    }
    @Override
    public void onBackPressed() {
        // Back does nothing until unlocked.
        if (isUnlocked) super.onBackPressed();
    }

    /**
     * The message is read only when disabling. Enabling hides any earlier limit message.
     */
    private void disableControls(boolean shouldDisable, String message) {
        // Disable PIN field and button if shouldDisable is true
        etPin.setEnabled(!shouldDisable);
        btnUnlock.setEnabled(!shouldDisable);

        if (shouldDisable) {
            etPin.setText(""); // Clear any entered PIN
            tvLimitMessage.setText(message);
            tvLimitMessage.setVisibility(View.VISIBLE);
        } else {
            tvLimitMessage.setVisibility(View.GONE);
        }
    }
    /**
     * Called by DialogPassword once the password is verified. The type is not checked.
     */
    @Override
    public void OnSuccess(int type){
        isUnlocked=true;
        finish();

    }
    @Override
    public void OnFailed(){

    }
    @Override
    protected void onPause() {
        super.onPause();
        if (!isUnlocked) {
            // 1. Null Check Safety
            if (sharedPrefManager == null || db == null) return;

            String myMobile = sharedPrefManager.getUserLogin().getPhoneNumber();

            // 2. The Core Check: Only re-launch if currently supervised
            if (db.hasActiveParent(myMobile)) {
                Intent intent = new Intent(this, ScreenLockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // If parent record was deleted while activity was in background, just exit
                isUnlocked = true;
                finish();
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isUnlocked) {
            // 1. Ensure required managers are initialized
            if (sharedPrefManager == null || db == null) return;

            String myMobile = sharedPrefManager.getUserLogin().getPhoneNumber();

            // 2. The Core Check: Only re-launch if currently supervised
            if (db.hasActiveParent(myMobile)) {
                Intent intent = new Intent(this, ScreenLockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // If parent was deleted, unlock and finish
                isUnlocked = true;
                finish();
            }
        }
    }
}
