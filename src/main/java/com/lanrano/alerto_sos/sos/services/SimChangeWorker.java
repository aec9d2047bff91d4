/*
 * Schedules and runs a WorkManager job that decides whether a SIM-change alert may go out and, if
 * so, starts SimChangeService. scheduleSmsRetry enqueues the job with a delay. doWork checks
 * READ_PHONE_STATE and calls detectSimChangenew. That method counts detections in
 * SharedPrefManager and triggers the service for the first three detections, or every time for
 * paid users. It cancels all queued SMSRetry work in both branches.
 */
package com.lanrano.alerto_sos.sos.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.concurrent.TimeUnit;

public class SimChangeWorker extends Worker {

    private static final String TAG = SimChangeWorker.class.getSimpleName();
    private Context context;

    public SimChangeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }
    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, "Network available, trying to send SMS.");
        // Below Android Q nothing is checked or sent, yet the run still reports success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "READ_PHONE_STATE permission NOT granted!");
                // A failure result ends this run, and WorkManager does not retry it.
                return Result.failure();
            }
            detectSimChangenew(context);
        }
        return Result.success();
    }
    /**
     * Uses plain enqueue(), so several calls can queue several runs. All of them share the
     * "SMSRetry" tag used by cancelRetryWorker(). Each run starts 60 s after the call.
     */
    public static void scheduleSmsRetry(Context context) {
        OneTimeWorkRequest retryRequest = new OneTimeWorkRequest.Builder(SimChangeWorker.class)
                .addTag("SMSRetry")
                .setInitialDelay(60, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueue(retryRequest);
    }
    public static void cancelRetryWorker(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("SMSRetry");
    }
    public static void detectSimChangenew(Context context) {
        SharedPrefManager sharedPrefManager=new SharedPrefManager(context);
        // The value read is the count before this call's increment. Stored 0, 1 and 2 trigger the
        // alert; from stored 3 on, only paid users trigger it. Example: stored 3 is saved as 4,
        // and unless the user is paid no SMS goes out.
        int count=sharedPrefManager.getSimDetectCount();
        sharedPrefManager.saveSimDetectCount(count+1);
        boolean ispaid=Utilities.isPaidPersonalSafety(context);
        if (!(count > 2) || ispaid) {
            SimChangeService.triggerEmergency(context);
            cancelRetryWorker(context);
            // Records that an SMS was triggered, in the separate SharePref store.
            new SharePref(context).saveSMSSend(true);
        } else {
            cancelRetryWorker(context);
        }
    }
}
