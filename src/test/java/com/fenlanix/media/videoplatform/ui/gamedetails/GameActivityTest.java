/*
 * Drives the game screen the way an incoming link would: each test builds a view intent for a game
 * link, runs StartupActivity on it, takes the intent it starts through
 * AppHost.nextStartedActivity, and builds GameActivity from that intent. The first test checks
 * that the decoded game address is loaded, that forceScaling leaves a touch listener that consumes
 * moves, that the page's ad bridge ends in an analytics log line, and that Back starts the main
 * screen and finishes. The second test checks that an empty path and a failed load both end on the
 * bundled page.
 */
package com.fenlanix.media.videoplatform.ui.gamedetails;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * The bundled game's page among the app's assets, which both fallback cases expect as the last
     * loaded URL.
     */
    private static final String FALLBACK = "file:///android_asset/pac-square-boy/index.html";
    private Application application;

    @Before
    public void setUp() throws Exception {
        // Kept so that startGameFromLink can build its intents against this application.
        application = AppHost.install();
    }

    @Test
    public void gameLinkPlaysTheGameWithAdsAndBackReturnsToTheMainScreen() throws Exception {
        GameActivity game = startGameFromLink("https%3A%2F%2Fgames.example%2Frun.html&forceScaling=true");
        WebView webView = game.findViewById(R.id.mainWebView);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://games.example/run.html", page.getLastLoadedUrl());
        // forceScaling: the page cannot be dragged.
        assertTrue(page.getOnTouchListener().onTouch(webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0)));

        // The page asks for an ad through the bridge.
        ((InterstitialAdsMediator) page.getJavascriptInterface("AdsHandler")).displayInterstitialAd();
        // Runs the work queued on the main thread by the bridge call, so the analytics log exists
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // A shown interstitial is only visible here as a FirebaseAnalytics log line whose item_id
        // carries this marker.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("item_id=$$SUCCESS_GAME_INTER_AD")));

        // Back reaches the activity as a single key-down event passed straight to onKeyDown.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ContentListActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void anEmptyPathOrAFailingPageFallsBackToTheBundledGame() throws Exception {
        GameActivity empty = startGameFromLink("");
        assertEquals(FALLBACK, shadowOf((WebView) empty.findViewById(R.id.mainWebView)).getLastLoadedUrl());

        GameActivity failing = startGameFromLink("https%3A%2F%2Fgames.example%2Fgone.html&forceScaling=true");
        WebView webView = failing.findViewById(R.id.mainWebView);
        ShadowWebView page = shadowOf(webView);
        // Simulates a failed load of the current page; -2 is WebViewClient.ERROR_HOST_LOOKUP.
        page.getWebViewClient().onReceivedError(webView, -2, "host lookup failed", page.getLastLoadedUrl());
        assertEquals(FALLBACK, page.getLastLoadedUrl());
        // After falling back, the drag-blocking listener is removed even though this link asked
        // for forceScaling.
        assertNull(page.getOnTouchListener());
    }

    private GameActivity startGameFromLink(String gameQuery) throws Exception {
        // gameQuery is appended without encoding after gameID=, so it can carry further link
        // parameters such as forceScaling.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hassasafunny://game?gameID=" + gameQuery))
                .setClass(application, StartupActivity.class);
        // setup() takes the launcher through create, start and resume, which is where it hands on
        // to the next screen.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, link).setup().get();
        Intent next = AppHost.nextStartedActivity(startup);
        return Robolectric.buildActivity(GameActivity.class, next).setup().get();
    }
}
