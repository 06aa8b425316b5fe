/*
 * Wraps one Google Mobile Ads interstitial ad unit. init creates the ad, attaches the listener and
 * starts a first load. displayInterstitialAd, which WebView JavaScript can call, posts a task that
 * moves to the UI thread and shows the ad if it is loaded; otherwise it reports the last load
 * error code to the listener and requests a new load. Closing an ad starts a reload, and load
 * failures are only recorded until a display attempt reports them. cleanUp cancels a pending
 * display post and drops the handler and ad, so init must run again before displays work.
 */
package com.fenlanix.media.videoplatform.usecase.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * This class handles everything related to interstitial ads.
 * It is mainly meant to be hidden behind WebView JavaScript to provide loose coupling
 * between the WebApp and Android app.
 */
public class InterstitialAdsHandler {

    private static final String TAG = InterstitialAdsHandler.class.getName();
    /**
     * Task posted by displayInterstitialAd; it is null before init and after cleanUp, and a null
     * value turns display requests into no-ops.
     */
    private Runnable adDisplayer;
    private InterstitialAd interstitialAdView;
    private InterstitialAdsListener interstitialAdsListener;
    /**
     * -1 means no load failure has been recorded since init; this value goes to onError when a
     * display finds no loaded ad.
     */
    private int lastKnownErrorCode = -1;


    private Activity activity;
    private AdConfig adConfig;
    private String adUnitID;
    private String tag;

    public InterstitialAdsHandler(Activity mainActivity, AdConfig adConfig, String interstitialAdUnitID, String tag) {
        this.activity = mainActivity;
        this.adConfig = adConfig;
        this.adUnitID = interstitialAdUnitID;
        this.tag = tag;
    }

    public void init(InterstitialAdsListener interstitialAdsListener) {
        // A Handler built without a Looper binds to the calling thread's looper, so init must be
        // called on a thread that has one.
        this.handler = new Handler();

        this.interstitialAdsListener = interstitialAdsListener;
        // Reset so an error code from before a previous cleanUp is not reported for the new ad.
        this.lastKnownErrorCode = -1;
        setupFullScreenAds();
    }

    private Handler handler;
    private Runnable adDisplayerRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i("HADS", adPrefix() + "Before Ad is loaded and shown => interstitialAdView.isLoaded() = " + interstitialAdView.isLoaded());
            if (interstitialAdView.isLoaded()) {
                Log.d("HADS", "Ad is loaded and shown!");
                interstitialAdView.show();
            } else {
                Log.i("HADS", adPrefix() + "Cannot load Interstitial Ad so sending error callback (" + lastKnownErrorCode + ")");
                // Error is reported before reloading, so the listener (the mediator) can move to
                // another ad unit right away instead of waiting for this load.
                interstitialAdsListener.onError(lastKnownErrorCode);

                Log.d("HADS", adPrefix() + "[Severe] Interstitial Ad is NOT loaded!!!");
                Log.d("HADS", adPrefix() + "[Severe] Trying to Interstitial reload the ad after the failure ...");

                loadAd();
            }
        }
    };

    public void cleanUp() {
        if (handler != null && adDisplayer != null) {
            handler.removeCallbacks(adDisplayer);
        }

        if (interstitialAdView != null) {
            // Detaching the listener stops later close or failure callbacks from reloading or
            // touching the cleared fields.
            interstitialAdView.setAdListener(null);
        }

        handler = null;
        adDisplayer = null;
        interstitialAdView = null;
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            if (interstitialAdsListener != null) {
                interstitialAdsListener.onClosed();
            }

            Log.i("HADS", adPrefix() + "Trying to load Interstitial Ad ...");
            // Reload after close so a fresh ad is ready for the next display request; loadAd skips
            // the request if one is somehow already loaded.
            loadAd();
        }

        @Override
        public void onAdLoaded() {
            Log.i("HADS", adPrefix() + "Interstitial Ad is officially loaded!");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i("HADS", adPrefix() + "Cannot load Interstitial Ad: " + errorCode);
            // Only stored here; the listener hears about it when the next display attempt finds
            // nothing loaded.
            lastKnownErrorCode = errorCode;
        }
    };

    @JavascriptInterface
    public void displayInterstitialAd() {
        if (this.adDisplayer != null) {
            Log.d(TAG, adPrefix() + "Displaying Ad now");
            // Posted to the init thread's handler; adDisplayer then forwards the work to the UI
            // thread.
            this.handler.post(adDisplayer);
        }
    }

    /**
     * This method loads common prefix used by all logs that will printed
     * for all operations of this class (i.e. reloading interstitial advertisements ...).
     *
     * @return common prefix for all log statements of this class
     */
    private String adPrefix() {
        return "[" + tag + "] ";
    }

    /**
     * Important: make sure to call this method only when interstitialAdView is available
     * and its value is not NULL, otherwise there will a run-time exception takes place.
     */
    private void loadAd() {
        // Close and failed-display paths both call this, so the check avoids a second request for
        // an ad that is already waiting.
        if (interstitialAdView != null && interstitialAdView.isLoaded()) {
            Log.d("HADS", adPrefix() + "Ad is already loaded, no need for an extra request");
            return;
        }

        Log.d("HADS", adPrefix() + "Ad is NOT loaded, now loading it ...");

        AdRequest adRequest;
        // Test-ad mode adds the fixed test device id to the request; otherwise a plain request is
        // sent.
        if (adConfig.enableEmulatorAds()) {
            Log.i("HADS", adPrefix() + "Using test ads ...");
            adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
        } else {
            Log.i("HADS", adPrefix() + "Using REAL ads ...");
            adRequest = new AdRequest.Builder()
                    .build();
        }

        interstitialAdView.loadAd(adRequest);
    }

    private void setupFullScreenAds() {
        interstitialAdView = new InterstitialAd(activity);
        interstitialAdView.setAdUnitId(adUnitID);
        if (null != adListener) {
            interstitialAdView.setAdListener(adListener);
        }

        // Two hops: handler post, then runOnUiThread, because the Mobile Ads InterstitialAd must
        // be shown and queried on the main thread.
        adDisplayer = () -> activity.runOnUiThread(adDisplayerRunnable);

        loadAd();
    }

}
