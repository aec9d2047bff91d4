/*
 * Keeps community membership in step between the local database and the server. It uploads members
 * not yet synced, sends join or leave status, creates member rows locally and then uploads them,
 * and downloads member lists into local storage. Every network call is enqueued, so results reach
 * the caller later through the OnResponse listener passed to the constructor, never as return
 * values. The add methods write a row first and then start an upload on a second instance whose
 * listener reshapes the result before forwarding it to this instance's listener.
 */
package com.lanrano.alerto_sos.community.apis;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.module.CommunityMemberResponse;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance is bound to one listener, so an instance serves one caller at a time; the add
 * methods create an extra instance to intercept upload results.
 */
public class CommunityMemberWebAPIs {

    Context context;
    /**
     * Receives every outcome of every call made on this instance; it is dereferenced without a
     * null check, so it must be non-null.
     */
    CommunityMemberWebAPIs.OnResponse onUpload;
    DatabaseHelper databaseHelper;
    /**
     * Gives the logged-in user's phone and name; the upload and single-member add paths
     * dereference getUserLogin() directly, so a user must be logged in.
     */
    private SharedPrefManager sharePref;

    /**
     * Only selfaddMember reports through the two-argument OnSuccess; the other paths use the
     * one-argument form. OnNoData comes only from the two download methods that check for a
     * no-data marker, or is forwarded by the add wrappers.
     */
    public interface OnResponse {
        void OnSuccess(int communityId);

        void OnSuccess(int communityId, int type);

        void OnFailed();

        void OnNoData();
    }

    public CommunityMemberWebAPIs(Context context, CommunityMemberWebAPIs.OnResponse onUpload) {
        this.context = context;
        this.onUpload = onUpload;
        this.databaseHelper = new DatabaseHelper(context);
        this.sharePref = new SharedPrefManager(context);
    }

