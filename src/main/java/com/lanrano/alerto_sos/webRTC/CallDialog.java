/*
 * Shows a dialog that lets the user either open the call screen to receive a call or type a number
 * and start an outgoing call. The call option only reveals the phone field and the call-now
 * button. Call-now then opens ActivityCallHandle with extras that mark the call as outgoing and
 * SOS. The receive option opens the same activity with no extras, and both launching paths dismiss
 * the dialog.
 */
package com.lanrano.alerto_sos.webRTC;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CallDialog extends DialogFragment {

    Button btnCallOption, btnReceiveOption, btnCallNow;
    EditText etPhone;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null parent is passed because the AlertDialog supplies the container once the view is
        // handed to setView.
        View view = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.call_or_recive, null);

        btnCallOption = view.findViewById(R.id.btnCallOption);
        btnReceiveOption = view.findViewById(R.id.btnReceiveOption);

        btnCallNow = view.findViewById(R.id.btnCallNow);
        etPhone = view.findViewById(R.id.etPhone);

        // CALL OPTION
        btnCallOption.setOnClickListener(v -> {
            etPhone.setVisibility(View.VISIBLE);
            btnCallNow.setVisibility(View.VISIBLE);
        });

        // RECEIVE OPTION
        btnReceiveOption.setOnClickListener(v -> {
            Intent i = new Intent(requireContext(), ActivityCallHandle.class);
            startActivity(i);
            dismiss();
        });

        // START CALL
        btnCallNow.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();

            // Empty text shows a toast and keeps the dialog open; the text is not trimmed, so
            // input made only of spaces still passes.
            if (!phone.isEmpty()) {
                Intent intent = new Intent(requireContext(), ActivityCallHandle.class);
                intent.putExtra("outgoing", true);
                // The single number goes into a one-element list, so the receiving activity always
                // reads callees as a list.
                intent.putStringArrayListExtra(
                        "calleeIds",
                        new ArrayList<>(Arrays.asList(phone))
                );
                intent.putExtra("isSos", true);
                startActivity(intent);
                dismiss();
            }else {
                Toast.makeText(requireContext() , "Enter phone number" , Toast.LENGTH_SHORT).show();
            }
        });

        // No positive or negative buttons are set, so the dialog closes only through dismiss or
        // cancellation.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(getString(R.string.call))
                .create();
    }
}
