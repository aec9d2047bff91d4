/*
 * A bottom sheet with call, message and WhatsApp message rows. It reports which row was tapped to
 * the activity or context it is attached to. That host must implement
 * BottomSheetListenerNumberActions, and onAttach captures it before any tap can happen. Each tap
 * passes the tapped row's view id and then dismisses the sheet.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrano.alerto_sos.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialogCallActions extends BottomSheetDialogFragment {
    private BottomSheetListenerNumberActions mListener;

    /**
     * Returns a new sheet without arguments each time.
     */
    public static BottomSheetDialogCallActions getInstance(){
        return new BottomSheetDialogCallActions();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_number_actions_layout1,container,false);
        LinearLayout layout_call = v.findViewById(R.id.layout_call);
        LinearLayout layout_message = v.findViewById(R.id.layout_message);
        LinearLayout layout_whatsapp_msg = v.findViewById(R.id.layout_whatsapp_msg);

        // The id passed on is that of the tapped layout, so the host tells the three actions apart
        // by R.id.layout_call, R.id.layout_message or R.id.layout_whatsapp_msg.
        layout_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked(view.getId());
                dismiss();
            }
        });

        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked(view.getId());
                dismiss();
            }
        });

        layout_whatsapp_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked(view.getId());
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListener = (BottomSheetListenerNumberActions) context;
        }catch (ClassCastException e){
            // A host that does not implement the interface fails as soon as it attaches, with a
            // message naming the host, instead of failing later on a tap.
            throw new ClassCastException(context.toString()
                    + " must implement bottom sheet listener");
        }
    }

    public interface BottomSheetListenerNumberActions {
        void onButtonClicked(int i);
    }
}
