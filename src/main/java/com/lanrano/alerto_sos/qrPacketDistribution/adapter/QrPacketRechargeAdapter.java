/*
 * Shows recharge records as RecyclerView rows, each built as labelled text lines from one
 * RechargeRecordBean. The adapter owns its list: setData replaces the contents and redraws every
 * row. onBindViewHolder formats the item at each position, picks the status color, and falls back
 * to "-" when names are missing.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.RechargeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class QrPacketRechargeAdapter extends RecyclerView.Adapter<QrPacketRechargeAdapter.VH> {

    private final Context context;
    private final List<RechargeRecordBean> list = new ArrayList<>();

    public QrPacketRechargeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to newList do not
     * appear until setData is called again. An empty argument clears all rows, and a null argument
     * throws from addAll.
     */
    public void setData(List<RechargeRecordBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qr_packet_recharge, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RechargeRecordBean item = list.get(position);

        holder.tvScratchCode.setText("Code : " + item.scratchCode);
        holder.tvStatus.setText("Status : " + item.status);

        // Only a status equal to Success, ignoring case, gets the first color. Any other value,
        // including null, gets the second color, and a null status also makes the text read
        // "Status : null".
        if ("Success".equalsIgnoreCase(item.status)) {
            holder.tvStatus.setTextColor(0xFF43A047);
        } else {
            holder.tvStatus.setTextColor(0xFFE53935);
        }

        holder.tvRechargeAmount.setText(
                "Recharge : ₹" + item.rechargeAmount + " (" + item.rechargeType + ")"
        );

        holder.tvExpiryDate.setText("Expiry : " + item.expiryDate);
        holder.tvActivationDate.setText("Activated : " + item.activationDate);

        // The badge is set to visible or gone on every bind, so a recycled row never keeps the
        // badge of an earlier item.
        holder.tvCurrentBadge.setVisibility(item.isCurrent ? View.VISIBLE : View.GONE);

        holder.tvEndUser.setText("End User : " +
                (item.endUserName != null && !item.endUserName.isEmpty()
                        ? item.endUserName
                        : "-"));


        // Falls back from name to number to a dash. A null or empty name shows retailerNumber
        // whenever that number is non-null, even if it is empty, and only a null number shows "-".
        holder.tvRetailer.setText("Retailer : " +
                (item.retailerName != null && !item.retailerName.isEmpty()
                        ? item.retailerName
                        : item.retailerNumber != null ? item.retailerNumber : "-"));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView tvScratchCode, tvStatus, tvRechargeAmount,
                tvExpiryDate, tvActivationDate, tvCurrentBadge,
                tvEndUser, tvRetailer;

        VH(View itemView) {
            super(itemView);

            tvScratchCode = itemView.findViewById(R.id.tvScratchCode);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvRechargeAmount = itemView.findViewById(R.id.tvRechargeAmount);
            tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate);
            tvActivationDate = itemView.findViewById(R.id.tvActivationDate);
            tvCurrentBadge = itemView.findViewById(R.id.tvCurrentBadge);
            tvEndUser = itemView.findViewById(R.id.tvEndUser);
            tvRetailer = itemView.findViewById(R.id.tvRetailer);

        }
    }
}
