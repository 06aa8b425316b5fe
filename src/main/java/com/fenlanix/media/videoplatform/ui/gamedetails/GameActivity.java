/*
 * Shows an HTML game full-screen in portrait inside a WebView. The game comes from the Game passed
 * in the intent extra "game". A bundled asset page is loaded instead when the game has no path or
 * a page load reports an error. When the app config enables ads, the injected interstitial
 * mediator is set up with a listener that only tracks results and is exposed to the page's
 * JavaScript as "AdsHandler". onCreate injects dependencies before configureWebView and loadGame
 * use them. The lifecycle callbacks forward pause, resume and destroy to the WebView.
 */
package com.fenlanix.media.videoplatform.ui.gamedetails;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.common.view.ActivityDisplayHelper;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIModule;
import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsListener;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;

import javax.inject.Inject;

public class GameActivity extends AppCompatActivity {

    @Inject AdConfig adConfig;

    @Inject AppConfigManager appConfigManager;

    @Inject FirebaseAnalyticsManager firebaseAnalyticsManager;

    @Inject InterstitialAdsMediator interstitialAdsMediator;

    /**
     * Analytics event name logged when the fallback game is loaded.
     */
    private static final String DEFAULT_GAME_TITLE = "Pac-Square-Boy Game";

    /**
     * Bundled asset page used when there is no game path or a load error occurs.
     */
    private static final String GAME_FALLBACK_URL = "file:///android_asset/pac-square-boy/index.html";

    private WebView mainWebView;

    /**
     * Set from the intent extra; it makes the back key return to the content list.
     */
    private boolean launchedFromDeepLinking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VideoApplication videoApplication = (VideoApplication) getApplication();
        // Must run before anything below, because loadGame and setupInteractiveAdInWebView read
        // the injected fields.
        videoApplication.getAppComponent().plus(new GameUIModule(this)).inject(this);

        // Force Portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        /* Adjust for full screen */
        ActivityDisplayHelper.switchToFullScreen(this);

        setContentView(R.layout.activity_game);

        Intent startIntent = getIntent();
        launchedFromDeepLinking = getIntent().getBooleanExtra(ExternalActionManager.LAUNCHED_FROM_EXTERNAL_ACTION, false);

        // The extra must be present: configureWebView and loadGame dereference game directly.
        Game game = (Game) startIntent.getSerializableExtra("game");

        // Must come before loadGame, since it assigns mainWebView and applies the settings the
        // page loads with.
        configureWebView(game);

        loadGame(game);

        Crashlytics.log(Log.INFO, "Hasosa", "GameActivity :: onCreate()");
    }

    @Override
    protected void onPause() {
        Crashlytics.log(Log.INFO, "Hasosa", "GameActivity :: onPause()");

        // The null check covers a pause that happens before the WebView has been assigned.
        if (mainWebView != null) mainWebView.onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Crashlytics.log(Log.INFO, "Hasosa", "GameActivity :: onResume()");

        firebaseAnalyticsManager.reportScreen(this, "Game Play Screen");

        if (mainWebView != null) {
            mainWebView.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only after an external launch: it opens the content list and finishes this activity, and
        // the key event still goes to super afterwards.
        if (launchedFromDeepLinking && keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("Hasosa", "back button pressed in GameActivity ...");
            ContentListActivity.Launcher.startActivity(this);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Crashlytics.log(Log.INFO, "Hasosa", "GameActivity: onDestroy()");

        if (interstitialAdsMediator != null) {
            // Runs whether or not ads were enabled and init was called.
            interstitialAdsMediator.cleanUp();
            Log.d("Hasosa", "GameActivity => Ads cleaning up()");
        }

        // Releases the WebView's resources; the field keeps its reference afterwards.
        if (mainWebView != null) mainWebView.destroy();

        super.onDestroy();
    }

    private void disableScrolling() {
        mainWebView.setVerticalScrollBarEnabled(false);
        mainWebView.setHorizontalScrollBarEnabled(false);
        mainWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes only ACTION_MOVE, so dragging is blocked while taps and other touches
                // still reach the page.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    private void configureWebView(Game game) {
        mainWebView = (WebView) findViewById(R.id.mainWebView);
        mainWebView.setWebChromeClient(new WebChromeClient());
        mainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error reported through this callback shows a toast and swaps in the
                // bundled game.
                Toast.makeText(GameActivity.this, R.string.game_loading_error, Toast.LENGTH_LONG).show();
                loadDefaultLocalGame();
            }
        });

        // Together with the wide viewport, this scales the page to fit the screen width.
        mainWebView.getSettings().setLoadWithOverviewMode(true); // Enable scaling
        mainWebView.getSettings().setUseWideViewPort(true);      // Enable scaling

        // Only games with forceScaling lose scrolling; loadDefaultLocalGame removes this touch
        // listener again.
        if (game.forceScaling()) disableScrolling();

        mainWebView.getSettings().setDomStorageEnabled(true);
        mainWebView.getSettings().setJavaScriptEnabled(true);

        setupInteractiveAdInWebView();
    }

    private void loadDefaultLocalGame() {
        // Clears any scroll-blocking listener so the fallback page takes touches as normal.
        mainWebView.setOnTouchListener(null);
        mainWebView.loadUrl(GAME_FALLBACK_URL);
    }

    private void loadGame(Game game) {
        // TextUtils.isEmpty is also true for null, so a game with no path loads the fallback and
        // logs DEFAULT_GAME_TITLE instead of its own title.
        if (!TextUtils.isEmpty(game.path())) {
            firebaseAnalyticsManager.logEvent(game.title());
            mainWebView.loadUrl(game.path());
        }
        else {
            firebaseAnalyticsManager.logEvent(DEFAULT_GAME_TITLE);
            mainWebView.loadUrl(GAME_FALLBACK_URL);
        }
    }

    private void setupInteractiveAdInWebView() {
        // With ads disabled, no JavaScript interface is added and the mediator is never
        // initialised.
        if (appConfigManager.appConfigModel().enableAds()) {
            Log.d("Hasosa", "GameActivity => Ads initialization ...");

            interstitialAdsMediator.init(dummyInterstitialAdsListener);
            // Page scripts reach the mediator's JavaScript-annotated methods under the name
            // "AdsHandler".
            mainWebView.addJavascriptInterface(interstitialAdsMediator, "AdsHandler");
        }
    }

    /* Just for tracking purpose */
    private final InterstitialAdsListener dummyInterstitialAdsListener = new InterstitialAdsListener() {

        @Override
        public void onClosed() {
            // A close is counted as a success and sent to analytics; nothing else reacts to it.
            Log.d("Hasosa", "[GameActivity::Inter] Interstitial Ad success!!!");
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SUCCESS_GAME_INTER_AD);
        }

        @Override
        public void onError(int errorCode) {
            Log.w("Hasosa", "[GameActivity::Inter] Interstitial Ad Error!!!");

            // Each error logs two events: a general game-ad error and the prefix joined to the
            // code.
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_ERROR_GAME_INTER_AD);
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_AD_ERROR_PREFIX + "_" + errorCode);
        }

    };

}
