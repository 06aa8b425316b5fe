/*
 * Turns a bottom-menu item id into a screen name and reports it to Firebase Analytics for the host
 * activity. The latest name is kept, so the no-argument method can report it again. Any exception
 * from reporting goes to Crashlytics instead of being thrown.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.view;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

public class ContentListViewReporter {
    private final Activity host;
    private final FirebaseAnalyticsManager firebaseAnalyticsManager;
    /**
     * Remains null until the first id-based report, so a no-argument report before then passes
     * null as the screen name.
     */
    private String currentPageName;

    public ContentListViewReporter(Activity host, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.host = host;
    }

    @SuppressLint("all")
    public void reportSelectedScreen(int itemID) {
        switch (itemID) {
            case R.id.action_all:
                currentPageName = "All Contents Screen";
                break;
            case R.id.action_gifs_1:
                currentPageName = "Giphy Main Screen";
                break;
            case R.id.action_games:
                currentPageName = "Game List Screen";
                break;
            case R.id.action_videos:
                currentPageName = "Video List Screen";
                break;
            case R.id.user_credit:
                currentPageName = "User Credit Screen";
                break;
            default:
                // Any id not listed, including gifs_2, gifs_3 and about, is reported as the
                // all-contents screen.
                currentPageName = "All Contents Screen";
        }
        reportSelectedScreen();
    }

    public void reportSelectedScreen() {
        try {
            // The screen class name is always the same fixed string; only the screen name varies.
            firebaseAnalyticsManager.reportScreen(host, /*screen name*/ currentPageName, /*screen class name*/ "All Contents Screen");
        } catch (Exception e) {
            // A failure while reporting does not reach the caller; it is only logged to
            // Crashlytics.
            Crashlytics.logException(e);
        }
    }
}
