/*
 * Shows emergency help entries in one of three row styles, chosen once by the type given to the
 * constructor: 1 is an image tile with an info icon, 3 is an icon-and-title link row, and any
 * other value is a number-and-description row. onCreateViewHolder and onBindViewHolder branch on
 * the same type, so the cast made while binding matches the holder that was created. Taps report
 * the row position with action code 1 through OnItemClickListener, except the info icon, which
 * opens ActivityEmergency itself.
 */
package com.lanrano.alerto_sos.sos;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.activity.ActivityEmergency;
import com.lanrano.alerto_sos.sos.models.EmergencyHelp;

import java.util.ArrayList;

public class EmergencyHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnItemClickListener onItemClickListener;
    ArrayList<EmergencyHelp> emergencyHelps;
    /**
     * Must stay the same while holders exist, because binding casts to the holder class that this
     * value chose at creation.
     */
    int type;


    public EmergencyHelpAdapter(ArrayList<EmergencyHelp> emergencyHelps, OnItemClickListener onItemClickListener, int type) {
        this.emergencyHelps = emergencyHelps;
        this.onItemClickListener = onItemClickListener;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row in one adapter uses the same layout.
        if (type == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_help, parent, false);
            return new ContactViewHolder(view);
        } else if (type == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_url, parent, false);
            return new UrlViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_help_description, parent, false);
            return new ContactDescriptionViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == 1) {
            // Only the image is set for a tile row; that layout has no text to fill.
            ContactViewHolder holder1 = (ContactViewHolder) holder;
            holder1.img_help.setImageResource(emergencyHelps.get(position).getImg());
            holder1.bind(position);
        } else if (type == 3) {
            UrlViewHolder holder1 = (UrlViewHolder) holder;
            holder1.img_icon.setImageResource(emergencyHelps.get(position).getImg());
            holder1.txtv_title.setText(emergencyHelps.get(position).getTitle());
            holder1.bind(emergencyHelps.get(position), position);
        } else {
            ContactDescriptionViewHolder holder1 = (ContactDescriptionViewHolder) holder;

            holder1.bind(emergencyHelps.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        return emergencyHelps.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView img_help, img_info_icon;


        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            img_help = itemView.findViewById(R.id.img_help);
            img_info_icon = itemView.findViewById(R.id.img_info_icon);
        }

        public void bind(int position) {


            img_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnClick(position, 1);
                }
            });
            img_info_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The info icon skips the callback and opens ActivityEmergency directly,
                    // passing the row index as the "pos" extra.
                    Intent intent = new Intent(v.getContext(), ActivityEmergency.class);
                    intent.putExtra("pos", position);
                    v.getContext().startActivity(intent);
                }
            });


        }
    }

    public class UrlViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView txtv_title;
        ImageView img_redirect;


        public UrlViewHolder(@NonNull View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            txtv_title = itemView.findViewById(R.id.txtv_title);
            img_redirect = itemView.findViewById(R.id.img_redirect);
        }

        /**
         * Both the whole row and the redirect icon send the same callback with the same arguments,
         * so either tap is handled the same way.
         */
        public void bind(EmergencyHelp contact, int pos) {

            this.img_icon.setImageResource(contact.getImg());
            this.txtv_title.setText(contact.getTitle());
            itemView.setOnClickListener(v -> {
                onItemClickListener.OnClick(pos, 1);
            });
            img_redirect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnClick(pos, 1);
                }
            });

        }
    }

    public class ContactDescriptionViewHolder extends RecyclerView.ViewHolder {

        TextView tvNumber, tvDescription;
        ImageView img_Call;


        public ContactDescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            img_Call = itemView.findViewById(R.id.img_Call);


        }

        /**
         * Shows the item's title in the number field and its image as the call icon; a tap
         * anywhere on the row reports its position.
         */
        public void bind(EmergencyHelp contact, int pos) {

            img_Call.setImageResource(contact.getImg());
            tvNumber.setText(contact.getTitle());
            tvDescription.setText(contact.getDescription());

            itemView.setOnClickListener(v -> {
                onItemClickListener.OnClick(pos, 1);
            });

        }
    }

    /**
     * Swaps in a new list and redraws all rows; the type, and with it the layout, stays as
     * constructed.
     */
    public void notifyData(ArrayList<EmergencyHelp> emergencyArray) {
        this.emergencyHelps = emergencyArray;
        notifyDataSetChanged();
    }
}
