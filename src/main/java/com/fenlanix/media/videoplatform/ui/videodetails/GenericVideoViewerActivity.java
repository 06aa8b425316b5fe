/*
 * Full-screen activity that plays a video by its ID in a WebView hosting a local player page. Each
 * resume shows a loader and checks connectivity through VideoViewModel. When there is a
 * connection, it loads the page, and once the page finishes, a script is injected that builds the
 * player for the intent's videoID. Pausing or destroying hides the loader and disposes the
 * connectivity subscription. The page can close the activity through the JS interface named
 * videoContainer, which returns to the content list when the activity was launched from an
 * external action.
 */
package com.fenlanix.media.videoplatform.ui.videodetails;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.common.dialog.LoaderManager;
import com.fenlanix.media.videoplatform.ui.common.view.ActivityDisplayHelper;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.di.VideoViewUIModule;
import com.fenlanix.media.videoplatform.ui.videodetails.vm.VideoViewModel;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GenericVideoViewerActivity extends AppCompatActivity {

    private static final String PLAYER_SCRIPT_URL = "file:///android_asset/player/index.html";
    private static final String TAG = GenericVideoViewerActivity.class.getName();

    private Disposable internetConnectionDisposable;
    private WebView webView;
    private ProgressDialog progressDialog;
    /**
     * Read from the intent only when the video loads, so a close() before that treats the launch
     * as internal.
     */
    private boolean launchedFromDeepLinking = false;

    VideoViewModel videoViewerModel;
    FirebaseAnalyticsManager firebaseAnalyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((VideoApplication) getApplication())
                .getAppComponent()
                .plus(new VideoViewUIModule())
                .inject(this);

        ActivityDisplayHelper.switchToFullScreen(this);

        setContentView(R.layout.activity_generic_video_viewer);
        Crashlytics.log(Log.INFO, "Hasosa", "GenericVideoViewerActivity (HTML) :: onCreate()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Crashlytics.log(Log.INFO, "Hasosa", "GenericVideoViewerActivity (HTML) :: onResume()");
        firebaseAnalyticsManager.reportScreen(this, "YouTube HTML Screen");

        // A loader is started on every resume and is finished either by the connectivity result or
        // by the cleanup on pause.
        progressDialog = LoaderManager.getInstance().start(this, getString(R.string.look_for_network));

        // Only the latest subscription is kept; onPause disposes it, so a result arriving after
        // the pause is dropped.
        internetConnectionDisposable = videoViewerModel.internetConnectionObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    LoaderManager.getInstance().finish(progressDialog);

                    if (isConnected) {
                        // Each connected resume loads the player page again, so after the activity
                        // returns the page and its player are built anew.
                        loadVideoInWebView();
                    } else {
                        Log.i(TAG, "Offline mode in GenericVideoViewerActivity ...");
                        Toast.makeText(this, R.string.no_internet_found, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Crashlytics.log(Log.INFO, "Hasosa", "GenericVideoViewerActivity (HTML) :: onPause()");
        performOnPauseCleanUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Crashlytics.log(Log.INFO, "Hasosa", "GenericVideoViewerActivity (HTML) :: onDestroy()");

        performOnPauseCleanUp();

        // Loading a blank page stops whatever the player page was playing before the view goes
        // away.
        if (webView != null) webView.loadUrl("about:blank");
    }

    private void loadVideoInWebView() {
        String videoID = getIntent().getStringExtra("videoID");
        launchedFromDeepLinking = getIntent().getBooleanExtra(ExternalActionManager.LAUNCHED_FROM_EXTERNAL_ACTION, false);

        webView = findViewById(R.id.mWebView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page finish, reloads included, and wraps the script in a
                // self-invoking function.
                webView.loadUrl("javascript:(function() { " + executeJSCode(videoID) + "})()");
            }

            private String executeJSCode(String videoID) {
                // Escape the ID so it stays inside the single-quoted JS string
                String safeVideoID = videoID == null ? null : videoID
                        .replace("\\", "\\\\")
                        .replace("'", "\\'")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r");
                // A null videoID leaves safeVideoID null, which concatenation writes as the text
                // null. If playerIsReady is false, loadHTMLPlayer is called once after 300 ms
                // without checking again; the page must define playerIsReady, onPlayerReady and
                // onPlayerStateChange.
                String js = "function loadHTMLPlayer() {" +
                        "player = new YT.Player('player', {" +
                        "width: '640'," +
                        "height: '390'," +
                        "videoId: '" + safeVideoID + "'," +
                        "events: { onReady: onPlayerReady," +
                        "onStateChange: onPlayerStateChange}});}\n" +
                        "\n" +
                        "if (playerIsReady) { loadHTMLPlayer(); } else { setTimeout(loadHTMLPlayer, 300); }";
                return js;
            }
        });

        // Remote debugging of the page only in debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Exposes this activity's @JavascriptInterface methods (only close() here) to the page as
        // videoContainer.
        webView.addJavascriptInterface(this, "videoContainer");
        webView.loadUrl(PLAYER_SCRIPT_URL);
    }

    // Called from the player page through the "videoContainer" JS interface
    @JavascriptInterface
    public void close() {
        // Starts the content list first only when launched from an external action; the activity
        // finishes in both cases.
        if (launchedFromDeepLinking) ContentListActivity.Launcher.startActivity(this);
        finish();
    }

    /**
     * Runs from both onPause and onDestroy; the fields are not cleared, so the second run repeats
     * both steps on the same dialog and subscription.
     */
    private void performOnPauseCleanUp() {
        if (progressDialog != null)
            LoaderManager.getInstance().finish(progressDialog);

        if (internetConnectionDisposable != null)
            internetConnectionDisposable.dispose();
    }
}
