/*
 * Drives a user joining a community through a chain of dialogs and network calls. downloadData
 * fetches the community by id, and showSelfJoinConfirmationDialog then asks the user. On Join,
 * joinSelfCommunity uploads a join record and, depending on the returned id, either adds the user
 * as a member first or subscribes to the community's messaging topic; both routes lead on to
 * joinCommunity for a final upload. The flow reports its end by calling the listener's
 * onJoinCommunity from its success, failure, no-data and Cancel branches. Each network step shows
 * its own non-cancelable progress dialog.
 */
package com.lanrano.alerto_sos.sos.models;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.CommunityWebAPIs;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.google.firebase.messaging.FirebaseMessaging;

public class JoinCommunity {
    String TAG = "JoinCommunity";
    String communityId;
    Context context;
    /**
     * Called when a branch of the flow finishes, whether it joined, failed, found no data or the
     * user pressed Cancel.
     */
    onJoinCommunity listener;
    /**
     * Supplies the logged-in user that is passed to each member upload.
     */
    private SharePref sharePref;
    private DatabaseHelper dbHelper;

    public JoinCommunity(String communityId, Context context, onJoinCommunity listener) {
        this.communityId = communityId;
        this.context = context;
        this.listener = listener;
        this.sharePref = new SharePref(context);
        this.dbHelper = new DatabaseHelper(context);
    }

    /**
     * Downloads the community with this id and then reads it back from the local database by the
     * same id, so the dialog relies on the download having stored it before OnSuccess fires. The
     * int parameter shadows the String field of the same name.
     */
    public void downloadData(int communityId) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        CommunityWebAPIs communityWebAPIs = new CommunityWebAPIs(context, new CommunityWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                progressDialog.dismiss();
                Community community = dbHelper.getCommunity(communityId);
                showSelfJoinConfirmationDialog(community);
            }

            @Override
            public void OnFailed() {
                // This path ends the flow and notifies the listener.
                progressDialog.dismiss();
                listener.onJoinCommunity();
            }
        });

        // The id is sent as text, so 42 becomes "42".
        communityWebAPIs.DownloadCommunitiesById("" + communityId);
    }

    private void showSelfJoinConfirmationDialog(Community community) {
        // Stores the community for subscriveAndJoin, which takes no parameter and reads this
        // field.
        this.community = community;
        dbHelper.getJoinedCommunities();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Join Community");
        builder.setMessage(community.getDescription() + "\n\nWould you like to join " + community.getName() + "?");
        // Only Join continues the flow, while Cancel ends it through the listener.
        builder.setPositiveButton("Join", (dialog, id) -> {
            dialog.dismiss();
            joinSelfCommunity(community);
        });
        builder.setNegativeButton("Cancel", (dialog, id) -> {
            dialog.dismiss();
            listener.onJoinCommunity();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Uploads a join record for the current user with flag "1", then branches on the id that the
     * callback reports.
     */
    private void joinSelfCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        CommunityMemberWebAPIs communityMemberWebAPIs = new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int lastInsertId) {
                progressDialog.dismiss();
                Toast.makeText(context, "Joined", Toast.LENGTH_SHORT).show();
                // An id of 0 sends the user through addSelfMemberCommunity to be added as a member
                // first. Any other id, say 42, goes straight to the topic subscription and then to
                // joinCommunity.
                if (lastInsertId == 0) {
                    addSelfMemberCommunity(community);
                } else {
                    selfsubscribeToCommunity(community);
                }
            }

            @Override
            public void OnSuccess(int serverId, int type) {
                listener.onJoinCommunity();
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(context, "Failed to join", Toast.LENGTH_SHORT).show();
                listener.onJoinCommunity();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show();
                listener.onJoinCommunity();
            }
        });
        communityMemberWebAPIs.uploadJoinMember(community.getServerId(), "1", sharePref.getUserLogin());
    }

    /**
     * Subscribes to the topic "community_" plus the server id, for example "community_17" for
     * server id 17. It continues to joinCommunity whether or not the subscription succeeded,
     * because the complete listener runs in both cases.
     */
    public void selfsubscribeToCommunity(Community community) {
        FirebaseMessaging.getInstance().subscribeToTopic("community_" + community.getServerId())
                .addOnCompleteListener(task -> {
                    String msg = "Subscribed";
                    if (!task.isSuccessful()) {
                        msg = "Subscribe failed";
                    }
                    Log.d(TAG, msg);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    joinCommunity(community);
                }).addOnFailureListener(e -> {

                    e.printStackTrace();
                });
    }

    /**
     * Adds the current user as a member of the community, then either subscribes first or joins
     * directly, depending on which success callback arrives.
     */
    public void addSelfMemberCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        CommunityMemberWebAPIs communityMemberWebAPIs = new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int lastInsertId) {
                progressDialog.dismiss();
                Toast.makeText(context, "Member Added", Toast.LENGTH_SHORT).show();
                joinCommunity(community);
            }

            @Override
            public void OnSuccess(int serverId, int type) {
                progressDialog.dismiss();
                Toast.makeText(context, "Member Added", Toast.LENGTH_SHORT).show();
                // Type 1 goes through subscriveAndJoin, which uses the stored community field
                // rather than this method's parameter. Any other type joins the passed community
                // directly.
                if (type == 1) {
                    subscriveAndJoin();
                } else {
                    joinCommunity(community);
                }
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(context, "Failed to join", Toast.LENGTH_SHORT).show();
                listener.onJoinCommunity();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(context, "No Data", Toast.LENGTH_SHORT).show();
                listener.onJoinCommunity();
            }
        });
        communityMemberWebAPIs.selfaddMember(sharePref.getUserLogin(), community);
    }

    /**
     * Works like selfsubscribeToCommunity, except that the community comes from the field set in
     * showSelfJoinConfirmationDialog, so that dialog must have run first.
     */
    private void subscriveAndJoin() {

        FirebaseMessaging.getInstance().subscribeToTopic("community_" + community.getServerId())
                .addOnCompleteListener(task -> {
                    String msg = "Subscribed";
                    if (!task.isSuccessful()) {
                        msg = "Subscribe failed";
                    }
                    Log.d(TAG, msg);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                    joinCommunity(community);
                }).addOnFailureListener(e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Final step, which uploads the same join record as joinSelfCommunity; each of its callbacks
     * ends the flow through the listener.
     */
    private void joinCommunity(Community community) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        CommunityMemberWebAPIs communityMemberWebAPIs = new CommunityMemberWebAPIs(context, new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int lastInsertId) {
                progressDialog.dismiss();
                Toast.makeText(context, "Joined", Toast.LENGTH_SHORT).show();
                listener.onJoinCommunity();
            }

            @Override
            public void OnSuccess(int serverId, int type) {
                listener.onJoinCommunity();
            }

            @Override
            public void OnFailed() {
                progressDialog.dismiss();
                Toast.makeText(context, "Failed to join", Toast.LENGTH_SHORT).show();
                listener.onJoinCommunity();
            }

            @Override
            public void OnNoData() {
                progressDialog.dismiss();
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show();
                listener.onJoinCommunity();
            }
        });
        communityMemberWebAPIs.uploadJoinMember(community.getServerId(), "1", sharePref.getUserLogin());
    }

    /**
     * Holds the community shown in the confirmation dialog and stays null until that dialog is
     * built.
     */
    private Community community;

    /**
     * A single callback with no arguments, so the listener learns only that the flow ended, not
     * whether the join succeeded.
     */
    public interface onJoinCommunity {
        void onJoinCommunity();
    }
}
