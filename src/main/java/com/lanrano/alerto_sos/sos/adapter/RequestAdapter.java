package com.lanrano.alerto_sos.sos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.models.ParentingRequest;

import java.util.ArrayList;
import java.util.List;

public class RequestAdapter extends BaseAdapter {

    private Context context;
    private List<ParentingRequest> requestList;
    private LayoutInflater inflater;

    public RequestAdapter(Context context, List<ParentingRequest> requestList) {
        this.context = context;
        // A null list becomes an empty one, so getCount and the filters never see null.
        this.requestList = requestList != null ? requestList : new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return requestList.size();
    }

    @Override
    public ParentingRequest getItem(int position) {
        return requestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The ViewHolder is stored in the tag so recycled rows skip findViewById. Every row
        // inflated here must get one set.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_request, parent, false);
            holder = new ViewHolder();

            // Initialize views
            holder.tvChildName = convertView.findViewById(R.id.tvChildName);
            holder.tvStandard = convertView.findViewById(R.id.tvStandard);
            holder.tvProblem = convertView.findViewById(R.id.tvProblem);
            holder.tvDateTime = convertView.findViewById(R.id.tvDateTime);
            holder.tvStatus = convertView.findViewById(R.id.tvStatus);
            holder.ivStatus = convertView.findViewById(R.id.ivStatus);
            holder.tvRequestId = convertView.findViewById(R.id.tvRequestId);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind data to views
        ParentingRequest request = getItem(position);

        if (request != null) {
            bindData(holder, request);
        }

        return convertView;
    }

    private void bindData(ViewHolder holder, ParentingRequest request) {
        // Set child name
        holder.tvChildName.setText(request.getChildName());

        // Set standard
        holder.tvStandard.setText("Standard: " + request.getStandard());

        // Set problem
        holder.tvProblem.setText(request.getShortProblem());

        // Set date and time
        holder.tvDateTime.setText(request.getDateTime());

        // Set request ID
        holder.tvRequestId.setText("ID: " + request.getRequestId());

        // Set status
        holder.tvStatus.setText(request.getStatus());
    }

    /**
     * Updates the adapter's data with a new list
     */
    public void updateList(List<ParentingRequest> newList) {
        // newList must not be this same list, because clear would empty it before addAll.
        requestList.clear();
        if (newList != null) {
            requestList.addAll(newList);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a single request to the list (newest first)
     */
    public void addRequest(ParentingRequest request) {
        if (request != null) {
            // Index 0 keeps the newest request at the top of the list.
            requestList.add(0, request); // Add at the beginning (newest first)
            notifyDataSetChanged();
        }
    }

    /**
     * Removes a request from the list at the specified position
     */
    public void removeRequest(int position) {
        // Out-of-range positions are ignored without error.
        if (position >= 0 && position < requestList.size()) {
            requestList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Updates the status of a specific request by request ID
     *
     * @param requestId The unique request ID to find
     * @param newStatus The new status to set
     */
    public void updateRequestStatus(String requestId, String newStatus) {
        for (int i = 0; i < requestList.size(); i++) {
            ParentingRequest request = requestList.get(i);
            // Only the first request with a matching id is updated.
            if (request.getRequestId().equals(requestId)) {
                request.setStatus(newStatus);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Filters the request list by status
     *
     * @param status The status to filter by
     */
    public void filterByStatus(String status) {
        // The filtered result replaces the backing list, so requests that don't match are no
        // longer held and cannot be reached by later filters.
        List<ParentingRequest> filteredList = new ArrayList<>();

        for (ParentingRequest request : requestList) {
            if (request.getStatus().equalsIgnoreCase(status)) {
                filteredList.add(request);
            }
        }

        updateList(filteredList);
    }

    /**
     * Searches requests by text (child name, standard, problem, or request ID)
     *
     * @param query The search query
     */
    public void searchRequests(String query) {
        // An empty query does not bring back rows dropped by an earlier search or filter. It only
        // refreshes.
        if (query == null || query.trim().isEmpty()) {
            // If query is empty, only notify change
            notifyDataSetChanged();
            return;
        }

        List<ParentingRequest> filteredList = new ArrayList<>();
        String searchQuery = query.toLowerCase().trim();

        // The search matches against getProblem, while rows display getShortProblem.
        for (ParentingRequest request : requestList) {
            // Search in multiple fields
            if (request.getChildName().toLowerCase().contains(searchQuery) ||
                    request.getStandard().toLowerCase().contains(searchQuery) ||
                    request.getProblem().toLowerCase().contains(searchQuery) ||
                    request.getRequestId().toLowerCase().contains(searchQuery)) {

                filteredList.add(request);
            }
        }

        updateList(filteredList);
    }

    /**
     * Gets the size of the current list
     */
    public int getOriginalListSize() {
        // This returns the current size, which after a filter or search is the filtered count.
        return requestList.size();
    }

    // ViewHolder Pattern
    static class ViewHolder {
        TextView tvChildName;
        TextView tvStandard;
        TextView tvProblem;
        TextView tvDateTime;
        TextView tvStatus;
        TextView tvRequestId;
        ImageView ivStatus;
    }

    /**
     * Checks if the list is empty
     */
    @Override
    public boolean isEmpty() {
        return requestList.isEmpty();
    }
}
