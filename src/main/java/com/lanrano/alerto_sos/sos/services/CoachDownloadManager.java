/*
 * Downloads the coach list from the server, saves it to the local SOSManager database, and then
 * starts one child download per coach through a ChildDownloadManager. A Retrofit callback
 * validates the reply and hands good data to handleSuccessfulResponse, which saves the coaches,
 * reports success and fans out the child downloads. Two atomic counters track the child downloads;
 * when the pending count reaches zero, the shared progress dialog is dismissed and the final
 * callbacks fire. Every failure path goes through handleError (log, toast, listener) and then
 * onDownloadFinished. cleanup cancels the coach request, cleans up the child manager and drops the
 * listener and context.
 */
package com.lanrano.alerto_sos.sos.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.ChildRequestData;
import com.lanrano.alerto_sos.sos.models.CoachData;
import com.lanrano.alerto_sos.sos.models.CoachDetailsResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manager class to handle Coach download-related operations including
 * downloading coach details from server and saving them to local database.
 */
public class CoachDownloadManager {

    private static final String TAG = "CoachDownloadManager";

    // Interface for download callbacks
    public interface CoachDownloadListener {
        /**
         * On a full success the callbacks arrive in this order: onDownloadStarted,
         * onDatabaseSaveCompleted, onDownloadSuccess, onChildDownloadStarted,
         * onChildDownloadProgress once per coach, and then onChildDownloadCompleted,
         * onDownloadFinished and onAllDownloadsCompleted. On a failed coach download,
         * onDownloadError comes first and onDownloadFinished follows.
         */
        void onDownloadStarted();
        void onDownloadSuccess(List<CoachData> coaches);
        void onDownloadError(String error);
        void onDownloadFinished();
        void onDatabaseSaveCompleted(int savedCount, int totalCount);
        void onChildDownloadStarted(int totalCoaches);
        void onChildDownloadProgress(int completedCoaches, int totalCoaches);
        void onChildDownloadCompleted(int totalChildrenDownloaded);
        void onAllDownloadsCompleted();
    }

    private Context context;
    private SOSManager dbHelper;
    private ProgressDialog progressDialog;
    private CoachDownloadListener listener;
    private ChildDownloadManager childDownloadManager;
    /**
     * Kept so that cleanup can cancel an in-flight coach request.
     */
    private Call<CoachDetailsResponse> coachDetailsCall;

    /**
     * Both counters are reset for each batch of coaches; pending counts down to zero and completed
     * counts up, so each child download, whether it succeeds or fails, moves both by one.
     */
    private AtomicInteger pendingChildDownloads = new AtomicInteger(0);
    private AtomicInteger completedChildDownloads = new AtomicInteger(0);
    /**
     * This is the denominator reported in progress callbacks. It is set before any child download
     * starts.
     */
    private int totalChildDownloadsExpected = 0;
    public CoachDownloadManager(Context context) {
        this.context = context;
        this.dbHelper = new SOSManager(context);
        this.childDownloadManager = new ChildDownloadManager(context);
    }


    /**
     * Set listener for download callbacks
     */
    public void setDownloadListener(CoachDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Download coach details from server and save to local database
     */
    public void downloadCoachDetails() {
        // Show progress dialog
        showProgressDialog("Downloading coach details...");

        // Notify listener that download started
        if (listener != null) {
            listener.onDownloadStarted();
        }

        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);

        // Create API call
        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<CoachDetailsResponse> call = mAPIService.downloadCoachDetails("",
                "");
        // The call is stored before it is enqueued, so cleanup can cancel it even while it is
        // still waiting for a reply.
        coachDetailsCall = call;

        // Make the API call
        call.enqueue(new Callback<CoachDetailsResponse>() {
            @Override
            public void onResponse(Call<CoachDetailsResponse> call, Response<CoachDetailsResponse> response) {
                // A non-2xx status or an empty body takes the error path, which reports the HTTP
                // status code, for example "Failed to download coach details: 500".
                if (response.isSuccessful() && response.body() != null) {
                    handleSuccessfulResponse(response.body());
                } else {
                    dismissProgressDialog();
                    handleError("Failed to download coach details: " + response.code());
                    if (listener != null) {
                        listener.onDownloadFinished();
                    }
                }
            }

            @Override
            public void onFailure(Call<CoachDetailsResponse> call, Throwable t) {
                // Cancelling a Retrofit call from cleanup delivers it here. Returning early avoids
                // a toast and listener calls after cleanup has cleared the context and listener.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressDialog();
                Log.e(TAG, "Download failed", t);
                handleError("Network error: " + t.getLocalizedMessage());
                if (listener != null) {
                    listener.onDownloadFinished();
                }
            }
        });
    }

