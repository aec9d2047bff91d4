/*
 * Lists generated QR entries as rows showing scratch code, type and creation date, and opens
 * ActivityAutorikshawQrGenerate for the tapped entry. The adapter holds the list it is given and
 * refills that same list object in updateList. The labels come from formatted string resources, so
 * the wording lives in resources and the code only supplies the values.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityAutorikshawQrGenerate;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AutorickshawQrBean;

import java.util.ArrayList;
import java.util.List;

public class AutorickshawQrAdapter extends RecyclerView.Adapter<AutorickshawQrAdapter.ViewHolder> {

    private final Context context;
    private final List<AutorickshawQrBean> qrList;

    public AutorickshawQrAdapter(Context context, List<AutorickshawQrBean> qrList) {
        this.context = context;
        this.qrList = qrList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_auto_qr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AutorickshawQrBean item = qrList.get(position);

        // The string resource acts as a format pattern, with the scratch code filling its
        // placeholder.
        holder.tvScratchCode.setText(
                context.getString(R.string.scratch_code_label, item.getScratchCode()));


        holder.tvType.setText(
                context.getString(R.string.qr_type_label, getTypeLabel(item.getType()))
        );
        holder.tvCreatedOn.setText(
                context.getString(
                        R.string.qr_created_on_label,
                        item.getCreatedOn()
                )
        );

        // Each bind replaces the row click listener, so a recycled row opens the entry it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            // The five values go into the Intent under these literal keys, and the started
            // activity has to read them under the same names.
            Intent intent = new Intent(context, ActivityAutorikshawQrGenerate.class);
            intent.putExtra("scratchCode", item.getScratchCode());
            intent.putExtra("qrType", item.getType());
            intent.putExtra("qrLink", item.getQrLink());
            intent.putExtra("vehicleNo", item.getVehicleNo());
            intent.putExtra("vehicleDesc", item.getVehicleDesc());
            context.startActivity(intent);
        });
    }
    /**
     * Maps numeric type codes to display labels after trimming, so " 4 " gives the shopkeeper
     * label; an unlisted code such as "7" is shown as given, untrimmed, and null gives an empty
     * string.
     */
    private String getTypeLabel(String type) {
        if (type == null) return "";
        switch (type.trim()) {
            case "3":
                return context.getString(R.string.qr_type_auto_rickshaw);
            case "4":
                return context.getString(R.string.qr_type_shopkeeper);
            case "5":
                return context.getString(R.string.qr_type_other);
            default:
                return type;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so the RecyclerView shows no rows.
        return qrList == null ? 0 : qrList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvScratchCode, tvType, tvCreatedOn;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvScratchCode = itemView.findViewById(R.id.tvScratchCode);
            tvType = itemView.findViewById(R.id.tvType);
            tvCreatedOn = itemView.findViewById(R.id.tvCreatedOn);
        }
    }

    public void updateList(List<AutorickshawQrBean> newList) {
        // Copying first matters when newList is the same object as qrList, because clearing qrList
        // would then empty the source before addAll reads it.
        List<AutorickshawQrBean> copy = new ArrayList<>(newList);
        qrList.clear();
        qrList.addAll(copy);
        notifyDataSetChanged();
    }

}
