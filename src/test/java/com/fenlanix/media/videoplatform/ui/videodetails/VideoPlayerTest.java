/*
 * Follows video links from the launcher into the two viewers. With no YouTube package, the
 * launcher starts GenericVideoViewerActivity, which loads a bundled player page and then injects
 * the video through a javascript: URL; its videoContainer bridge closes to the main screen after a
 * link launch and only finishes otherwise. With a YouTube package and launcher activity
 * registered, YouTubeViewerActivity hands the video to that app and starts the main screen.
 * Offline, the generic viewer shows a toast and loads nothing. open and the offline test poll with
 * real sleeps because the connectivity check finishes asynchronously.
 */
package com.fenlanix.media.videoplatform.ui.videodetails;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private static final String YOUTUBE = "com.google.android.youtube";
    private Application application;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
    }

    @Test
    public void withoutYouTubeTheGenericViewerPlaysThePageAndItsCloseReturnsToTheMainScreen() throws Exception {
        // The apostrophe checks escaping: vid'42 must appear as 'vid\'42' inside the injected
        // script.
        Intent viewerIntent = AppHost.nextStartedActivity(startWithLink("vid'42"));
        assertEquals(GenericVideoViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());
        GenericVideoViewerActivity viewer = open(viewerIntent);
        WebView webView = viewer.findViewById(R.id.mWebView);
        ShadowWebView page = shadowOf(webView);
        // Before the page reports it finished, only the bundled player page is loaded.
        assertEquals("file:///android_asset/player/index.html", page.getLastLoadedUrl());

        // The page has loaded: the viewer injects the player for the video.
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:"));
        // The Java literal "vid\\'42" is the text vid\'42, the escaped form.
        assertTrue(page.getLastLoadedUrl().contains("videoId: 'vid\\'42'"));

        ((GenericVideoViewerActivity) page.getJavascriptInterface("videoContainer")).close();
        // After a link launch, closing starts the main screen as well as finishing.
        assertEquals(ContentListActivity.class.getName(), AppHost.nextStartedActivity(viewer).getComponent().getClassName());
        assertTrue(viewer.isFinishing());

        // Opened inside the app, closing only leaves the player.
        GenericVideoViewerActivity inApp = open(new Intent(application, GenericVideoViewerActivity.class).putExtra("videoID", "vid42"));
        ((GenericVideoViewerActivity) shadowOf((WebView) inApp.findViewById(R.id.mWebView)).getJavascriptInterface("videoContainer")).close();
        // Without the link-launch extra, closing starts nothing and only finishes.
        assertNull(shadowOf(inApp).getNextStartedActivity());
        assertTrue(inApp.isFinishing());
    }

    @Test
    public void withYouTubeInstalledTheVideoGoesToTheYouTubeApp() throws Exception {
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = YOUTUBE;
        // YouTube is made present both as an installed package and as an activity matching a
        // MAIN/LAUNCHER filter.
        shadowOf(application.getPackageManager()).installPackage(youTube);
        ComponentName launcher = new ComponentName(YOUTUBE, YOUTUBE + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        Intent viewerIntent = AppHost.nextStartedActivity(startWithLink("vid42"));
        assertEquals(YouTubeViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());
        YouTubeViewerActivity viewer = Robolectric.buildActivity(YouTubeViewerActivity.class, viewerIntent).setup().get();
        // The main screen is started first, under the YouTube app.
        Intent play = AppHost.nextStartedActivity(viewer);
        // The video goes to the YouTube app through a vnd.youtube: URI limited to that package.
        assertEquals("vnd.youtube:vid42", play.getDataString());
        assertEquals(YOUTUBE, play.getPackage());
        // The viewer also starts the main screen and then finishes.
        assertEquals(ContentListActivity.class.getName(), AppHost.nextStartedActivity(viewer).getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void offlineTheViewerLoadsNoPageAndSaysSo() throws Exception {
        Intent viewerIntent = AppHost.nextStartedActivity(startWithLink("vid42"));
        // Stopped only after the launcher has handed on, so the viewer's own check is the one that
        // sees no connection.
        ReplacementServer.stop();
        try {
            GenericVideoViewerActivity viewer = Robolectric.buildActivity(GenericVideoViewerActivity.class, viewerIntent).setup().get();
            // Polls about five seconds for the toast.
            for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(application.getString(R.string.no_internet_found), ShadowToast.getTextOfLatestToast());
            // Null means the web view was given no URL at all.
            assertNull(shadowOf((WebView) viewer.findViewById(R.id.mWebView)).getLastLoadedUrl());
        } finally {
            ReplacementServer.start();
        }
    }

    private StartupActivity startWithLink(String videoID) {
        // Uri.encode escapes the ID, such as the apostrophe in vid'42, so the launcher gets it
        // back unchanged after decoding.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hassasafunny://video?videoID=" + Uri.encode(videoID)))
                .setClass(application, StartupActivity.class);
        return Robolectric.buildActivity(StartupActivity.class, link).setup().get();
    }

    /** Resumes the generic viewer and waits for its connectivity check to load the player page. */
    private GenericVideoViewerActivity open(Intent intent) throws Exception {
        GenericVideoViewerActivity viewer = Robolectric.buildActivity(GenericVideoViewerActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) viewer.findViewById(R.id.mWebView));
        // Stops as soon as any URL is loaded, or after about five seconds.
        for (int i = 0; i < 100 && page.getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewer;
    }
}
