package com.lanrano.alerto_sos.GoogleSignin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.util.Collections;

/**
 * Google sign-in for the evidence folder: signs in with the Drive scope (files this app creates),
 * then finds or creates the app's Drive folder and shares it with the emergency contacts
 * (CreateFolder). When Drive asks the user to allow access, CreateFolder starts that screen with
 * REQUEST_AUTHORIZATION and the folder is made again once it is allowed.
 */
public class ActivityGoogleSignIn extends BaseActivity {

    public static final int REQUEST_AUTHORIZATION = 1002;
    private static final int REQUEST_SIGN_IN = 1001;
    public static final String FOLDER_NAME = "Alerto SOS";

    private GoogleSignInClient client;
    private TextView txtvAccount;
    private Button btnSignIn, btnSignOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sign_in);
        txtvAccount = findViewById(R.id.txtv_account);
        btnSignIn = findViewById(R.id.btn_sign_in);
        btnSignOut = findViewById(R.id.btn_sign_out);

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                .build();
        client = GoogleSignIn.getClient(this, options);

        btnSignIn.setOnClickListener(v -> startActivityForResult(client.getSignInIntent(), REQUEST_SIGN_IN));
        btnSignOut.setOnClickListener(v -> client.signOut().addOnCompleteListener(this, task -> showAccount(null)));
        showAccount(GoogleSignIn.getLastSignedInAccount(this));
    }

    private void showAccount(GoogleSignInAccount account) {
        txtvAccount.setText(account == null ? getString(R.string.not_signed_in)
                : getString(R.string.signed_in_as, account.getEmail()));
        btnSignIn.setEnabled(account == null);
        btnSignOut.setEnabled(account != null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                showAccount(account);
                createFolder(account);
            } catch (ApiException e) {
                Toast.makeText(this, getString(R.string.sign_in_failed), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_AUTHORIZATION && resultCode == RESULT_OK) {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            if (account != null) createFolder(account);
        }
    }

    private void createFolder(GoogleSignInAccount account) {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account.getAccount());
        Drive drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .setApplicationName("Drive API Migration")
                .build();
        new CreateFolder(drive, FOLDER_NAME, this).execute();
    }
}
