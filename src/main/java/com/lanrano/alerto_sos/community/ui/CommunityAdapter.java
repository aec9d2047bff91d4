/*
 * Binds a list of Community records into a RecyclerView using one of two row layouts: a detailed
 * community card or a compact circle card. The constructor's type picks the layout for the whole
 * adapter. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in text and
 * status labels. For circles it also loads up to three member avatars from the local database.
 * Each holder's bind then wires its clicks, which go out through the shared DialogClickListener,
 * either directly or through a CommunityDialog opened with the same type. Ownership is decided
 * everywhere by comparing the community's owner number with the logged-in user read from
 * SharePref.
 */
package com.lanrano.alerto_sos.community.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.ui.CommunityDialog.DialogClickListener;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Community> communityList;
    private SharePref sharePref;
    private DialogClickListener listener;
    /**
     * Returned by getItemViewType for every position, so one adapter never mixes layouts. 0 gives
     * item_community rows, and any other value falls to the circle branch in onCreateViewHolder.
     */
    private final int type;
    private static final int VIEW_TYPE_COMMUNITY = 0;
    private static final int VIEW_TYPE_CIRCLE = 1;
    /**
     * Queried on every bind of a circle row, so the member list and count always reflect the local
     * table at bind time.
     */
    private DatabaseHelper databaseHelper;

    public CommunityAdapter(Context context, List<Community> communityList, DialogClickListener listener, int type) {
        this.context = context;
        this.communityList = communityList;
        this.listener = listener;
        this.type = type;
        // Both holder classes read the logged-in user from this instance for their owner checks;
        // the holders are inner classes, so they can reach it.
        this.sharePref = new SharePref(context);
        this.databaseHelper = new DatabaseHelper(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType here is always the adapter-wide type, because getItemViewType ignores the
        // position.
        if (viewType == VIEW_TYPE_COMMUNITY) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_community, parent, false);
            return new CommunityViewHolder(view, listener);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_circle, parent, false);
            return new CircleViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Indexes whichever list updateList last installed; getItemCount reports the size of that
        // same list.
        Community community = communityList.get(position);

        if (holder instanceof CommunityViewHolder) {
            CommunityViewHolder communityHolder = (CommunityViewHolder) holder;
            communityHolder.tvName.setText(community.getName());
            communityHolder.tvDescription.setText(community.getDescription());
            communityHolder.tvOwnerName.setText("Owner: " + community.getOwnerName());
            communityHolder.tvOwnerNo.setText("Contact: " + community.getOwnerNo());
            // The owner check runs first, so an owner whose joined status is also 1 sees the admin
            // label rather than active.
            if (community.getOwnerNo().equals(sharePref.getUserLogin())) {
                communityHolder.tvJoinStatus.setVisibility(View.VISIBLE);
                communityHolder.tvJoinStatus.setText(context.getString((R.string.admin)));
            } else if (community.getJoinedstatus() == 1) {
                communityHolder.tvJoinStatus.setVisibility(View.VISIBLE);
                communityHolder.tvJoinStatus.setText(context.getString(R.string.active));
            } else {
                communityHolder.tvJoinStatus.setVisibility(View.VISIBLE);
                communityHolder.tvJoinStatus.setText(context.getString(R.string.not_active));
            }
            // Runs after the label chosen above and overwrites it. For example, an owner's
            // community with approved status 0 ends up showing not_approved instead of admin.
            if (community.getApprovedStatus() == 0) {
                communityHolder.tvJoinStatus.setVisibility(View.VISIBLE);
                communityHolder.tvJoinStatus.setText(context.getString(R.string.not_approved));
            }

            // Only the value 1 counts as public; every other value shows the private label.
            if (community.getIsPublic() == 1) {
                communityHolder.tvCommunityType.setText(context.getString(R.string.str_public));
            } else {
                communityHolder.tvCommunityType.setText(context.getString(R.string.str_private));
            }
            // Click handlers are set again on each bind because recycled holders still carry
            // handlers captured for an earlier community.
            communityHolder.bind(community, position);
        } else {
            CircleViewHolder circleHolder = (CircleViewHolder) holder;
            circleHolder.textViewCircleTitle.setText(community.getName());

            // A synchronous local query keyed by the community's server id. Its size drives both
            // the avatar slots and the member count text below.
            List<CommunityMember> communityMemberList = databaseHelper.getCommunityMembers(community.getServerId());
            // Handle member count and avatars based on list size
            if (communityMemberList.isEmpty()) {
                // With no members the whole avatar block is hidden and the count text reads "0
                // Members".
                circleHolder.avatarContainer.setVisibility(View.GONE);
            } else {
                circleHolder.avatarContainer.setVisibility(View.VISIBLE);

                // Display up to the first 3 avatars if available
                if (!communityMemberList.isEmpty()) {
                    // Glide loads the first member's picture into avatar1 and shows the
                    // placeholder drawable if the load fails.
                    Glide.with(context)
                            .load(communityMemberList.get(0).getProfilePic())
                            .error(R.drawable.avatar_placeholder_1)
                            .into(circleHolder.avatar1);
                }

                // The second and third slots are loaded only when the list is long enough, so
                // index 1 or 2 is never read past the end.
                if (communityMemberList.size() > 1) {
                    Glide.with(context)
                            .load(communityMemberList.get(1).getProfilePic())
                            .error(R.drawable.avatar_placeholder_1)
                            .into(circleHolder.avatar2);
                }

                if (communityMemberList.size() > 2) {
                    Glide.with(context)
                            .load(communityMemberList.get(2).getProfilePic())
                            .error(R.drawable.avatar_placeholder_1)
                            .into(circleHolder.avatar3);
                }

                // Control visibility of second and third avatars
                if (communityMemberList.size() == 1) {
                    // Exactly one member leaves only avatar1 showing, and two members show avatars
                    // 1 and 2. Three or more reach the last branch and show all three. For
                    // example, five members show three avatars while the count text below says "5
                    // Members".
                    circleHolder.avatar2.setVisibility(View.GONE);
                    circleHolder.avatar3.setVisibility(View.GONE);
                } else if (communityMemberList.size() == 2) {
                    circleHolder.avatar2.setVisibility(View.VISIBLE);
                    circleHolder.avatar3.setVisibility(View.GONE);
                } else {
                    circleHolder.avatar2.setVisibility(View.VISIBLE);
                    circleHolder.avatar3.setVisibility(View.VISIBLE);
                }
            }

            circleHolder.textViewOwnerName.setText("Circle Owner: " + community.getOwnerName());
            // Counts the whole member list, not just the avatars shown.
            circleHolder.textViewMemberCount.setText(communityMemberList.size() + " Members");


            circleHolder.bind(community, position);
        }
    }

    @Override
    public int getItemCount() {
        return communityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so every row shares one view type and RecyclerView recycles holders of
        // a single class.
        return type;
    }

    /**
     * Stores the caller's list reference and rebinds every row. Visible circle rows therefore
     * query the database again.
     */
    public void updateList(List<Community> newList) {
        this.communityList = newList;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of an item_community row. It is an inner class so bind can use the adapter's
     * sharePref and type.
     */
    public class CommunityViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDescription;
        public TextView tvOwnerName;
        public TextView tvOwnerNo;
        public TextView tvJoinStatus;
        public TextView tvCommunityType;
        private ImageView img_share;
        private ImageView img_delete;
        DialogClickListener listener;

        public CommunityViewHolder(View view, DialogClickListener listener) {
            super(view);
            this.listener = listener;
            tvName = view.findViewById(R.id.tvCommunityName);
            tvDescription = view.findViewById(R.id.tvCommunityDescription);
            tvOwnerName = view.findViewById(R.id.tvOwnerName);
            tvOwnerNo = view.findViewById(R.id.tvOwnerNo);
            tvJoinStatus = view.findViewById(R.id.tvJoinStatus);
            tvCommunityType = view.findViewById(R.id.tvCommunityType);
            img_share = view.findViewById(R.id.img_share);
            img_delete = view.findViewById(R.id.img_delete);

        }

        public void bind(final Community community, int position) {
            // Tapping the row opens CommunityDialog with the adapter's type, which decides the
            // option set the dialog shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show dialog when community item is clicked
                    CommunityDialog communityDialog = new CommunityDialog(itemView.getContext(), community, listener, type);
                    communityDialog.show();
                }
            });

            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareCommunity(community);
                }
            });
            final ImageView img_delete = itemView.findViewById(R.id.img_delete);

            // Only the owner sees the delete icon and gets its handler. Visibility is set on every
            // bind because a recycled holder may have shown an owned community before.
            if (community.getOwnerNo().equals(sharePref.getUserLogin())) {
                img_delete.setVisibility(View.VISIBLE);
                img_delete.setOnClickListener(v -> listener.onDeleteCommunity(community));
            } else {
                img_delete.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Holds the views of a layout_circle row. The constructor requires that layout's root to be a
     * MaterialCardView.
     */
    public class CircleViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewCircleTitle;
        public TextView textViewMemberCount;
        private LinearLayout buttonAddMember;

        public TextView textViewOwnerName;
        private ImageView avatar1;
        private ImageView avatar2;
        private ImageView avatar3;
        private FrameLayout avatarContainer;
        DialogClickListener listener;
        private ImageView imgDeleteCircle;

        private MaterialCardView cardView;

        public CircleViewHolder(View view, DialogClickListener listener) {
            super(view);
            this.listener = listener;
            textViewCircleTitle = view.findViewById(R.id.textViewCircleTitle);
            textViewMemberCount = view.findViewById(R.id.textViewMemberCount);
            buttonAddMember = view.findViewById(R.id.buttonAddMember);
            textViewOwnerName = view.findViewById(R.id.textViewOwnerName);
            avatar1 = view.findViewById(R.id.avatar1);
            avatar2 = view.findViewById(R.id.avatar2);
            avatar3 = view.findViewById(R.id.avatar3);
            avatarContainer = view.findViewById(R.id.avatarContainer);
            imgDeleteCircle = view.findViewById(R.id.imgDeleteCircle);


            // The cast assumes the inflated root is the card itself; any other root type throws
            // ClassCastException here.
            cardView = (MaterialCardView) view;
        }

        public void bind(final Community community, int position) {
            // Computed once per bind and captured by the click lambdas below, so taps act on the
            // state at bind time.
            boolean isOwner = community.getOwnerNo().equals(sharePref.getUserLogin());
            boolean isJoined = community.getJoinedstatus() == 1;

            // 1. Style adjustment for owner and joined status
            if (isOwner) {
                // Owner style
                cardView.setStrokeWidth(2);
                // The owner and non-joined branches apply identical styling: a 2 px light gray
                // stroke on white. Only a joined non-owner gets the 3 px badge-colored stroke.
                cardView.setStrokeColor(context.getColor(R.color.light_gray));
                cardView.setCardBackgroundColor(context.getColor(R.color.white));
            } else if (isJoined) {
                // Joined members get a thicker highlighted border
                cardView.setStrokeWidth(3);
                cardView.setStrokeColor(context.getColor(R.color.badge_free_color));
                cardView.setCardBackgroundColor(context.getColor(R.color.white));
            } else {
                cardView.setStrokeWidth(2);
                cardView.setStrokeColor(context.getColor(R.color.light_gray));
                cardView.setCardBackgroundColor(context.getColor(R.color.white));
            }

            // 2. Card click handling
            cardView.setOnClickListener(v -> {
                // Owners and joined members open the circle; anyone else triggers the join
                // callback instead.
                if (isOwner || isJoined) {
                    listener.onCircleCardClicked(community);
                } else {
                    listener.onJoinCommunity(community);
                }
            });

            buttonAddMember.setOnClickListener(v -> {
                // Opened for every user; the dialog itself hides the member option from users who
                // neither own nor joined.
                CommunityDialog communityDialog = new CommunityDialog(itemView.getContext(), community, listener, type);
                communityDialog.show();
            });

            // Delete button click handling
            if (isOwner) {
                // Set on every bind so a recycled card never keeps a delete icon from a circle the
                // user owned.
                imgDeleteCircle.setVisibility(View.VISIBLE);
                imgDeleteCircle.setOnClickListener(v -> listener.onDeleteCommunity(community));
            } else {
                imgDeleteCircle.setVisibility(View.GONE);
            }
        }
    }
}
