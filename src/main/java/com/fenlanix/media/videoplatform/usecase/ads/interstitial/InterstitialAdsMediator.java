/*
 * Chains four InterstitialAdsHandler instances (main, secondary, third, fallback) into a waterfall
 * behind one JavaScript-facing display call. displayInterstitialAd first applies a cooldown
 * counted from the last closed ad. If the cooldown has passed, it asks the main handler to
 * display. Each handler's onError then triggers the next handler's display, until the fallback's
 * failure goes to the outer listener. When an ad closes, its listener stamps lastAdDisplayedTime,
 * logs a success analytics event, clears loadAdActionPerformed and forwards onClosed. init must be
 * called before any display so the outer listener and handlers exist.
 */
package com.fenlanix.media.videoplatform.usecase.ads.interstitial;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

public class InterstitialAdsMediator {
    /**
     * AD_RECENTLY_DISPLAYED_ERROR_CODE is reported when an ad is blocked because another ad
     * has been displayed recently.
     */
    public static final int AD_RECENTLY_DISPLAYED_ERROR_CODE = -3000;
    /**
     * Cooldown in milliseconds. Example: if an ad closed at t=100000, a request at 150000 gives
     * 50000 < 60000 and is blocked, while one at 170000 gives 70000 and goes ahead.
     */
    private long adDisplayWaitPeriod = 60 * 1000;  // 1 minute
    private static final String TAG = InterstitialAdsMediator.class.getName();
    private InterstitialAdsHandler mainInterstitialAdsHandler;
    private InterstitialAdsHandler secondaryInterstitialAdsHandler;
    private InterstitialAdsHandler thirdInterstitialAdsHandler;
    private InterstitialAdsHandler fallbackInterstitialAdsHandler;

    /**
     * Set when displaying an ad has been requested; the primary ad only falls back to the
     * secondary one while this is set.
     */
    private boolean loadAdActionPerformed;
    private InterstitialAdsListener interstitialAdsListener;
    /**
     * Written by ad callbacks on the UI thread and read by JavaScript interface calls, which
     * WebView runs on its own background thread, hence volatile; 0 means no ad has closed yet.
     */
    private volatile long lastAdDisplayedTime;
    private FirebaseAnalyticsManager firebaseAnalyticsManager;

    public InterstitialAdsMediator(Activity mainActivity, AdConfig adConfig, String primaryAdUnitID,
                                   String secondaryAdUnitID, String thirdAdUnitID, String fallbackAdUnitID, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.loadAdActionPerformed = false;
        // Each tag becomes the log prefix of that handler.
        this.mainInterstitialAdsHandler = new InterstitialAdsHandler(mainActivity, adConfig, primaryAdUnitID, "Main Ad");
        this.secondaryInterstitialAdsHandler = new InterstitialAdsHandler(mainActivity, adConfig, secondaryAdUnitID, "Secondary Ad");
        this.thirdInterstitialAdsHandler = new InterstitialAdsHandler(mainActivity, adConfig, thirdAdUnitID, "Third Ad");
        this.fallbackInterstitialAdsHandler = new InterstitialAdsHandler(mainActivity, adConfig, fallbackAdUnitID, "Fallback Ad");
    }

    /**
     * InterstitialAdsListener object is the main listener that will be used as primary to
     * listen to feedbacks (success or failure) based on and received from current ad platform
     *
     * @param interstitialAdsListener the primary listener to the chain
     */
    public void init(InterstitialAdsListener interstitialAdsListener) {
        this.interstitialAdsListener = interstitialAdsListener;

        // Every handler gets its own listener, which decides the next step of the chain; each
        // handler also starts loading its ad here.
        this.mainInterstitialAdsHandler.init(mainAdsListener);
        this.secondaryInterstitialAdsHandler.init(secondaryAdsListener);
        this.thirdInterstitialAdsHandler.init(thirdAdsListener);
        this.fallbackInterstitialAdsHandler.init(fallbackAdsListener);
    }

    public void cleanUp() {
        this.mainInterstitialAdsHandler.cleanUp();
        this.secondaryInterstitialAdsHandler.cleanUp();
        this.thirdInterstitialAdsHandler.cleanUp();
        this.fallbackInterstitialAdsHandler.cleanUp();
    }

    @JavascriptInterface
    public void displayInterstitialAd() {
        // Set before the cooldown check so that, if the display goes ahead,
        // mainAdsListener.onError will continue to the secondary ad.
        loadAdActionPerformed = true;

        Log.i("HADS", "InterstitialAdsMediator::Trying displaying Ad now ...");
        // A zero time skips the cooldown, since no ad has been closed yet.
        if (lastAdDisplayedTime != 0L && adDisplayedRecently()) {
            // Cleared so the blocked request leaves no pending state behind.
            this.loadAdActionPerformed = false;
            this.interstitialAdsListener.onError(AD_RECENTLY_DISPLAYED_ERROR_CODE);
            Log.i("HADS", "CANNOT display ad since last displayed ad is displayed recently ...");
        } else {
            Log.i("HADS", "InterstitialAdsMediator::Displaying Ad now ...");
            // The outcome arrives later, asynchronously, through mainAdsListener.
            this.mainInterstitialAdsHandler.displayInterstitialAd();
        }
    }

