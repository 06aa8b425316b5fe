/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message
 * built from the Bundle it arrives in. Keys starting with "google." or "gcm." and "from",
 * "message_type", "collapse_key" are the service's own; the other string extras are the data.
 * The notification payload is the "gcm.notification.*" keys.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /**
     * Null for a data-only message.
     */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String body;

        private Notification(Bundle bundle) {
            this.body = bundle.getString(NOTIFICATION_PREFIX + "body");
        }

        public String getBody() {
            return body;
        }
    }
}
