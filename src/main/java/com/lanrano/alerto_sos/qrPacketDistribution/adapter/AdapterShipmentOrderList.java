/*
 * Shows shipment orders as a scrolling list of cards and passes Track and Info taps back to the
 * host screen through OnOrderActionListener. The host supplies the list and the listener at
 * construction, and can swap the list later with updateList. onBindViewHolder copies the fields of
 * one ShipmentOrderItem into a ViewHolder's cached views. It also reads the remaining amount to
 * choose whether the card shows the Track button or the already-paid label.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ShipmentOrderItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterShipmentOrderList extends RecyclerView.Adapter<AdapterShipmentOrderList.ViewHolder> {

    /**
     * Callbacks a host implements to react to taps on a card; each receives the ShipmentOrderItem
     * bound to that card at the time of the tap.
     */
    public interface OnOrderActionListener {
        void onTrackClicked(ShipmentOrderItem order);

        void onInfoClicked(ShipmentOrderItem order);
    }

    private final Context context;
    /**
     * Never null after construction or updateList, because null input is replaced by an empty
     * list, so getItemCount and onBindViewHolder need no null check.
     */
    private List<ShipmentOrderItem> orderList;
    private final OnOrderActionListener listener;

    public AdapterShipmentOrderList(Context context, List<ShipmentOrderItem> orderList, OnOrderActionListener listener) {
        this.context = context;
        this.orderList = orderList != null ? orderList : new ArrayList<>();
        this.listener = listener;
    }

    public void updateList(List<ShipmentOrderItem> newList) {
        // Keeps the caller's list object itself rather than a copy, then redraws every row because
        // no per-item change information is available.
        this.orderList = newList != null ? newList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // RecyclerView, while RecyclerView itself does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipment_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShipmentOrderItem item = orderList.get(position);

        holder.tvOrderTitle.setText("Order #" + item.orderId);
        holder.tvTwoWheelerQty.setText("2 Wheeler QR Pocket - " + ShipmentOrderItem.orDash(item.twoWheelerQty));
        holder.tvFourWheelerQty.setText("4 Wheeler QR Pocket - " + ShipmentOrderItem.orDash(item.fourWheelerQty));
        holder.tvTotalAmount.setText("Total Amount - " + ShipmentOrderItem.orDash(item.totalAmount));
        holder.tvPaidAmount.setText("Paid Amount - " + ShipmentOrderItem.orDash(item.paidAmount));
        holder.tvRemainingAmount.setText("Remaining Amount - " + ShipmentOrderItem.orDash(item.remainingAmount));
        holder.tvDispatchedDate.setText("Dispatched Date - " + ShipmentOrderItem.orDash(item.dispatchedDate));
        holder.tvCourierNo.setText("Courier No - " + ShipmentOrderItem.orDash(item.courierNo));
        holder.tvCourierServiceCentre.setText("Courier service centre - " + ShipmentOrderItem.orDash(item.courierServiceCentre));
        holder.tvTransactionId.setText("Transaction Id - " + ShipmentOrderItem.orDash(item.transactionId));
        holder.tvTransactionDate.setText("Transaction Date - " + ShipmentOrderItem.orDash(item.transactionDate));

        // Hide Track button if Remaining Amount <= 0
        boolean isFullyPaid = parseAmountSafe(item.remainingAmount) <= 0.0;
        // Both branches set both views because holders are recycled; a card reused from a fully
        // paid row would otherwise keep Track hidden. For example, "250.50" parses to 250.5, so
        // Track shows, while "0", "-10", null, "" and "abc" all give at most 0.0 and show the paid
        // label.
        if (isFullyPaid) {
            holder.btnTrack.setVisibility(View.GONE);
            holder.tvAlreadyPaid.setVisibility(View.VISIBLE);
        } else {
            holder.btnTrack.setVisibility(View.VISIBLE);
            holder.tvAlreadyPaid.setVisibility(View.GONE);
        }

        // Track Click
        holder.btnTrack.setOnClickListener(v -> {
            // The listener is set again on every bind so the lambda captures this row's item and
            // not the item a recycled holder showed before; a null listener makes taps do nothing.
            if (listener != null) {
                listener.onTrackClicked(item);
            }
        });

        // Info Click
        holder.ivOrderInfo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInfoClicked(item);
            }
        });
    }

    /**
     * Trims before parsing, so " 300 " reads as 300.0; null, blank or unparsable text returns 0.0
     * instead of throwing, which makes that row count as fully paid.
     */
    private double parseAmountSafe(String amount) {
        if (amount == null || amount.trim().isEmpty())
            return 0.0;
        try {
            return Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Looks each view up once, when the holder is created, so binding only sets text, visibility
     * and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderTitle;
        ImageView ivOrderInfo;
        TextView tvTwoWheelerQty;
        TextView tvFourWheelerQty;
        TextView tvTotalAmount;
        TextView tvPaidAmount;
        TextView tvRemainingAmount;
        TextView tvDispatchedDate;
        TextView tvCourierNo;
        TextView tvCourierServiceCentre;
        TextView tvTransactionId;
        TextView tvTransactionDate;
        TextView btnTrack;
        TextView tvAlreadyPaid;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderTitle = itemView.findViewById(R.id.tvOrderTitle);
            ivOrderInfo = itemView.findViewById(R.id.ivOrderInfo);
            tvTwoWheelerQty = itemView.findViewById(R.id.tvTwoWheelerQty);
            tvFourWheelerQty = itemView.findViewById(R.id.tvFourWheelerQty);
            tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
            tvPaidAmount = itemView.findViewById(R.id.tvPaidAmount);
            tvRemainingAmount = itemView.findViewById(R.id.tvRemainingAmount);
            tvDispatchedDate = itemView.findViewById(R.id.tvDispatchedDate);
            tvCourierNo = itemView.findViewById(R.id.tvCourierNo);
            tvCourierServiceCentre = itemView.findViewById(R.id.tvCourierServiceCentre);
            tvTransactionId = itemView.findViewById(R.id.tvTransactionId);
            tvTransactionDate = itemView.findViewById(R.id.tvTransactionDate);
            btnTrack = itemView.findViewById(R.id.btnTrack);
            tvAlreadyPaid = itemView.findViewById(R.id.tvAlreadyPaid);
        }
    }
}
