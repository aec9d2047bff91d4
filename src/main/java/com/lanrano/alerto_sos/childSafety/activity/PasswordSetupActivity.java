package com.lanrano.alerto_sos.childSafety.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.BiometricHelper;
import com.lanrano.alerto_sos.databinding.ActivityPasswordSetupBinding;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

/**
 * Sets the settings password that DialogPassword, PinVerifyActivity and the lock screen ask for.
 * The biometric row shows whether Forgot/Clear can be confirmed by fingerprint on this phone.
 */
public class PasswordSetupActivity extends BaseActivity {

    private ActivityPasswordSetupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Settings Password");

        BiometricHelper biometricHelper = new BiometricHelper(this);
        binding.switchBiometric.setChecked(biometricHelper.isBiometricAvailable());
        binding.switchBiometric.setEnabled(false);
        binding.tvBiometricStatus.setText(biometricHelper.getBiometricStatusMessage());
        binding.btnSetPassword.setOnClickListener(v -> savePassword());
    }

    private void savePassword() {
        String password = String.valueOf(binding.etNewPassword.getText()).trim();
        String confirm = String.valueOf(binding.etConfirmPassword.getText()).trim();
        binding.textInputLayout.setError(null);
        binding.txtConfirmPassword.setError(null);
        if (TextUtils.isEmpty(password)) {
            binding.textInputLayout.setError("Please enter a new password.");
        } else if (!password.equals(confirm)) {
            binding.txtConfirmPassword.setError("Passwords do not match.");
        } else {
            new SharedPrefManager(this).setPassword(password);
            Toast.makeText(this, "Password saved", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
