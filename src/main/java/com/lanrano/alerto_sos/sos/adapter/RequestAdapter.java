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
    // Every request, shown or not, so a filter or search picks from all of them.
    private final List<ParentingRequest> allRequests = new ArrayList<>();
    private LayoutInflater inflater;

    public RequestAdapter(Context context, List<ParentingRequest> requestList) {
        this.context = context;
        // A null list becomes an empty one, so getCount and the filters never see null.
        this.requestList = requestList != null ? requestList : new ArrayList<>();
        allRequests.addAll(this.requestList);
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
        allRequests.clear();
        if (newList != null) {
            requestList.addAll(newList);
            allRequests.addAll(newList);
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
            allRequests.add(0, request);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes a request from the list at the specified position
     */
    public void removeRequest(int position) {
        // Out-of-range positions are ignored without error.
        if (position >= 0 && position < requestList.size()) {
            allRequests.remove(requestList.remove(position));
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
        // allRequests holds the shown requests too, and also those a filter hides now.
        for (int i = 0; i < allRequests.size(); i++) {
            ParentingRequest request = allRequests.get(i);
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
        // Only the shown list is replaced; allRequests keeps the rest for later filters.
        List<ParentingRequest> filteredList = new ArrayList<>();

        for (ParentingRequest request : allRequests) {
            if (request.getStatus().equalsIgnoreCase(status)) {
                filteredList.add(request);
            }
        }

        requestList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Searches requests by text (child name, standard, problem, or request ID)
     *
     * @param query The search query
     */
    public void searchRequests(String query) {
        // An empty query shows every request again.
        if (query == null || query.trim().isEmpty()) {
            requestList = new ArrayList<>(allRequests);
            notifyDataSetChanged();
            return;
        }

        List<ParentingRequest> filteredList = new ArrayList<>();
        String searchQuery = query.toLowerCase().trim();

        // The search matches against getProblem, while rows display getShortProblem.
        for (ParentingRequest request : allRequests) {
            // Search in multiple fields
            if (request.getChildName().toLowerCase().contains(searchQuery) ||
                    request.getStandard().toLowerCase().contains(searchQuery) ||
                    request.getProblem().toLowerCase().contains(searchQuery) ||
                    request.getRequestId().toLowerCase().contains(searchQuery)) {

                filteredList.add(request);
            }
        }

        requestList = filteredList;
        notifyDataSetChanged();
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
