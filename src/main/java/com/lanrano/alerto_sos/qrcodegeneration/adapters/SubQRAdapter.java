/*
 * Lists the sub QR codes under a main unit, each showing a name and a member number. Edit and
 * delete taps go to OnSubQrActionListener. A tap on the row or its link icon opens
 * QRDisplayActivity for that sub QR, but only when the entry has a usable server id. setData
 * replaces the list and redraws every row.
 */
package com.lanrano.alerto_sos.qrcodegeneration.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.activities.QRDisplayActivity;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;

import java.util.ArrayList;
import java.util.List;

public class SubQRAdapter extends RecyclerView.Adapter<SubQRAdapter.ViewHolder> {

    public interface OnSubQrActionListener {
        void onEditClick(QRUnit unit);
        void onDeleteClick(QRUnit unit);
    }

    /**
     * setData copies the units into this list; null gives an empty list.
     */
    private final List<QRUnit> data = new ArrayList<>();
    private final OnSubQrActionListener listener;

    public SubQRAdapter(OnSubQrActionListener listener) {
        this.listener = listener;
    }
    public void setData(List<QRUnit> units) {
        data.clear();
        if (units != null) data.addAll(units);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sub_qr, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QRUnit entry = data.get(position);

        holder.tvName.setText(entry.getSubQrName());
        holder.tvMobile.setText(entry.getMember_no());

        // Hide link icon and disable tap when the item has no server id
        boolean hasServerId = entry.getServerId() != null
                && !entry.getServerId().isEmpty()
                && !"0".equals(entry.getServerId());

        // An id counts as present only when it is non-null, non-empty and not "0". For example
        // "17" shows the icon, while "0" or "" hides it.
        holder.ivLink.setVisibility(hasServerId ? View.VISIBLE : View.GONE);

        // One listener serves both the icon and the whole row. The early return stops row taps
        // when the id is missing, because hiding the icon does not disable the row.
        View.OnClickListener openQr = v -> {
            if (!hasServerId) return;
            Intent intent = new Intent(v.getContext(), QRDisplayActivity.class);
            // Only the server id is passed on, under "extra_unit_id".
            intent.putExtra("extra_unit_id", entry.getServerId());
            v.getContext().startActivity(intent);
        };

        holder.ivLink.setOnClickListener(openQr);
        holder.itemView.setOnClickListener(openQr);

        // Edit and delete pass the full entry to the host; with a null listener they do nothing.
        holder.ivEdit.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(entry);
        });

        holder.ivDelete.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick(entry);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView  tvName;
        TextView  tvMobile;
        ImageView ivLink;
        ImageView ivEdit;
        ImageView ivDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvSubQrName);
            tvMobile = itemView.findViewById(R.id.tvSubQrMobile);
            ivLink = itemView.findViewById(R.id.ivSubQrLinkIcon);
            ivEdit = itemView.findViewById(R.id.ivEditSubQr);
            ivDelete = itemView.findViewById(R.id.ivDeleteSubQr);
        }
    }
}
