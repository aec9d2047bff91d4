package com.lanrano.alerto_sos.sos.services;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanrano.alerto_sos.Utility.Utilities;

/**
 * Periodic reminder check. It shows the recharge overlay only for unpaid users who have granted
 * the overlay permission.
 */
public class ReminderWorker extends Worker {

    private Context context;

    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Check if user has already subscribed
        if (Utilities.isPaid(context)) {
            // User has already subscribed, so no need to show the reminder
            return Result.success();
        }

        // Check if overlay permission is granted
        if (Settings.canDrawOverlays(context)) {
            // Start the overlay service to show the reminder
            Intent intent = new Intent(context, ReminderOverlayService.class);
            context.startService(intent);
        }

        return Result.success();
    }
}
