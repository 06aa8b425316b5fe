/*
 * Keeps ad events in an unsynchronized list in arrival order; the decision looks only at whether
 * the list is empty and at its newest event, and recordDisplayedAd resets it.
 */
package com.fenlanix.media.videoplatform.usecase.ads;

import java.util.LinkedList;

public class AdDecisionMakerImpl implements AdDecisionMaker {

    private enum AdEvent {
        INTERSTITIAL,
        NON_INTERSTITIAL
    }

    private final LinkedList<AdEvent> adEvents = new LinkedList<>();

    @Override
    public void enqueueInterstitialAdEvent() {
        adEvents.add(AdEvent.INTERSTITIAL);
    }

    @Override
    public void enqueueNonInterstitialAdEvent() {
        adEvents.add(AdEvent.NON_INTERSTITIAL);
    }

    /**
     * Events INTERSTITIAL then NON_INTERSTITIAL give false; adding INTERSTITIAL after them gives
     * true.
     */
    @Override
    public boolean shouldDisplayInterstitialAd() {
        // An empty queue (nothing happened since the last ad) allows an ad.
        return adEvents.isEmpty() || adEvents.getLast() != AdEvent.NON_INTERSTITIAL;
    }

    @Override
    public void recordDisplayedAd() {
        adEvents.clear();
    }
}
