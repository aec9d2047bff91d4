/*
 * Shows call-log entries in a RecyclerView, one row per CallLog, and passes each row's two button
 * taps back to the host through OnCallLogClickListener. The host replaces the whole list with
 * setData. RecyclerView then asks getItemCount and onBindViewHolder for each visible position.
 * ViewHolder looks up the row's views once per inflated row, so binding only sets text and
 * listeners.
 */
package com.lanrano.alerto_sos.qrcodegeneration.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.models.CallLog;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.ViewHolder> {

    /**
     * Supplied by the host; each method receives the CallLog of the row whose button was tapped.
     */
    public interface OnCallLogClickListener {
        void onCallBackClick(CallLog log);
        void onLocationClick(CallLog log);
    }

    /**
     * setData copies the entries into this list, so the rows change only when setData is called
     * again.
     */
    private final List<CallLog> data = new ArrayList<>();
    private final OnCallLogClickListener listener;

    public CallLogAdapter(OnCallLogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null is treated as an empty list; the full refresh redraws every row even if only one
     * changed.
     */
    public void setData(List<CallLog> logs) {
        data.clear();
        if (logs != null) data.addAll(logs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_log, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        CallLog log = data.get(position);
        h.tvCallerName.setText(log.getCallerDisplay());
        // Null fields show as empty text, so a recycled row never keeps the previous entry's text.
        h.tvDateTime.setText(log.getScanDateTime() != null ? log.getScanDateTime() : "");
        h.tvLocation.setText(log.getScanLocation() != null ? log.getScanLocation() : "");
        h.tvMessage.setText(log.getMessage() != null ? log.getMessage() : "");
        // The message line is hidden when the message is null or empty: "" gives GONE, "Help"
        // gives VISIBLE.
        h.tvMessage.setVisibility(log.getMessage() != null && !log.getMessage().isEmpty() ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind because rows are reused; each lambda captures this
        // row's log, and a null listener makes the tap do nothing.
        h.btnCallBack.setOnClickListener(v -> {
            if (listener != null) listener.onCallBackClick(log);
        });
        h.btnLocation.setOnClickListener(v -> {
            if (listener != null) listener.onLocationClick(log);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCallerName;
        TextView tvDateTime;
        TextView tvLocation;
        TextView tvMessage;
        Button btnCallBack;
        ImageButton btnLocation;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCallerName = itemView.findViewById(R.id.tvCallerName);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            btnCallBack = itemView.findViewById(R.id.btnCallBack);
            btnLocation = itemView.findViewById(R.id.btnLocation);
        }
    }
}
