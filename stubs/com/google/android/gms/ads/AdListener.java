/*
 * Stand-in for com.google.android.gms.ads.AdListener (play-services-ads): the ad callbacks, each
 * doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
