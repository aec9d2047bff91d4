/*
 * Wraps one BiometricPrompt tied to a FragmentActivity and reports its outcome through a
 * BiometricCallback. The prompt and its result handler are built once in the constructor and run
 * on the main executor. Each event goes to whatever callback the latest authenticate call stored.
 * The availability methods query BiometricManager for weak biometrics.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricHelper {

    public interface BiometricCallback {
        void onSuccess();

        void onError(String error);

        void onFailed();
    }

    private Context context;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Replaced by each authenticate call; events arriving while it is null are dropped.
     */
    private BiometricCallback callback;

    public BiometricHelper(FragmentActivity activity) {
        this.context = activity;

        // Setup biometric prompt
        Executor executor = ContextCompat.getMainExecutor(context);
        biometricPrompt = new BiometricPrompt(activity, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    // Terminal outcome: the prompt has closed, for example after lockout or when
                    // the user taps Cancel, whose label arrives as errString.
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        if (callback != null) {
                            callback.onError(errString.toString());
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    // A biometric was read but not recognised; the prompt stays open, so this can
                    // fire several times before success or error.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
    }

    /**
     * Only BIOMETRIC_SUCCESS counts; no hardware, unavailable hardware and nothing enrolled all
     * return false.
     */
    public boolean isBiometricAvailable() {
        BiometricManager biometricManager = BiometricManager.from(context);
        int canAuthenticate = biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK
        );

        switch (canAuthenticate) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return true;
            default:
                return false;
        }
    }

    /**
     * Same query as isBiometricAvailable; codes not listed, such as a required security update,
     * get the generic message.
     */
    public String getBiometricStatusMessage() {
        BiometricManager biometricManager = BiometricManager.from(context);
        int canAuthenticate = biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK
        );

        switch (canAuthenticate) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return "Biometric authentication is available";
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                return "No biometric features available on this device";
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                return "Biometric features are currently unavailable";
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return "No biometric credentials are enrolled";
            default:
                return "Biometric authentication not available";
        }
    }

    /**
     * The title must be non-empty, and negative button text is required when device credentials
     * are not allowed; otherwise build() throws IllegalArgumentException.
     */
    public void authenticate(BiometricCallback callback, String title, String subtitle) {
        this.callback = callback;

        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText("Cancel")
                .build();

        biometricPrompt.authenticate(promptInfo);
    }
}
