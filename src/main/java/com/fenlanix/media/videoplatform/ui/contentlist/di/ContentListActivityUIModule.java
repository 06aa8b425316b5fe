/*
 * Builds the ad, analytics-reporting and ad-manager objects for the content list screen, each
 * bound to the activity given at construction. The ad config feeds the interstitial mediator, and
 * the mediator in turn feeds the ads manager. The matching factory classes call these methods and
 * supply their arguments.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListAdsManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewReporter;
import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

public class ContentListActivityUIModule {

    /**
     * Captured once so that the mediator and the reporter are built with this activity as their
     * first argument.
     */
    private ContentListActivity contentListActivity;

    public ContentListActivityUIModule(ContentListActivity contentListActivity) {
        this.contentListActivity = contentListActivity;
    }

    /**
     * Builds a fresh config on every call, with emulator ads turned off and the two literal unit
     * IDs set.
     */
    AdConfig provideAdModel() {
        return AdConfig.builder()
                .enableEmulatorAds(false)
                .fullScreenAdsUnitID("<FULL_SCREEN_AD_UNIT_ID>")
                .videoAdsUnitID("<VIDEO_AD_UNIT_ID>")
                .build();
    }

    /**
     * The first unit ID is read back from the passed config, so it always matches what
     * provideAdModel set; the other three IDs are fixed literals.
     */
    InterstitialAdsMediator provideAdsHandler(AdConfig adConfig, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new InterstitialAdsMediator(contentListActivity, adConfig,
                adConfig.fullScreenAdsUnitID(),
                "<INTERSTITIAL_AD_UNIT_ID_1>",
                "<INTERSTITIAL_AD_UNIT_ID_2>",
                "<INTERSTITIAL_AD_UNIT_ID_3>", firebaseAnalyticsManager);
    }

    /**
     * Only forwards its four arguments to the manager's constructor, in the order received.
     */
    ContentListAdsManager provideContentListAdsManager(InterstitialAdsMediator interstitialAdsMediator,
                                                                               AppConfigManager appConfigManager,
                                                                               AdDecisionMaker adDecisionMaker,
                                                                               FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new ContentListAdsManager(interstitialAdsMediator, appConfigManager, adDecisionMaker, firebaseAnalyticsManager);
    }

    ContentListViewReporter provideContentListViewReporter(FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new ContentListViewReporter(contentListActivity, firebaseAnalyticsManager);
    }
}
