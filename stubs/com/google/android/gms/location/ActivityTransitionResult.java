/*
 * Stand-in for Google Play services' ActivityTransitionResult (play-services-location): the
 * transitions that the stand-in ActivityRecognition puts into the Intent it sends, read back here.
 */
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult {

    private static final String PREFIX = "com.google.android.gms.location.ActivityTransitionResult.";
    private static final String EXTRA_ACTIVITY_TYPES = PREFIX + "ACTIVITY_TYPES";
    private static final String EXTRA_TRANSITION_TYPES = PREFIX + "TRANSITION_TYPES";
    private static final String EXTRA_TIMES = PREFIX + "ELAPSED_REALTIME_NANOS";

    private final List<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        this.transitionEvents = new ArrayList<>(transitionEvents);
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_ACTIVITY_TYPES);
    }

    /** The result an Intent carries, or null when it carries none. */
    public static ActivityTransitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        int[] activityTypes = intent.getIntArrayExtra(EXTRA_ACTIVITY_TYPES);
        int[] transitionTypes = intent.getIntArrayExtra(EXTRA_TRANSITION_TYPES);
        long[] times = intent.getLongArrayExtra(EXTRA_TIMES);
        List<ActivityTransitionEvent> events = new ArrayList<>();
        for (int i = 0; i < activityTypes.length; i++) {
            events.add(new ActivityTransitionEvent(activityTypes[i], transitionTypes[i], times[i]));
        }
        return new ActivityTransitionResult(events);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return transitionEvents;
    }

    static void putInto(Intent intent, List<ActivityTransitionEvent> events) {
        int n = events.size();
        int[] activityTypes = new int[n];
        int[] transitionTypes = new int[n];
        long[] times = new long[n];
        for (int i = 0; i < n; i++) {
            activityTypes[i] = events.get(i).getActivityType();
            transitionTypes[i] = events.get(i).getTransitionType();
            times[i] = events.get(i).getElapsedRealTimeNanos();
        }
        intent.putExtra(EXTRA_ACTIVITY_TYPES, activityTypes)
                .putExtra(EXTRA_TRANSITION_TYPES, transitionTypes)
                .putExtra(EXTRA_TIMES, times);
    }
}
