/*
 * Lists EmergencyNumber records, showing each one's creator name and its createdBy value in the
 * phone field, with several buttons per row. A row tap goes to OnItemClickListener with action 1,
 * while the view, info and recover buttons go to OnRecyclerItemClicked with one of the three
 * ACTION constants, plus the record and its position. notify replaces the list with a full
 * refresh.
 */
package com.lanrano.alerto_sos.sos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.lanrano.alerto_sos.sos.models.EmergencyNumber;

import java.util.List;

public class EmergencyTrackAdapter extends RecyclerView.Adapter<EmergencyTrackAdapter.ContactViewHolder> {
    /**
     * The action codes bind passes for img_view, btn_info and btn_recover_code.
     */
    public static final int ACTION_SEND_TRIGGER = 1;
    public static final int ACTION_OPEN_DRIVE = 2;
    public static final int ACTION_RECOVER_CODE = 3;

    private List<EmergencyNumber> contactList;
    private final OnItemClickListener onItemClickListener;
    private final OnRecyclerItemClicked onRecyclerItemClicked;


    public EmergencyTrackAdapter(List<EmergencyNumber> contactList, OnItemClickListener onItemClickListener, OnRecyclerItemClicked onRecyclerItemClicked) {
        this.contactList = contactList;
        this.onItemClickListener = onItemClickListener;
        this.onRecyclerItemClicked = onRecyclerItemClicked;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emergency_contact_track_location, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        EmergencyNumber contact = contactList.get(position);
        holder.nameTextView.setText(contact.getCreatorName());
        holder.phoneTextView.setText(contact.getCreatedBy());

        holder.bind(position);
    }

    /**
     * Replaces the list reference and redraws all rows; listeners bound earlier also see the new
     * list, because they look the record up only when clicked.
     */
    public void notify(List<EmergencyNumber> contactList) {
        this.contactList = contactList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView phoneTextView;
        TextView img_location, img_view, btn_info;
        TextView btn_recover_code;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.contact_name);
            phoneTextView = itemView.findViewById(R.id.contact_phone);
            img_location = itemView.findViewById(R.id.img_location);
            img_view = itemView.findViewById(R.id.img_view);
            btn_info = itemView.findViewById(R.id.btn_info);
            btn_recover_code = itemView.findViewById(R.id.btn_recover_code);
        }

        /**
         * The record is fetched from contactList when the click happens, not at bind time, so
         * after notify a click reports whatever entry now sits at that index.
         */
        public void bind(int position) {
            itemView.setOnClickListener(v -> onItemClickListener.OnClick(position, 1));

            img_view.setOnClickListener(v -> onRecyclerItemClicked.onRecyclerItemClicked(ACTION_SEND_TRIGGER, contactList.get(position), position));

            btn_info.setOnClickListener(v -> onRecyclerItemClicked.onRecyclerItemClicked(ACTION_OPEN_DRIVE, contactList.get(position), position));

            // The null check lets the row layout leave out the recover-code button; when it is
            // absent no listener is set and ACTION_RECOVER_CODE is never sent for that row.
            if (btn_recover_code != null)
                btn_recover_code.setOnClickListener(v -> onRecyclerItemClicked.onRecyclerItemClicked(ACTION_RECOVER_CODE, contactList.get(position), position));
        }
    }

}
