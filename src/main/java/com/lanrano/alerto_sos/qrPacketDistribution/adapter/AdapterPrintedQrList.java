/*
 * Shows printed scratch codes as RecyclerView rows, each with its code, QR type label, printer
 * name, an optional date and an Allot button that only appears for items not yet allotted. The
 * caller supplies a mutable list and an OnAllotClickListener. onBindViewHolder reads one
 * ScratchCodeItem per row and sends Allot taps back through that listener with the tapped item.
 * updateList refills the same list in place and redraws every row.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ScratchCodeItem;

import java.util.List;

public class AdapterPrintedQrList extends RecyclerView.Adapter<AdapterPrintedQrList.VH> {

    /**
     * Receives the item bound to the tapped row, not its adapter position.
     */
    public interface OnAllotClickListener {
        void onAllotClick(ScratchCodeItem item);
    }

    /**
     * Held by reference, so updateList changes the caller's list too; the list must support clear
     * and addAll.
     */
    private final List<ScratchCodeItem> list;
    private final Context context;
    private final OnAllotClickListener allotClickListener;

    public AdapterPrintedQrList(Context context, List<ScratchCodeItem> list,
                                 OnAllotClickListener allotClickListener) {
        this.context = context;
        this.list    = list;
        this.allotClickListener = allotClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_printed_qr_record, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ScratchCodeItem item = list.get(position);

        // Scratch Code
        holder.tvScratchCode.setText(item.Scratchcode);

        // QR Type
        holder.tvQrType.setText(item.qrTypeLabel());

        // Printed By
        String printedByName = (item.Printedby != null && !item.Printedby.trim().isEmpty())
                ? item.Printedby : "-";
        // A null, empty or blank Printedby is shown as "-", so the format string always gets a
        // readable value.
        holder.tvPrintedInfo.setText(
                context.getString(R.string.printed_by_format, printedByName));

        // Created / Printed Date
        if (item.CreateDate != null && !item.CreateDate.trim().isEmpty()) {
            // Visibility is set in both branches because rows are recycled: a row that hid the
            // date for a blank CreateDate must show it again when rebound to an item that has one.
            holder.tvPrintedDate.setVisibility(View.VISIBLE);
            holder.tvPrintedDate.setText(item.CreateDate);
        } else {
            holder.tvPrintedDate.setVisibility(View.GONE);
        }

        // ── Allot button: hide if already allotted ──────────
        if (item.AllotedStatus) {
            holder.btnAllot.setVisibility(View.GONE);
        } else {
            holder.btnAllot.setVisibility(View.VISIBLE);
            // A fresh listener is set on every bind so a recycled button fires for the current
            // item; the null check lets the adapter work without a callback.
            holder.btnAllot.setOnClickListener(v -> {
                if (allotClickListener != null) allotClickListener.onAllotClick(item);
            });
        }
    }

    @Override
    public int getItemCount() { return list.size(); }

    /**
     * Clears the held list before copying, so passing the adapter's own list would leave it empty;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void updateList(List<ScratchCodeItem> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's five views once per inflated layout so each bind can skip findViewById.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvScratchCode, tvQrType, tvPrintedInfo, tvPrintedDate;
        Button btnAllot;

        VH(@NonNull View itemView) {
            super(itemView);
            tvScratchCode  = itemView.findViewById(R.id.tvScratchCode);
            tvQrType       = itemView.findViewById(R.id.tvQrType);
            tvPrintedInfo  = itemView.findViewById(R.id.tvPrintedInfo);
            tvPrintedDate  = itemView.findViewById(R.id.tvPrintedDate);
            btnAllot       = itemView.findViewById(R.id.btnAllot);
        }
    }
}
