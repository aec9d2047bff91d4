/*
 * Lists emergency contacts in a RecyclerView, one row per EmergencyContact, showing name, phone,
 * an optional masked security code, an installed badge and a validated email. The eye icon flips a
 * visibility flag stored on the contact itself and rebinds that row, so the choice survives view
 * recycling. Delete and share taps go out through the two callbacks by row position, and notify
 * swaps in a new list with a full refresh.
 */
package com.lanrano.alerto_sos.sos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.Interfaces.ShareLink;
import com.lanrano.alerto_sos.sos.models.EmergencyContact;

import java.util.List;

public class EmergencyContactAdapter extends RecyclerView.Adapter<EmergencyContactAdapter.ContactViewHolder> {

    private List<EmergencyContact> contactList;
    private OnItemClickListener onItemClickListener;
    private ShareLink shareLink;

    /**
     * Stores the caller's list reference, so changes the caller makes to that list appear after
     * the next refresh.
     */
    public EmergencyContactAdapter(List<EmergencyContact> contactList, OnItemClickListener onItemClickListener, ShareLink shareLink) {
        this.contactList = contactList;
        this.onItemClickListener = onItemClickListener;
        this.shareLink = shareLink;

    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emergency_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        EmergencyContact contact = contactList.get(position);
        holder.nameTextView.setText(contact.getName());
        holder.phoneTextView.setText(contact.getPhoneNumber());
        // A null or empty code hides both the code text and the eye; each branch sets visibility
        // explicitly because a recycled row keeps whatever state its previous contact left.
        if (contact.getSecurityCode() != null && !contact.getSecurityCode().isEmpty()) {
            holder.txtv_security_code.setVisibility(View.VISIBLE);
            holder.img_eye.setVisibility(View.VISIBLE);
            if (contact.isCodeVisible()) {
                holder.txtv_security_code.setText("Security Code " + contact.getSecurityCode());
                holder.img_eye.setImageResource(R.drawable.baseline_remove_red_eye_24);
            } else {
                // A hidden code always shows six asterisks whatever its real length, so the mask
                // does not give the length away.
                holder.txtv_security_code.setText("Security Code ******");
                holder.img_eye.setImageResource(R.drawable.eye_off);
            }
            holder.img_eye.setOnClickListener(v -> {
                // The flag lives on the model, so notifyItemChanged rebinds this row and the
                // branch above picks the new text and icon.
                contact.setCodeVisible(!contact.isCodeVisible());
                notifyItemChanged(position);
            });

        } else {
            holder.txtv_security_code.setVisibility(View.GONE);
            holder.img_eye.setVisibility(View.GONE);
        }
        // Only the value 1 counts as installed; any other number hides the badge.
        if (contact.getIsInstalled() == 1)
            holder.installed.setVisibility(View.VISIBLE);
        else
            holder.installed.setVisibility(View.GONE);

        // An email is shown only when it is present and accepted by Utilities.isValidGmail; any
        // other address is hidden.
        if (contact.getEmail_id() == null)
            holder.contact_mail.setVisibility(View.GONE);
        else if (Utilities.isValidGmail(contact.getEmail_id())) {
            holder.contact_mail.setVisibility(View.VISIBLE);
            holder.contact_mail.setText(contact.getEmail_id());
        } else
            holder.contact_mail.setVisibility(View.GONE);

        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView phoneTextView;
        TextView contact_mail;
        TextView txtv_security_code;
        ImageView imgv_share, img_delete, installed, img_eye;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.contact_name);
            phoneTextView = itemView.findViewById(R.id.contact_phone);
            contact_mail = itemView.findViewById(R.id.contact_mail);
            img_delete = itemView.findViewById(R.id.img_delete);
            imgv_share = itemView.findViewById(R.id.imgv_share);
            installed = itemView.findViewById(R.id.installed);
            img_eye = itemView.findViewById(R.id.img_eye);
            txtv_security_code = itemView.findViewById(R.id.txtv_security_code);
        }

        /**
         * Ties the delete and share icons to this row's position; delete reports action code 1
         * through OnItemClickListener.
         */
        public void bind(int position) {
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnClick(position, 1);
                }
            });
            imgv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareLink.OnClickOnSHare(position);
                }
            });
        }
    }

    /**
     * Replaces the backing list and redraws every row.
     */
    public void notify(List<EmergencyContact> contactList) {
        this.contactList = contactList;
        notifyDataSetChanged();
    }
}
