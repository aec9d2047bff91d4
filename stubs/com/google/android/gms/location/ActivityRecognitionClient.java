/*
 * Stand-in for Google Play services' ActivityRecognitionClient (play-services-location): accepts
 * transition requests (with the ACTIVITY_RECOGNITION permission) and keeps them in
 * ActivityRecognition, whose deliverTransitions sends the results.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {

    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        if (context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Activity Recognition requires ACTIVITY_RECOGNITION"));
        }
        ActivityRecognition.register(context, request, pendingIntent);
        return Tasks.forResult(null);
    }
}
