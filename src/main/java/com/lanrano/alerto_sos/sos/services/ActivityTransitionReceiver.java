/*
 * Receives activity-recognition transition broadcasts from Google Play services, turns each
 * event's activity and transition codes into readable names and logs them. When the user enters
 * walking, running, cycling or vehicle travel it logs a note that location should be tracked more
 * often, and when the user enters the still state it logs a note that updates should slow down.
 * Nothing beyond logging is changed.
 */
package com.lanrano.alerto_sos.sos.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

public class ActivityTransitionReceiver extends BroadcastReceiver {
    private static final String TAG = "ActivityUpdate";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that carry no transition result are ignored, and extractResult can still
        // return null, so both checks are needed before iterating.
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result == null) return;
            // A single broadcast may batch several events, so each one is handled in list order.
            for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                String activity = toActivityString(event.getActivityType());
                String transition = toTransitionString(event.getTransitionType());
                String logMessage = "Activity: " + activity + ", Transition: " + transition;
                Log.d(TAG, logMessage);
                // Example actions based on activity type and transition
                if (event.getActivityType() == DetectedActivity.WALKING && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                    Log.i("ActivityLogic", "User started walking. Time to track location more often!");
                }
                if (event.getActivityType() == DetectedActivity.STILL && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                    Log.i("ActivityLogic", "User is still. Slowing down location updates.");
                }
                if (event.getActivityType() == DetectedActivity.RUNNING && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                    Log.i("ActivityLogic", "User is RUNNING. Time to track location more often!");
                }
                if (event.getActivityType() == DetectedActivity.ON_BICYCLE && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                    Log.i("ActivityLogic", "User is ON_BICYCLE. Time to track location more often!");
                }
                if (event.getActivityType() == DetectedActivity.IN_VEHICLE && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                    Log.i("ActivityLogic", "User is IN_VEHICLE. Time to track location more often!");
                }
            }
        }
    }
    /**
     * Maps the five activity types this receiver names to labels; any other activity code yields
     * UNKNOWN.
     */
    private static String toActivityString(int activity) {
        switch (activity) {
            case DetectedActivity.ON_BICYCLE: return "ON_BICYCLE";
            case DetectedActivity.IN_VEHICLE: return "IN_VEHICLE";
            case DetectedActivity.WALKING: return "WALKING";
            case DetectedActivity.RUNNING: return "RUNNING";
            case DetectedActivity.STILL: return "STILL";
            default: return "UNKNOWN";
        }
    }
    /**
     * The API defines only enter and exit transitions, so UNKNOWN covers any unexpected value.
     */
    private static String toTransitionString(int transition) {
        switch (transition) {
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER: return "ENTER";
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT: return "EXIT";
            default: return "UNKNOWN";
        }
    }
}
