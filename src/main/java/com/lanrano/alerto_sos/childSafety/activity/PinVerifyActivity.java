/*
 * Gates a protected action behind the user's password. It returns RESULT_OK to the caller when the
 * password is entered correctly or cleared after a biometric check, and RESULT_CANCELED when the
 * screen is dismissed. On start it runs PasswordDownloader.downloadByChild with this user's number
 * and the first parent's number from ParentDetailsManager. Biometric authentication through
 * BiometricHelper guards both the password setup screen and the clearing of the password.
 * Cancelling, by the close icon or by back, first asks the system to re-enable the device admin
 * receiver when it is not active.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BiometricHelper;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.services.MyDeviceAdminReceiver;
import com.lanrano.alerto_sos.childSafety.services.PasswordDownloader;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class PinVerifyActivity extends AppCompatActivity {

    private TextInputEditText etPassword;
    private ParentDetailsManager dbAdapter;
    private SharedPrefManager sharedPrefManager;
    private BiometricHelper biometricHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Lets the screen appear over the keyguard, so it can be shown while the device is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_pin_verify);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        dbAdapter = new ParentDetailsManager(this);
        sharedPrefManager = new SharedPrefManager(this);
        biometricHelper = new BiometricHelper(this);

        // Parents of this user are looked up with the filter value "1". An empty result skips the
        // download, and with several results only the first parent's number is used.
        ArrayList<ParentBean> al_parent_details = dbAdapter.getChildsParent(sharedPrefManager.getUserLogin().getPhoneNumber(), "1");
        if(!al_parent_details.isEmpty()) {
            PasswordDownloader passwordDownloader=new PasswordDownloader(this);
            passwordDownloader.downloadByChild(sharedPrefManager.getUserLogin().getPhoneNumber(),al_parent_details.get(0).getParent_mobNo());
        }

        etPassword = findViewById(R.id.etPassword);
        Button btnVerify = findViewById(R.id.btnVerify);
        ImageView imgCancel=findViewById(R.id.img_cancel);
        TextView btnForgotPassword = findViewById(R.id.btnForgotPassword);
        TextView btnClearPassword = findViewById(R.id.btnClearPassword);

        btnVerify.setOnClickListener(v -> {
            // getText can be null, so null is compared as an empty string. The compare runs
            // against the password held in SharedPrefManager at the moment of the tap.
            String entered = etPassword.getText() != null ? etPassword.getText().toString() : "";
            if (sharedPrefManager.getPassword().equals(entered)) {
                // A correct entry clears the receiver's unauthorized flag before reporting
                // RESULT_OK, so the flag is reset even if the caller ignores the result.
                MyDeviceAdminReceiver.setUnauthorizedFlag(this, false);
                setResult(RESULT_OK);
                finish();
            } else {
                etPassword.setError(getString(R.string.invalid_password));
                // A wrong entry keeps the screen open and empties the field for another try.
                etPassword.setText("");
            }
        });
        imgCancel.setOnClickListener(v->{
            reActivateAdmin(); // try to re-add admin
            setResult(RESULT_CANCELED);
            finish();
        });
        btnForgotPassword.setOnClickListener(v -> {
            biometricHelper.authenticate(new BiometricHelper.BiometricCallback() {
                @Override
                public void onSuccess() {
                    // After a successful biometric check the setup screen opens on top. This
                    // activity is not finished, so it shows again when setup returns.
                    openPasswordSetup();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(PinVerifyActivity.this, error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed() {
                    Toast.makeText(PinVerifyActivity.this, "Authentication failed", Toast.LENGTH_SHORT).show();
                }
            }, "Forgot Password", "Reset Password");
        });

        btnClearPassword.setOnClickListener(v -> {
            biometricHelper.authenticate(new BiometricHelper.BiometricCallback() {
                @Override
                public void onSuccess() {
                    // Clearing stores an empty password and reports RESULT_OK, so the caller
                    // treats it as a pass.
                    sharedPrefManager.setPassword("");
                    Toast.makeText(PinVerifyActivity.this, "Password cleared", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(PinVerifyActivity.this, error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed() {
                    Toast.makeText(PinVerifyActivity.this, "Authentication failed", Toast.LENGTH_SHORT).show();
                }
            }, "Clear Password", "Clear Password");
        });
    }

    private void openPasswordSetup() {
        Intent intent = new Intent(this, PasswordSetupActivity.class);
        startActivity(intent);
    }

    private void reActivateAdmin() {
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName adminComponent = new ComponentName(this, MyDeviceAdminReceiver.class);
        // The system add-admin prompt starts only when the receiver is not already active; if it
        // is active, the method does nothing.
        if (!dpm.isAdminActive(adminComponent)) {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    "Re-activating parental protection.");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as the close icon: it re-checks the admin, then reports
        // RESULT_CANCELED.
        reActivateAdmin();
        setResult(RESULT_CANCELED);
        finish();
    }
}
