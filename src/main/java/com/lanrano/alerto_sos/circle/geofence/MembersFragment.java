/*
 * Shows the members of one community in a list and keeps that list in step with the local database
 * and the server. The community id comes from the argument bundle built by getInstance. It is read
 * in onCreateView and then keys every database and server call. onViewCreated must build the
 * adapter in setCircleMember before the first updatemember, because updatemember pushes each
 * reloaded list into that adapter. Adding a member, finishing a server refresh and adding a place
 * all end in updatemember, which also tells the host activity through OnDataUpdateListener whether
 * any members exist.
 */
package com.lanrano.alerto_sos.circle.geofence;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.ui.AddMemberActivity;
import com.lanrano.alerto_sos.community.ui.MemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class MembersFragment extends Fragment implements AddGeofenceDialog.OnAddGeofenceSelectedListener {

    LinearLayout btnAddPerson;
    private RecyclerView recycler_View_circle;
    ImageView btnRefreshMembers;
    ImageView btn_refresh_top;
    int communityId;
    DatabaseHelper db;
    private MemberAdapter adapter;
    private List<CommunityMember> memberList;
    /**
     * Looked up by the community's numeric type string minus one, so type "1" gives "Housing
     * Society" and type "3" gives "Village".
     */
    private final String[] communityTypes = {"Housing Society", "School", "Village", "Political Party", "Other"};
    private ActivityResultLauncher<Intent> launcherAddMember;

    /**
     * The host activity, captured in onAttach; it receives tapped members and the has-data flag.
     */
    private OnDataUpdateListener mListener;
    /**
     * Kept only so onDestroyView can close a refresh dialog that is still open when the view goes
     * away.
     */
    private ProgressDialog refreshDialog;

    /**
     * Use this factory rather than the constructor, because onCreateView reads the id back from
     * the "communityId" argument.
     */
    public static MembersFragment getInstance(int communityId){
        MembersFragment membersFragment=new MembersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        membersFragment.setArguments(bundle);
        return membersFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        communityId = getArguments().getInt("communityId");
        return inflater.inflate(R.layout.fragment_members, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        db=new DatabaseHelper(requireContext());

        recycler_View_circle=view.findViewById(R.id.recyclerView);
        btnAddPerson=view.findViewById(R.id.btn_add_person);
        btnRefreshMembers=view.findViewById(R.id.btn_refresh_members);
        btn_refresh_top=view.findViewById(R.id.btn_refresh_top);
        recycler_View_circle.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Starts empty, so the adapter is built over an empty list and the rows arrive with the
        // updatemember call below.
        memberList=new ArrayList<>();

        setCircleMember();

        // Whatever result AddMemberActivity returns, including a cancel, the list is reloaded from
        // the database.
        launcherAddMember = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                updatemember();
            }
        });
        btnAddPerson.setOnClickListener(v -> addCommunityMember());
        updatemember();
        btnRefreshMembers.setOnClickListener(v -> refreshMembers());
        btn_refresh_top.setOnClickListener(v -> refreshMembers());
    }

    /**
     * Passes the community's server id, name and owner number to AddMemberActivity, and the result
     * comes back through launcherAddMember.
     */
    private void addCommunityMember(){
        Community community = db.getCommunity(communityId);
        Intent intent = new Intent(requireContext(), AddMemberActivity.class);
        intent.putExtra("COMMUNITY_ID", community.getServerId());
        intent.putExtra("COMMUNITY_NAME", community.getName());
        intent.putExtra("COMMUNITY_OWNER", community.getOwnerNo());
        intent.putExtra("TYPE", 1);
        launcherAddMember.launch(intent);
    }

    /**
     * Implemented by the host activity: the first method receives a tapped member and its row
     * position, and the second learns whether the list holds any members.
     */
    public interface OnDataUpdateListener{
        void onDataUpdateRequest(CommunityMember communityMember, int position);
        void onDataUpdateRequest(boolean haud_data);
    }

    /**
     * Called when a place has been added from the geofence dialog; the isAdded check avoids
     * touching the view after the fragment has been detached.
     */
    @Override
    public void onAddGeofenceSelected() {
        if (isAdded()) { // safeguard to ensure fragment is attached
            updatemember();
        }
    }

    @Override
    public void onRequestLocationPermission() {
        // Not used in this fragment
    }

    /**
     * Refresh members from server then update UI. Uses CommunityMemberWebAPIs.
     */
    public void refreshMembers() {
        // Without a local community row there is nothing to download for, so no dialog is shown.
        Community community = db.getCommunity(communityId);
        if (community == null) return;
        // The dialog can't be cancelled, so each callback below has to dismiss it.
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setMessage("Refreshing members...");
        dialog.setCancelable(false);
        dialog.show();
        refreshDialog = dialog;
        CommunityMemberWebAPIs webAPIs = new CommunityMemberWebAPIs(requireContext(), new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int newCmId) {
                dialog.dismiss();
                updatemember();
            }

            @Override
            public void OnSuccess(int communityId, int newCmId) {
                dialog.dismiss();
            }

            @Override
            public void OnFailed() {
                dialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(requireContext(), "Failed to refresh", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void OnNoData() {
                dialog.dismiss();
                // The toast appears only when nothing is listed locally either, and the list is
                // reloaded in both cases.
                if (isAdded() && (memberList == null || memberList.isEmpty())) {
                    Toast.makeText(requireContext(), "No members on server", Toast.LENGTH_SHORT).show();
                }
                updatemember();
            }
        });

        // The community's owner downloads the full member list, and any other user calls
        // DownloadOwnCommunityMembers with their login phone.
        String phone = new SharePref(requireContext()).getUserLogin();
        if (community.getOwnerNo().equals(phone)) {
            webAPIs.DownloadCommunityMembers(communityId);
        } else {
            webAPIs.DownloadOwnCommunityMembers(communityId, new SharePref(requireContext()).getUserLogin());
        }
    }

    /**
     * Reloads the members stored for communityId, hands them to the adapter and reports to the
     * host whether the list is empty.
     */
    public void updatemember() {
        memberList = db.getCommunityMembersByServerId(communityId);

        // instead directly call listener
        if (mListener != null) {
            mListener.onDataUpdateRequest(!memberList.isEmpty());
        }

        if (memberList.isEmpty()){

        }

        adapter.notifyChange(memberList);
        mListener.onDataUpdateRequest(!memberList.isEmpty());
    }
    /**
     * Does the same reload as updatemember but doesn't report to the host activity.
     */
    public void updatemembernew() {
        memberList = db.getCommunityMembersByServerId(communityId);

        if (memberList.isEmpty()){

        }

        adapter.notifyChange(memberList);
    }

    /**
     * Reloads through a new DatabaseHelper instead of the shared db field.
     */
    private void onupdatemember() {

        DatabaseHelper databaseHelper = new DatabaseHelper(requireContext());

        if (mListener != null) {
            // instead directly call listener
            mListener.onDataUpdateRequest(memberList.size() > 0);
        }
        memberList = databaseHelper.getCommunityMembersByServerId(communityId);

        adapter.notifyChange(memberList);
        mListener.onDataUpdateRequest(memberList.size() > 0);
    }

    /**
     * Builds the MemberAdapter from the community's criteria, type label and class list, then
     * attaches it to the RecyclerView.
     */
    private void setCircleMember(){

        Community community = db.getCommunity(communityId);

        String type = "";
        int userType = 0;
        ArrayList<String> class_type = new ArrayList<>();
        // The three steps run in order inside one try. If one throws, the values not yet set keep
        // their defaults above. A missing community, a non-numeric or out-of-range type, or a
        // failing class parse can each throw. For example, type "9" throws at the array lookup
        // after userType has already been set, so class_type stays empty.
        try {
            userType=community.getCriteria();
            type = communityTypes[Integer.parseInt(community.getC_Type()) - 1];
            class_type = getClassifiedArea(community.getClassifiedMember(), community.getClassifiedAreas());
        } catch (Exception e) {

        }
       
        adapter = new MemberAdapter(memberList, requireContext(), new MemberAdapter.OnMemberItemClick() {
            @Override
            public void onEditClick(CommunityMember communityMember) {

            }

            @Override
            public void onDeleteClick(CommunityMember communityMember) {

            }

            @Override
            public void onShareClick(CommunityMember communityMember) {

            }

            @Override
            public void onSelectedCommunity(CommunityMember communityMember) {

            }

            @Override
            public void onApproveClick(CommunityMember communityMember) {

            }

            // Logs the member, then passes it and its row position to the host; any exception is
            // printed rather than thrown, so a failed call doesn't crash the list.
            @Override
            public void onMemberClick(CommunityMember communityMember,int poss) {
                try {
                    Log.d("MemberClick", "Member clicked: " + communityMember.getMemberName());
                    Log.d("MemberClick", "Member Latitude: " + communityMember.getLatitude());
                    Log.d("MemberClick", "Member Longitude: " + communityMember.getLangitude());
                    Log.d("MemberClick", "Member Name: " + communityMember.getMemberName());

                    mListener.onDataUpdateRequest(communityMember,poss);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void addPlaces(CommunityMember communityMember) {
                // Opens the add-place dialog for this member's community and phone, shown through
                // the child fragment manager.
                AddGeofenceDialog dialog = AddGeofenceDialog.newInstance(communityMember.getCommunityId(), communityMember.getMemberPhone());
                dialog.show(getChildFragmentManager(), "Add");
            }

        }, false, 2, type, userType, class_type);
        recycler_View_circle.setAdapter(adapter);
    }
    /**
     * Returns entries only when member is 1. The first entry is then the "0 Select Class"
     * placeholder, and each "#"-separated entry of the form name*label becomes "name label". For
     * example, "A*North#B*South" gives ["0 Select Class", "A North", "B South"]. Any other member
     * value gives an empty list.
     */
    private ArrayList<String> getClassifiedArea(int member, String area) {
        ArrayList<String> class_type = new ArrayList<>();
        if (member == 1) {
            class_type.add("0 Select Class");
            if (area!=null && !area.isEmpty()) {
                String[] area_list = area.split("#");
                for (int i = 0; i < area_list.length; i++) {
                    String[] area_val = area_list[i].split("\\*");
                    // Entries that don't split into exactly two parts are skipped, and only
                    // indexes 0 to 26, the first 27 entries, are considered.
                    if (area_val.length == 2 && i <= 26) {
                        class_type.add(area_val[0] + " " + area_val[1]);
                    }
                }
            }
        }
        return class_type;
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that a refresh still running doesn't leave a dialog tied to a window
        // that is going away.
        if (refreshDialog != null && refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        refreshDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnDataUpdateListener; any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof OnDataUpdateListener) {
            mListener = (OnDataUpdateListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnDataUpdateListener");
        }
    }
}
