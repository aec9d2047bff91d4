/*
 * Lists past and current plans, showing each plan's recharge type and an Active or Expired status.
 * Expired rows also carry an expiry line. The adapter only reads the list it receives, and the
 * status branch in onBindViewHolder decides the status text, its colour and whether the expiry
 * text is filled.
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
import com.lanrano.alerto_sos.qrPacketDistribution.Api.PlanHistoryModel;

import java.util.List;

public class PlanHistoryAdapter
        extends RecyclerView.Adapter<PlanHistoryAdapter.VH> {

    private final Context context;
    private final List<PlanHistoryModel> list;

    public PlanHistoryAdapter(Context context,
                              List<PlanHistoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_plan_history, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        PlanHistoryModel model = list.get(position);

        // Plan name
        holder.tvRechargeType.setText(model.rechargeType);

        // Status & expiry
        if (model.isActive) {
            // The status colour is an opaque ARGB value set on each bind, so a recycled holder
            // never keeps the other state's colour.
            holder.tvStatus.setText("Active");
            holder.tvStatus.setTextColor(0xFF2E9E3F);
            // The expiry text is cleared for active plans because a recycled holder may still show
            // an expired row's date.
            holder.tvExpiredOn.setText("");
        } else {
            // Any row whose isActive is false is labelled Expired.
            holder.tvStatus.setText("Expired");
            holder.tvStatus.setTextColor(0xFFB26A00);
            // A null expiry date still shows the "Expired on " prefix, with nothing after it.
            holder.tvExpiredOn.setText(
                    "Expired on " + (model.expiryDate != null ? model.expiryDate : "")
            );
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView tvRechargeType;
        TextView tvStatus;
        TextView tvExpiredOn;

        VH(@NonNull View itemView) {
            super(itemView);
            tvRechargeType = itemView.findViewById(R.id.tvPlanHistoryRechargeType);
            tvStatus = itemView.findViewById(R.id.tvPlanHistoryStatus);
            tvExpiredOn = itemView.findViewById(R.id.tvPlanHistoryExpiredOn);
        }
    }
}
