/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): there is no
 * messaging server, so a subscription is logged (tag "FirebaseMessaging") and its topic kept in
 * the app's SharedPreferences "com.google.android.gms.appid", string set "topics".
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_TOPICS = "topics";
    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private final SharedPreferences preferences;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        this.preferences = app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * One instance for the default FirebaseApp.
     */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public synchronized void subscribeToTopic(String topic) {
        Log.i(TAG, "Subscribing to topic: " + topic);
        Set<String> topics = new HashSet<>(preferences.getStringSet(KEY_TOPICS, new HashSet<String>()));
        topics.add(topic);
        preferences.edit().putStringSet(KEY_TOPICS, topics).apply();
    }
}
