// Part of the stand-in for Google sign-in (play-services-auth): the account chooser that Google
// Play services shows. It offers the device's Google account (AccountManager), or the address the
// user types, in the field android.R.id.edit; "Sign in" (android.R.id.button1) signs that account
// in with the requested scopes and returns it to the caller, "Cancel" (android.R.id.button2)
// returns the status SIGN_IN_CANCELLED.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

public class LocalSignInActivity extends Activity {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions options = getIntent().getParcelableExtra(GoogleSignIn.EXTRA_OPTIONS);
        // leaving without choosing (back, Cancel) answers SIGN_IN_CANCELLED
        setResult(RESULT_CANCELED, new Intent().putExtra(GoogleSignIn.EXTRA_STATUS, new Status(SIGN_IN_CANCELLED)));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Choose an account to continue to " + getApplicationInfo().loadLabel(getPackageManager()));
        layout.addView(title);
        EditText email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setHint("Email");
        Account account = options != null ? options.getAccount() : null;
        if (account == null) {
            Account[] accounts = AccountManager.get(this).getAccountsByType(GoogleSignIn.ACCOUNT_TYPE);
            account = accounts.length > 0 ? accounts[0] : null;
        }
        if (account != null) {
            email.setText(account.name);
        }
        layout.addView(email);
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String name = email.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(name).matches()) {
                email.setError("Enter an email");
                return;
            }
            Set<String> scopes = new HashSet<>();
            if (options != null) {
                for (Scope scope : options.getScopes()) {
                    scopes.add(scope.getScopeUri());
                }
            }
            GoogleSignIn.save(this, name, scopes);
            setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, GoogleSignIn.getLastSignedInAccount(this)));
            finish();
        });
        layout.addView(signIn);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        layout.addView(cancel);
        setContentView(layout);
    }
}