    /**
     * Sends every locally unsynced member for the logged-in phone in one request and writes the
     * returned server IDs back onto the local rows. If nothing is unsynced, an empty JSON array is
     * still sent.
     */
    public void uploadCommunityMember() {

        List<CommunityMember> communities = databaseHelper.getUnSyncCommunityMembers(sharePref.getUserLogin()
                .getPhoneNumber());

        // 1. Convert model list to JSON
        Gson gson = new Gson();
        // Gson turns the list into a JSON array of member objects; an empty list yields an empty
        // array, never null.
        JsonArray jsonArray = gson.toJsonTree(communities).getAsJsonArray();

        // 2. Convert JSON to Raw String
        String rawBody = jsonArray.toString();

        // Debug log of the raw body
        Log.d("RAW_BODY", rawBody);

        // 3. Create Retrofit Request Body
        RequestBody body = RequestBody.create(
                MediaType.parse("text/plain; charset=utf-8"), rawBody);

        // 4. Call the API
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        // The result list is read from getUploadCommunitymemberdetailsResult; each entry is
        // expected to carry both the local ID that was sent and the ID the server assigned.
        apiServices.uploadCommunityMemberDetails2(body)
                .enqueue(new Callback<CommunityMemberResponse>() {

                    @Override
                    public void onResponse(Call<CommunityMemberResponse> call,
                            Response<CommunityMemberResponse> response) {
                        // A non-2xx status or an empty body is reported as OnFailed, the same as a
                        // transport error.
                        if (response.isSuccessful() && response.body() != null) {

                            List<CommunityMember> uploadCommunity = response.body()
                                    .getUploadCommunitymemberdetailsResult();

                            if (uploadCommunity != null && !uploadCommunity.isEmpty()) {
                                for (CommunityMember m : uploadCommunity) {
                                    try {
                                        String localIdStr = m.getLocalId();
                                        String serverIdStr = String.valueOf(m.getServerId());

                                        // A null or empty local ID becomes 0, and non-numeric text
                                        // throws NumberFormatException. The exception is caught
                                        // below, so one bad entry is logged and the loop goes on
                                        // to the next member.
                                        int localId = (localIdStr != null && !localIdStr.isEmpty())
                                                ? Integer.parseInt(localIdStr)
                                                : 0;

                                        int serverId = (serverIdStr != null && !serverIdStr.isEmpty())
                                                ? Integer.parseInt(serverIdStr)
                                                : 0;

                                        // Only positive pairs are written: for example, local "12"
                                        // and server 305 call updateCommunityMember("12", 305),
                                        // while a server ID of 0 is only logged.
                                        if (localId > 0 && serverId > 0) {
                                            // Update local DB with server ID
                                            databaseHelper.updateCommunityMember(String.valueOf(localId), serverId);
                                        } else {
                                            Log.e("UploadDebug", "Skipping invalid IDs: " + localIdStr + ", "
                                                    + serverIdStr);
                                        }
                                    } catch (NumberFormatException e) {
                                        Log.e("UploadDebug", "Invalid number format for member IDs", e);
                                    }
                                }

                                // Only the first entry's server ID is passed to the listener, even
                                // when several members were uploaded; if it cannot be parsed, 0 is
                                // reported, so 0 can mean either case.
                                try {
                                    String firstServerIdStr = String.valueOf(uploadCommunity.get(0).getServerId());
                                    int firstServerId = (firstServerIdStr != null && !firstServerIdStr.isEmpty())
                                            ? Integer.parseInt(firstServerIdStr)
                                            : 0;
                                    onUpload.OnSuccess(firstServerId);
                                } catch (NumberFormatException e) {
                                    onUpload.OnSuccess(0);
                                }

                            } else {
                                // A missing or empty result list counts as failure here, not as
                                // OnNoData, even when an empty array was sent.
                                onUpload.OnFailed();
                            }
                        } else {
                            onUpload.OnFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommunityMemberResponse> call, Throwable t) {
                        Log.e("UploadError", "Upload failed: " + t.getMessage());
                        onUpload.OnFailed();
                    }
                });

    }

    /**
     * Status "1" always goes straight to the server. Any other status looks up the local
     * community, which must exist because it is dereferenced. Public communities (isPublic 1) go
     * through addMember, which stores a member row and uploads it. All other communities send the
     * status to the server. The status must be non-null because equals is called on it.
     */
    public void uploadJoinMember(int communityid, String status, String memberPhone) {
        if (status.equals("1")) {
            uploadJoinMemberfinal(communityid, status, memberPhone);
        } else {
            Community community = databaseHelper.getCommunity(communityid);
            if (community.getIsPublic() == 1) {

                addMember(memberPhone, community);

            } else {

                uploadJoinMemberfinal(communityid, status, memberPhone);

            }

        }
    }

    /**
     * Builds a one-element JSON array holding the status, community ID, phone and today's date as
     * yyyy-MM-dd, taken from the device clock in its default time zone.
     */
    private void uploadJoinMemberfinal(int communityid, String status, String memberPhone) {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("JoinStatus", status);
        jsonObject.addProperty("communityId", communityid);
        jsonObject.addProperty("memberPhone", memberPhone);
        jsonObject.addProperty("joinDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        jsonArray.add(jsonObject);
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.updateJoinStatusDate(jsonArray).enqueue(new Callback<CommunityMemberResponse>() {
            @Override
            public void onResponse(Call<CommunityMemberResponse> call, Response<CommunityMemberResponse> response) {
                if (response.isSuccessful()) {
                    CommunityMemberResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<CommunityMember> uploadCommunity = responsebody.getUpdateJoinStatusDateResult();
                        // Only the first entry is checked for error or no-data markers; if it is
                        // clean, every entry is applied. A no-data marker is reported as OnFailed
                        // here, never OnNoData.
                        if (uploadCommunity != null && !uploadCommunity.isEmpty()
                                && uploadCommunity.get(0).getError() == null && uploadCommunity.get(0).getNoData() == null) {
                            for (int i = 0; i < uploadCommunity.size(); i++) {
                                // Status "1" marks each returned member as joined, and any other
                                // status marks it as left. The community row is updated with the
                                // same ID on every pass, so repeating it does not change the
                                // result.
                                if (status.equals("1")) {
                                    databaseHelper.updateJoinCommunityMember(uploadCommunity.get(i).getServerId());
                                    databaseHelper.updateJoinCommunity(communityid);
                                } else {
                                    databaseHelper.updateLeaveCommunityMember(uploadCommunity.get(i).getServerId());
                                    databaseHelper.updateLeaveCommunity(communityid);
                                }
                            }
                            // The listener gets the first returned entry's server ID, whatever the
                            // number of entries.
                            onUpload.OnSuccess(uploadCommunity.get(0).getServerId());
                        } else {
                            onUpload.OnFailed();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityMemberResponse> call, Throwable t) {
                onUpload.OnFailed();
            }
        });
    }

    /**
     * Adds one member row per selected community and then runs a single upload of all unsynced
     * members. An empty list writes nothing, but the upload still runs.
     */
    public void addMember(String memberPhone, String name,
            List<Community> selectedCommunityNames) {
        // Each row starts with server ID 0, role 0, join status "0" and blank email, address and
        // gender, and is linked through the community's server ID rather than a local ID.
        for (int i = 0; i < selectedCommunityNames.size(); i++) {
            CommunityMember member = new CommunityMember();
            member.setMemberName(name);
            member.setMemberPhone(memberPhone);
            member.setMemberEmail("");
            member.setRole(0);
            member.setWord_no(0);
            member.setMemberAddress("");
            member.setJoinDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            member.setCommunityId(selectedCommunityNames.get(i).getServerId());
            member.setServerId(0);
            member.setGender("");
            member.setJoinStatus("0");
            // Approval is set to 0 only for type-0 communities; for other types the member keeps
            // whatever default the model gives it.
            if (selectedCommunityNames.get(i).getType() == 0) {

                member.setApproved(0);
            }

            databaseHelper.addOrUpdateCommunityMember(member);
        }
        // The inner listener replaces any server ID with 0, so callers of this overload learn only
        // that the upload succeeded.
        new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int serverId) {

                 onUpload.OnSuccess(0);
                 
            }

            @Override
            public void OnSuccess(int serverId, int type) {

                 onUpload.OnSuccess(0);
                 
             }

            @Override
            public void OnFailed() {
                onUpload.OnFailed();
            }

            @Override
            public void OnNoData() {
                onUpload.OnNoData();
            }
        }).uploadCommunityMember();

    }

    /**
     * Adds the logged-in user as a role-2 member of one community, with a name built as first
     * name, a space and last name. Success reports the community's server ID, not the uploaded
     * member's.
     */
    public void addMember(String memberPhone, Community community) {

        CommunityMember member = new CommunityMember();
        member.setMemberName(sharePref.getUserLogin().getF_name() + " " + sharePref.getUserLogin().getL_name());
        member.setMemberPhone(memberPhone);
        member.setMemberEmail("");
        member.setRole(2);
        member.setWord_no(0);
        member.setMemberAddress("");
        member.setJoinDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        member.setCommunityId(community.getServerId());
        member.setServerId(0);
        member.setGender("");
        member.setJoinStatus("0");
        // As in the list version, only type-0 communities set approval to 0 explicitly.
        if (community.getType() == 0) {
            member.setApproved(0);
        }

        databaseHelper.addOrUpdateCommunityMember(member);
        // The two-argument OnSuccess is left empty because uploadCommunityMember only calls the
        // one-argument form.
        new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int serverId) {

                onUpload.OnSuccess(community.getServerId());
            }

            @Override
            public void OnSuccess(int serverId, int type) {

            }

            @Override
            public void OnFailed() {
                onUpload.OnFailed();
            }

            @Override
            public void OnNoData() {
                onUpload.OnNoData();
            }
        }).uploadCommunityMember();

    }

    /**
     * Adds the logged-in user as a role-0 member of one community. Success is reported through the
     * two-argument OnSuccess with the community's server ID and type, so the caller can tell
     * community types apart.
     */
    public void selfaddMember(String memberPhone, Community community) {

        CommunityMember member = new CommunityMember();
        member.setMemberName(sharePref.getUserLogin().getF_name() + " " + sharePref.getUserLogin().getL_name());
        member.setMemberPhone(memberPhone);
        member.setMemberEmail("");
        member.setRole(0);
        member.setWord_no(0);
        member.setMemberAddress("");
        member.setJoinDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        member.setCommunityId(community.getServerId());
        member.setServerId(0);
        member.setGender("");
        // Type 1 stores isApproved 1 and every other type stores 0, so unlike the add methods this
        // field is always set.
        if (community.getType() == 1) {
            member.setIsApproved(1);
        } else {

            member.setIsApproved(0);
        }

        member.setJoinStatus("0");
        // The community is flagged before the member row is stored and uploaded. Nothing here
        // clears that flag if the upload later fails.
        databaseHelper.updateSelfJoinCommunity(community.getServerId());
        databaseHelper.addOrUpdateCommunityMember(member);
        new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int serverId) {

                onUpload.OnSuccess(community.getServerId(), community.getType());
            }

            @Override
            public void OnSuccess(int serverId, int type) {

            }

            @Override
            public void OnFailed() {
                onUpload.OnFailed();
            }

            @Override
            public void OnNoData() {
                onUpload.OnNoData();
            }
        }).uploadCommunityMember();

    }

    /**
     * Fetches all members of a community and stores each one, reporting the requested community ID
     * on success. An error marker or empty list leads to OnFailed and a no-data marker to
     * OnNoData.
     */
    public void DownloadCommunityMembers(int communityid) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.DownloadCommunityMemberdetails(communityid).enqueue(new Callback<CommunityMemberResponse>() {
            @Override
            public void onResponse(Call<CommunityMemberResponse> call, Response<CommunityMemberResponse> response) {
                if (response.isSuccessful()) {
                    CommunityMemberResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<CommunityMember> downloadCommunitydetailsResult = responsebody
                                .getDownloadCommunityMemberdetailsResult();
                        // Only the first entry is checked for error or no-data markers before all
                        // entries are written.
                        if (downloadCommunitydetailsResult != null && !downloadCommunitydetailsResult.isEmpty()
                                && downloadCommunitydetailsResult.get(0).getError() == null
                                && downloadCommunitydetailsResult.get(0).getNoData() == null) {
                            for (int i = 0; i < downloadCommunitydetailsResult.size(); i++) {
                                CommunityMember community = downloadCommunitydetailsResult.get(i);
                                // The server's id field is copied into serverId so that local rows
                                // carry the server's key; status is set to 1 on every downloaded
                                // row.
                                community.setServerId(downloadCommunitydetailsResult.get(i).getId());
                                community.setStatus(1);
                                // An empty join status is stored as "0"; getJoinStatus() is
                                // dereferenced, so a null value here would throw.
                                community.setJoinStatus(downloadCommunitydetailsResult.get(i).getJoinStatus().isEmpty()
                                        ? "0"
                                        : downloadCommunitydetailsResult.get(i).getJoinStatus());
                                databaseHelper.addOrUpdateCommunityMember(community);
                            }
                            onUpload.OnSuccess(communityid);
                        } else if (downloadCommunitydetailsResult == null || downloadCommunitydetailsResult.isEmpty()
                                || downloadCommunitydetailsResult.get(0).getError() != null) {
                            onUpload.OnFailed();
                        } else if (downloadCommunitydetailsResult.get(0).getNoData() != null) {
                            onUpload.OnNoData();
                        } else {
                            onUpload.OnFailed();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityMemberResponse> call, Throwable t) {
                t.printStackTrace();
                onUpload.OnFailed();
            }
        });
    }

    /**
     * Works like DownloadCommunityMembers but also sends createdby, reads
     * getDownloadCommunityMembersResult, and copies each member's isApproved value into approved
     * before storing it.
     */
    public void DownloadOwnCommunityMembers(int communityid, String createdby) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.DownloadCommunityMemberdetails(communityid, createdby).enqueue(new Callback<CommunityMemberResponse>() {
            @Override
            public void onResponse(Call<CommunityMemberResponse> call, Response<CommunityMemberResponse> response) {
                if (response.isSuccessful()) {
                    CommunityMemberResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<CommunityMember> downloadCommunitydetailsResult = responsebody
                                .getDownloadCommunityMembersResult();
                        if (downloadCommunitydetailsResult != null && !downloadCommunitydetailsResult.isEmpty()
                                && downloadCommunitydetailsResult.get(0).getError() == null
                                && downloadCommunitydetailsResult.get(0).getNoData() == null) {
                            for (int i = 0; i < downloadCommunitydetailsResult.size(); i++) {
                                CommunityMember community = downloadCommunitydetailsResult.get(i);
                                community.setServerId(downloadCommunitydetailsResult.get(i).getId());
                                community.setStatus(1);
                                community.setJoinStatus(downloadCommunitydetailsResult.get(i).getJoinStatus().isEmpty()
                                        ? "0"
                                        : downloadCommunitydetailsResult.get(i).getJoinStatus());
                                // Without this copy, the approval value from the server would not
                                // be stored through the approved field.
                                community.setApproved(downloadCommunitydetailsResult.get(i).getIsApproved());
                                databaseHelper.addOrUpdateCommunityMember(community);
                            }

                            // serverId was just set from the first entry's id, so the value
                            // reported is the first downloaded member's server-side ID. For
                            // example, a first entry with id 88 reports 88, not the community ID.
                            onUpload.OnSuccess(downloadCommunitydetailsResult.get(0).getServerId());
                        } else if (downloadCommunitydetailsResult == null || downloadCommunitydetailsResult.isEmpty()
                                || downloadCommunitydetailsResult.get(0).getError() != null) {
                            // When the first entry has a no-data marker and no error, the next
                            // branch reports OnNoData; no other branch is left.
                            onUpload.OnFailed();
                        } else if (downloadCommunitydetailsResult.get(0).getNoData() != null) {
                            onUpload.OnNoData();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityMemberResponse> call, Throwable t) {
                t.printStackTrace();
                onUpload.OnFailed();
            }
        });
    }

    /**
     * Fetches a community's members, passing the fixed value 1 as the second argument. It reports
     * the first member's server ID on success, and any error or no-data marker is reported as
     * OnFailed.
     */
    public void DownloadJoinedCommunityMembers(int communityid) {
        RetrofitClient.getClient().create(APIServices.class).DownloadJoinedCommunityMemberdetails(communityid, 1)
                .enqueue(new Callback<CommunityMemberResponse>() {
                    @Override
                    public void onResponse(Call<CommunityMemberResponse> call,
                                           Response<CommunityMemberResponse> response) {
                        if (response.isSuccessful()) {
                            CommunityMemberResponse responsebody = response.body();
                            if (responsebody == null) {
                                onUpload.OnFailed();
                            } else {
                                List<CommunityMember> downloadCommunitydetailsResult = responsebody
                                        .getDownloadCommunityMemberdataResult();
                                if (downloadCommunitydetailsResult != null && !downloadCommunitydetailsResult.isEmpty()
                                        && downloadCommunitydetailsResult.get(0).getError() == null
                                        && downloadCommunitydetailsResult.get(0).getNoData() == null) {
                                    for (int i = 0; i < downloadCommunitydetailsResult.size(); i++) {
                                        // Each member is passed to deleteMemberFromCommunity with
                                        // its server id just before being written back through
                                        // addOrUpdateCommunityMember, so every downloaded member
                                        // is deleted and rewritten within a single pass.
                                        databaseHelper.deleteMemberFromCommunity(
                                                downloadCommunitydetailsResult.get(i).getId());
                                        CommunityMember community = downloadCommunitydetailsResult.get(i);
                                        community.setServerId(downloadCommunitydetailsResult.get(i).getId());
                                        community.setStatus(1);
                                        community.setJoinStatus(downloadCommunitydetailsResult.get(i).getJoinStatus().isEmpty()
                                                ? "0"
                                                : downloadCommunitydetailsResult.get(i).getJoinStatus());
                                        databaseHelper.addOrUpdateCommunityMember(community);
                                    }
                                    // As in DownloadOwnCommunityMembers, this is the first
                                    // member's ID copied from its id field a few lines above.
                                    onUpload.OnSuccess(downloadCommunitydetailsResult.get(0).getServerId());
                                } else {
                                    onUpload.OnFailed();
                                }
                            }
                        } else {
                            onUpload.OnFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommunityMemberResponse> call, Throwable t) {
                        onUpload.OnFailed();
                    }
                });
    }
}
