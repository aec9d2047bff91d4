/*
 * Binds attendance records to rows of the item_child_attendance layout. It keeps its own list,
 * which setItems replaces in full. Each row shows the trimmed child name and date, a joined
 * class/section/period line, an optional teacher line and a coloured Present/Absent status.
 */
package com.lanrano.alerto_sos.community.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.module.AttendanceUpload;

import java.util.ArrayList;
import java.util.List;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.VH> {

    private final List<AttendanceUpload> items = new ArrayList<>();

    /**
     * The given list is copied into the adapter's own list, so a later change to the caller's list
     * does not affect the rows. Null leaves the adapter empty.
     */
    public void setItems(List<AttendanceUpload> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_attendance, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        AttendanceUpload a = items.get(position);

        h.tvChildName.setText(safe(a.getChildName()));
        h.tvDate.setText(safe(a.getAttendanceDate()));

        // Only parts that are not blank are joined, with a bullet between them. Class "5", a blank
        // section and period "2" give "Class 5  •  Period 2". If all three are blank, the line is
        // empty.
        StringBuilder info = new StringBuilder();
        if (!safe(a.getClassName()).isEmpty()) {
            info.append("Class ").append(a.getClassName().trim());
        }
        if (!safe(a.getSection()).isEmpty()) {
            if (info.length() > 0) info.append("  •  ");
            info.append("Section ").append(a.getSection().trim());
        }
        if (!safe(a.getPeriod()).isEmpty()) {
            if (info.length() > 0) info.append("  •  ");
            info.append("Period ").append(a.getPeriod().trim());
        }
        h.tvInfo.setText(info.toString());

        String teacher = safe(a.getTeacherName());
        // Visibility is set on both branches because row views are reused, and a hidden teacher
        // line would otherwise stay hidden for a record that has a teacher.
        if (teacher.isEmpty()) {
            h.tvTeacher.setVisibility(View.GONE);
        } else {
            h.tvTeacher.setVisibility(View.VISIBLE);
            h.tvTeacher.setText("Teacher: " + teacher);
        }

        // Only a status of "1" after trimming counts as present. Null, blank or any other value
        // shows Absent in red.
        boolean present = "1".equals(safe(a.getStatus()));
        h.tvStatus.setText(present ? "Present" : "Absent");
        h.tvStatus.setTextColor(Color.parseColor(present ? "#2E7D32" : "#C62828"));
    }

    @Override
    public int getItemCount() { return items.size(); }

    private String safe(String s) { return s == null ? "" : s.trim(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvChildName, tvDate, tvInfo, tvTeacher, tvStatus;

        VH(@NonNull View itemView) {
            super(itemView);
            tvChildName = itemView.findViewById(R.id.tv_child_name);
            tvDate = itemView.findViewById(R.id.tv_record_date);
            tvInfo = itemView.findViewById(R.id.tv_record_info);
            tvTeacher = itemView.findViewById(R.id.tv_record_teacher);
            tvStatus = itemView.findViewById(R.id.tv_record_status);
        }
    }
}