    /**
     * Handle successful API response
     */
    private void handleSuccessfulResponse(CoachDetailsResponse response) {
        List<CoachData> coaches = response.getDownloadCoachDetailsResult();

        // A null or empty result list is treated as "No coaches found", and no database write or
        // child download happens.
        if (coaches != null && !coaches.isEmpty()) {
            // Check if it's not an error response
            CoachData firstCoach = coaches.get(0);
            // Only the first element is checked for error or no-data markers. If it has neither,
            // the whole list is treated as real coach rows.
            if (firstCoach.getError() == null && firstCoach.getNoData() == null) {

                // Log details for debugging
                for (int i = 0; i < coaches.size(); i++) {
                    CoachData coach = coaches.get(i);
                    Log.d(TAG, "Coach Name: " + coach.getCoachName());
                    Log.d(TAG, "Coach No: " + coach.getCoachNo());
                    Log.d(TAG, "Coach ID: " + coach.getId());
                    Log.d(TAG, "Description: " + coach.getDescription());
                    Log.d(TAG, "Website: " + coach.getWebsiteLink());
                    Log.d(TAG, "Profile URL: " + coach.getProfileUrl());
                    Log.d(TAG, "Display Sequence: " + coach.getDisplaySequence());
                }

                // Save to local database
                saveCoachesToDatabase(coaches);

                // Notify success
                if (listener != null) {
                    listener.onDownloadSuccess(coaches);
                }
                    // The progress dialog stays up here. startChildDownloadsForCoaches changes its
                    // message, and it is dismissed only once every child download has reported
                    // back.
                    startChildDownloadsForCoaches(coaches);

            } else {
                dismissProgressDialog();
                handleError("No coach data available or error in response");
                if (listener != null) {
                    listener.onDownloadFinished();
                }
            }
        } else {
            dismissProgressDialog();
            handleError("No coaches found");
            if (listener != null) {
                listener.onDownloadFinished();
            }
        }
    }

    /**
     * Save coaches list to local database
     */
    private void saveCoachesToDatabase(List<CoachData> coaches) {
        int totalCount = coaches.size();


        Log.d(TAG, "Starting to save " + totalCount + " coaches to database");

        // Any exception while saving is reported through handleError but is not rethrown, so
        // handleSuccessfulResponse still reports success and starts the child downloads
        // afterwards.
        try {
            for (CoachData coach : coaches) {
                // The id received from the server is copied into the serverId field before the
                // insert.
                coach.setServerId(coach.getId());
            }

            long result = dbHelper.insertCoachDetails(coaches);

            // The save is reported as all or nothing. With 5 coaches, a positive result reports
            // (5, 5), and zero or a negative result reports (0, 5).
            if (result > 0) {
                Log.d(TAG, "Successfully saved coaches to database");
            } else {
                Log.e(TAG, "Failed to save some or all coaches");
            }


            // Notify database save completion
            if (listener != null) {
                listener.onDatabaseSaveCompleted(result > 0 ? totalCount : 0, totalCount);
            }

        } catch (Exception e) {
            handleError("Error saving coaches: " + e.getMessage());
        }
    }

