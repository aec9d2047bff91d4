/*
 * Lists parenting coaches in a RecyclerView; each row shows the coach's name, a description that
 * collapses past 100 characters behind a Read More toggle, a circular profile image loaded by
 * Glide, and a marker shown when SOSManager reports a child registered with that coach's server
 * id. The website button opens the coach's link through Utilities.openWebsite, and the request
 * button passes code 1, the coach and its position to the OnRecyclerItemClicked listener.
 * Expansion state lives in each CoachViewHolder and is reset on every bind because holders are
 * reused across rows.
 */
package com.lanrano.alerto_sos.sos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.lanrano.alerto_sos.sos.activity.RequestActivity;
import com.lanrano.alerto_sos.sos.models.CoachData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public class ParentingCoachAdapter extends RecyclerView.Adapter<ParentingCoachAdapter.CoachViewHolder> {
    private List<CoachData> coachList;
    private Context context;
    OnRecyclerItemClicked listener;
    SOSManager sosManager;

    /**
     * The given list is held by reference; updateData clears and refills that same object, so the
     * caller's list changes too.
     */
    public ParentingCoachAdapter(Context context, List<CoachData> coachList, OnRecyclerItemClicked listener) {
        this.context = context;
        this.coachList = coachList;
        this.listener = listener;
        // One SOSManager serves every bind and is asked once per row whether to show the child
        // marker.
        sosManager = new SOSManager(context);
    }

    @NonNull
    @Override
    public CoachViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_parenting_coach, parent, false);
        return new CoachViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoachViewHolder holder, int position) {
        CoachData coach = coachList.get(position);

        holder.tvCoachName.setText(coach.getCoachName());

        // Handle description with "Read More" functionality
        String fullDescription = coach.getDescription();
        // A null or empty description still goes through setupExpandableText, so a recycled
        // holder's earlier text and toggle are replaced.
        if (fullDescription != null && !fullDescription.isEmpty()) {
            holder.setupExpandableText("Description: " + fullDescription);
        } else {
            holder.setupExpandableText("Description: No description available");
        }

        // The server id is converted to a string for the lookup.
        if (sosManager.isCoachHavingChild(String.valueOf(coach.getServerId()))) {
            holder.child_present.setVisibility(View.VISIBLE);
        } else {
            holder.child_present.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(coach.getProfileUrl())
                .transform(new CircleCrop()) // Make image circular
                .placeholder(R.drawable.ic_profile) // Default image while loading
                .into(holder.ivCoachImage);

        holder.btnWebsite.setOnClickListener(v -> Utilities.openWebsite(coach.getWebsiteLink(), context));
        // position is the value captured at bind time, not read again at click time.
        holder.btnRequestWebinar.setOnClickListener(v -> listener.onRecyclerItemClicked(1, coach, position));
    }

    /**
     * Read and set only by requestWebinar, which passes it to RequestActivity as the "flag" extra.
     */
    Boolean flag = false;

    @Override
    public int getItemCount() {
        return coachList.size();
    }

    /**
     * Shows a toast when a child is already registered with the coach, then starts RequestActivity
     * with the coach's name, website, profile URL, server id and the flag.
     */
    private void requestWebinar(CoachData coach) {
        if (sosManager.isCoachHavingChild(String.valueOf(coach.getServerId()))) {
            Toast.makeText(context, "Child is already registered with this coach" + 0, Toast.LENGTH_SHORT).show();
            flag = true;
        }

        Intent intent = new Intent(context, RequestActivity.class);
        intent.putExtra("name", coach.getCoachName());
        intent.putExtra("webUrl", coach.getWebsiteLink());
        intent.putExtra("profileUrl", coach.getProfileUrl());
        intent.putExtra("ID", coach.getServerId());
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Static, so it cannot reach adapter fields; everything it needs comes through itemView and
     * setupExpandableText.
     */
    static class CoachViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCoachImage;
        ImageView child_present;
        TextView tvCoachName;
        TextView tvDescription;
        TextView tvReadMore;
        TextView btnWebsite;
        TextView btnRequestWebinar;

        // Add variables to track expanded state
        private boolean isExpanded = false;
        private String fullText = "";
        private String truncatedText = "";
        /**
         * Even the truncated text is capped at three lines, so text with line breaks can be cut
         * further on screen.
         */
        private final int MAX_LINES = 3;
        private final int TRUNCATE_LENGTH = 100;

        public CoachViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCoachImage = itemView.findViewById(R.id.ivCoachImage);
            child_present = itemView.findViewById(R.id.child_present);
            tvCoachName = itemView.findViewById(R.id.tvCoachName);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvReadMore = itemView.findViewById(R.id.tvReadMore);
            btnWebsite = itemView.findViewById(R.id.btnWebsite);
            btnRequestWebinar = itemView.findViewById(R.id.btnRequestWebinar);
        }

        // Method to setup expandable text
        public void setupExpandableText(String text) {
            // Must run on every bind: it overwrites the stored texts and resets isExpanded, so a
            // reused holder never opens in a previous row's expanded state.
            fullText = text;

            // Check if text needs truncation
            if (text.length() > TRUNCATE_LENGTH) {
                // Keeps the first 100 characters and adds an ellipsis; with the 13-character
                // "Description: " prefix, an 87-character description totals exactly 100 and is
                // shown whole, while 88 gives 101 and is cut to 100 plus "...".
                truncatedText = text.substring(0, TRUNCATE_LENGTH) + "...";
                tvDescription.setText(truncatedText);
                tvDescription.setMaxLines(MAX_LINES);
                tvReadMore.setText("Read More");
                tvReadMore.setVisibility(View.VISIBLE);
                isExpanded = false;

                // Set click listener for Read More / Read Less
                tvReadMore.setOnClickListener(v -> {
                    if (isExpanded) {
                        // Show truncated text
                        tvDescription.setText(truncatedText);
                        tvDescription.setMaxLines(MAX_LINES);
                        tvReadMore.setText("Read More");
                        isExpanded = false;
                    } else {
                        // Show full text
                        tvDescription.setText(fullText);
                        tvDescription.setMaxLines(Integer.MAX_VALUE);
                        tvReadMore.setText("Read Less");
                        isExpanded = true;
                    }
                });
            } else {
                // Text is short, no need for Read More
                tvDescription.setText(text);
                tvDescription.setMaxLines(Integer.MAX_VALUE);
                // A listener left from an earlier long text stays attached, but the view is hidden
                // so it can't be clicked.
                tvReadMore.setVisibility(View.GONE);
                isExpanded = false;
            }
        }
    }

    // Method to update data
    public void updateData(List<CoachData> newCoachList) {
        // newCoachList must be a different object from the held list: if it were the same, clear
        // would empty it before addAll, leaving nothing to show.
        coachList.clear();
        coachList.addAll(newCoachList);
        notifyDataSetChanged();
    }
}
