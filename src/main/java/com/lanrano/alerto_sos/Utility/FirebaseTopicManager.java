/*
 * Subscribes the device to the app-wide FCM topics once. When every subscription has gone
 * through it sets "topics_subscribed" in "alerto_prefs", the flag its callers test before calling
 * it again; a failed subscription leaves the flag unset, so the next start tries again.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FirebaseTopicManager {

    private static final String TAG = "FirebaseTopicManager";
    private static final String PREFS = "alerto_prefs";
    private static final String KEY_TOPICS_SUBSCRIBED = "topics_subscribed";

    /** The topics every user of the app gets: the app's keyword. */
    private static final List<String> TOPICS = List.of(Constants.APP_KEYWORD);

    public static void subscribeToAllTopics(Context context) {
        Context app = context.getApplicationContext();
        AtomicInteger pending = new AtomicInteger(TOPICS.size());
        AtomicBoolean failed = new AtomicBoolean(false);
        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    failed.set(true);
                    Log.e(TAG, "Subscribing to " + topic + " failed", task.getException());
                }
                if (pending.decrementAndGet() == 0 && !failed.get()) {
                    app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                            .putBoolean(KEY_TOPICS_SUBSCRIBED, true).apply();
                }
            });
        }
    }
}