    /**
     * Start downloading children for all successfully saved coaches
     */
    private void startChildDownloadsForCoaches(List<CoachData> coaches) {
        // This reuses the dialog left open by downloadCoachDetails and only changes its text.
        showProgressDialog("Downloading children details...");

        // Set up counters
        pendingChildDownloads.set(coaches.size());
        completedChildDownloads.set(0);
        totalChildDownloadsExpected = coaches.size();

        // Get user phone number
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        // The logged-in user's phone number is passed to every child download as createdBy.
        String createdBy = sharedPrefManager.getUserLogin().getPhoneNumber();

        // ✅ Check if listener exists before calling
        if (listener != null) {
            listener.onChildDownloadStarted(coaches.size());
        }

        // Download children for each coach
        for (CoachData coach : coaches) {
            // One request is made per coach, keyed by the coach's numeric id converted to a
            // string.
            downloadChildrenForCoach(String.valueOf(coach.getId()), createdBy);
        }
    }



    /**
     * Download children for a specific coach
     */
    private void downloadChildrenForCoach(String coachId, String createdBy) {
        Log.d(TAG, "Starting child download for coach ID: " + coachId);

        // Set up child download listener
        childDownloadManager.setDownloadListener(new ChildDownloadManager.ChildDownloadListener() {
            @Override
            public void onDownloadStarted() {
                // Child download started for this coach
            }

            @Override
            public void onDownloadSuccess(List<ChildRequestData> children) {
                Log.d(TAG, "Successfully downloaded " + children.size() + " children for coach " + coachId);
                onSingleChildDownloadCompleted();
            }

            @Override
            public void onDownloadError(String error) {
                Log.e(TAG, "Error downloading children for coach " + coachId + ": " + error);
                // Errors still count as completed, so one failed coach cannot keep the batch from
                // finishing.
                onSingleChildDownloadCompleted(); // Continue with other downloads
            }

            @Override
            public void onDownloadFinished() {
                // Individual child download finished
            }

            @Override
            public void onDatabaseSaveCompleted(int savedCount, int totalCount) {
                Log.d(TAG, "Saved " + savedCount + "/" + totalCount + " children for coach " + coachId);
            }
        });

        // Start download
        childDownloadManager.downloadChildDetails(coachId, createdBy);
    }
    // Tracks completion of each coach's child download
    private void onSingleChildDownloadCompleted() {
        // Worked example with 3 coaches: the first completion gives completed=1 and pending=2, the
        // second gives 2 and 1, and the third gives 3 and 0, which triggers the final block.
        int completed = completedChildDownloads.incrementAndGet();
        int pending = pendingChildDownloads.decrementAndGet();

        Log.d(TAG, "Child download progress: " + completed + "/" + totalChildDownloadsExpected + " completed");

        // ✅ Check if listener exists before calling
        if (listener != null) {
            listener.onChildDownloadProgress(completed, totalChildDownloadsExpected);
        }

        // Check if all child downloads are completed
        if (pending <= 0) {
            dismissProgressDialog();
            Log.d(TAG, "All child downloads completed");

            // ✅ Check if listener exists before calling
            if (listener != null) {
                listener.onChildDownloadCompleted(completed);
                listener.onDownloadFinished();
                listener.onAllDownloadsCompleted();
            }
        }
    }

    /**
     * Handle error scenarios
     */
    private void handleError(String errorMessage) {
        Log.e(TAG, errorMessage);
        // A toast needs a live context. Error paths run from Retrofit callbacks, which return
        // early for cancelled calls after cleanup.
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onDownloadError(errorMessage);
        }
    }

    /**
     * Show progress dialog
     */
    private void showProgressDialog(String message) {
        // The dialog is created lazily once and can't be dismissed by the user. Later calls only
        // change its message, and show is skipped if it is already visible.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please Wait");
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismiss progress dialog
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Clean up resources
     */
    public void cleanup() {
        // The dialog is dismissed first, while the context is still set. The context and listener
        // are cleared last, so that no callback can reach them afterwards.
        dismissProgressDialog();
        if (coachDetailsCall != null) {
            coachDetailsCall.cancel();
        }
        if (childDownloadManager != null) {
            childDownloadManager.cleanup();
        }
        listener = null;
        context = null;
    }

}
