/*
 * Hands a video to the installed YouTube app and closes itself. onCreate injects the analytics
 * manager through a subcomponent built from the app component, logs and reports the screen,
 * optionally starts the main screen, then fires a view intent bound to the YouTube package and
 * finishes. Injection must come before the report call, which reads the injected field.
 */
package com.fenlanix.media.videoplatform.ui.videodetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.di.VideoViewUIModule;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;

import javax.inject.Inject;

/**
 * Full player: hands the video ID to the installed YouTube app and finishes.
 */
public class YouTubeViewerActivity extends AppCompatActivity {

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    @Inject FirebaseAnalyticsManager firebaseAnalyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((VideoApplication) getApplication())
                .getAppComponent()
                .plus(new VideoViewUIModule())
                .inject(this);

        Crashlytics.log(Log.INFO, "Hasosa", "YouTubeViewerActivity (Native) :: onCreate()");
        firebaseAnalyticsManager.reportScreen(this, "YouTube Native Screen");

        // A missing extra gives null, and the concatenation below then produces
        // "vnd.youtube:null".
        String videoID = getIntent().getStringExtra("videoID");
        boolean launchedFromDeepLinking = getIntent().getBooleanExtra(ExternalActionManager.LAUNCHED_FROM_EXTERNAL_ACTION, false);

        // The main screen is started first, so it is the screen left under the YouTube app.
        if (launchedFromDeepLinking) ContentListActivity.Launcher.startActivity(this);

        Intent youTubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoID));
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app is
        // not installed.
        youTubeIntent.setPackage(YOUTUBE_PACKAGE);
        startActivity(youTubeIntent);

        // Finishing at once keeps this screen out of the back stack.
        finish();
    }
}
