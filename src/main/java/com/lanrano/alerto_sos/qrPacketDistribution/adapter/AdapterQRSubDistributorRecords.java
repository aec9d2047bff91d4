/*
 * Lists QrPocketOnGeneratedByRecord entries and shows one receiver per row: quantity, mobile
 * number, name, role label, QR type, date and amounts. onBindViewHolder checks the record's mobile
 * numbers in a fixed order and picks the first filled one. It takes that receiver's whole set of
 * fields and fills seven text views from them. Rows have no buttons or listeners. updateList
 * refills the same list in place and redraws every row.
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
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrPocketOnGeneratedByRecord;

import java.util.List;

/**
 * Simple adapter for QrPocketOnGeneratedBy (Sub-Distributor records).
 * Resolves the receiver (Retailer, Dealer or Distributor) from filled fields.
 */
public class AdapterQRSubDistributorRecords
        extends RecyclerView.Adapter<AdapterQRSubDistributorRecords.VH> {

    /**
     * Held by reference; updateList clears and refills this same list.
     */
    private final List<QrPocketOnGeneratedByRecord> list;
    private final Context context;
    private final String  currentUserMob;

    public AdapterQRSubDistributorRecords(Context context,
            List<QrPocketOnGeneratedByRecord> list,
            String currentUserMob) {
        this.context        = context;
        this.list           = list;
        this.currentUserMob = currentUserMob;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_qr_sub_distributor_record, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        QrPocketOnGeneratedByRecord r = list.get(position);

        // ── Resolve receiver: first filled mobile, retailers before dealer and distributor ──
        String qty, mob, name, role, date, amount, paid, pending;
        // Only the mobile number decides the match: the first non-blank one wins even if that
        // slot's other fields are null. For example, if retailerMob through retailer4Mob are blank
        // and retailer3Mob and dealerMob are both filled, retailer3's fields are shown with the
        // label "Retailer".
        if (!isEmpty(r.retailerMob)) {
            qty = r.retailerQty; mob = r.retailerMob; name = r.retailerName; role = "Retailer";
            date = r.retailerDate; amount = r.retailerAmount;
            paid = r.retailerPaid; pending = r.retailerPending;
        } else if (!isEmpty(r.retailer6Mob)) {
            qty = r.retailer6Qty; mob = r.retailer6Mob; name = r.retailer6Name; role = "Retailer";
            date = r.retailer6Date; amount = r.retailer6Amount;
            paid = r.retailer6Paid; pending = r.retailer6Pending;
        } else if (!isEmpty(r.retailer5Mob)) {
            qty = r.retailer5Qty; mob = r.retailer5Mob; name = r.retailer5Name; role = "Retailer";
            date = r.retailer5Date; amount = r.retailer5Amount;
            paid = r.retailer5Paid; pending = r.retailer5Pending;
        } else if (!isEmpty(r.retailer4Mob)) {
            qty = r.retailer4Qty; mob = r.retailer4Mob; name = r.retailer4Name; role = "Retailer";
            date = r.retailer4Date; amount = r.retailer4Amount;
            paid = r.retailer4Paid; pending = r.retailer4Pending;
        } else if (!isEmpty(r.retailer3Mob)) {
            qty = r.retailer3Qty; mob = r.retailer3Mob; name = r.retailer3Name; role = "Retailer";
            date = r.retailer3Date; amount = r.retailer3Amount;
            paid = r.retailer3Paid; pending = r.retailer3Pending;
        } else if (!isEmpty(r.retailer2Mob)) {
            qty = r.retailer2Qty; mob = r.retailer2Mob; name = r.retailer2Name; role = "Retailer";
            date = r.retailer2Date; amount = r.retailer2Amount;
            paid = r.retailer2Paid; pending = r.retailer2Pending;
        } else if (!isEmpty(r.retailer1Mob)) {
            qty = r.retailer1Qty; mob = r.retailer1Mob; name = r.retailer1Name; role = "Retailer";
            date = r.retailer1Date; amount = r.retailer1Amount;
            paid = r.retailer1Paid; pending = r.retailer1Pending;
        } else if (!isEmpty(r.dealerMob)) {
            qty = r.dealerQty; mob = r.dealerMob; name = r.dealerName; role = "Dealer";
            date = r.dealerDate; amount = r.dealerAmount;
            paid = r.dealerPaid; pending = r.dealerPending;
        } else {
            // Reached when every retailer and dealer mobile is blank; the distributor fields are
            // used even when they are empty too, and safe then shows blanks.
            qty = r.distributorQty; mob = r.distributorMob; name = r.distributorName; role = "Distributor";
            date = r.distributorDate; amount = r.distributorAmount;
            paid = r.distributorPaid; pending = r.distributorPending;
        }

        // Any of the chosen fields may be null; safe turns null into "" but leaves whitespace-only
        // values as they are.
        holder.tvTotalScratchCode.setText(
                context.getString(R.string.qr_total_scratch_code, safe(qty)));
        holder.tvTransferTo.setText(
                context.getString(R.string.qr_transfer_to_full,
                        safe(mob), safe(name), role));
        // qrType is shown as stored, with no mapping from codes to labels.
        holder.tvQrFor.setText(
                context.getString(R.string.qr_for, safe(r.qrType)));
        holder.tvCreatedOn.setText(
                context.getString(R.string.qr_created_on, safe(date)));
        holder.tvTotalAmount.setText(
                context.getString(R.string.qr_total_amount, safe(amount)));
        holder.tvReceivedAmount.setText(
                context.getString(R.string.qr_received_amount, safe(paid)));
        holder.tvPendingAmount.setText(
                context.getString(R.string.qr_pending_amount, safe(pending)));
    }

    /**
     * Counts null, empty and whitespace-only as empty; this is the test each receiver slot's
     * mobile number must pass.
     */
    private boolean isEmpty(String s) { return s == null || s.trim().isEmpty(); }
    private String  safe (String s) { return s == null ? "" : s; }

    @Override
    public int getItemCount() { return list.size(); }

    /**
     * Clears the held list before copying, so passing the adapter's own list would empty it; every
     * row is then rebound.
     */
    public void updateList(List<QrPocketOnGeneratedByRecord> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvTotalScratchCode, tvTransferTo, tvQrFor,
                tvCreatedOn, tvTotalAmount, tvReceivedAmount, tvPendingAmount;
        VH(@NonNull View itemView) {
            super(itemView);
            tvTotalScratchCode = itemView.findViewById(R.id.tvTotalScratchCode);
            tvTransferTo       = itemView.findViewById(R.id.tvTransferTo);
            tvQrFor            = itemView.findViewById(R.id.tvQrFor);
            tvCreatedOn        = itemView.findViewById(R.id.tvCreatedOn);
            tvTotalAmount      = itemView.findViewById(R.id.tvTotalAmount);
            tvReceivedAmount   = itemView.findViewById(R.id.tvReceivedAmount);
            tvPendingAmount    = itemView.findViewById(R.id.tvPendingAmount);
        }
    }
}
