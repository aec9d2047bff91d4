/*
 * Shows attendance records as zebra-striped rows, each with a name, date, in and out times and a
 * coloured status dot. A caller pushes a whole new list through submitList, which redraws every
 * row; onBindViewHolder then reads the record at each position, turns the raw 24-hour times into
 * 12-hour text through formatTime and picks the dot colour from the raw out and in time strings.
 */
package com.lanrano.alerto_sos.community.module;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter for locally-fetched attendance history.
 * Row columns: Student Name | Date | Start Time | End Time | Status (green/orange)
 *
 * Status logic:
 *   Green = OutTime is recorded and differs from InTime
 *   Orange = No distinct OutTime yet
 */
public class LocalAttendanceAdapter extends RecyclerView.Adapter<LocalAttendanceAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first submitList; the list passed in is
     * kept by reference.
     */
    private List<CommunityAttendanceRecord> records = new ArrayList<>();

    private static final int COLOR_ROW_ODD  = 0xFFFAF7FF;
    private static final int COLOR_ROW_EVEN = 0xFFFFFFFF;

    public LocalAttendanceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row. A null argument becomes an empty list, so the
     * row count drops to 0 instead of getItemCount failing.
     */
    public void submitList(List<CommunityAttendanceRecord> newRecords) {
        this.records = newRecords != null ? newRecords : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attendance_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommunityAttendanceRecord r = records.get(position);

        // Both branches set a colour because rows are recycled: position 0 is white, 1 tinted, 2
        // white again, and a reused view must lose its old stripe.
        holder.itemView.setBackgroundColor(
                position % 2 == 0 ? COLOR_ROW_EVEN : COLOR_ROW_ODD);

        holder.tvChildName.setText(r.getMemberName() != null ? r.getMemberName() : "—");
        holder.tvCreatedOn.setText(r.getDate() != null ? r.getDate() : "—");
        holder.tvStartTime.setText(formatTime(r.getInTime()));
        holder.tvEndTime.setText(formatTime(r.getOutTime()));

        // Green = OutTime exists and differs from InTime.
        // Orange = no distinct OutTime recorded yet.
        boolean hasOutTime = r.getOutTime() != null
                && !r.getOutTime().isEmpty()
                && !r.getOutTime().equals(r.getInTime());
        // The status test runs on the raw strings, before formatting. An out time of 17:00:00 with
        // an in time of 09:00:00 gives green, while an empty out time or one equal to 09:00:00
        // gives orange.
        holder.tvStatus.setText("●");
        holder.tvStatus.setTextColor(hasOutTime ? Color.parseColor("#4CAF50") : Color.parseColor("#FF9800"));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /** Converts "HH:mm:ss" -> "hh:mm AM/PM" */
    private String formatTime(String raw) {
        // A null or empty time shows a dash. A string without hours, minutes and seconds, such as
        // 14:05, throws ParseException and is shown as given. Otherwise 14:05:00 becomes 02:05 PM,
        // with the marker taken from the device locale.
        if (raw == null || raw.isEmpty()) return "—";
        try {
            SimpleDateFormat in  = new SimpleDateFormat("HH:mm:ss",  Locale.getDefault());
            SimpleDateFormat out = new SimpleDateFormat("hh:mm a",   Locale.getDefault());
            Date d = in.parse(raw);
            return d != null ? out.format(d) : raw;
        } catch (ParseException e) {
            return raw;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvChildName, tvCreatedOn, tvStartTime, tvEndTime, tvStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvChildName = itemView.findViewById(R.id.tvChildName);
            tvCreatedOn = itemView.findViewById(R.id.tvCreatedOn);
            tvStartTime = itemView.findViewById(R.id.tvStartTime);
            tvEndTime   = itemView.findViewById(R.id.tvEndTime);
            tvStatus    = itemView.findViewById(R.id.tvStatus);
        }
    }
}
