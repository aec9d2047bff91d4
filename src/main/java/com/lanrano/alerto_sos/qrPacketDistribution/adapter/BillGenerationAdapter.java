/*
 * Shows generated bills as editable cards and sends share, fare-edit and customer-edit taps to
 * OnBillActionListener together with the row's current position. The host handles those taps,
 * usually by collecting new values. It then writes the results back through updateItem, which
 * changes the shared bill object in place and rebinds only that row.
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
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRScratchBillResponse;

import java.util.List;

public class BillGenerationAdapter extends RecyclerView.Adapter<BillGenerationAdapter.BillViewHolder> {

    private final Context context;
    private final List<QRScratchBillResponse> billList;
    private final OnBillActionListener listener;
    /**
     * Each callback receives the bill and the holder's position at tap time, which can differ from
     * the position at bind time once rows have been inserted or removed.
     */
    public interface OnBillActionListener {
        void onShareBillClick(QRScratchBillResponse bill, int position);
        void onEditFareClick(QRScratchBillResponse bill, int position);
        void onEditCustomerInfoClick(QRScratchBillResponse bill, int position);
    }

    public BillGenerationAdapter(Context context, List<QRScratchBillResponse> billList, OnBillActionListener listener) {
        this.context = context;
        this.billList = billList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_generation, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        QRScratchBillResponse bill = billList.get(position);
        // Blank or missing fields show as "-" through safe(), so a missing value never appears as
        // an empty text.
        holder.tvCustomerNoLabel.setText("Booking Id: " + safe(bill.Id));
        holder.tvCustomerMobileNo.setText("Customer Mobile No: " + safe(bill.CustomerMobile));
        holder.tvCustomerName.setText("Customer Name: " + safe(bill.CustomerName));
        holder.tvFromLocation.setText("From Location: " + safe(bill.FromLocation));
        holder.tvToLocation.setText("To Location: " + safe(bill.ToLocation));
        holder.tvBookingDateTime.setText("Booking Date & Time: " + safe(bill.CreatedDate));

        // Use helper method to get amount as Double
        Double amount = bill.getAmountAsDouble();
        // A null amount shows "0.00"; otherwise the value is rounded to two decimals, so 150.5
        // becomes "150.50". Because no Locale is given, the decimal separator follows the device's
        // default locale.
        holder.tvFareAmount.setText(amount != null ? String.format("%.2f", amount) : "0.00");

        // Share Bill
        holder.llShareBill.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured from the bind, so
            // it matches the bill's current place in the list.
            if (listener != null) listener.onShareBillClick(bill, holder.getAdapterPosition());
        });

        // Edit Fare
        holder.llFareAmount.setOnClickListener(v -> {
            if (listener != null) listener.onEditFareClick(bill, holder.getAdapterPosition());
        });

        // Edit Customer Info Icon
        holder.ivEditCustomerName.setOnClickListener(v -> {
            if (listener != null) listener.onEditCustomerInfoClick(bill, holder.getAdapterPosition());
        });
    }

    /**
     * Whitespace-only text counts as empty and becomes "-"; any other text is returned untrimmed.
     */
    private String safe(String val) {
        return (val == null || val.trim().isEmpty()) ? "-" : val;
    }

    @Override
    public int getItemCount() {
        return billList != null ? billList.size() : 0;
    }

    /**
     * Arguments passed as null leave that field unchanged, so the caller can update only the fare
     * or only the customer details. Position must be a valid index, or List.get throws.
     */
    public void updateItem(int position, String customerName, String customerMobile, Double amount) {
        QRScratchBillResponse bill = billList.get(position);
        if (customerName != null) bill.CustomerName = customerName;
        if (customerMobile != null) bill.CustomerMobile = customerMobile;
        // The Double is stored as text, so 120.0 becomes "120.0" and is shown again as "120.00"
        // when the row is rebound.
        if (amount != null) bill.Amount = String.valueOf(amount);
        // Only this row is rebound, which re-runs onBindViewHolder and shows the new values
        // without redrawing the rest of the list.
        notifyItemChanged(position);
    }

    static class BillViewHolder extends RecyclerView.ViewHolder {
        TextView tvCustomerNoLabel, tvCustomerMobileNo, tvCustomerName, tvFromLocation, tvToLocation, tvBookingDateTime, tvFareAmount;
        View llShareBill, llFareAmount;
        View ivEditCustomerName;

        BillViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCustomerNoLabel = itemView.findViewById(R.id.tvCustomerNoLabel);
            tvCustomerMobileNo = itemView.findViewById(R.id.tvCustomerMobileNo);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            tvFromLocation = itemView.findViewById(R.id.tvFromLocation);
            tvToLocation = itemView.findViewById(R.id.tvToLocation);
            tvBookingDateTime = itemView.findViewById(R.id.tvBookingDateTime);
            tvFareAmount = itemView.findViewById(R.id.tvFareAmount);
            llShareBill = itemView.findViewById(R.id.llShareBill);
            llFareAmount = itemView.findViewById(R.id.llFareAmount);
            ivEditCustomerName = itemView.findViewById(R.id.ivEditCustomerName);
        }
    }
}
