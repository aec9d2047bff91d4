/*
 * Asks for the stored settings password before the host activity goes on, and reports the outcome
 * through the OnDialogVerified callbacks of the activity it is attached to. When its view is
 * created, it looks up this user's parents and, if there are any, starts a password download for
 * the first one. Verify compares the typed text with the saved password. The forgot and clear
 * links first require biometric authentication, then open password setup or blank the saved
 * password. The type given at construction travels in the arguments and comes back in OnSuccess.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BiometricHelper;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.services.PasswordDownloader;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class DialogPassword extends DialogFragment {

    /**
     * Set in onAttach only when the host context implements OnDialogVerified.
     */
    private OnDialogVerified mListener;
    private SharedPrefManager sharedPrefManager;
    private BiometricHelper biometricHelper;
    private ParentDetailsManager dbAdapter;
    /**
     * The caller's code, read back from the arguments and passed to OnSuccess.
     */
    int type;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment; type then
     * comes from the saved arguments.
     */
    public DialogPassword() {
    }

    /**
     * Also stores type in the arguments so it survives recreation; onCreateView reads it from
     * there, not from the field.
     */
    public DialogPassword(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
            getDialog().setTitle("Safety & Focus Settings");
            // Not cancelable, so the user leaves through the cancel icon, which reports OnFailed,
            // or through a successful verify.
            getDialog().setCancelable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set.
        type = requireArguments().getInt("type");
        View view = inflater.inflate(R.layout.layout_setting_password, null);
        final TextInputEditText etPassword = view.findViewById(R.id.etPassword);

        TextView btnForgotPassword = view.findViewById(R.id.btnForgotPassword);
        TextView btnClearPassword = view.findViewById(R.id.btnClearPassword);
        Button btnVerify = view.findViewById(R.id.btnVerify);
        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        sharedPrefManager = new SharedPrefManager(requireContext());
        biometricHelper = new BiometricHelper(requireActivity());
        dbAdapter = new ParentDetailsManager(requireContext());

        ArrayList<ParentBean> al_parent_details = dbAdapter.getChildsParent(sharedPrefManager.getUserLogin().getPhoneNumber(), "1");

        // Without a parent record no download starts, and the password already saved is used as
        // is. Only the first returned parent is used.
        if (!al_parent_details.isEmpty()) {
            PasswordDownloader passwordDownloader = new PasswordDownloader(requireContext());
            passwordDownloader.downloadByChild(sharedPrefManager.getUserLogin().getPhoneNumber(),
                    al_parent_details.get(0).getParent_mobNo());

        }
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exact, case-sensitive match with the saved password passes type to the
                // listener and closes the dialog. Otherwise the field shows an error and the
                // dialog stays open.
                if (sharedPrefManager.getPassword().equals(etPassword.getText().toString())) {
                    mListener.OnSuccess(type);
                    dismiss();
                } else {
                    etPassword.setError(getString(R.string.invalid_password));
                    mListener.OnFailed();
                }
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.OnFailed();
            }
        });

            btnForgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PasswordSetupActivity opens only after biometric success; errors and failed
                    // attempts just show a toast.
                    biometricHelper.authenticate(new BiometricHelper.BiometricCallback() {
                        @Override
                        public void onSuccess() {
                           setPassword();
                        }

                        @Override
                        public void onError(String errString) {
                            Toast.makeText(requireContext(), errString, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show();
                        }
                    }, "Forgot Password", "Reset Password");

                }
            });

            btnClearPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    biometricHelper.authenticate(new BiometricHelper.BiometricCallback() {
                        @Override
                        public void onSuccess() {
                            // Saves an empty password, so from then on Verify passes only on empty
                            // input.
                            sharedPrefManager.setPassword("");
                            dismiss();
                        }

                        @Override
                        public void onError(String errString) {
                            Toast.makeText(requireContext(), errString, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show();
                        }
                    }, "Clear Password", "Clear Password");

                }
            });

        return view;
    }

    private void setPassword() {
        Intent intent = new Intent(requireContext(), PasswordSetupActivity.class);
        startActivity(intent);
    }

    public interface OnDialogVerified {
        void OnSuccess(int type);

        void OnFailed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity, not a parent fragment, has to implement the callback.
            mListener = (OnDialogVerified) context;
        } catch (ClassCastException e) {

        }
    }


}
