/*
 * Renders QR packet distribution records as cards whose quantity, receiver, date and money fields
 * come from the role that resolveRole picks for the logged-in user's mobile number. Two flags set
 * the layout of each card. A Business qrType hides the amount block and shows the Print QR footer.
 * A received date for the role switches the status pill and enables both footers and the status
 * icon. Pending, Distribute and Print QR taps go to three caller-supplied listeners along with the
 * bound record, while the status icon opens ActivityQrPacketAllotedList directly.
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
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityQrPacketAllotedList;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorRecord;

import java.util.List;

public class AdapterQRPacketRecords extends RecyclerView.Adapter<AdapterQRPacketRecords.VH> {

    // QrType value that means "Business"
    private static final String QR_TYPE_BUSINESS = "3";

    /**
     * Fired from the Distribute footer, which only has a listener once the role has a received
     * date.
     */
    public interface OnDistributeClickListener {
        void onDistributeClick(QRPacketDistributorRecord record);
    }

    /** Listener for Print QR button — only visible when qrType == Business */
    public interface OnPrintQrClickListener {
        void onPrintQrClick(QRPacketDistributorRecord record);
    }

    /**
     * Fired by the status pill, which only has a listener while the record is pending.
     */
    public interface OnPendingClickListener {
        void onPendingClick(QRPacketDistributorRecord record);
    }

    /**
     * Held by reference; updateList clears and refills this same list.
     */
    private final List<QRPacketDistributorRecord> list;
    private final Context context;
    private final OnDistributeClickListener listener;
    private final OnPendingClickListener    pendingClickListener;
    private final OnPrintQrClickListener    printQrClickListener;

    /** Current logged-in user's mobile number — used to resolve role */
    private final String currentUserMob;

    public AdapterQRPacketRecords(Context context,
            List<QRPacketDistributorRecord> list,
            OnDistributeClickListener listener,
            OnPendingClickListener pendingClickListener,
            OnPrintQrClickListener printQrClickListener,
            String currentUserMob) {
        this.context              = context;
        this.list                 = list;
        this.listener             = listener;
        this.pendingClickListener = pendingClickListener;
        this.printQrClickListener = printQrClickListener;
        this.currentUserMob       = currentUserMob;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_qr_packet_record, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        QRPacketDistributorRecord r = list.get(position);

        /* ── Resolve the role whose fields are shown for the current user ── */
        String role = r.resolveRole(currentUserMob);

        // safe turns a null qrType into "" and trim lets a padded value such as " 3 " still match,
        // so a missing type counts as non-Business.
        final boolean isBusinessQr = QR_TYPE_BUSINESS.equals(safe(r.qrType).trim());

        // ── Hide/show amount section based on QrType ──
        int amountVisibility = isBusinessQr ? android.view.View.GONE : android.view.View.VISIBLE;
        // The three amount views and the divider share one visibility, so a Business card
        // collapses the whole money block; it is set on every bind so recycled cards switch
        // correctly.
        holder.tvTotalAmount.setVisibility(amountVisibility);
        holder.tvReceivedAmount.setVisibility(amountVisibility);
        holder.tvPendingAmount.setVisibility(amountVisibility);
        holder.viewDivider.setVisibility(amountVisibility);

        /* ── Quantity of the resolved role ── */
        holder.tvTotalScratchCode.setText(
                context.getString(R.string.qr_total_scratch_code,
                        safe(r.getQty(role))));

        /* ── Transfer to ── */
        String receiverRole = getRoleLabel(role);
        // The mobile number and name come from the exact resolved role, but the label passed last
        // is grouped by getRoleLabel into Dealer, Retailer or Distributor.
        holder.tvTransferTo.setText(
                context.getString(R.string.qr_transfer_to_full,
                        safe(r.getMob(role)),
                        safe(r.getName(role)),
                        receiverRole));

        /* ── QR type ── */
        // If Business QR, show "QR for Business" instead of raw qrType code
        String qrForText = isBusinessQr ? "Business" : safe(r.qrType);
        // Non-Business cards show the raw qrType code, for example "2", rather than a label.
        holder.tvQrFor.setText(
                context.getString(R.string.qr_for, qrForText));

        /* ── Created date of the resolved role ── */
        holder.tvCreatedOn.setText(
                context.getString(R.string.qr_created_on,
                        safe(r.getDate(role))));

        /* ── Financials of the resolved role (hidden for Business QR) ── */
        if (!isBusinessQr) {
            // Texts are only written for non-Business cards; on Business cards these views are
            // GONE, so any text left from a recycled row is never seen.
            holder.tvTotalAmount.setText(
                    context.getString(R.string.qr_total_amount,
                            safe(r.getAmount(role))));
            holder.tvReceivedAmount.setText(
                    context.getString(R.string.qr_received_amount,
                            safe(r.getPaid(role))));
            holder.tvPendingAmount.setText(
                    context.getString(R.string.qr_pending_amount,
                            safe(r.getPending(role))));
        }

        /* ── Status: show RECEIVED only if this record has a received date for the role ── */
        String receivedDate = r.getReceivedDate(role);
        // A null, empty or blank received date counts as not received; this one flag drives the
        // pill, the received-at line, both footers and the status icon.
        boolean hasReceived = receivedDate != null
                && !receivedDate.trim().isEmpty();

        if (hasReceived) {
            holder.tvReceivedAt.setVisibility(View.VISIBLE);
            holder.tvReceivedAt.setText(
                    context.getString(R.string.qr_received_at, safe(receivedDate)));
            holder.tvStatusPill.setText(R.string.qr_status_item_received);
            holder.tvStatusPill.setBackgroundResource(R.drawable.bg_status_pill_received);
            // An opaque ARGB text colour for the received state; the pending branch sets its own
            // so recycled pills never keep the wrong one.
            holder.tvStatusPill.setTextColor(0xFF2E7D32);
            // Clearing the listener stops a recycled pill that was last bound as pending from
            // still firing onPendingClick.
            holder.tvStatusPill.setOnClickListener(null);
        } else {
            holder.tvReceivedAt.setVisibility(View.GONE);
            holder.tvStatusPill.setText(R.string.qr_status_pending);
            holder.tvStatusPill.setBackgroundResource(R.drawable.bg_status_pill_pending);
            holder.tvStatusPill.setTextColor(0xFFB26A00);
            // The pending pill is the only tappable status, and it hands the bound record to the
            // pending listener when one was given.
            holder.tvStatusPill.setOnClickListener(v -> {
                if (pendingClickListener != null) pendingClickListener.onPendingClick(r);
            });
        }

        /* ── Distribute footer — enabled only after received ── */
        final boolean footerEnabled = hasReceived;
        // The Distribute footer is always shown; before receipt it is disabled, drawn at 40% alpha
        // and given a null listener so taps do nothing.
        holder.layoutDistributeFooter.setVisibility(View.VISIBLE);
        holder.layoutDistributeFooter.setEnabled(footerEnabled);
        holder.layoutDistributeFooter.setAlpha(footerEnabled ? 1.0f : 0.4f);
        holder.layoutDistributeFooter.setOnClickListener(footerEnabled
                ? v -> { if (listener != null) listener.onDistributeClick(r); }
                : null);

        /* ── Print Qr footer — shown ONLY when qrType == Business ──────────
         * Visibility rules (same as distribute button):
         *   • qrType == Business  AND  hasReceived == true  → VISIBLE + ENABLED
         *   • qrType == Business  AND  hasReceived == false → VISIBLE + DISABLED (greyed out)
         *   • qrType != Business                           → GONE (hidden entirely)
         */
        if (isBusinessQr) {
            // The divider between the two footers only appears together with the Print QR footer,
            // so non-Business cards show Distribute alone.
            holder.layoutPrintQrFooter.setVisibility(View.VISIBLE);
            holder.viewFooterDivider.setVisibility(View.VISIBLE);
            holder.layoutPrintQrFooter.setEnabled(footerEnabled);
            holder.layoutPrintQrFooter.setAlpha(footerEnabled ? 1.0f : 0.4f);
            holder.layoutPrintQrFooter.setOnClickListener(footerEnabled
                    ? v -> { if (printQrClickListener != null) printQrClickListener.onPrintQrClick(r); }
                    : null);
        } else {
            holder.layoutPrintQrFooter.setVisibility(View.GONE);
            holder.viewFooterDivider.setVisibility(View.GONE);
            // Dropping the listener keeps a hidden footer on a recycled card from holding a lambda
            // for an earlier record.
            holder.layoutPrintQrFooter.setOnClickListener(null);
        }

        /* ── Status icon — enabled/greyed with distribute button ── */
        holder.ivStatusIcon.setEnabled(hasReceived);
        holder.ivStatusIcon.setAlpha(hasReceived ? 1.0f : 0.4f);
        // The icon starts ActivityQrPacketAllotedList with no extras, so nothing from this row is
        // passed on; it stays inert until the role is received.
        holder.ivStatusIcon.setOnClickListener(hasReceived
                ? v -> {
                    Intent intent = new Intent(context, ActivityQrPacketAllotedList.class);
                    context.startActivity(intent);
                  }
                : null);

        /* ── Vehicle QR split: show 2-wheeler & 4-wheeler quantities if both present ── */
        boolean hasTwo  = r.twoWheeler != null && !r.twoWheeler.trim().isEmpty() && !r.twoWheeler.trim().equals("0");
        // A vehicle count only counts as present when it is non-blank and not "0" after trimming;
        // for example twoWheeler "5" with fourWheeler "0" gives hasTwo only.
        boolean hasFour = r.fourWheeler != null && !r.fourWheeler.trim().isEmpty() && !r.fourWheeler.trim().equals("0");
        // This step runs last and sets the final quantity line, overriding the role quantity
        // written above; when both counts are present the split layout shows them and the single
        // line is hidden.
        if (hasTwo && hasFour) {
            // Show both — hide generic qty line to avoid showing a single value
            holder.tvTotalScratchCode.setVisibility(View.GONE);
            holder.layoutVehicleSplit.setVisibility(View.VISIBLE);
            holder.tvTwoWheeler.setText(safe(r.twoWheeler));
            holder.tvFourWheeler.setText(safe(r.fourWheeler));
        } else {
            holder.layoutVehicleSplit.setVisibility(View.GONE);
            // Visible is restored because an earlier bind of this recycled view may have hidden
            // the line.
            holder.tvTotalScratchCode.setVisibility(android.view.View.VISIBLE);
            // Use single vehicle field or the role-based qty
            String vehQty = hasTwo ? r.twoWheeler : hasFour ? r.fourWheeler : r.getQty(role);
            // Fallback order is twoWheeler, then fourWheeler, then the role quantity; with
            // twoWheeler "5" and fourWheeler "0" the line shows 5.
            holder.tvTotalScratchCode.setText(
                    context.getString(R.string.qr_total_scratch_code, safe(vehQty)));
        }
    }

    /**
     * Groups resolved role names into three labels: "Dealer", "Retailer" for Retailer and
     * Retailer1 through Retailer6, and "Distributor" for any other string; for example "Retailer3"
     * gives "Retailer".
     */
    private String getRoleLabel(String role) {
        switch (role) {
            case "Dealer":      return "Dealer";
            case "Retailer":
            case "Retailer1":
            case "Retailer2":
            case "Retailer3":
            case "Retailer4":
            case "Retailer5":
            case "Retailer6":   return "Retailer";
            default:            return "Distributor";
        }
    }

    @Override
    public int getItemCount() { return list.size(); }

    /**
     * Clears the held list before copying, so passing the adapter's own list would empty it; every
     * row is then rebound.
     */
    public void updateList(List<QRPacketDistributorRecord> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Turns null into "" so format arguments are never null; blank or whitespace strings pass
     * through unchanged.
     */
    private String safe(String s) { return s == null ? "" : s; }

    /**
     * Several fields are typed as plain View because the card only sets their visibility, alpha,
     * enabled state and click listeners.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvTotalScratchCode, tvTransferTo, tvQrFor,
                 tvCreatedOn, tvTotalAmount, tvReceivedAmount,
                 tvPendingAmount, tvReceivedAt, tvStatusPill;
        View     layoutDistributeFooter, ivStatusIcon;
        View     layoutPrintQrFooter, viewFooterDivider;
        View     viewDivider;
        TextView tvTwoWheeler, tvFourWheeler;
        View     layoutVehicleSplit;

        VH(@NonNull View itemView) {
            super(itemView);
            tvTotalScratchCode      = itemView.findViewById(R.id.tvTotalScratchCode);
            tvTransferTo            = itemView.findViewById(R.id.tvTransferTo);
            tvQrFor                 = itemView.findViewById(R.id.tvQrFor);
            tvCreatedOn             = itemView.findViewById(R.id.tvCreatedOn);
            tvTotalAmount           = itemView.findViewById(R.id.tvTotalAmount);
            tvReceivedAmount        = itemView.findViewById(R.id.tvReceivedAmount);
            tvPendingAmount         = itemView.findViewById(R.id.tvPendingAmount);
            tvReceivedAt            = itemView.findViewById(R.id.tvReceivedAt);
            tvStatusPill            = itemView.findViewById(R.id.tvStatusPill);
            layoutDistributeFooter  = itemView.findViewById(R.id.layoutDistributeFooter);
            layoutPrintQrFooter     = itemView.findViewById(R.id.layoutPrintQrFooter);
            viewFooterDivider       = itemView.findViewById(R.id.viewFooterDivider);
            ivStatusIcon            = itemView.findViewById(R.id.ivStatusIcon);
            tvTwoWheeler            = itemView.findViewById(R.id.tvTwoWheeler);
            layoutVehicleSplit      = itemView.findViewById(R.id.layoutVehicleSplit);
            tvFourWheeler           = itemView.findViewById(R.id.tvFourWheeler);
            viewDivider             = itemView.findViewById(R.id.viewDivider);
        }
    }
}
