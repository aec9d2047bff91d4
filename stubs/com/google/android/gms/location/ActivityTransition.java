/*
 * Stand-in for Google Play services' ActivityTransition (play-services-location): one activity
 * and the transition (enter or exit) that an ActivityTransitionRequest asks to be told of.
 */
package com.google.android.gms.location;

public class ActivityTransition {

    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    private final int activityType;
    private final int transitionType;

    private ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public static class Builder {
        private int activityType;
        private int transitionType;

        public Builder setActivityType(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder setActivityTransition(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        public ActivityTransition build() {
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
