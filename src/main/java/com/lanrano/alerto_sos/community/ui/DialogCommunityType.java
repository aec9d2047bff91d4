/*
 * Dialog that offers community categories and reports the chosen one to the host activity. The
 * type passed in is kept in the arguments and read back in onAttach, so it survives re-creation.
 * Type 1 hides the public card and relabels the remaining cards for circles. Each button dismisses
 * the dialog and sends a fixed code to the host: invited 1, public 2, own 3.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;

public class DialogCommunityType extends DialogFragment {


    /**
     * Set from the arguments in onAttach, which runs before onViewCreated reads it.
     */
    private int type;

    /** Used by the system to re-create the dialog; onAttach reads the type back from the arguments. */
    public DialogCommunityType() {
    }

    /**
     * The type is written to the arguments as well as the field, because the system restores only
     * the arguments.
     */
    public DialogCommunityType(int type){
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * The host activity implements this to receive 1, 2 or 3 from the buttons.
     */
    public interface OnOptionSelect {
        void OnOptionSelectCommunity(int option);
    }

    /**
     * Stays null when the attached context does not implement OnOptionSelect.
     */
    private DialogCommunityType.OnOptionSelect mListener;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Stretches the dialog to the full window width; its height follows the content.
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_community_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btnDownloadInvited = view.findViewById(R.id.btnDownloadInvited);
        Button btnDownloadPublic = view.findViewById(R.id.btnDownloadPublic);
        CardView cardPublicCommunity = view.findViewById(R.id.cardPublicCommunity);
        Button btnDownloadOwn  = view.findViewById(R.id.btnDownloadOwn);
        TextView txtOwnTitle = view.findViewById(R.id.txtOwnTitle);
        TextView txtPublicTitle = view.findViewById(R.id.txtPublicTitle);
        TextView txtInvitedTitle = view.findViewById(R.id.txtInvitedTitle);
        TextView txtOwnSubtitle = view.findViewById(R.id.txtOwnSubtitle);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView txtInvitedSubtitle = view.findViewById(R.id.txtInvitedSubtitle);
        // Any value other than 1 leaves the text from the layout and shows the public card.
        if (type == 1){
            cardPublicCommunity.setVisibility(View.GONE);
            tvTitle.setText(R.string.choose_circle_type);
            txtOwnTitle.setText(R.string.own_circles);
            txtOwnSubtitle.setText(R.string.own_circles);
            txtInvitedTitle.setText(R.string.invited_circles);
            txtInvitedSubtitle.setText(R.string.open_to_added_member);
        }else {
            cardPublicCommunity.setVisibility(View.VISIBLE);
        }

        btnDownloadPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the host can act, for example open
                // another dialog, after this one has closed.
                dismiss();
                mListener.OnOptionSelectCommunity(2);
            }
        });

        btnDownloadInvited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.OnOptionSelectCommunity(1);
            }
        });

        btnDownloadOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.OnOptionSelectCommunity(3);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireArguments throws if no arguments were set.
        type = requireArguments().getInt("type");
        try {
            // The cast succeeds only for a context that implements OnOptionSelect; the
            // ClassCastException is caught and the listener left unset.
            mListener = (DialogCommunityType.OnOptionSelect) context;
        } catch (ClassCastException e) {
        }
    }

}
