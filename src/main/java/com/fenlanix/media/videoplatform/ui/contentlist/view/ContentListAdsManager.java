/*
 * Wraps an interstitial ad mediator so the content list shows full-screen ads according to remote
 * config and an ad decision maker. init must run first because it hands the mediator the internal
 * listener. After that, closed ads are recorded with the decision maker and errors are logged to
 * analytics. onResume checks whether navigational ads are enabled and asks the decision maker
 * whether to show an ad. If so, it shows one at once and, when frequent ads are enabled, starts a
 * repeating timer that onPause disposes. Callbacks are also forwarded to one optional extra
 * listener.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.view;

import android.util.Log;

import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsListener;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ContentListAdsManager {
    private static final String TAG = ContentListAdsManager.class.getName();

    private InterstitialAdsMediator interstitialAdsMediator;
    private AppConfigManager appConfigManager;
    private AdDecisionMaker adDecisionMaker;
    private FirebaseAnalyticsManager firebaseAnalyticsManager;
    private Disposable adTimerDisposable;

    /**
     * Sometime another class (or fragment) needs to be informed about an even that triggered inside
     * this class.
     */
    private InterstitialAdsListener extraInterstitialAdsListener;

    /**
     * Single listener handed to the mediator in init. Each callback first does this class's own
     * bookkeeping and then forwards to the extra listener, if one is set at the moment the
     * callback fires.
     */
    private final InterstitialAdsListener interstitialAdsListener = new InterstitialAdsListener() {
        @Override
        public void onClosed() {
            Log.i("HADS", "[ContentListAdsManager::Inter] Ad is closed, and triggering recordDisplayedAd()");
            // The display is recorded only here, on close, so an ad that reports an error without
            // closing is not counted as shown by this class.
            adDecisionMaker.recordDisplayedAd();

            // Inform extra listener (if exists)
            if (extraInterstitialAdsListener != null) {
                extraInterstitialAdsListener.onClosed();
            }
        }

        @Override
        public void onError(int errorCode) {
            // The event name is the prefix, an underscore and the numeric code, so error code 3
            // logs as the prefix followed by "_3".
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_AD_ERROR_PREFIX + "_" + errorCode);

            // Inform extra listener (if exists)
            if (extraInterstitialAdsListener != null) {
                extraInterstitialAdsListener.onError(errorCode);
            }
        }
    };

    public ContentListAdsManager(InterstitialAdsMediator interstitialAdsMediator,
                                 AppConfigManager appConfigManager,
                                 AdDecisionMaker adDecisionMaker,
                                 FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.interstitialAdsMediator = interstitialAdsMediator;
        this.appConfigManager = appConfigManager;
        this.adDecisionMaker = adDecisionMaker;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public void init() {
        Log.i("HADS", "[Ads] Initializing Ads Handler ...");
        // Without this call the mediator has no listener from this class, so closes and errors
        // would not reach the decision maker or analytics.
        interstitialAdsMediator.init(interstitialAdsListener);
    }

    public void onResume() {
        // This config flag gates the whole resume path, timer included. playInterstitialAd
        // separately checks enableAds, so both flags must be true for an ad to appear.
        if (!appConfigManager.appConfigModel().enableNavigationalAds()) {
            Log.i("HADS", "Navigational Ads are not enabled ...");
            return;
        }

        if (adDecisionMaker.shouldDisplayInterstitialAd()) {
            Log.i("HADS", "[Ads] Displaying Ads ...");
            scheduleDisplayFullScreenAd();
        } else {
            Log.i("HADS", "[Ads] Ads must not be displayed since it is non-video view action, resetting it ...");
            // When no ad is due, the decision maker is told to enqueue an event instead, so its
            // own counting decides when a later resume shows an ad.
            adDecisionMaker.enqueueInterstitialAdEvent();
        }
    }

    public void onPause() {
        // Stops the repeating timer so no ad fires while the screen is paused; a later onResume
        // may start a new one.
        unscheduleDisplayFullScreenAd();
    }

    public void playInterstitialAd() {
        // Ads are shown only when the global enableAds flag is set; otherwise both the direct call
        // and each timer tick do nothing.
        if (appConfigManager.appConfigModel().enableAds()) {
            Log.i("HADS", "Displaying Interstitial Ad from ContentListAdsManager");
            interstitialAdsMediator.displayInterstitialAd();
        }
    }

    public void onDestroy() {
        if (interstitialAdsMediator != null) { // Hard to believe it does not exist but just to make sure ;-)
            Log.i("HADS", "[Ads] cleaning up ...");
            interstitialAdsMediator.cleanUp();
        }
    }

    private void scheduleDisplayFullScreenAd() {
        // The first ad is shown at once, before the timer, so the timer only adds repeats.
        playInterstitialAd();

        boolean frequentAdEnabled = appConfigManager.appConfigModel().frequentAdEnabled();
        Log.d("HADS", "frequentAdEnabled = " + frequentAdEnabled);

        if (frequentAdEnabled) {
            // interval waits one full period before its first tick. With a 60-second setting, ads
            // come at resume, then at 60 s, 120 s and so on.
            Observable<Long> adsInterval = Observable.interval(
                    appConfigManager.appConfigModel().displayFullScreenAdPerSecs(),
                    TimeUnit.SECONDS,
                    Schedulers.io());
            Log.d("HADS", "displayFullScreenAdPerSecs = " + appConfigManager.appConfigModel().displayFullScreenAdPerSecs());

            // Show the interstitial ad again on every timer tick
            adTimerDisposable = adsInterval.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                                Log.d("HADS", "Receiving a timer signal ...");
                                playInterstitialAd();
                            },
                            throwable -> Log.d("HADS", "An error happens: " + throwable.getMessage()));
        }
    }

    private void unscheduleDisplayFullScreenAd() {
        // Stop timer if it exists
        if (adTimerDisposable != null) {
            // The field keeps the disposed handle; disposing an RxJava Disposable again has no
            // further effect.
            adTimerDisposable.dispose();
        }
    }

    public void registerExtraInterstitialAdsListener(InterstitialAdsListener externalInterstitialAdsListener) {
        // Replaces any earlier extra listener. Passing null stops forwarding, since both callbacks
        // check for null.
        extraInterstitialAdsListener = externalInterstitialAdsListener;
    }
}
