// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (play-services-auth-base), which needs
// the Google Play services app; google-api-client-android's GoogleAccountCredential calls it for
// the OAuth2 token of the Drive calls. The account signed in through GoogleSignIn gets a token per
// scope, kept on the device until clearToken; a scope it was not granted asks for the user's
// consent (UserRecoverableAuthException with the sign-in intent), another account is refused.
package com.google.android.gms.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;

public final class GoogleAuthUtil {
    private static final String PREFS = "com.google.android.gms.auth";

    private GoogleAuthUtil() {
    }

    /** scope is "oauth2:" followed by space-separated scope URIs. */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !accountName.equals(account.getEmail())) {
            throw new GoogleAuthException("BadUsername");
        }
        String scopes = scope.startsWith("oauth2:") ? scope.substring("oauth2:".length()) : scope;
        for (String uri : scopes.trim().split("\\s+")) {
            if (!uri.isEmpty() && !account.getRequestedScopes().contains(new Scope(uri))) {
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .setAccountName(accountName).requestEmail().requestScopes(new Scope(uri)).build();
                Intent consent = GoogleSignIn.getClient(context, options).getSignInIntent();
                throw new UserRecoverableAuthException("NeedPermission", consent);
            }
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = accountName + " " + scope;
        synchronized (GoogleAuthUtil.class) {
            String token = prefs.getString(key, null);
            if (token == null) {
                byte[] bytes = new byte[96];
                new SecureRandom().nextBytes(bytes);
                token = "ya29." + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                prefs.edit().putString(key, token).apply();
            }
            return token;
        }
    }

    public static void clearToken(Context context, String token)
            throws GooglePlayServicesAvailabilityException, GoogleAuthException, IOException {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (GoogleAuthUtil.class) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (token.equals(entry.getValue())) {
                    editor.remove(entry.getKey());
                }
            }
            editor.apply();
        }
    }
}
