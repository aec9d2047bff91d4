// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth): its
// sign-in intent opens LocalSignInActivity with the options; signOut forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, LocalSignInActivity.class).putExtra(GoogleSignIn.EXTRA_OPTIONS, options);
    }

    public Task<Void> signOut() {
        GoogleSignIn.clear(context);
        return Tasks.forResult(null);
    }
}
