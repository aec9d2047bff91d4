/*
 * Displays business QR orders as read-only rows of date, QR type, quantity and distributor number.
 * For two of these, onBindViewHolder picks between two model fields. It falls back to the second
 * field when the first is null or empty, then shows "-" for anything still missing.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BussinessQROrderModel;

import java.util.List;

/**
 * Bussiness QR order adapter
 */
public class BussinessQROrderAdapter
        extends RecyclerView.Adapter<BussinessQROrderAdapter.ViewHolder> {

    private final List<BussinessQROrderModel> items;

    public BussinessQROrderAdapter(List<BussinessQROrderModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bussiness_qrorder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BussinessQROrderModel item = items.get(position);
        // The requested time is preferred; the create date is used only when requestedTime is null
        // or "", so "" with a create date set shows the create date.
        String date = !TextUtils.isEmpty(item.requestedTime)
                ? item.requestedTime
                : item.createDate;
        // The same fallback applies to quantity: updatedCount is shown only when quantity is null
        // or empty.
        String qty = !TextUtils.isEmpty(item.quantity)
                ? item.quantity
                : item.updatedCount;

        holder.tvDate.setText(valueOrDash(date));
        holder.tvQrType.setText(valueOrDash(item.qrType));
        holder.tvQuantity.setText(valueOrDash(qty));
        holder.tvDistributorNo.setText(valueOrDash(item.mobile));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * TextUtils.isEmpty treats only null and "" as empty, so a value of spaces is shown as it is
     * rather than as "-".
     */
    private String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvQrType, tvQuantity, tvDistributorNo;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvQrType = itemView.findViewById(R.id.tvQrType);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
            tvDistributorNo = itemView.findViewById(R.id.tvDistributorNo);
        }
    }
}
