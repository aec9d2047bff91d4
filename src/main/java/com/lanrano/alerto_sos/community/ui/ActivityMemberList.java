package com.lanrano.alerto_sos.community.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.module.CommunityMemberResponse;
import com.lanrano.alerto_sos.community.module.Member;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The members of one community (from CommunityListActivity): the owner adds, edits, approves and
 * removes members; everyone can share the app with a member. The list comes from the local
 * database and is downloaded when it is empty or on refresh.
 */
public class ActivityMemberList extends BaseActivity implements ShareDialog.OnSend {

    private int communityId, communityCategory, classifiedMember;
    private String communityName, communityOwner, classifiedArea, cType;
    private boolean isAdmin;
    private DatabaseHelper db;
    private SharePref sharePref;
    private MemberAdapter adapter;
    private TextView tvNoData;
    private ShareDialog shareDialog;

    private final ActivityResultLauncher<Intent> launcherMember = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> loadMembers());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        db = new DatabaseHelper(this);
        sharePref = new SharePref(this);

        Intent intent = getIntent();
        communityId = intent.getIntExtra("COMMUNITY_ID", 0);
        communityName = intent.getStringExtra("COMMUNITY_NAME");
        communityOwner = intent.getStringExtra("COMMUNITY_OWNER");
        communityCategory = intent.getIntExtra("COMMUNITY_CATEGORY", 0);
        classifiedArea = intent.getStringExtra("COMMUNITY_CLASSIFIED_AREA");
        classifiedMember = intent.getIntExtra("COMMUNITY_CLASSIFIED_MEMBER", 0);
        cType = intent.getStringExtra("C_TYPE");
        isAdmin = communityOwner != null && communityOwner.equals(sharePref.getUserLogin());

        TextView txtTitle = findViewById(R.id.txtv_title);
        TextView tvCommunityName = findViewById(R.id.tv_community_name);
        tvNoData = findViewById(R.id.tvNoData);
        Button btnAddMember = findViewById(R.id.btn_add_member);
        ImageButton btnRefresh = findViewById(R.id.btn_refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        txtTitle.setText(R.string.community_members);
        tvCommunityName.setText(communityName);
        btnAddMember.setVisibility(isAdmin && intent.getBooleanExtra("ADD", false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        btnAddMember.setOnClickListener(v -> openMember(0));
        btnRefresh.setOnClickListener(v -> downloadMembers());

        adapter = new MemberAdapter(new ArrayList<>(), this, new MemberAdapter.OnMemberItemClick() {
            @Override
            public void addPlaces(CommunityMember member) {
            }

            @Override
            public void onMemberClick(CommunityMember member, int position) {
            }

            @Override
            public void onEditClick(CommunityMember member) {
                openMember(member.getServerId());
            }

            @Override
            public void onDeleteClick(CommunityMember member) {
                confirmDelete(member);
            }

            @Override
            public void onSelectedCommunity(CommunityMember member) {
            }

            @Override
            public void onApproveClick(CommunityMember member) {
                approve(member);
            }

            @Override
            public void onShareClick(CommunityMember member) {
                if (shareDialog != null && shareDialog.isVisible()) shareDialog.dismiss();
                shareDialog = new ShareDialog(ActivityMemberList.this, member.getMemberName(),
                        member.getMemberPhone(), "Share App", communityId);
                shareDialog.show(getSupportFragmentManager(), shareDialog.getTag());
            }
        }, isAdmin, 0, cType, communityCategory, classList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        if (loadMembers() == 0) downloadMembers();
    }

    @Override
    public void onSendS() {
    }

    /** "0 Select Class" and one "number name" entry per "number*name" of the classified areas. */
    private ArrayList<String> classList() {
        ArrayList<String> list = new ArrayList<>();
        if (classifiedMember == 1 && classifiedArea != null) {
            list.add("0 Select Class");
            for (String area : classifiedArea.split("#")) {
                String[] parts = area.split("\\*");
                if (parts.length == 2) list.add(parts[0] + " " + parts[1]);
            }
        }
        return list;
    }

    private int loadMembers() {
        List<CommunityMember> members = db.getCommunityMembersByServerId(communityId);
        adapter.notifyChange(members);
        tvNoData.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
        return members.size();
    }

    private void openMember(int memberServerId) {
        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra("COMMUNITY_ID", communityId);
        intent.putExtra("COMMUNITY_NAME", communityName);
        intent.putExtra("COMMUNITY_OWNER", communityOwner);
        intent.putExtra("TYPE", 0);
        intent.putExtra("MEMBER_ID", memberServerId);
        intent.putExtra("C_TYPE", cType);
        launcherMember.launch(intent);
    }

    private void downloadMembers() {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.refreshing_members));
        progress.setCancelable(false);
        progress.show();
        CommunityMemberWebAPIs webAPIs = new CommunityMemberWebAPIs(this, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int id) {
                progress.dismiss();
                loadMembers();
            }

            @Override
            public void OnSuccess(int id, int type) {
                progress.dismiss();
            }

            @Override
            public void OnFailed() {
                progress.dismiss();
                Toast.makeText(ActivityMemberList.this, R.string.failed_to_refresh, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnNoData() {
                progress.dismiss();
                loadMembers();
            }
        });
        if (isAdmin) {
            webAPIs.DownloadCommunityMembers(communityId);
        } else {
            webAPIs.DownloadOwnCommunityMembers(communityId, sharePref.getUserLogin());
        }
    }

    private void confirmDelete(CommunityMember member) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.remove_member)
                .setMessage(getString(R.string.remove_member_from_community, member.getMemberName()))
                .setPositiveButton(R.string.remove_member_confirm, (dialog, which) -> send(
                        RetrofitClient.getClient().create(APIServices.class).deleteJoinStatusDetails(member.getServerId()),
                        true, member))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void approve(CommunityMember member) {
        send(RetrofitClient.getClient().create(APIServices.class).approveMember(member.getServerId()), false, member);
    }

    /** Sends an approve or remove request; on the server's yes the local row follows. */
    private void send(Call<CommunityMemberResponse> call, boolean remove, CommunityMember member) {
        call.enqueue(new Callback<CommunityMemberResponse>() {
            @Override
            public void onResponse(Call<CommunityMemberResponse> call, Response<CommunityMemberResponse> response) {
                CommunityMemberResponse body = response.body();
                List<Member> result = body == null ? null
                        : remove ? body.getDeleteJoinStatusDetailsResult() : body.getApproveMemberResult();
                if (!response.isSuccessful() || result == null || result.isEmpty()
                        || result.get(0).getError() != null || result.get(0).getNoData() != null) {
                    Toast.makeText(ActivityMemberList.this, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (remove) {
                    db.deleteMemberFromCommunity(member.getServerId());
                } else {
                    db.updateApprovedCommunityMember(member.getServerId());
                }
                loadMembers();
            }

            @Override
            public void onFailure(Call<CommunityMemberResponse> call, Throwable t) {
                Toast.makeText(ActivityMemberList.this, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
