/*
 * Downloads referral records for a mobile number on a background thread, stores them in the local
 * SOSManager database, and reports success or failure on the UI thread. Both getReferalDetailsBy
 * overloads make a blocking Retrofit call on a single-thread executor and pass the returned list
 * to handleResponse, which writes each record. Both end in finalizeDownload, which posts the
 * listener call and hides the progress UI. The progress indicator is the supplied ProgressBar, or,
 * when that is null, a non-cancelable dialog shown as soon as the object is constructed.
 */
package com.lanrano.alerto_sos.help.Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.ReferalBean;
import com.lanrano.alerto_sos.sos.models.ReferaltableResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class DownloadReferalDataNew {
    private OnReferalDownloaded listener;
    private Activity activity;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private SOSManager db;
    private SharedPrefManager sharedClass;
    /**
     * The pool has at most one worker thread and an unbounded queue, so downloads started on one
     * instance run one after another in submission order. With no core threads and zero
     * keep-alive, the thread ends once the queue is empty.
     */
    private ExecutorService executorService;

    public interface OnReferalDownloaded {
        void onReferalDownloaded();
        void onReferalDownloadFailed();
    }

    public DownloadReferalDataNew(Activity activity, OnReferalDownloaded listener, ProgressBar progressBar) {
        this.activity = activity;
        this.listener = listener;
        this.progressBar = progressBar;
        this.db = new SOSManager(activity);
        this.sharedClass = new SharedPrefManager(activity);
        this.executorService = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

        // The dialog appears here, at construction rather than when a download starts. It stays up
        // until finalizeDownload dismisses it.
        if (progressBar == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please Wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Runs the referral-table request with a fixed id of 0 and reads getReceivedReplies from the
     * body.
     */
    public void getReferalDetailsBy(String mobile, int type) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        executorService.execute(() -> {
            try {
                SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);
                int id = 0;
                Response<ReferaltableResponse> response = apiService.downloadReferralTableDetails(mobile, id).execute();

                if (response.isSuccessful()) {
                    ReferaltableResponse referalDetails = response.body();
                    handleResponse(referalDetails.getReceivedReplies());
                } else {
                    finalizeDownload(0L);
                }
            } catch (Exception e) {
                // Any exception, including a null body on a successful response or a database
                // error while storing, ends as a failure report.
                e.printStackTrace();
                finalizeDownload(0L);
            }
        });
    }

    /**
     * Follows the same flow as the overload above and differs only in the endpoint called and the
     * result list read from the body.
     */
    public void getReferalDetailsBy(String mobile) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        executorService.execute(() -> {
            try {
                SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);
                Response<ReferaltableResponse> response = apiService.downloadReferaltableDetailsOfSAFETY(mobile).execute();

                if (response.isSuccessful()) {
                    ReferaltableResponse referalDetails = response.body();
                    handleResponse(referalDetails.getDownloadReferaltableDetailsOfSAFETYResult());
                } else {
                    finalizeDownload(0L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                finalizeDownload(0L);
            }
        });
    }

    /**
     * Runs on the executor thread, so the database deletes and inserts happen off the UI thread.
     * Records before a flagged one are already written when the flag ends the loop. For example,
     * with three records where the third has an error, two are stored but failure is reported.
     */
    private void handleResponse(List<ReferalBean> referalDetails) {
        if (referalDetails == null || referalDetails.isEmpty()) {
            finalizeDownload(0L);
        } else {
            long basicId = 0;
            for (ReferalBean referalBean : referalDetails) {
                // An error or no-data entry reports failure at once and ends the download, so the
                // listener is called only once.
                if (referalBean.getError() != null || referalBean.getNoData() != null) {
                    finalizeDownload(0L);
                    return;
                }
                db.deleteReferalData(referalBean.getId());
                basicId = db.insertReferalData(referalBean);
            }

            // Only the last inserted row id decides the outcome, and any value above 0 means
            // success.
            finalizeDownload(basicId);
        }
    }

    /**
     * Posts to the UI thread because the listener and progress views are touched here while
     * callers run on the executor thread. Every failure path passes 0, which means failure, while
     * an insert result of 5, for example, means success.
     */
    private void finalizeDownload(long basicId) {
        activity.runOnUiThread(() -> {
            if (basicId > 0) {
                listener.onReferalDownloaded();
            } else {
                listener.onReferalDownloadFailed();
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressDialog.dismiss();
            }
        });
    }
}
