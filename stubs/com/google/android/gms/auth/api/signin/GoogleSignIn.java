// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth), which
// needs the Google Play services app. One local account signs in through LocalSignInActivity (the
// intent of GoogleSignInClient.getSignInIntent); it is kept on the device (SharedPreferences
// "com.google.android.gms.signin") until signOut. GoogleSignInAccount, GoogleSignInOptions and
// Scope are the real classes of play-services-base/-basement.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS = "googleSignInStatus";
    static final String EXTRA_OPTIONS = "config";
    static final String ACCOUNT_TYPE = "com.google";

    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_SCOPES = "scopes";

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString(KEY_EMAIL, null);
        if (email == null) {
            return null;
        }
        List<Scope> scopes = new ArrayList<>();
        for (String scope : prefs.getStringSet(KEY_SCOPES, new HashSet<>())) {
            scopes.add(new Scope(scope));
        }
        return GoogleSignInAccount.fromAccount(new Account(email, ACCOUNT_TYPE))
                .requestExtraScopes(scopes.toArray(new Scope[0]));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account that the sign-in screen returned, or the failure it reported. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        GoogleSignInAccount account = data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account != null) {
            return Tasks.forResult(account);
        }
        Status status = data.getParcelableExtra(EXTRA_STATUS);
        return Tasks.forException(new ApiException(status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR)));
    }

    static void save(Context context, String email, Set<String> scopes) {
        prefs(context).edit().putString(KEY_EMAIL, email).putStringSet(KEY_SCOPES, scopes).apply();
    }

    static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
