// Stand-in for com.google.android.gms.auth.api.identity.SignInClient (play-services-auth): the
// phone-number hint. This device has no phone number to offer, so the hint request fails with an
// ApiException, as the real API does when there is none, and no result carries a number.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    SignInClient() {
    }

    public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "No phone number is available on this device")));
    }

    public String getPhoneNumberFromIntent(Intent data) throws ApiException {
        throw new ApiException(new Status(CommonStatusCodes.ERROR, "The result holds no phone number"));
    }
}
