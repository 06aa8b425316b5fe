/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): there is no token
 * server, so the install's token is made here once, at random, and kept in the app's
 * SharedPreferences "com.google.android.gms.appid" under "token".
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId instance;

    private final FirebaseApp app;
    private final SharedPreferences preferences;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
        this.preferences = app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * One instance for the default FirebaseApp.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public synchronized String getToken() {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = randomText(8) + ":" + randomText(105);
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static String randomText(int byteCount) {
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
