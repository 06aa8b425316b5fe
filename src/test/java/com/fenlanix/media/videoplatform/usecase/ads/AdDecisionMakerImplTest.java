/*
 * Drives AdDecisionMakerImpl through a sequence of events and checks shouldDisplayInterstitialAd
 * after each step: allowed at first, refused once a non-interstitial event follows an interstitial
 * one, allowed after another interstitial event, and allowed again when a displayed ad is recorded
 * after a non-interstitial event.
 */
package com.fenlanix.media.videoplatform.usecase.ads;

import com.fenlanix.media.videoplatform.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdDecisionMakerImplTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void noInterstitialRightAfterLeavingForAShareUntilAnAdIsRecordedOrAnInterstitialEventFollows() {
        AdDecisionMaker adDecisionMaker = new AdDecisionMakerImpl();
        assertTrue(adDecisionMaker.shouldDisplayInterstitialAd());

        adDecisionMaker.enqueueInterstitialAdEvent();
        adDecisionMaker.enqueueNonInterstitialAdEvent();
        // The latest event is non-interstitial, which blocks an interstitial.
        assertFalse(adDecisionMaker.shouldDisplayInterstitialAd());
        adDecisionMaker.enqueueInterstitialAdEvent();
        assertTrue(adDecisionMaker.shouldDisplayInterstitialAd());

        adDecisionMaker.enqueueNonInterstitialAdEvent();
        adDecisionMaker.recordDisplayedAd();
        // Recording a displayed ad lifts the block set by the preceding non-interstitial event.
        assertTrue(adDecisionMaker.shouldDisplayInterstitialAd());
    }
}
