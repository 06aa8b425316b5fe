/*
 * Stand-in for com.google.android.gms.ads.InterstitialAd (play-services-ads): there is no ad
 * server, so a load answers on the main looper, loaded for a non-empty ad unit id and failed with
 * ERROR_CODE_INVALID_REQUEST otherwise. show() of a loaded ad closes it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "Ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(final AdRequest adRequest) {
        if (loading) {
            Log.w(TAG, "An interstitial is already loading. Aborting.");
            return;
        }
        loading = true;
        final String requestedUnitId = adUnitId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (requestedUnitId != null && !requestedUnitId.isEmpty()) {
                    loaded = true;
                    Log.i(TAG, "Interstitial loaded: " + requestedUnitId + ", test devices " + adRequest.getTestDevices());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    Log.w(TAG, "Interstitial failed to load: " + AdRequest.ERROR_CODE_INVALID_REQUEST + " (no ad unit id)");
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                }
            }
        });
    }

    /**
     * This show() calls onAdClosed at once, with no ad on screen and no onAdOpened. The library's
     * InterstitialAd shows a full-screen ad and reports it closed only when the user dismisses it.
     */
    public void show() {
        if (!loaded) {
            Log.w(TAG, "The interstitial has not loaded.");
            return;
        }
        loaded = false;
        Log.i(TAG, "Interstitial shown and closed: " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
