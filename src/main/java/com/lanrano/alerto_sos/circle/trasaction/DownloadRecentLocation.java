/*
 * Fetches the most recent member locations of a community and reports every outcome through
 * OnDownloadCompleteListener. download(int) goes straight to the location request.
 * download(String) first resolves the user's community from the local database, or downloads
 * communities and then members when it is not found. downloadCommunityMember refreshes members and
 * then fetches locations. downloadAdminCommunity only refreshes communities. All network work is
 * asynchronous, so one call can produce several listener events, such as onCommunity, then
 * onMember, then a location result.
 */
package com.lanrano.alerto_sos.circle.trasaction;

import android.content.Context;

import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.CommunityWebAPIs;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.sos.models.LocationTracking;
import com.lanrano.alerto_sos.sos.models.LocationTrackingResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadRecentLocation {
    Context context;
    /**
     * Every path calls this listener without a null check, so it must be supplied.
     */
    OnDownloadCompleteListener onDownloadCompleteListener;
    DatabaseHelper db;
    public DownloadRecentLocation(Context context, OnDownloadCompleteListener onDownloadCompleteListener) {
        this.onDownloadCompleteListener = onDownloadCompleteListener;
        this.context = context;
        this.db=new DatabaseHelper(context);
    }
    public void download(int communityid){
        downloadLocation(communityid);
    }

    public void downloadAdminCommunity(String  phone){
        // Success and failure both fire onCommunity, so the listener learns only that the
        // community download finished, not whether it succeeded.
        new CommunityWebAPIs(context, new CommunityWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                onDownloadCompleteListener.onCommunity();
            }

            @Override
            public void OnFailed() {
                onDownloadCompleteListener.onCommunity();
            }
        }).DownloadCommunities(phone,1);
    }
    /**
     * locationCall only decides whether onMember fires on failure or empty data. On success,
     * onMember always fires and a location request is started.
     */
    public void downloadCommunityMember(int communityID,boolean locationCall){
        new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int communityid) {

                // The location request uses the id handed back by the member API, not the
                // communityID argument. It is enqueued before onMember fires, and its result
                // arrives through a separate callback.
                downloadLocation(communityid);
                onDownloadCompleteListener.onMember();
            }

            @Override
            public void OnSuccess(int communityId, int modifiedBy) {
                downloadLocation(communityId);
                onDownloadCompleteListener.onMember();
            }

            @Override
            public void OnFailed() {
                if (locationCall)
                    onDownloadCompleteListener.onMember();
            }

            @Override
            public void OnNoData() {
                if (locationCall)
                    onDownloadCompleteListener.onMember();
            }
        }).DownloadCommunityMembers(communityID);
            }

    public void download(String phone) {
        // First get community details from local DB
        DatabaseHelper db = new DatabaseHelper(context);
        // When the community is already stored locally, only locations are fetched, and
        // onCommunity and onMember never fire on this path.
        Community community = db.getOwnOrJoinCommunity(phone);
            if (community != null) {
                downloadLocation(community.getServerId());
            } else {
                // If not found locally, use API to download community


                // Download community data using API
                CommunityWebAPIs communityWebAPIs = new CommunityWebAPIs(context, new CommunityWebAPIs.OnResponse() {
                    @Override
                    public void OnSuccess() {
                        // onCommunity fires before the database is re-read, so the listener hears
                        // of it even when no community is found afterwards.
                        onDownloadCompleteListener.onCommunity();
                        // After community is downloaded, try to get it from DB again
                        // because we need the community object to continue
                        Community community = db.getOwnOrJoinCommunity(phone);
                        // If the community is still absent after a successful download, nothing
                        // further happens: no member or location callback follows.
                        if (community != null) {
                            new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
                                @Override
                                public void OnSuccess(int serverId) {
                                    onDownloadCompleteListener.onMember();
                                    // The server id captured from the re-read community is used
                                    // here; the serverId passed to the callback is ignored.
                                    downloadLocation(community.getServerId());
                                }

                                @Override
                                public void OnSuccess(int communityId, int modifiedBy) {
                                    onDownloadCompleteListener.onMember();
                                    downloadLocation(community.getServerId());
                                }

                                @Override
                                public void OnFailed() {
                                    onDownloadCompleteListener.onMember();
                                }

                                @Override
                                public void OnNoData() {
                                    onDownloadCompleteListener.onMember();
                                }
                            }).DownloadCommunityMembers(community.getServerId());
                        }
                    }

                    // A failed community download ends the chain with only onCommunity, and no
                    // member or location event follows.
                    @Override
                    public void OnFailed() {
                        // Handle failure
                        onDownloadCompleteListener.onCommunity();
                    }
                });

                // Download community using API
                communityWebAPIs.DownloadCommunities(phone, 1);
            }
        }

    // Method to download location data using API
    private void downloadLocation(int selectedCommunityId) {
        // Asks for recent locations of the community, filtered by today's date from DateUtils.
        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<LocationTrackingResponse> call = mAPIService.getLocationsRecent(selectedCommunityId,DateUtils.getSysCurrentDate());

        call.enqueue(new Callback<LocationTrackingResponse>() {
            @Override
            public void onResponse(Call<LocationTrackingResponse> call, Response<LocationTrackingResponse> response) {
                // Each call ends in exactly one of onDownloadComplete or onDownloadFailed,
                // counting both onResponse and onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    List<LocationTracking> locationResponses = response.body().getDownloadLocationInfoOfMembersByCreatedByResult();

                    if (locationResponses != null && !locationResponses.isEmpty()) {
                        // The first element doubles as a status record. If it carries an error or
                        // noData, the whole list is treated as a failure. Otherwise the full list,
                        // including that element, goes to onDownloadComplete.
                        LocationTracking locationResponse = locationResponses.get(0);

                        if (locationResponse.getError() == null && locationResponse.getNoData() == null) {
                            // Success - process the data
                            onDownloadCompleteListener.onDownloadComplete(locationResponses,selectedCommunityId);
                        } else if (locationResponse.getError() != null) {
                            // Handle specific errors
                            onDownloadCompleteListener.onDownloadFailed("Error: " + locationResponse.getError(),selectedCommunityId);
                        } else if (locationResponse.getNoData() != null) {
                            // Handle no data cases
                            onDownloadCompleteListener.onDownloadFailed("No Data: " + locationResponse.getNoData(),selectedCommunityId);
                        }
                    } else {
                        // A null or empty result list counts as a failure with a fixed message.
                        onDownloadCompleteListener.onDownloadFailed("No data available",selectedCommunityId);
                    }
                } else {
                    // This branch covers a non-2xx status or an empty body.
                    onDownloadCompleteListener.onDownloadFailed("Failed to retrieve data",selectedCommunityId);
                }
            }

            @Override
            public void onFailure(Call<LocationTrackingResponse> call, Throwable t) {
                // The throwable's message is appended, so the text can end in "null" when the
                // exception has no message.
                onDownloadCompleteListener.onDownloadFailed("Network error: " + t.getMessage(),selectedCommunityId);
            }
        });
    }
    // Interface for download completion callback
    public interface OnDownloadCompleteListener {
        /**
         * Receives the full server list together with the community id it was requested for, so a
         * listener serving several communities can tell the results apart.
         */
        void onDownloadComplete(List<LocationTracking> responses, int selectedCommunityId);
        void onDownloadFailed(String errorMessage, int selectedCommunityId);
        void onMember();

        void onCommunity();
    }
}
