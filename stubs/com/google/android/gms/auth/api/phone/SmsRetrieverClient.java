// Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient
// (play-services-auth-api-phone): startSmsUserConsent arms a request that waits up to five minutes
// for the next SMS (from the given sender, or any sender when null) that the host delivers through
// IncomingSms; when none comes, SMS_RETRIEVED_ACTION is broadcast with a TIMEOUT status.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        IncomingSms.waitForConsent(context, senderPhoneNumber);
        return Tasks.forResult(null);
    }
}
