package com.lanrano.alerto_sos.childSafety.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.childSafety.OnToggleAlarmListener;
import com.lanrano.alerto_sos.databinding.ItemAlarmBinding;
import com.lanrano.alerto_sos.personalsafety.Alarm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of alarms with time, title, repeat days, an on/off switch and a delete icon. The switch
 * works only on the user's own alarms (isParent); a child's alarms ring on the child's phone.
 */
public class AlarmRecyclerViewAdapter extends RecyclerView.Adapter<AlarmRecyclerViewAdapter.ViewHolder> {

    private final OnToggleAlarmListener listener;
    private final boolean isParent;
    private List<Alarm> alarms = new ArrayList<>();

    public AlarmRecyclerViewAdapter(OnToggleAlarmListener listener, boolean isParent) {
        this.listener = listener;
        this.isParent = isParent;
    }

    public void setAlarms(List<Alarm> alarms) {
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAlarmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Alarm alarm = alarms.get(position);
        ItemAlarmBinding b = holder.binding;
        b.itemAlarmTime.setText(String.format(Locale.getDefault(), "%02d:%02d", alarm.getHour(), alarm.getMinute()));
        b.itemAlarmTitle.setText(alarm.getTitle());
        b.itemAlarmRecurring.setVisibility(alarm.isRecurring() ? View.VISIBLE : View.GONE);
        b.itemAlarmRecurringDays.setText(alarm.isRecurring() ? days(alarm) : "Once");
        b.itemAlarmStarted.setOnCheckedChangeListener(null);
        b.itemAlarmStarted.setChecked(alarm.isStarted());
        b.itemAlarmStarted.setEnabled(isParent);
        b.itemAlarmStarted.setOnCheckedChangeListener((button, checked) -> {
            alarm.setStarted(checked);
            listener.onToggle(alarm);
        });
        b.itemDeleted.setOnClickListener(v -> listener.onDelete(alarm));
    }

    private String days(Alarm alarm) {
        StringBuilder days = new StringBuilder();
        boolean[] set = {alarm.isMonday(), alarm.isTuesday(), alarm.isWednesday(), alarm.isThursday(),
                alarm.isFriday(), alarm.isSaturday(), alarm.isSunday()};
        String[] names = {"Mo", "Tu", "We", "Th", "Fr", "Sa", "Su"};
        for (int i = 0; i < set.length; i++) {
            if (set[i]) {
                days.append(days.length() > 0 ? " " : "").append(names[i]);
            }
        }
        return days.length() > 0 ? days.toString() : "Every day";
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAlarmBinding binding;

        ViewHolder(ItemAlarmBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
