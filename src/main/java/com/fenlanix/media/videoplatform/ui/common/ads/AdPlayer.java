package com.fenlanix.media.videoplatform.ui.common.ads;

/**
 * A host that can play an interstitial ad on behalf of its pages.
 */
public interface AdPlayer {

    void playInterstitialAd();
}
