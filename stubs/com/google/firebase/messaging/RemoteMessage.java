// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a message as the
// platform hands it to the app's FirebaseMessagingService, kept in a Bundle. A test builds one
// (Builder, or the Bundle form with "gcm.notification.*" keys) and gives toIntent() to the
// service, as the platform would.
package com.google.firebase.messaging;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String NOTIFICATION_PREFIX = "gcm.notification.";

    final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public long getSentTime() {
        Object sent = bundle.get("google.sent_time");
        if (sent instanceof Long) {
            return (Long) sent;
        }
        if (sent instanceof String) {
            try {
                return Long.parseLong((String) sent);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    /** The data payload: every string extra that is not one of the platform's own keys. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null when the message carries data only. */
    public Notification getNotification() {
        if (notification == null && (bundle.containsKey(NOTIFICATION_PREFIX + "title")
                || bundle.containsKey(NOTIFICATION_PREFIX + "body")
                || bundle.containsKey(NOTIFICATION_PREFIX + "image"))) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    /** The intent the platform starts the app's messaging service with. */
    public Intent toIntent() {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_REMOTE_INTENT);
        intent.putExtras(bundle);
        return intent;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder setMessageId(String messageId) {
            bundle.putString("google.message_id", messageId);
            return this;
        }

        public RemoteMessage build() {
            Bundle built = new Bundle(bundle);
            for (Map.Entry<String, String> entry : data.entrySet()) {
                built.putString(entry.getKey(), entry.getValue());
            }
            return new RemoteMessage(built);
        }
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String image;

        Notification(Bundle bundle) {
            title = bundle.getString(NOTIFICATION_PREFIX + "title");
            body = bundle.getString(NOTIFICATION_PREFIX + "body");
            image = bundle.getString(NOTIFICATION_PREFIX + "image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return image != null ? Uri.parse(image) : null;
        }
    }
}
