/*
 * Shows a plain list of scratch codes, with each row pairing the code and its QR type label from
 * ScratchCodeItem.qrTypeLabel(). Rows have no click handling. updateList refills the held list in
 * place and redraws every row.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ScratchCodeItem;

import java.util.List;

// ─── AdapterScratchCode ─────────────────────────
public class AdapterScratchCode extends RecyclerView.Adapter<AdapterScratchCode.VH> {

    private final List<ScratchCodeItem> list;
    private final Context context;

    public AdapterScratchCode(Context context, List<ScratchCodeItem> list) {
        this.context = context;
        this.list    = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_scratch_code, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ScratchCodeItem item = list.get(position);
        holder.tvScratchCode.setText(item.Scratchcode);
        // tvStatus shows the QR type label, not an allotment or print status.
        holder.tvStatus.setText(item.qrTypeLabel());
    }

    @Override
    public int getItemCount() { return list.size(); }

    /**
     * Clears the list given to the constructor and copies newList into it, so passing that same
     * list empties it.
     */
    public void updateList(List<ScratchCodeItem> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvScratchCode, tvStatus;

        VH(@NonNull View itemView) {
            super(itemView);
            tvScratchCode = itemView.findViewById(R.id.tvScratchCode);
            tvStatus      = itemView.findViewById(R.id.tvStatus);
        }
    }
}
