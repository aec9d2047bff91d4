/*
 * Turns a list of allotted QR records into RecyclerView rows and reports taps on those rows back
 * to a host-supplied OnItemActionListener. onCreateViewHolder inflates the row layout, the
 * ViewHolder finds its child views once, and onBindViewHolder fills those views from the record at
 * each position. Rows split on isBusinessQr. Business rows hide the plan expiry and show an
 * update-links icon that opens WebViewActivity directly. Other rows show the expiry date and color
 * the status by whether it reads Expired. Every other tap goes to the listener together with the
 * bound record.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrPacketAllotedRecordModel;
import com.lanrano.alerto_sos.qrcodegeneration.activities.WebViewActivity;

import java.util.List;

/**
 * The adapter keeps the caller's list object rather than a copy. Positions index straight into
 * that list, so the item count and the row contents follow whatever the list holds when a row is
 * bound.
 */
public class QrPacketAllotedListAdapter extends RecyclerView.Adapter<QrPacketAllotedListAdapter.ViewHolder> {

    /**
     * Each row icon and the row itself route here with the record bound to that row. Only the
     * update-links icon on business rows bypasses this interface and starts its own activity.
     */
    public interface OnItemActionListener {
        void onCallClick(QrPacketAllotedRecordModel model);
        void onWhatsappClick(QrPacketAllotedRecordModel model);
        void onItemClick(QrPacketAllotedRecordModel model);
        void onStatusIconClick(QrPacketAllotedRecordModel model);
        void onRemainderClick(QrPacketAllotedRecordModel model);
        void onNotificationClick(QrPacketAllotedRecordModel model);
    }

    private Context context;
    private List<QrPacketAllotedRecordModel> list;
    /**
     * This must be non-null before any row is tapped, because each click lambda calls it without a
     * check.
     */
    private OnItemActionListener listener;

    public QrPacketAllotedListAdapter(Context context,
                                      List<QrPacketAllotedRecordModel> list, OnItemActionListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public QrPacketAllotedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_qr_packet_alloted_record, parent, false);
        return new QrPacketAllotedListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QrPacketAllotedRecordModel model = list.get(position);

        boolean isBusiness = model.isBusinessQr();
        holder.tvMobileNumber.setText(model.getMobileNumber());
        holder.tvScratchCode.setText(model.getScratchCode());
        holder.tvQrForSafety.setText(model.getQrForSafety());
        holder.tvCreatedOn.setText(model.getCreatedOn());
        holder.tvStatus.setText(model.getStatus());

        // A recycled holder can come from either kind of row. So each branch sets the visibility
        // of the expiry label, the expiry value and the update-links icon explicitly rather than
        // relying on layout defaults.
        if (isBusiness) {

            // 🔹 Hide consumer-only fields
            holder.tvPlanExpiryLabel.setVisibility(View.GONE);
            holder.tvPlanExpiry.setVisibility(View.GONE);

            // 🔹 Always green for Business QR
            holder.tvStatus.setTextColor(Color.parseColor("#2E9E3F"));
            holder.iv_updatelinks.setVisibility(View.VISIBLE);

            holder.iv_updatelinks.setOnClickListener(v -> {
                // The phone number is read from the logged-in user when the icon is tapped, not
                // when the row is bound. Uri.encode escapes it so characters such as + or spaces
                // survive in the query string.
                String phoneNumber = new SharedPrefManager(v.getContext()).getUserLogin().getPhoneNumber();
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                String url = "https://company-portal.example/Admin/CompanyLinksUpdate.aspx?phone=" + Uri.encode(phoneNumber);
                intent.putExtra("extra_url", url);
                intent.putExtra("extra_title", "Web View");
                v.getContext().startActivity(intent);
            });

        } else {

            // 🔹 Plan Expiry
            holder.tvPlanExpiryLabel.setVisibility(View.VISIBLE);
            holder.tvPlanExpiry.setVisibility(View.VISIBLE);
            holder.tvPlanExpiry.setText(model.getPlanExpiryDate());
            holder.ivRemainder.setVisibility(View.VISIBLE);

            // 🔹 Conditional status color
            if ("Expired".equalsIgnoreCase(model.getStatus())) {
                holder.tvStatus.setTextColor(Color.parseColor("#D32F2F"));
            } else {
                holder.tvStatus.setTextColor(Color.parseColor("#2E9E3F"));
            }

            holder.iv_updatelinks.setVisibility(View.GONE);
        }

        // 🔹 Click Listeners
        holder.ivCall.setOnClickListener(v -> listener.onCallClick(model));

        holder.ivWhatsapp.setOnClickListener(v -> listener.onWhatsappClick(model));

        // A tap anywhere on the row outside the icons reports onItemClick. All listeners are reset
        // on every bind, so a reused holder reports the record it now shows, not the first one it
        // displayed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model));

        holder.ivStatusIcon.setOnClickListener(v -> listener.onStatusIconClick(model));

        holder.ivRemainder.setOnClickListener(v -> listener.onRemainderClick(model));

        holder.ivNotification.setOnClickListener(v -> listener.onNotificationClick(model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each child view is looked up once at creation so that binding does no lookups. An id absent
     * from the row layout leaves its field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMobileNumber, tvScratchCode, tvQrForSafety,
                tvCreatedOn, tvPlanExpiryLabel, tvPlanExpiry, tvStatus;

        ImageView ivCall, ivWhatsapp, ivStatusIcon,
                ivRemainder, ivNotification,iv_updatelinks;

        public ViewHolder(View itemView) {
            super(itemView);

            tvMobileNumber = itemView.findViewById(R.id.tvMobileNumber);
            tvScratchCode = itemView.findViewById(R.id.tvScratchCode);
            tvQrForSafety = itemView.findViewById(R.id.tvQrForSafety);
            tvCreatedOn = itemView.findViewById(R.id.tvCreatedOn);
            tvPlanExpiryLabel = itemView.findViewById(R.id.tvPlanExpiryLabel);
            tvPlanExpiry = itemView.findViewById(R.id.tvPlanExpiry);
            tvStatus = itemView.findViewById(R.id.tvStatus);

            ivCall = itemView.findViewById(R.id.ivCall);
            ivWhatsapp = itemView.findViewById(R.id.ivWhatsapp);
            ivStatusIcon = itemView.findViewById(R.id.ivStatusIcon);
            ivRemainder = itemView.findViewById(R.id.ivRemainder);
            ivNotification = itemView.findViewById(R.id.ivNotification);
            iv_updatelinks = itemView.findViewById(R.id.iv_updatelinks);
        }
    }
}
