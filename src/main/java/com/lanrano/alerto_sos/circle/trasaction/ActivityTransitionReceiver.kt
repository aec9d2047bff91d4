/*
 * Handles activity-recognition transition broadcasts by starting or stopping
 * LocationTrackingService as the user begins or stops moving. Each event in a result is checked
 * against the four moving activity types. Entering one of them starts the service, and exiting one
 * or entering STILL stops it. Events are acted on only when
 * DatabaseHelper(context).getAllCommunities(1) returns a non-empty list.
 */
package com.lanrano.alerto_sos.circle.trasaction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.lanrano.alerto_sos.community.database.DatabaseHelper
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivityTransitionReceiver : BroadcastReceiver() {
    private val TAG = "ActivityTransitionReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "Received activity transition broadcast")
        Log.d(TAG, "Intent action: ${intent.action}")
        Log.d(TAG, "Intent extras: ${intent.extras}")

        // Broadcasts that carry no transition result are logged and otherwise ignored.
        val hasResult = ActivityTransitionResult.hasResult(intent)
        Log.d(TAG, "Has result: $hasResult")

        if (hasResult) {
            val result = ActivityTransitionResult.extractResult(intent)
            if (result != null) {
                for (event in result.transitionEvents) {
                    val info = "Transition: " +
                            ActivityTransitionsUtil.toActivityString(event.activityType) +
                            " (" +
                            ActivityTransitionsUtil.toTransitionType(event.transitionType) + ")" +
                            "   " + SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())

                    // This query runs again for every event in the batch. An empty list skips the
                    // start and stop handling for that event.
                    val communities = DatabaseHelper(context).getAllCommunities(1)
                    if (communities.isNotEmpty()) {
                        // For example, WALKING with ENTER starts tracking, and WALKING with EXIT
                        // or STILL with ENTER stops it. Any other pair, such as STILL with EXIT or
                        // TILTING with ENTER, changes nothing.
                        if (isMovingActivity(event.activityType) &&
                            event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            // User started moving
                            Log.d(TAG, "User started moving. Starting location tracking.")
                            startLocationService(context, ActivityTransitionsUtil.toActivityString(event.activityType))
                        } else if ((isMovingActivity(event.activityType) &&
                                    event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_EXIT) ||
                            (event.activityType == DetectedActivity.STILL &&
                                    event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER)) {
                            // User stopped moving
                            Log.d(TAG, "User stopped moving. Stopping location tracking.")
                            stopLocationService(context)
                        }
                    }
                }
            }
        }
    }

    /**
     * STILL and every type other than these four return false.
     */
    private fun isMovingActivity(activityType: Int): Boolean {
        return activityType == DetectedActivity.IN_VEHICLE ||
                activityType == DetectedActivity.ON_BICYCLE ||
                activityType == DetectedActivity.WALKING ||
                activityType == DetectedActivity.RUNNING
    }

    /**
     * The readable activity name is passed to the service as the "activity" extra. On API 26 and
     * later, startForegroundService obliges the started service to call startForeground promptly.
     */
    private fun startLocationService(context: Context, activity: String) {
        val serviceIntent = Intent(context, LocationTrackingService::class.java).apply {
            putExtra("activity", activity)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    /**
     * A stop request while the service is not running has no effect.
     */
    private fun stopLocationService(context: Context) {
        val serviceIntent = Intent(context, LocationTrackingService::class.java)
        context.stopService(serviceIntent)
    }
}
