/*
 * Sends app events and screen names to Firebase Analytics through one FirebaseAnalytics instance,
 * taken from the Context at construction. Every logEvent call becomes a SELECT_CONTENT event with
 * content type "text". The single-argument form sends two such events, one with a suffix appended
 * to the name. A screen report uses the fragment tag when no screen path is given.
 */
package com.fenlanix.media.videoplatform.usecase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

class FirebaseAnalyticsManagerImpl implements FirebaseAnalyticsManager {
    private static final String APP_REPORTING_TAG = "Reporting";
    private FirebaseAnalytics mFirebaseAnalytics;

    FirebaseAnalyticsManagerImpl(Context context){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(String eventID) {
        Bundle bundle = new Bundle();
        // With the suffix, an ID of CLICK_GAME is sent as CLICK_GAME_1.4 in both the item ID and
        // the item name.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventID+ getReportSuffix());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventID+ getReportSuffix());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Same event again, without the version suffix
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, eventID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, eventID);
        bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
    }

    @Override
    public void logEvent(String contentName, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    @Override
    public void reportScreen(Activity parentActivity, String screenPath) {
        reportScreen(parentActivity, screenPath, screenPath);
    }

    @Override
    public void reportScreen(Activity parentActivity, String screenPath, String fragmentTag) {
        // The two-argument reportScreen passes screenPath as the tag too, so a null path there
        // still reports null.
        String path = screenPath;
        if(path == null){
            path = fragmentTag;
        }
        Log.i(APP_REPORTING_TAG, "Reporting Screen ==> " + path);
        // Passing null as the class override lets Firebase use the activity's own class name for
        // the screen.
        mFirebaseAnalytics.setCurrentScreen(parentActivity, path, null);
    }

    /**
     * Built from a fixed string, so the suffix is "_1.4" until this method is edited.
     */
    private String getReportSuffix() {
        String appVersion = "1.4";
        return "_"+appVersion;
    }


}
