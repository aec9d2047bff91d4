/*
 * Shows one row per student with a photo, a name and a Present/Absent toggle. The adapter keeps
 * the caller's list by reference. A tap flips the flag on that list's StudentAttendance object,
 * repaints the toggle at once and then reports the student and its row position to the listener,
 * so the caller's list always holds the current choices.
 */
package com.lanrano.alerto_sos.community.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentAttendanceAdapter extends RecyclerView.Adapter<StudentAttendanceAdapter.StudentViewHolder> {

    private final Context context;
    private final List<StudentAttendance> studentList;
    /**
     * Called on every tap without a null check, so it must be supplied.
     */
    private final OnAttendanceChangeListener listener;

    public interface OnAttendanceChangeListener {
        void onAttendanceToggled(StudentAttendance student, int position);
    }

    public StudentAttendanceAdapter(Context context, List<StudentAttendance> studentList,
                                    OnAttendanceChangeListener listener) {
        this.context = context;
        this.studentList = studentList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student_attendance, parent, false);
        return new StudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentViewHolder holder, int position) {
        StudentAttendance student = studentList.get(position);

        holder.tvStudentName.setText(student.getStudentName());

        String profilePic = student.getProfilePic();
        // A blank or missing URL loads the placeholder rather than leaving the view alone, so a
        // recycled row never keeps the previous student's photo; a URL that fails to load falls
        // back to the same placeholder.
        if (profilePic != null && !profilePic.trim().isEmpty()) {
            Glide.with(context)
                    .load(profilePic)
                    .error(R.drawable.avatar_placeholder_1)
                    .into(holder.imgStudent);
        } else {
            Glide.with(context)
                    .load(R.drawable.avatar_placeholder_1)
                    .into(holder.imgStudent);
        }

        // Needed on every bind because a recycled view still shows the toggle state of the student
        // it last held.
        bindToggleState(holder, student);

        // Toggle present/absent on click
        holder.layoutToggle.setOnClickListener(v -> {
            // The click listener is set again on each bind so it captures this position's student.
            // The flag changes before the repaint and before the callback, so the listener sees
            // the new value.
            student.setPresent(!student.isPresent());
            bindToggleState(holder, student);
            listener.onAttendanceToggled(student, holder.getAdapterPosition());
        });
    }

    /**
     * Updates the toggle text and background for Present or Absent.
     */
    private void bindToggleState(@NonNull StudentViewHolder holder, StudentAttendance student) {
        if (student.isPresent()) {
            holder.tvStatus.setText("Present");
            holder.layoutToggle.setBackgroundResource(R.drawable.toggle_bg_present);
        } else {
            holder.tvStatus.setText("Absent");
            holder.layoutToggle.setBackgroundResource(R.drawable.toggle_bg_absent);
        }
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgStudent;
        TextView tvStudentName;
        TextView tvStatus;
        LinearLayout layoutToggle;

        public StudentViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStudent = itemView.findViewById(R.id.img_student);
            tvStudentName = itemView.findViewById(R.id.tv_student_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            layoutToggle = itemView.findViewById(R.id.layout_attendance_toggle);
        }
    }
}
