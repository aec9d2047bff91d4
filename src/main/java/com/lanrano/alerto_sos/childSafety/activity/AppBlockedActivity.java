/*
 * Shows a full-window blocked-app notice that touching outside can't close; the OK button or back
 * finishes it.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanrano.alerto_sos.R;

public class AppBlockedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Make window fullscreen
        getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        setFinishOnTouchOutside(false); // User must press OK

        // Content is set only after requestWindowFeature above, which must be called before it.
        setContentView(R.layout.activity_app_blocked);

        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // Unlike the alarm and locked pages, back here closes the notice.
        finish();
    }
}
