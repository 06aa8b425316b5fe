/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): there is no
 * analytics server here, so each event and each screen is written as one log line (tag
 * "FirebaseAnalytics").
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Set;
import java.util.TreeSet;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored in this stub, and a single instance serves every caller; the
     * library's getInstance uses the context it is given.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // No event name or parameter is checked here, unlike Firebase Analytics, which rejects
        // names that break its rules, such as names over 40 characters.
        Log.i(TAG, "Logging event: name=" + name + ", params=" + describe(params));
    }

    /**
     * With a null class override the activity's own class name is recorded.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        String screenClass = screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName();
        Log.i(TAG, "Setting current screen: name=" + screenName + ", class=" + screenClass);
    }

    private static String describe(Bundle params) {
        if (params == null) {
            return "{}";
        }
        StringBuilder text = new StringBuilder("{");
        Set<String> keys = new TreeSet<>(params.keySet());
        for (String key : keys) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(key).append('=').append(params.get(key));
        }
        return text.append('}').toString();
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
