// Stand-in for com.google.android.gms.auth.api.identity.Identity (play-services-auth), which needs
// the Google Play services app: hands out the SignInClient used for the phone-number hint.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient();
    }
}
