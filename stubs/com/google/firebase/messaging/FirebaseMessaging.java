// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), which needs
// the Google Play services app. The registration token and the topic subscriptions are kept on
// the device, in the SharedPreferences file "com.google.firebase.messaging" (keys "token" and
// "topics"); the tasks complete at once. A new token is sent to the app's messaging service (the
// service that filters com.google.firebase.MESSAGING_EVENT) as the platform does.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private final Context context;
    private final SharedPreferences prefs;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context context = applicationContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseMessaging(context);
            // auto-init: the token is made as the app starts (FirebaseMessagingInitProvider), or here
            instance.token();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token());
    }

    public Task<Void> deleteToken() {
        synchronized (this) {
            prefs.edit().remove(KEY_TOKEN).apply();
        }
        return Tasks.forResult(null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return updateTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return updateTopic(topic, false);
    }

    private Task<Void> updateTopic(String topic, boolean subscribe) {
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        token();
        synchronized (this) {
            Set<String> topics = new HashSet<>(prefs.getStringSet(KEY_TOPICS, new HashSet<>()));
            if (subscribe) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
            prefs.edit().putStringSet(KEY_TOPICS, topics).apply();
        }
        return Tasks.forResult(null);
    }

    /** The stored token; a new one is made (and sent to the app's service) when there is none. */
    private String token() {
        String token;
        synchronized (this) {
            token = prefs.getString(KEY_TOKEN, null);
            if (token != null) {
                return token;
            }
            SecureRandom random = new SecureRandom();
            byte[] id = new byte[16];
            byte[] secret = new byte[105];
            random.nextBytes(id);
            random.nextBytes(secret);
            int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
            token = Base64.encodeToString(id, flags) + ":APA91b" + Base64.encodeToString(secret, flags);
            // a new token starts without the subscriptions of the old one
            prefs.edit().putString(KEY_TOKEN, token).remove(KEY_TOPICS).apply();
        }
        sendNewToken(token);
        return token;
    }

    private void sendNewToken(String token) {
        Intent filter = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(filter, 0);
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) {
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setComponent(new ComponentName(context, services.get(0).serviceInfo.name))
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "Could not deliver the new token", e);
        }
    }

    private static Context applicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            // No Firebase configuration here: the process's application, as Firebase's start-up
            // provider would have seen it.
            try {
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw notInitialized;
            }
        }
    }
}
