/*
 * Dagger module that hands the game screen's activity to the object graph and builds the ad
 * settings and the interstitial mediator from it. The activity passed to the constructor is the
 * reference that provideGameActivity returns. provideInterstitialAdsMediator receives that
 * activity, the AdConfig from provideAdModel and an analytics manager supplied elsewhere in the
 * graph.
 */
package com.fenlanix.media.videoplatform.ui.gamedetails.di;

import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;
import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.Module;
import dagger.Provides;

@Module
public class GameUIModule {
    private GameActivity gameActivity;

    public GameUIModule(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Provides
    GameActivity provideGameActivity() {
        return this.gameActivity;
    }

    @Provides
    AdConfig provideAdModel() {
        // Builds a new AdConfig on every call because the method carries no scope annotation, and
        // it switches emulator ads off.
        return AdConfig.builder()
                .enableEmulatorAds(false).fullScreenAdsUnitID("YOUR_FULL_SCREEN_AD_UNIT_ID")
                .videoAdsUnitID("YOUR_VIDEO_AD_UNIT_ID")
                .build();
    }

    @Provides
    InterstitialAdsMediator provideInterstitialAdsMediator(GameActivity activity,
                                                           AdConfig adConfig,
                                                           FirebaseAnalyticsManager firebaseAnalyticsManager) {

        // The full-screen unit ID is read back from the injected AdConfig rather than written out
        // again, so changing it in provideAdModel also changes the ID the mediator receives.
        return new InterstitialAdsMediator(
                activity,
                adConfig,
                adConfig.fullScreenAdsUnitID(),
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                firebaseAnalyticsManager
        );
    }


}
