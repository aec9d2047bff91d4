/*
 * Shows a non-cancelable "Time's Up" dialog for a blocked app or website, read from the two
 * extras. Pressing OK sends the user to the home screen. Any dismissal of the dialog finishes the
 * activity.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class AppLockedActivity extends AppCompatActivity {

    public static final String EXTRA_APP_NAME = "APP_NAME";
    public static final String EXTRA_REASON = "REASON";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appName = getIntent().getStringExtra(EXTRA_APP_NAME);
        String reason = getIntent().getStringExtra(EXTRA_REASON);
        // Only the exact reason "website" selects the website text; null or any other reason is
        // treated as an app.
        boolean isWebsite = "website".equals(reason);
        // The fallback name is only used in the app message, since the website message names no
        // site.
        if (appName == null || appName.isEmpty()) {
            appName = isWebsite ? "This website" : "This app";
        }

        String message;
        if (isWebsite) {
            message = "This website has been blocked due to parental control.\nPlease contact your parent.";
        } else {
            message = appName + " has been blocked due to parental control.\nPlease contact your parent.";
        }

        new AlertDialog.Builder(this)
                .setTitle("Time's Up")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> goHome())
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    private void goHome() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the home screen start as its own task.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }

    @Override
    public void onBackPressed() {
        // prevent back
    }
}
