package com.fenlanix.media.videoplatform.usecase.ads.interstitial;

/**
 * Outcome of an interstitial ad display request.
 */
public interface InterstitialAdsListener {
    void onClosed();

    void onError(int errorCode);
}
