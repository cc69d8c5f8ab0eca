// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging). The real package is
// not used. A message is built from the Bundle a stand-in sender puts in the Intent it starts the
// messaging service with (see FirebaseMessagingService).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One push message. Bundle keys: "from" (sender), "google.message_id" (message id),
 * "gcm.notification.title" and "gcm.notification.body" (notification payload); every other entry
 * is a data pair, its value turned into a String.
 */
public class RemoteMessage {

    public static final String KEY_FROM = "from";
    public static final String KEY_MESSAGE_ID = "google.message_id";
    public static final String KEY_NOTIFICATION_TITLE = "gcm.notification.title";
    public static final String KEY_NOTIFICATION_BODY = "gcm.notification.body";

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    public String getMessageId() {
        return bundle.getString(KEY_MESSAGE_ID);
    }

    /**
     * The data pairs, without the reserved keys. Never null.
     */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> pairs = new HashMap<>();
            for (String key : bundle.keySet()) {
                if (KEY_FROM.equals(key) || KEY_MESSAGE_ID.equals(key)
                        || KEY_NOTIFICATION_TITLE.equals(key) || KEY_NOTIFICATION_BODY.equals(key)) {
                    continue;
                }
                Object value = bundle.get(key);
                if (value != null) {
                    pairs.put(key, String.valueOf(value));
                }
            }
            data = Collections.unmodifiableMap(pairs);
        }
        return data;
    }

    /**
     * Null when the message has neither a notification title nor a body.
     */
    public Notification getNotification() {
        String title = bundle.getString(KEY_NOTIFICATION_TITLE);
        String body = bundle.getString(KEY_NOTIFICATION_BODY);
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    /**
     * The notification payload of a message.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
