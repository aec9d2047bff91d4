/*
 * Shows the user's QR units as cards and sends their taps either to the host's
 * OnQRUnitClickListener or straight into other screens. setData replaces the list.
 * onBindViewHolder picks an icon from the unit's purpose, then checks whether that purpose is a
 * sub-QR purpose. For those, the message button starts sub-QR creation and the update-links button
 * is shown; for all others, the message button opens received messages through the listener and
 * update-links is hidden. Download, thumbnail and edit taps go to the listener whatever the
 * purpose.
 */
package com.lanrano.alerto_sos.qrcodegeneration.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.activities.GenerateSubQRActivity;
import com.lanrano.alerto_sos.qrcodegeneration.activities.WebViewActivity;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;

import java.util.ArrayList;
import java.util.List;

public class QRUnitAdapter extends RecyclerView.Adapter<QRUnitAdapter.ViewHolder> {

    /**
     * Host callbacks; onDownloadClick fires from both the download text and the QR thumbnail.
     */
    public interface OnQRUnitClickListener {
        void onDownloadClick(QRUnit unit);
        void onCallLogsClick(QRUnit unit);
        void onEditClick(QRUnit unit);

    }

    /**
     * setData copies the units into this list; null input leaves it empty.
     */
    private final List<QRUnit> data = new ArrayList<>();
    private final OnQRUnitClickListener listener;

    public QRUnitAdapter(OnQRUnitClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<QRUnit> units) {
        data.clear();
        if (units != null) {
            data.addAll(units);
        }
        notifyDataSetChanged();
    }

    /**
     * Exact, case-sensitive match against five purpose names; anything else, including null, is
     * false. For example "Leader" is true, while "leader" or "Vehicle" is false.
     */
    private boolean isSubQrPurpose(String purpose) {
        return "Leader".equals(purpose)
                || "Professional".equals(purpose)
                || "Businessman".equals(purpose)
                || "Association".equals(purpose)
                || "Grampanchayat".equals(purpose)
                ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qr_unit, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QRUnit unit = data.get(position);
        holder.tvUnitLabel.setText(unit.getDisplayLabel());
        holder.tvUnitPurpose.setText(unit.getPurpose());
        // Only "Vehicle" and "Lost_Found" get their own icon; every other purpose falls through to
        // the home icon.
        switch (unit.getPurpose()) {
            case "Vehicle":
                holder.ivPurposeIcon.setImageResource(R.drawable.ic_car_black);
                break;
            case "Lost_Found":
                holder.ivPurposeIcon.setImageResource(R.drawable.ic_lost_found_black);
                break;
            default:
                holder.ivPurposeIcon.setImageResource(R.drawable.ic_home_black);
                break;
        }
        holder.tvDownload.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(unit);
        });
        // The thumbnail fires the same download callback as the download text.
        holder.ivQRThumb.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(unit);
        });

        holder.ivEditUnit.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(unit);
        });

        // Both branches set the text, click listener and visibility of the same two views. A
        // recycled row that switches branch therefore never keeps the other branch's behaviour.
        if (isSubQrPurpose(unit.getPurpose())) {
            holder.btn_message.setText(R.string.create_sub_qr);
            // Opens the sub-QR generator directly, passing the whole unit as the "extra_main_unit"
            // extra.
            holder.btn_message.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), GenerateSubQRActivity.class);
                intent.putExtra("extra_main_unit", unit);
                v.getContext().startActivity(intent);
            });
            holder.btnUpdateLinks.setVisibility(View.VISIBLE);
            holder.btnUpdateLinks.setOnClickListener(v ->{
               // The phone number is read from the stored login when the button is tapped, not
               // when the row is bound, and is URL-encoded before it is appended as the phone
               // query parameter.
               String phoneNumber =  new SharedPrefManager(v.getContext()).getUserLogin().getPhoneNumber();
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("extra_url", "https://qr-admin.example/Admin/CompanyLinksUpdate.aspx?phone="+Uri.encode(phoneNumber));
                intent.putExtra("extra_title", "Web View");
                v.getContext().startActivity(intent);
            });
        } else {
            // For other purposes the same button shows received messages through the listener
            // instead.
            holder.btn_message.setText(R.string.received_messages);
            holder.btn_message.setOnClickListener(v -> {
                if (listener != null) listener.onCallLogsClick(unit);
            });
            holder.btnUpdateLinks.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPurposeIcon;
        TextView tvUnitLabel;
        TextView tvUnitPurpose;
        TextView btn_message;
        ImageView ivQRThumb;
        TextView tvDownload;
        ImageView ivEditUnit;
        TextView btnUpdateLinks;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPurposeIcon = itemView.findViewById(R.id.ivPurposeIcon);
            tvUnitLabel = itemView.findViewById(R.id.tvUnitLabel);
            tvUnitPurpose = itemView.findViewById(R.id.tvUnitPurpose);
            btn_message = itemView.findViewById(R.id.btn_message);
            ivQRThumb = itemView.findViewById(R.id.ivQRThumb);
            tvDownload = itemView.findViewById(R.id.tvDownload);
            ivEditUnit = itemView.findViewById(R.id.ivEditUnit);
            btnUpdateLinks = itemView.findViewById(R.id.btnUpdateLinks);
        }
    }
}
