// Stand-in for com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
// (play-services-auth): the request of the phone-number hint (see SignInClient).
package com.google.android.gms.auth.api.identity;

public class GetPhoneNumberHintIntentRequest {
    GetPhoneNumberHintIntentRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Builder() {
        }

        public GetPhoneNumberHintIntentRequest build() {
            return new GetPhoneNumberHintIntentRequest();
        }
    }
}
