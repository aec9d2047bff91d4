/*
 * Shows a bottom sheet with three tappable rows: call, message and WhatsApp message. A tap passes
 * the tapped row's view id to the hosting context and then closes the sheet. The hosting context
 * must implement the nested listener interface. onAttach captures the host as the listener before
 * the view is created, so the click handlers find it already set.
 */
package com.lanrano.alerto_sos.help.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanrano.alerto_sos.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialogCallActions extends BottomSheetDialogFragment {

    /**
     * Set in onAttach from the hosting context and used by the click handler of each row.
     */
    private BottomSheetListenerNumberActions mListener;

    public static BottomSheetDialogCallActions getInstance() {
        return new BottomSheetDialogCallActions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_number_actions_layout1, container, false);


        LinearLayout layout_call = (LinearLayout) rootView.findViewById(R.id.layout_call);
        LinearLayout layout_message = (LinearLayout) rootView.findViewById(R.id.layout_message);
        LinearLayout layout_whatsapp_msg = (LinearLayout) rootView.findViewById(R.id.layout_whatsapp_msg);

        layout_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id passed is the tapped row's own id (R.id.layout_call here), so the host
                // tells the actions apart by comparing it with those R.id values.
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

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast fails when the host does not implement the interface. It is rethrown with a
            // message naming the context, so attaching to such a host fails at once.
            mListener = (BottomSheetListenerNumberActions) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement bottom sheet listener");
        }
    }

    /**
     * onButtonClicked receives R.id.layout_call, R.id.layout_message or R.id.layout_whatsapp_msg.
     */
    public interface BottomSheetListenerNumberActions {
        void onButtonClicked(int id);
    }
}
