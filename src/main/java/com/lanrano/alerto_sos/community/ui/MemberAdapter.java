/*
 * Shows a list of CommunityMember records in a RecyclerView using one of three row layouts. The
 * layout is chosen once for the whole list by the viewType passed to the constructor, not per
 * item. onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills the
 * holder according to its class: a detailed member card, a circle card with a map preview, or a
 * compact contact row. The adapter handles no actions itself; every button hands the bound member
 * to the OnMemberItemClick callback. isAdmin decides which edit, delete and approve controls
 * appear, and notifyChange swaps in a new list and redraws every row.
 */
package com.lanrano.alerto_sos.community.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.circle.ActivityMap;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by position in onBindViewHolder and getItemCount; notifyChange replaces
     * the reference.
     */
    private List<CommunityMember> memberList;
    /**
     * Entries are expected as "<number> <label>" and are read only by findLabelForWordNo; may be
     * null, which just hides the label.
     */
    private ArrayList<String> classList;
    private Context context;
    private OnMemberItemClick onMemberItemClick;
    private boolean isAdmin;
    /**
     * Only category 0 shows the community type and class label in the detailed card.
     */
    private int communityCategory;
    /**
     * Numeric string used as a 1-based index into communityTypes.
     */
    private String  communityType;
    /**
     * Built from the context here and used in the circle branch to read the logged-in user's phone
     * number.
     */
    private SharedPrefManager sharedPrefManager;
    /**
     * Returned for every position by getItemViewType, so all rows share one layout.
     */
    private int viewType;

    /**
     * Compared with viewType in onCreateViewHolder; any value other than 0 and 2, including
     * VIEW_TYPE_CIRCLE, falls through to the compact contact row.
     */
    private static final int VIEW_TYPE_COMMUNITY = 0;
    private static final int VIEW_TYPE_CIRCLE = 1;
    private static final int VIEW_TYPE_VIEW_CIRCLE = 2;

    /**
     * Indexed by communityType minus one, so "1" gives "Housing Society" and "5" gives "Other".
     */
    private final String[] communityTypes = {
            "Housing Society",
            "School",
            "Village",
            "Political Party",
            "Other"
    };

    public MemberAdapter(List<CommunityMember> memberList, Context context, OnMemberItemClick onMemberItemClick, boolean isAdmin, int viewType, String typeofCommunity, int communityCategory, ArrayList<String> classList) {
        this.memberList = memberList;
        this.context = context;
        this.onMemberItemClick = onMemberItemClick;
        this.isAdmin = isAdmin;
        this.communityCategory = communityCategory;
        this.communityType = typeofCommunity;
        this.viewType = viewType;
        this.classList = classList;
        sharedPrefManager=new SharedPrefManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 inflates item_member, 2 inflates layout_close, and anything else inflates
        // item_add_member; the holder class chosen here picks the branch in onBindViewHolder.
        if (viewType == VIEW_TYPE_COMMUNITY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
            return new MemberViewHolder(view);
        } else if (viewType == VIEW_TYPE_VIEW_CIRCLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_close, parent, false);
            return new Member_ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_member, parent, false);
            return new CloseCircleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched before the holder check so all three branches share it.
        CommunityMember member = memberList.get(position);
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder holder1 = (MemberViewHolder) holder;

            holder1.memberNameTv.setText("Name: " + member.getMemberName());
            holder1.memberRoleTv.setText("Role: " + member.getRoleAsString());
            holder1.memberMobileTv.setText("Mobile No: " + member.getMemberPhone());

            if (communityCategory == 0) {
                holder1.text_c_type.setVisibility(View.VISIBLE);
                try {
                    // Example: "3" becomes index 2, so "Village" is shown; "0" or "9" falls
                    // outside 0..4 and shows "Community Type: Other"; a non-numeric or null string
                    // makes Integer.parseInt throw NumberFormatException, which shows "Community
                    // Type: Unknown".
                    int id = Integer.parseInt(communityType) -1;
                    if (id >= 0 && id < communityTypes.length) {
                        holder1.text_c_type.setText(communityTypes[id]);
                    } else {
                        holder1.text_c_type.setText("Community Type: Other");
                    }
                } catch (NumberFormatException e) {
                    holder1.text_c_type.setText("Community Type: Unknown");
                }

                // The member's word number is matched against classList; with no match the label
                // is hidden rather than left showing a recycled row's text.
                int wordNo = member.getWord_no();
                String label = findLabelForWordNo(wordNo);
                if (label != null) {
                    holder1.text_classified_way.setText(" " + label);
                    holder1.text_classified_way.setVisibility(View.VISIBLE);
                } else {
                    holder1.text_classified_way.setVisibility(View.GONE);
                }
            } else {
                holder1.text_c_type.setVisibility(View.GONE);
                holder1.text_classified_way.setVisibility(View.GONE);
            }

            holder1.joinedStatusTv.setText("Status: " + member.getStatusAsString());

            String joinDate = member.getJoinDate();
            // Blank strings and the literal text "null" in any case count as no date, so the date
            // line is hidden.
            if (joinDate != null && !joinDate.trim().isEmpty() && !"null".equalsIgnoreCase(joinDate)) {
                holder1.text_join_date.setVisibility(View.VISIBLE);
                holder1.text_join_date.setText("On Date: " + joinDate);
            } else {
                holder1.text_join_date.setVisibility(View.GONE);
            }

            // Join status "1" uses badge_free_color; any other value, including null, uses black.
            if(member.getJoinStatus()!=null && member.getJoinStatus().equals("1"))
            {
                holder1.joinedStatusTv.setTextColor(context.getColor(R.color.badge_free_color));
            }else {
                holder1.joinedStatusTv.setTextColor(context.getColor(R.color.black));
            }

            // Listeners are set on every bind because holders are recycled and must capture the
            // current member; a tap on the row and the share button both call onShareClick.
            holder1.editButton.setOnClickListener(v -> onMemberItemClick.onEditClick(member));
            holder1.llMain.setOnClickListener(v -> onMemberItemClick.onShareClick(member));
            holder1.shareButton.setOnClickListener(v -> onMemberItemClick.onShareClick(member));
            holder1.deleteButton.setOnClickListener(v -> onMemberItemClick.onDeleteClick(member));
            // The old listener is removed before setChecked(false) so resetting a recycled
            // checkbox does not fire onSelectedCommunity and mark this member unselected.
            holder1.checkBox.setOnCheckedChangeListener(null);
            holder1.checkBox.setChecked(false);
            holder1.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                member.setSelected(isChecked);
                onMemberItemClick.onSelectedCommunity(member);
            });

            // Share is visible for everyone, while edit and delete are shown only to admins.
            if (isAdmin) {
                holder1.shareButton.setVisibility(View.VISIBLE);
                holder1.editButton.setVisibility(View.VISIBLE);
                holder1.deleteButton.setVisibility(View.VISIBLE);
                holder1.checkBox.setVisibility(View.GONE);
            } else {
                holder1.shareButton.setVisibility(View.VISIBLE);
                holder1.editButton.setVisibility(View.GONE);
                holder1.deleteButton.setVisibility(View.GONE);
                holder1.checkBox.setVisibility(View.GONE);
            }

            // Approve appears only when the member is not yet approved (isApproved() is 0), has
            // join status "1", and the viewer is an admin; the listener is attached only in that
            // case.
            if (member.isApproved() == 0 && "1".equals(member.getJoinStatus()) && isAdmin) {
                holder1.approveButton.setVisibility(View.VISIBLE);
                holder1.approveButton.setOnClickListener(v -> onMemberItemClick.onApproveClick(member));
            } else {
                holder1.approveButton.setVisibility(View.GONE);
            }

        } else if(holder instanceof Member_ViewHolder){

            Member_ViewHolder holder2 = (Member_ViewHolder) holder;
            holder2.textViewName.setText(member.getMemberName());
            holder2.textViewStatus.setText(member.getRoleAsString());
            ImageButton btn_info = holder2.itemView.findViewById(R.id.btn_info);

            if(member.getMemberPhone().equals(sharedPrefManager.getUserLogin().getPhoneNumber()))
            {
                holder2.btn_places.setVisibility(View.GONE);
            }
            else {
                holder2.btn_places.setVisibility(View.GONE);
            }
            // Coordinates are stored as strings; a parse failure or any exception from the address
            // lookup hides both the address and the map card instead of crashing the bind.
            try{
                if(member.getLatitude() != null && member.getLangitude() != null){
                    holder2.textViewAddress.setVisibility(View.VISIBLE);
                    holder2.cardViewMapPreview.setVisibility(View.VISIBLE);
                    // Calls getAddressFromLatLong from the com.lanrano.alerto_sos.Utility package,
                    // not from the Utilities class in this package.
                    holder2.textViewAddress.setText(com.lanrano.alerto_sos.Utility.Utilities.getAddressFromLatLong(holder2.textViewAddress.getContext(), Double.parseDouble(member.getLatitude()), Double.parseDouble(member.getLangitude())));
                }else{
                    holder2.textViewAddress.setVisibility(View.GONE);
                    holder2.cardViewMapPreview.setVisibility(View.GONE);
                }

            }catch (Exception e){
                holder2.textViewAddress.setVisibility(View.GONE);
                holder2.cardViewMapPreview.setVisibility(View.GONE);
            }
            // bind attaches the click handlers and, once the map is ready, centres the preview on
            // this member.
            holder2.bind(member,position);

        }else{

            // Reached for every view type other than 0 and 2.
            CloseCircleViewHolder holder3 = (CloseCircleViewHolder) holder;
            holder3.contact_name.setText(member.getMemberName());
            holder3.contact_status.setText(member.getRoleAsString());
            String joinStatus = member.getJoinStatus();  // e.g., "1" or "0"
            String joinDate = member.getJoinDate();
            if(member.getRole() == 1)
            {
                holder3.text_joined_status.setVisibility(View.GONE);
            }
            // "1" shows Active in badge_free_color; "0" shows Not Active in black; any other
            // value, including null, shows Not Active in text_grey.
            if ("1".equals(joinStatus)) {
                holder3.text_joined_status.setText("Status: Active");
                holder3.text_joined_status.setTextColor(context.getColor(R.color.badge_free_color));
            } else if ("0".equals(joinStatus)) {
                if (joinDate != null && !joinDate.isEmpty() && !joinDate.equals("null")) {
                    holder3.text_joined_status.setText("Status: Not Active");
                } else {
                    holder3.text_joined_status.setText("Status: Not Active");
                }
                holder3.text_joined_status.setTextColor(context.getColor(R.color.black));
            } else {

                holder3.text_joined_status.setText("Status: Not Active");
                holder3.text_joined_status.setTextColor(context.getColor(R.color.text_grey));
            }

            // This final visibility check overrides the earlier hide, and because it runs on every
            // bind, a recycled row whose earlier member had role 1 shows the status again for
            // other roles.
            if (member.getRole() == 1) {
                holder3.text_joined_status.setVisibility(View.GONE);
            } else {
                holder3.text_joined_status.setVisibility(View.VISIBLE);
            }


            holder3.edit_icon.setOnClickListener(v -> onMemberItemClick.onEditClick(member));
            holder3.delete_icon.setOnClickListener(v -> onMemberItemClick.onDeleteClick(member));

            // Edit and delete icons appear only for admins, although their listeners are set for
            // everyone.
            if (isAdmin) {
                holder3.edit_icon.setVisibility(View.VISIBLE);
                holder3.delete_icon.setVisibility(View.VISIBLE);
            }
            else{
                holder3.edit_icon.setVisibility(View.GONE);
                holder3.delete_icon.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns the label whose leading number equals wordNo. Example: "12 Ward East" splits at the
     * first space into 12 and "Ward East", so wordNo 12 returns "Ward East". Entries with no space
     * or a non-integer prefix are skipped, the first match wins, and null comes back when
     * classList is null or nothing matches.
     */
    private String findLabelForWordNo(int wordNo) {
        if (classList == null) return null;

        for (String className : classList) {
            int spaceIndex = className.indexOf(' ');
            if (spaceIndex == -1) continue;
            String numberStr = className.substring(0, spaceIndex).trim();

            try {
                int number = Integer.parseInt(numberStr);
                if (number == wordNo) {
                    return className.substring(spaceIndex + 1).trim();
                }
            } catch (NumberFormatException ignored) {}
        }
        return null;
    }

    /**
     * Opened from the info button in the circle row, using that row's view context.
     */
    private void showUserControlInfoDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.location_info_title));
        builder.setMessage(context.getString(R.string.location_info_message));
        builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Follows whichever list notifyChange last installed.
        return memberList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Receives every row action together with the member bound at that time; the adapter itself
     * keeps no selection or edit state apart from setting the member's selected flag.
     */
    public interface OnMemberItemClick {
        void addPlaces(CommunityMember member);
        void onMemberClick(CommunityMember member,int position);
        void onEditClick(CommunityMember member);
        void onDeleteClick(CommunityMember member);
        void onSelectedCommunity(CommunityMember member);
        void onApproveClick(CommunityMember member);
        void onShareClick(CommunityMember member);
    }

    /**
     * Holds the item_member views, looked up once per holder and reused across binds.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        // Declare views here
        TextView memberNameTv, memberRoleTv, memberMobileTv, text_c_type, text_classified_way, joinedStatusTv,text_join_date;
        ImageButton editButton, deleteButton,shareButton;
        LinearLayout llMain;
        CheckBox checkBox;
        Button approveButton;

        public MemberViewHolder(View itemView) {
            super(itemView);
            text_join_date = itemView.findViewById(R.id.text_join_date);
            llMain = itemView.findViewById(R.id.llMain);
            memberNameTv = itemView.findViewById(R.id.text_member_name);
            memberRoleTv = itemView.findViewById(R.id.text_member_role);
            memberMobileTv = itemView.findViewById(R.id.text_member_mobile);
            text_c_type = itemView.findViewById(R.id.text_c_type);
            text_classified_way = itemView.findViewById(R.id.text_classified_way);
            joinedStatusTv = itemView.findViewById(R.id.text_joined_status);
            editButton = itemView.findViewById(R.id.button_edit);
            deleteButton = itemView.findViewById(R.id.button_delete);
            checkBox = itemView.findViewById(R.id.checkbox_member);
            shareButton = itemView.findViewById(R.id.button_share);
            approveButton = itemView.findViewById(R.id.button_approve);
        }
    }

    /**
     * Circle row with a live map preview. The MapView gets onCreate(null) and an async map request
     * when the holder is built, and googleMap stays null until onMapReady. A bind that happens
     * before then leaves the camera unpositioned until the row is bound again.
     */
    public class Member_ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        RoundedImageView imageViewProfile;
        TextView textViewName;
        TextView textViewStatus;
        TextView textViewAddress;

        FrameLayout cardViewMapPreview;
        MapView mapPreview;
        Button btn_places;
        ImageButton btn_info;
        private GoogleMap googleMap;

        public Member_ViewHolder(View itemView) {
            super(itemView);
            imageViewProfile = itemView.findViewById(R.id.imageViewProfile);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewStatus = itemView.findViewById(R.id.textViewStatus);
            textViewAddress = itemView.findViewById(R.id.textViewAddress);

            mapPreview = itemView.findViewById(R.id.mapView);
            btn_places = itemView.findViewById(R.id.btn_places);
            btn_info = itemView.findViewById(R.id.imageViewMoreOptions);
            cardViewMapPreview = itemView.findViewById(R.id.cardViewMapPreview);

            // Initialize the MapView
            if(mapPreview != null) {
                mapPreview.onCreate(null); // Needed for MapView lifecycle management
                mapPreview.getMapAsync(this); // Set the OnMapReadyCallback
            }

        }

        // Method to bind data, called from the adapter
        public void bind(CommunityMember member,int position) {
            // The position captured at bind time is the one passed to onMemberClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMemberItemClick.onMemberClick(member,position);
                }
            });

            btn_places.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMemberItemClick.addPlaces(member);
                }
            });

            // The map is cleared before adding the marker so a recycled preview does not keep the
            // previous member's marker; zoom level 15, and non-numeric coordinates are ignored.
            if (googleMap != null && mapPreview != null) {
                try {
                if( (member.getLatitude() !=null) && (member.getLangitude() !=null)) {
                    LatLng memberPosition = new LatLng(Double.parseDouble(member.getLatitude()), Double.parseDouble(member.getLangitude()));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(memberPosition, 15));
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions().position(memberPosition));
                }
                } catch (NumberFormatException ignored) {}

            }

            btn_info.setOnClickListener(v -> showUserControlInfoDialog(itemView.getContext()));
            // A tap on the preview opens ActivityMap with extras circleid, userno and flag set to
            // true, started from the adapter's context.
            mapPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityMap.class);
                    intent.putExtra("circleid", member.getCommunityId());
                    intent.putExtra("userno", member.getMemberPhone());
                    intent.putExtra("flag",true);
                    context.startActivity(intent);
                }
            });

        }

        // --- MapView Lifecycle Management ---
        public void onResume() {
            if (mapPreview != null) {
                mapPreview.onResume();
            }
        }

        public void onPause() {
            if (mapPreview != null) {
                mapPreview.onPause();
            }
        }

        public void onDestroy() {
            if (mapPreview != null) {
                mapPreview.onDestroy();
            }
        }
        // --- End MapView Lifecycle Management ---

        @Override
        public void onMapReady(GoogleMap map) {
            googleMap = map;
            // Disable scroll gestures for the preview map
            googleMap.getUiSettings().setScrollGesturesEnabled(false);


        }
    }

    /**
     * Holds the item_add_member views used for the compact contact row.
     */
    private class CloseCircleViewHolder extends RecyclerView.ViewHolder {
        TextView contact_name,contact_status,text_joined_status;
        ImageView profile_image,edit_icon,delete_icon;
        public CloseCircleViewHolder(View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            contact_name=itemView.findViewById(R.id.contact_name);
            contact_status=itemView.findViewById(R.id.contact_status);
            text_joined_status=itemView.findViewById(R.id.text_joined_status);
            edit_icon=itemView.findViewById(R.id.edit_icon);
            delete_icon=itemView.findViewById(R.id.delete_icon);

        }
    }

    /**
     * Stores the given list reference as is and redraws every row with notifyDataSetChanged.
     */
    public void notifyChange(List<CommunityMember>memberList)
    {
        this.memberList=memberList;
        notifyDataSetChanged();
    }
}
