/*
 * Alert dialog that lists communities for the user to pick from for an emergency flash message or
 * voice call. newInstance puts the list and the type into the arguments, while the listener is
 * kept only in a field. onCreateDialog reads the arguments back and binds the list to
 * CommunityListAdapter. On send, it turns the adapter's selection into a list of communities and
 * an area string and passes both to the listener. An empty selection shows a toast and keeps the
 * dialog open.
 */
package com.lanrano.alerto_sos.community.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.module.Community;

import java.util.ArrayList;
import java.util.List;

public class EmergencyCallDialogFragment extends AppCompatDialogFragment {
    private List<Community> communityList;
    private OnEmergencyActionListener listener;
    private CommunityListAdapter adapter;

    private int type;

    public interface OnEmergencyActionListener {
        void onSendEmergencyCallClicked(List<Community> selectedCommunities, String selectedAreas);

        void onCancelEmergencyClicked();
    }

    public static EmergencyCallDialogFragment newInstance(List<Community> communityNames, OnEmergencyActionListener listener, int type) {
        EmergencyCallDialogFragment fragment = new EmergencyCallDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        // Copied into an ArrayList because the bundle stores a Serializable; the cast in
        // onCreateDialog relies on this.
        args.putSerializable("community_names", new ArrayList<>(communityNames));
        fragment.setArguments(args);
        // The field is not saved in the arguments, so after re-creation it is null until
        // onCreateDialog restores it.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_select_communities, null);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_communities);
        Button cancelButton = view.findViewById(R.id.button_cancel);
        Button sendEmergencyCallButton = view.findViewById(R.id.button_send_emergency_call);

        communityList = (ArrayList<Community>) getArguments().getSerializable("community_names");
        type = getArguments().getInt("type");

        // The parent fragment is checked before the activity; if neither implements the interface,
        // the buttons close the dialog without a callback.
        if (listener == null) {
            if (getParentFragment() instanceof OnEmergencyActionListener) {
                listener = (OnEmergencyActionListener) getParentFragment();
            } else if (getActivity() instanceof OnEmergencyActionListener) {
                listener = (OnEmergencyActionListener) getActivity();
            }
        }

        // Type 1 gets the flash-message title; every other value, 2 included, gets the voice-call
        // title.
        if(type == 1){
            titleTextView.setText("Send Flash Message to");
        }else if(type == 2){
            titleTextView.setText("Send Voice Call to:");
        }else{
            titleTextView.setText("Send Voice Call to:");
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommunityListAdapter(communityList);
        recyclerView.setAdapter(adapter);

        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelEmergencyClicked();
            }
            dismiss();
        });

        sendEmergencyCallButton.setOnClickListener(v -> {
            List<Community> selectedCommunities = adapter.getSelectedCommunities();
            List<Community> selectedCommunityNamesList = new ArrayList<>();

            for (Community community : selectedCommunities) {
                // Communities chosen one by one are added as they come. The "Select All community"
                // entry instead adds every other community from the full list and ends the loop,
                // so entries after it are skipped.
                if (!community.getName().equals("Select All community") && community.isSelected()) {
                    selectedCommunityNamesList.add(community);
                } else if (community.getName().equals("Select All community") && community.isSelected()) {
                    for (Community allCommunity : communityList) {
                        if (!allCommunity.getName().equals("Select All community")) {
                            selectedCommunityNamesList.add(allCommunity);
                        }
                    }
                    break;  // Exit the loop early if "Select All community" is selected
                }
            }

            if (selectedCommunityNamesList.isEmpty()) {
                Toast.makeText(getActivity(), "Please select at least one community", Toast.LENGTH_SHORT).show();
            } else {

                // The area string is looked up using the server id of the first community in the
                // result list.
                String areasString = adapter.getSelectedAreasString(selectedCommunityNamesList.get(0).getServerId());

                if (listener != null) {
                    listener.onSendEmergencyCallClicked(selectedCommunityNamesList, areasString);  // Pass selected area string
                }
                // Closes only after a successful send; the empty case returns without dismissing.
                dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

}
