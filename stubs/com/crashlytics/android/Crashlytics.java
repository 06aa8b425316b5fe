/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, not served): there is no
 * crash report server, so messages and caught exceptions are written to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
