/*
 * Fetches the children linked to a coach from the server with Retrofit, stores new ones in the
 * local SOS database and reports progress to an optional listener while a non-cancelable progress
 * dialog is shown. downloadChildDetails shows the dialog and enqueues the call. Its callback
 * dismisses the dialog, validates the list, logs and saves each child, then notifies the listener.
 * On success the listener sees onDownloadStarted, onDatabaseSaveCompleted, onDownloadSuccess and
 * onDownloadFinished in that order, and every error path still ends with onDownloadFinished.
 * cleanup drops the context and the listener.
 */
package com.lanrano.alerto_sos.sos.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.sos.models.ChildDetailsResponse;
import com.lanrano.alerto_sos.sos.models.ChildRequestData;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildDownloadManager {

    private static final String TAG = "ChildDownloadManager";

    // Interface for callback communication
    public interface ChildDownloadListener {
        void onDownloadStarted();
        void onDownloadSuccess(List<ChildRequestData> children);
        void onDownloadError(String error);
        void onDatabaseSaveCompleted(int savedCount, int totalCount);
        void onDownloadFinished();
    }

    private Context context;
    private SOSManager dbHelper;
    private ChildDownloadListener listener;
    /**
     * Created on the first download and reused afterwards.
     */
    private ProgressDialog progressDialog;

    public ChildDownloadManager(Context context) {
        this.context = context;
        this.dbHelper = new SOSManager(context);
    }

    public void setDownloadListener(ChildDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Download child details from server
     * @param coachId The coach ID
     * @param createdBy The creator user ID
     */
    public void downloadChildDetails(String coachId, String createdBy) {
        // ProgressDialog needs a Context that can show windows, so the context passed in should be
        // an Activity.
        showProgressDialog();

        if (listener != null) {
            listener.onDownloadStarted();
        }

        SOSAPIService childAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<ChildDetailsResponse> call = childAPIService.downloadChildDetailsFromCoach(coachId, createdBy);

        // enqueue runs the request off the calling thread. Retrofit on Android delivers onResponse
        // and onFailure on the main thread, which is why the dialog can be dismissed there.
        call.enqueue(new Callback<ChildDetailsResponse>() {
            @Override
            public void onResponse(Call<ChildDetailsResponse> call, Response<ChildDetailsResponse> response) {
                dismissProgressDialog();

                // HTTP errors and empty bodies both take the error path with the status code in
                // the message, for example "Failed to download child details: 500".
                if (response.isSuccessful() && response.body() != null) {
                    handleSuccessfulResponse(response.body());
                } else {
                    handleError("Failed to download child details: " + response.code());
                }

                // Runs after either branch, so listeners can rely on it to end their own loading
                // state.
                if (listener != null) {
                    listener.onDownloadFinished();
                }
            }

            @Override
            public void onFailure(Call<ChildDetailsResponse> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "Download failed", t);
                handleError("Network error: " + t.getLocalizedMessage());

                if (listener != null) {
                    listener.onDownloadFinished();
                }
            }
        });
    }

    private void handleSuccessfulResponse(ChildDetailsResponse response) {
        List<ChildRequestData> children = response.getDownloadChildDetailsFromCoachResult();

        // A missing or empty list is reported as an error, not as a success with no children.
        if (children == null || children.isEmpty()) {
            handleError("No children found");
            return;
        }

        // Check if first child has error
        ChildRequestData firstChild = children.get(0);
        // Only the first entry is checked for error or no-data markers; if it has one, the whole
        // response is treated as failed.
        if (firstChild.getError() != null || firstChild.getNoData() != null) {
            handleError("No child data available or error in response");
            return;
        }

        // Log all children details
        for (int i = 0; i < children.size(); i++) {
            ChildRequestData child = children.get(i);
            Log.d(TAG, "Child Name: " + child.getChildName());
            Log.d(TAG, "Child Standard: " + child.getChildStandard());
            Log.d(TAG, "Child Problem: " + child.getChildProblem());
            Log.d(TAG, "Coach ID: " + child.getCoachId());
            Log.d(TAG, "Server ID: " + child.getId());
            Log.d(TAG, "Created Date: " + child.getCreatedDate());
            Log.d(TAG, "Created By: " + child.getCreatedBy());
        }

        // Save to database
        saveChildrenToDatabase(children);

        if (listener != null) {
            listener.onDownloadSuccess(children);
        }
    }

    private void saveChildrenToDatabase(List<ChildRequestData> children) {
        int savedCount = 0;
        int totalCount = children.size();

        Log.d(TAG, "Starting to save " + totalCount + " children to database");

        try {
            for (ChildRequestData child : children) {
                // The server id is stored as text and used as the duplicate key, so downloading
                // the same list again inserts nothing new.
                String serverId = String.valueOf(child.getId());

                // Check if child already exists
                if (!dbHelper.isChildExistsByServerId(serverId)) {
                    child.setServerId(serverId);
                    long result = dbHelper.insertChildRequest(child);

                    // For example, 5 children of which 2 already exist and 3 insert with positive
                    // row ids gives onDatabaseSaveCompleted(3, 5).
                    if (result > 0) {
                        savedCount++;
                        Log.d(TAG, "Successfully saved child: " + child.getChildName() + " with server ID: " + serverId);
                    } else {
                        Log.e(TAG, "Failed to save child: " + child.getChildName());
                    }
                } else {
                    Log.d(TAG, "Child with server ID " + serverId + " already exists, skipping...");
                }
            }

            Log.d(TAG, "Database save completed: " + savedCount + "/" + totalCount + " children saved");

            if (listener != null) {
                listener.onDatabaseSaveCompleted(savedCount, totalCount);
            }

        } catch (Exception e) {
            // An exception partway through stops saving the remaining children and reports
            // onDownloadError; handleSuccessfulResponse still goes on to call onDownloadSuccess
            // afterwards.
            Log.e(TAG, "Error saving children", e);
            handleError("Error saving children: " + e.getMessage());
        }
    }

    private void handleError(String errorMessage) {
        Log.e(TAG, errorMessage);
        if (listener != null) {
            listener.onDownloadError(errorMessage);
        }
    }

    private void showProgressDialog() {
        // The dialog is built once, and the isShowing check prevents a second show when downloads
        // overlap.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Downloading child details...");
            progressDialog.setCancelable(false);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Clean up resources
     */
    public void cleanup() {
        // The enqueued call is not cancelled, so a late callback still dismisses the dialog but
        // notifies no listener.
        dismissProgressDialog();
        listener = null;
        context = null;
    }
}
