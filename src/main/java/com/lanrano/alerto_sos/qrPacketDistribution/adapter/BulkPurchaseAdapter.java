/*
 * Renders bulk purchase records as read-only rows showing the date, the paid amount, a per-plan
 * quantity breakdown and the total quantity. The list is kept as given, and each bind formats one
 * model's values into text. No click handling is wired.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BulkPurchaseModel;

import java.util.List;
import java.util.Locale;

public class BulkPurchaseAdapter extends RecyclerView.Adapter<BulkPurchaseAdapter.ViewHolder> {

    private final List<BulkPurchaseModel> items;

    public BulkPurchaseAdapter(List<BulkPurchaseModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taking the inflater from the parent's context means the adapter needs no stored Context.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bulk_purchase, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BulkPurchaseModel item = items.get(position);

        holder.tvDateTime.setText(item.getDateTime());
        // Formats with the default locale to two decimals, so a paid amount of 499.5 shows as
        // "Paid ₹499.50".
        holder.tvPaidAmount.setText(String.format(Locale.getDefault(), "Paid ₹%.2f", item.getPaidAmount()));
        // The three quantities fill the breakdown in order, so 2, 1 and 0 produce "1M:2 • 1Y:1 •
        // 6Y:0".
        holder.tvBreakdown.setText(String.format(Locale.getDefault(), "1M:%d • 1Y:%d • 6Y:%d", item.getOneMonthQty(), item.getOneYearQty(), item.getSixYearQty()));
        holder.tvTotalQty.setText(String.format(Locale.getDefault(), "Total Qty: %d Items", item.getTotalQty()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDateTime, tvPaidAmount, tvBreakdown, tvTotalQty, tvViewDetails;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvPaidAmount = itemView.findViewById(R.id.tvPaidAmount);
            tvBreakdown = itemView.findViewById(R.id.tvBreakdown);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            tvViewDetails = itemView.findViewById(R.id.tvViewDetails);
        }
    }
}
