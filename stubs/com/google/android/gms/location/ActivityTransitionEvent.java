/*
 * Stand-in for Google Play services' ActivityTransitionEvent (play-services-location): one
 * detected transition. A test builds these for ActivityRecognition.deliverTransitions.
 */
package com.google.android.gms.location;

public class ActivityTransitionEvent {

    private final int activityType;
    private final int transitionType;
    private final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public long getElapsedRealTimeNanos() {
        return elapsedRealTimeNanos;
    }
}
