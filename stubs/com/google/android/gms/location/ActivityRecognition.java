/*
 * Stand-in for Google Play services' ActivityRecognition (play-services-location), which needs the
 * Google Play services app that the host lacks. It keeps the transition requests of each
 * PendingIntent, and deliverTransitions is the host's part: the recognizer's detections. It sends
 * each PendingIntent the events its request asked for, in the Intent that
 * ActivityTransitionResult.hasResult/extractResult read.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityRecognition {

    private static final Map<PendingIntent, ActivityTransitionRequest> REQUESTS = new LinkedHashMap<>();
    private static Context applicationContext;

    private ActivityRecognition() {
    }

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }

    /** A new request for the same PendingIntent replaces the old one. */
    static synchronized void register(Context context, ActivityTransitionRequest request, PendingIntent pendingIntent) {
        Context application = context.getApplicationContext();
        if (applicationContext != application) {
            REQUESTS.clear();
            applicationContext = application;
        }
        REQUESTS.put(pendingIntent, request);
    }

    /**
     * The host's part (a test): the recognizer has seen these transitions. Each registered
     * PendingIntent is sent those that its request names; the count of Intents sent is returned.
     */
    public static int deliverTransitions(ActivityTransitionEvent... events) {
        Map<PendingIntent, List<ActivityTransitionEvent>> deliveries = new LinkedHashMap<>();
        Context context;
        synchronized (ActivityRecognition.class) {
            context = applicationContext;
            for (Map.Entry<PendingIntent, ActivityTransitionRequest> entry : REQUESTS.entrySet()) {
                List<ActivityTransitionEvent> wanted = new ArrayList<>();
                for (ActivityTransitionEvent event : events) {
                    if (entry.getValue().asksFor(event.getActivityType(), event.getTransitionType())) {
                        wanted.add(event);
                    }
                }
                if (!wanted.isEmpty()) {
                    deliveries.put(entry.getKey(), wanted);
                }
            }
        }
        int sent = 0;
        for (Map.Entry<PendingIntent, List<ActivityTransitionEvent>> delivery : deliveries.entrySet()) {
            Intent intent = new Intent();
            ActivityTransitionResult.putInto(intent, delivery.getValue());
            try {
                delivery.getKey().send(context, 0, intent);
                sent++;
            } catch (PendingIntent.CanceledException e) {
                synchronized (ActivityRecognition.class) {
                    REQUESTS.remove(delivery.getKey());
                }
            }
        }
        return sent;
    }
}
