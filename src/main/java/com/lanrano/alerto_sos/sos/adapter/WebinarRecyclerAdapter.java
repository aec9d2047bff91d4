/*
 * Lists webinars in a RecyclerView with a checkbox per row and keeps the selection flag on each
 * WebinarData object rather than in the adapter. Row taps and checkbox toggles both change that
 * flag and call the optional OnWebinarSelectionListener. The query methods scan the same list to
 * report the selected items, their count, or their ids joined with '#'. setSelectedWebinars
 * restores a selection from such ids. Dates arrive as "dd-MM-yyyy HH:mm:ss" text and are shown as
 * month, day and year.
 */
package com.lanrano.alerto_sos.sos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.models.WebinarData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WebinarRecyclerAdapter extends RecyclerView.Adapter<WebinarRecyclerAdapter.WebinarViewHolder> {

    private Context context;
    private ArrayList<WebinarData> webinarList;
    /**
     * May be null; every call site checks before invoking it.
     */
    private OnWebinarSelectionListener selectionListener;

    // Interface for webinar selection callback
    public interface OnWebinarSelectionListener {
        void onWebinarSelectionChanged();
    }

    public WebinarRecyclerAdapter(Context context, ArrayList<WebinarData> webinarList, OnWebinarSelectionListener listener) {
        this.context = context;
        this.webinarList = webinarList;
        this.selectionListener = listener;
    }

    @NonNull
    @Override
    public WebinarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_webinar, parent, false);
        return new WebinarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WebinarViewHolder holder, int position) {
        WebinarData webinar = webinarList.get(position);

        holder.tvWebinarName.setText(webinar.getWebinarName());
        holder.tvWebinarDescription.setText(webinar.getWebinarDescription());
        holder.tvWebinarDate.setText(formatDate(webinar.getWebinarDate()));

        // Set checkbox state without triggering listener
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(webinar.isSelected());

        // Set checkbox listener
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            webinar.setSelected(isChecked);
            if (selectionListener != null) {
                selectionListener.onWebinarSelectionChanged();
            }
        });

        // Set item click listener
        holder.itemView.setOnClickListener(v -> {
            // The row tap flips the model first and then mirrors it into the checkbox. Changing
            // the checkbox also runs the checkbox listener attached above, which writes the same
            // value back.
            webinar.setSelected(!webinar.isSelected());
            holder.checkBox.setChecked(webinar.isSelected());
            if (selectionListener != null) {
                selectionListener.onWebinarSelectionChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return webinarList.size();
    }

    // Format date for display
    private String formatDate(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            return "";
        }

        try {
            // Parse from "dd-MM-yyyy HH:mm:ss" format
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

            Date date = inputFormat.parse(dateString);
            return outputFormat.format(date);
        } catch (Exception e) {
            return dateString; // Return original if parsing fails
        }
    }

    // Get selected webinars
    public ArrayList<WebinarData> getSelectedWebinars() {
        ArrayList<WebinarData> selectedList = new ArrayList<>();
        for (WebinarData webinar : webinarList) {
            if (webinar.isSelected()) {
                selectedList.add(webinar);
            }
        }
        return selectedList;
    }

    // Get selected webinar IDs as string (separated by #)
    public String getSelectedWebinarIds() {
        StringBuilder ids = new StringBuilder();
        for (WebinarData webinar : webinarList) {
            if (webinar.isSelected()) {
                if (ids.length() > 0) {
                    ids.append("#");
                }
                ids.append(webinar.getId());
            }
        }
        return ids.toString();
    }

    // Get count of selected webinars
    public int getSelectedWebinarsCount() {
        int count = 0;
        for (WebinarData webinar : webinarList) {
            if (webinar.isSelected()) {
                count++;
            }
        }
        return count;
    }

    // Clear all selections
    public void clearSelections() {
        for (WebinarData webinar : webinarList) {
            webinar.setSelected(false);
        }
        notifyDataSetChanged();
    }

    // Set selected webinars from a list of IDs
    public void setSelectedWebinars(String[] selectedIds) {
        if (selectedIds == null || selectedIds.length == 0) {
            clearSelections();
            return;
        }

        for (WebinarData webinar : webinarList) {
            webinar.setSelected(false); // Clear first
            for (String selectedId : selectedIds) {
                if (String.valueOf(webinar.getId()).equals(selectedId.trim())) {
                    webinar.setSelected(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onWebinarSelectionChanged();
        }
    }

    // ViewHolder class
    public static class WebinarViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tvWebinarName;
        TextView tvWebinarDescription;
        TextView tvWebinarDate;

        public WebinarViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbWebinar);
            tvWebinarName = itemView.findViewById(R.id.tvWebinarName);
            tvWebinarDescription = itemView.findViewById(R.id.tvWebinarDescription);
            tvWebinarDate = itemView.findViewById(R.id.tvWebinarDateTime);
        }
    }
}
