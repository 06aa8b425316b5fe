/*
 * Feeds StartupActivity intents shaped like a push launch (the package's launch intent plus string
 * extras) or like a view link, and checks which screen it starts and that it finishes. Every case
 * goes through start, which builds the launcher, takes the next started intent through AppHost and
 * asserts the launcher is finishing.
 */
package com.fenlanix.media.videoplatform.ui.launcher;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.GenericVideoViewerActivity;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Push extras at start, and the fallback. Links are followed into the players in VideoPlayerTest
 * and GameActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalActionStartTest {

    private Application application;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
    }

    @Test
    public void pushExtrasPlayTheVideoOrTheGameAndRateAppOpensTheStore() throws Exception {
        // The video case must carry the ID on, and it must mark the viewer as launched from
        // outside the app.
        Intent video = start(push("type", "playVideo", "videoID", "vid42"));
        assertEquals(GenericVideoViewerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid42", video.getStringExtra("videoID"));
        assertTrue(video.getBooleanExtra("launchedFromExternalAction", false));

        // All extras are strings, "true" included, yet the started Game reports forceScaling as
        // true, so the launcher turns the text into a boolean.
        Intent game = start(push("type", "playGame", "gameID", "https://games.example/run.html", "forceScaling", "true"));
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        Game started = (Game) game.getSerializableExtra("game");
        assertEquals("https://games.example/run.html", started.path());
        assertTrue(started.forceScaling());
        assertTrue(game.getBooleanExtra("launchedFromExternalAction", false));

        // rateApp leads to a market: view intent for this app's own package name instead of to a
        // screen of the app.
        Intent store = start(push("type", "rateApp"));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + application.getPackageName(), store.getDataString());
    }

    @Test
    public void unusableLinkFallsBackToTheMainScreen() throws Exception {
        // The parameter is named id rather than the videoID the links in VideoPlayerTest use, so
        // the launcher ends on the main screen.
        Intent next = start(link("hassasafunny://video?id=vid42"));
        assertEquals(ContentListActivity.class.getName(), next.getComponent().getClassName());
    }

    private Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(application, StartupActivity.class);
    }

    /**
     * keyValues alternates key and value; an odd count makes the last key read past the array's
     * end and throw.
     */
    private Intent push(String... keyValues) {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    /** Runs the launcher with the intent until it starts the next screen, which it must leave for. */
    private Intent start(Intent intent) throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, intent).setup().get();
        Intent next = AppHost.nextStartedActivity(startup);
        // Every case requires the launcher to finish after handing on, so it is not left behind
        // the next screen.
        assertTrue(startup.isFinishing());
        return next;
    }
}
