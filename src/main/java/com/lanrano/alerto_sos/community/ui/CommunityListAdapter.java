/*
 * Shows communities as checkable rows. When a selected community has classifiedMember set to 1, a
 * list of area checkboxes expands under its row. Whether a community is selected is stored on each
 * Community object through setSelected. The ward numbers of ticked areas are kept in
 * selectedAreasMap, keyed by the community's server id. getSelectedCommunities and
 * getSelectedAreasString read these two stores back.
 */
package com.lanrano.alerto_sos.community.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.module.Community;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityListAdapter extends RecyclerView.Adapter<CommunityListAdapter.ViewHolder> {

    /**
     * Maps a community's server id to the ward numbers ticked for it. The entry is removed when
     * the community is deselected, so deselecting discards its area choices.
     */
    private final Map<Integer, List<String>> selectedAreasMap = new HashMap<>();

    private List<Community> communityList;
    LinearLayout classificationContainer;

    public CommunityListAdapter(List<Community> communityList) {
        this.communityList = communityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_community, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Community community = communityList.get(position);

        holder.communityNameTextView.setText(community.getName());
        holder.communityNameTextView.setChecked(community.isSelected());
        holder.description_text.setText(community.getDescription());

        // Reset classification UI
        holder.classificationContainer.setVisibility(View.GONE);
        // Recycled holders may still contain checkboxes from another community, so the container
        // is emptied before any rebuild.
        holder.classificationContainer.removeAllViews();

        // If already selected & classifiedMember == 1
        if (community.isSelected() && community.getClassifiedMember() == 1) {
            // Rebinding rebuilds the checkboxes from the map, so ticks survive scrolling while the
            // community stays selected.
            buildAreaCheckboxes(holder, community);
        }

        holder.communityNameTextView.setOnClickListener(v -> {
            // The toggle is written to the model first, so the checked state and the map update
            // below both follow the new value.
            community.setSelected(!community.isSelected());
            holder.communityNameTextView.setChecked(community.isSelected());

            holder.classificationContainer.removeAllViews(); // Clear before rebuilding

            if (community.isSelected() && community.getClassifiedMember() == 1) {
                // Creates an empty ward list on first selection so the checkbox handlers always
                // have a list to mutate.
                if (!selectedAreasMap.containsKey(community.getServerId())) {
                    selectedAreasMap.put(community.getServerId(), new ArrayList<>());
                }
                buildAreaCheckboxes(holder, community);
                holder.classificationContainer.setVisibility(View.VISIBLE);
            } else {
                holder.classificationContainer.setVisibility(View.GONE);
                // Also runs for communities that are not classified, where there is normally no
                // entry to remove.
                selectedAreasMap.remove(community.getServerId());
            }
        });
    }

    private void buildAreaCheckboxes(ViewHolder holder, Community community) {
        // A null or empty area string builds no checkboxes and leaves the container's visibility
        // unchanged.
        if (community.getClassifiedAreas() == null || community.getClassifiedAreas().isEmpty()) {
            return;
        }

        if (!selectedAreasMap.containsKey(community.getServerId())) {
            selectedAreasMap.put(community.getServerId(), new ArrayList<>());
        }

        List<String> selectedAreas = selectedAreasMap.get(community.getServerId());

        // Areas are "#"-separated entries of the form "wardNo*name"
        String[] areas = community.getClassifiedAreas().split("#");
        for (String area : areas) {
            if (area != null && !area.trim().isEmpty()) {
                // Splits on a literal asterisk, and only entries with exactly two parts become
                // checkboxes. For example, "3*North" gives ward "3" with label "3. North", while
                // "3*North*East" splits into three parts and is skipped. Empty entries such as the
                // one produced by "##" fail the trim check above.
                String[] parts = area.split("\\*");
                if (parts.length == 2) {
                    String wardNo = parts[0].trim();
                    String areaName = parts[1].trim();

                    CheckBox checkBox = new CheckBox(holder.itemView.getContext());
                    checkBox.setText(wardNo + ". " + areaName);
                    // The checked state is keyed by ward number, so two areas with the same ward
                    // number share one stored entry.
                    checkBox.setChecked(selectedAreas.contains(wardNo));

                    // The handler edits the list object held in the map directly. The contains
                    // check keeps each ward number at most once.
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            if (!selectedAreas.contains(wardNo)) {
                                selectedAreas.add(wardNo);
                            }
                        } else {
                            selectedAreas.remove(wardNo);
                        }
                    });

                    holder.classificationContainer.addView(checkBox);
                }
            }
        }

        holder.classificationContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return communityList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView communityNameTextView;
        TextView description_text;
        LinearLayout classificationContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            communityNameTextView = itemView.findViewById(android.R.id.text1);
            description_text = itemView.findViewById(R.id.description_text);
            classificationContainer = itemView.findViewById(R.id.layout_classification_container);
        }
    }

    /**
     * Reads the selection flags on the adapter's current list.
     */
    public List<Community> getSelectedCommunities() {
        List<Community> selectedList = new ArrayList<>();
        for (Community community : communityList) {
            if (community.isSelected()) {
                selectedList.add(community);
            }
        }
        return selectedList;
    }

    /**
     * Joins the ticked ward numbers with "#" in the order they were ticked, for example ["3","7"]
     * gives "3#7". An unknown id or an empty list gives "".
     */
    public String getSelectedAreasString(int communityServerId) {
        List<String> areas = selectedAreasMap.get(communityServerId);
        if (areas == null || areas.isEmpty()) return "";

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < areas.size(); i++) {
            if (i > 0) result.append("#");
            result.append(areas.get(i));
        }
        return result.toString();
    }



}
