/*
 * Stand-in for Google Play services' ActivityTransitionRequest (play-services-location): the
 * transitions that a PendingIntent is to be sent.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionRequest {

    private final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = new ArrayList<>(transitions);
    }

    boolean asksFor(int activityType, int transitionType) {
        for (ActivityTransition transition : transitions) {
            if (transition.getActivityType() == activityType && transition.getTransitionType() == transitionType) {
                return true;
            }
        }
        return false;
    }
}