    /**
     * This method checks if the last ad displayed was within certain period of time that should not display any more ads
     *
     * @return true if the last ad was displayed within the wait period, false otherwise.
     */
    private boolean adDisplayedRecently() {
        // Plain subtraction of wall-clock times, so the result is true while less than
        // adDisplayWaitPeriod has passed since the last close.
        return System.currentTimeMillis() - lastAdDisplayedTime < adDisplayWaitPeriod;
    }

    private final InterstitialAdsListener mainAdsListener = new InterstitialAdsListener() {

        @Override
        public void onClosed() {
            // Stamped when the ad is dismissed, not when it is shown, so the cooldown counts from
            // the user closing it.
            lastAdDisplayedTime = System.currentTimeMillis();
            Log.i("HADS", "InterstitialAdsMediator::Primary succeeds ...");

            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_PRIMARY_SUCCESS);

            loadAdActionPerformed = false;
            interstitialAdsListener.onClosed();
        }

        @Override
        public void onError(int errorCode) {
            // The waterfall only moves on while a display request is outstanding; if the flag is
            // cleared, the error is dropped and the outer listener hears nothing.
            if (loadAdActionPerformed) {
                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_PRIMARY_FAIL);

                Log.i("HADS", "InterstitialAdsMediator::Trying Secondary Ads ...");
                secondaryInterstitialAdsHandler.displayInterstitialAd();
            }
        }
    };

    private final InterstitialAdsListener secondaryAdsListener = new InterstitialAdsListener() {

        @Override
        public void onClosed() {
            lastAdDisplayedTime = System.currentTimeMillis();
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_SECONDARY_SUCCESS);

            Log.i("HADS", "InterstitialAdsMediator::Secondary succeeds ...");
            loadAdActionPerformed = false;
            interstitialAdsListener.onClosed();
        }

        @Override
        public void onError(int errorCode) {
            // No flag check here or in the third listener; in this class these handlers are only
            // asked to display by the previous step of the chain.
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_SECONDARY_FAIL);

            Log.i("HADS", "InterstitialAdsMediator::Secondary error (" + errorCode + ") trying third ...\"");
            thirdInterstitialAdsHandler.displayInterstitialAd();
        }
    };

    private final InterstitialAdsListener thirdAdsListener = new InterstitialAdsListener() {

        @Override
        public void onClosed() {
            lastAdDisplayedTime = System.currentTimeMillis();
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_THIRD_SUCCESS);

            Log.i("HADS", "InterstitialAdsMediator::Third succeeds ...");
            loadAdActionPerformed = false;
            interstitialAdsListener.onClosed();
        }

        @Override
        public void onError(int errorCode) {
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_THIRD_FAIL);

            Log.i("HADS", "InterstitialAdsMediator::Third error (" + errorCode + ") trying fallback ...\"");
            fallbackInterstitialAdsHandler.displayInterstitialAd();
        }
    };

    private final InterstitialAdsListener fallbackAdsListener = new InterstitialAdsListener() {

        @Override
        public void onClosed() {
            lastAdDisplayedTime = System.currentTimeMillis();
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_FB_SUCCESS);

            Log.i("HADS", "InterstitialAdsMediator::Fallback succeeds ...");
            loadAdActionPerformed = false;
            interstitialAdsListener.onClosed();
        }

        @Override
        public void onError(int errorCode) {
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_FB_FAIL);

            Log.i("HADS", "InterstitialAdsMediator::Fallback error ...");
            // End of the chain. The outer listener gets the fallback handler's last known error
            // code, which stays -1 if that unit was simply not loaded yet and had not failed.
            loadAdActionPerformed = false;
            interstitialAdsListener.onError(errorCode);
        }
    };

    private final InterstitialAdsListener unityAdsListener = new InterstitialAdsListener() {

        @Override
        public void onClosed() {
            lastAdDisplayedTime = System.currentTimeMillis();

            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_UNITY_SUCCESS);

            Log.i("HADS", "InterstitialAdsMediator::Unity succeeds, now calling onClosed() ...");
            loadAdActionPerformed = false;
            interstitialAdsListener.onClosed();
        }

        @Override
        public void onError(int errorCode) {
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_UNITY_FAIL);

            Log.i("HADS", "InterstitialAdsMediator::Unity error ...");
            loadAdActionPerformed = false;
            interstitialAdsListener.onError(errorCode);
        }
    };
}
