// Part of the stand-in for the SMS User Consent API (play-services-auth-api-phone): the consent
// prompt that Google Play services shows. It shows the message; "Allow" (android.R.id.button1)
// answers RESULT_OK with EXTRA_SMS_MESSAGE, "Deny" (android.R.id.button2) answers RESULT_CANCELED.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmsUserConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Allow " + getApplicationInfo().loadLabel(getPackageManager())
                + " to read the message below and enter the code?\n\n" + message);
        layout.addView(text);
        Button allow = new Button(this);
        allow.setId(android.R.id.button1);
        allow.setText("Allow");
        allow.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
            finish();
        });
        layout.addView(allow);
        Button deny = new Button(this);
        deny.setId(android.R.id.button2);
        deny.setText("Deny");
        deny.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(deny);
        setContentView(layout);
    }
}
