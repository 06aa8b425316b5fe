/*
 * Fills GameActivity's four injected fields from Providers supplied at construction; create is a
 * static factory that calls the same constructor. Each injectMembers call invokes get on every
 * provider, so the providers decide whether instances are shared or new. A null activity throws
 * NullPointerException before any field is set.
 */
package com.fenlanix.media.videoplatform.ui.gamedetails;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<AdConfig> adConfigProvider;

  private final Provider<InterstitialAdsMediator> interstitialAdsMediatorProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public GameActivity_MembersInjector(
      Provider<AdConfig> adConfigProvider,
      Provider<InterstitialAdsMediator> interstitialAdsMediatorProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in injectMembers.
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
    assert interstitialAdsMediatorProvider != null;
    this.interstitialAdsMediatorProvider = interstitialAdsMediatorProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<AdConfig> adConfigProvider,
      Provider<InterstitialAdsMediator> interstitialAdsMediatorProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new GameActivity_MembersInjector(
        adConfigProvider,
        interstitialAdsMediatorProvider,
        appConfigManagerProvider,
        firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    // This explicit check always runs, unlike the asserts in the constructor.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private fields directly, which is why this class shares GameActivity's
    // package.
    instance.adConfig = adConfigProvider.get();
    instance.interstitialAdsMediator = interstitialAdsMediatorProvider.get();
    instance.appConfigManager = appConfigManagerProvider.get();
    instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();
  }
}
