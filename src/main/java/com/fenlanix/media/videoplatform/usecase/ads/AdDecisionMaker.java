package com.fenlanix.media.videoplatform.usecase.ads;

/**
 * Decides whether an interstitial ad may be shown, from the ad events queued since the last ad
 * was displayed.
 */
public interface AdDecisionMaker {
    void enqueueInterstitialAdEvent();

    /**
     * Queued when the user leaves the screen for a share, a rate or a page visit.
     */
    void enqueueNonInterstitialAdEvent();

    /**
     * False when the latest event is a non-interstitial one: the user is coming back from
     * elsewhere.
     */
    boolean shouldDisplayInterstitialAd();

    /**
     * Empties the queue.
     */
    void recordDisplayedAd();
}
