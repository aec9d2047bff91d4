/*
 * Binds AttendanceRecord objects to RecyclerView rows showing the child name, creation date, in
 * and out times and a coloured status dot. Callers replace the whole list with submitList, which
 * redraws every row. onBindViewHolder turns each record's "dd-MM-yyyy HH:mm:ss" strings into
 * display text through formatDate and formatTime. Both helpers show a dash for empty input and the
 * raw text when parsing fails.
 */
package com.lanrano.alerto_sos.community.module;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    private static final int COLOR_ROW_EVEN = Color.WHITE;
    /**
     * Opaque ARGB tint for odd positions; together with COLOR_ROW_EVEN it stripes rows by adapter
     * position.
     */
    private static final int COLOR_ROW_ODD = 0xFFFAF7FF;

    private final Context context;
    private List<AttendanceRecord> records = new ArrayList<>();

    public AttendanceAdapter(Context context) {
        this.context = context;
    }

    // ==================== Public API ====================

    public void submitList(List<AttendanceRecord> newRecords) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null; the given list is kept by reference, not copied.
        this.records = newRecords != null ? newRecords : new ArrayList<>();
        notifyDataSetChanged();
    }

    // ==================== Adapter Plumbing ====================

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attendance_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttendanceRecord r = records.get(position);

        // Alternating row background
        holder.itemView.setBackgroundColor(
                position % 2 == 0 ? COLOR_ROW_EVEN : COLOR_ROW_ODD);

        r.getCreatedBy();

        // Child name
        holder.tvChildName.setText(r.getChildName());

        // CreatedOn — show date part from CreatedDate
        holder.tvCreatedOn.setText(formatDate(r.getCreatedDate()));

        // In time = StartTime, Out time = EndTime
        holder.tvStartTime.setText(formatTime(r.getStartTime()));
        holder.tvEndTime.setText(formatTime(r.getEndTime()));

        // Status dot — green once an EndTime is set, orange otherwise
        boolean isActive = r.getEndTime() != null && !r.getEndTime().isEmpty();
        holder.tvStatus.setText("●");
        // Example: an EndTime of "" or null gives the orange dot, while any non-empty text, even
        // text that does not parse, gives the green one.
        holder.tvStatus.setTextColor(Color.parseColor(isActive ? "#4CAF50" : "#FF9800"));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    // ==================== Helpers ====================

    /** Input format : "dd-MM-yyyy HH:mm:ss" — shown as "hh:mm a" */
    private String formatTime(String raw) {
        // The repository stores "" for absent time fields, so those records reach this
        // placeholder.
        if (raw == null || raw.isEmpty()) return "–";
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            SimpleDateFormat out = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            // Only the time of day is kept: an input whose time part is 14:30:00 prints as 02:30
            // PM, with the AM/PM marker taken from the device locale.
            Date d = in.parse(raw);
            return d != null ? out.format(d) : raw;
        } catch (ParseException e) {
            // Unparsable text, e.g. "14:30" without a date part, is shown unchanged instead of
            // failing the bind.
            return raw;
        }
    }

    /** Input format : "dd-MM-yyyy HH:mm:ss" — shown as "dd MMM yyyy" */
    private String formatDate(String raw) {
        if (raw == null || raw.isEmpty()) return "–";
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            // MMM prints the abbreviated month name in the device locale, so the same record reads
            // differently across languages.
            SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            Date d = in.parse(raw);
            return d != null ? out.format(d) : raw;
        } catch (ParseException e) {
            return raw;
        }
    }

    // ==================== ViewHolder ====================

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvChildName;
        TextView tvCreatedOn;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvChildName = itemView.findViewById(R.id.tvChildName);
            tvCreatedOn = itemView.findViewById(R.id.tvCreatedOn);
            tvStartTime = itemView.findViewById(R.id.tvStartTime);
            tvEndTime = itemView.findViewById(R.id.tvEndTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
