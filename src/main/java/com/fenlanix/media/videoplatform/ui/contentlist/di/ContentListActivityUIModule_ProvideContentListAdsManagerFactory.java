/*
 * Supplies ContentListAdsManager by pulling an interstitial mediator, an app config manager, an ad
 * decision maker and an analytics manager from four providers and handing them to the module. The
 * module and the providers are fixed at construction. Every get resolves all four again and builds
 * a new manager, and a null result is rejected.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListAdsManager;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListActivityUIModule_ProvideContentListAdsManagerFactory implements Factory<ContentListAdsManager> {
  private final ContentListActivityUIModule module;

  /**
   * If this provider is the ads-handler factory, each get here also builds a new mediator, because
   * that factory does not cache.
   */
  private final Provider<InterstitialAdsMediator> interstitialAdsMediatorProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<AdDecisionMaker> adDecisionMakerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  /**
   * Stores the module and the four providers after asserting that each is non-null; the asserts
   * only run when assertions are enabled.
   */
  public ContentListActivityUIModule_ProvideContentListAdsManagerFactory(ContentListActivityUIModule module, Provider<InterstitialAdsMediator> interstitialAdsMediatorProvider, Provider<AppConfigManager> appConfigManagerProvider, Provider<AdDecisionMaker> adDecisionMakerProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    assert module != null;
    this.module = module;
    assert interstitialAdsMediatorProvider != null;
    this.interstitialAdsMediatorProvider = interstitialAdsMediatorProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert adDecisionMakerProvider != null;
    this.adDecisionMakerProvider = adDecisionMakerProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public ContentListAdsManager get() {
    // Providers are called left to right in the parameter order of provideContentListAdsManager,
    // so a failure in an early provider stops the later ones from being asked.
    return Preconditions.checkNotNull(
        module.provideContentListAdsManager(interstitialAdsMediatorProvider.get(), appConfigManagerProvider.get(), adDecisionMakerProvider.get(), firebaseAnalyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor with identical arguments.
   */
  public static Factory<ContentListAdsManager> create(ContentListActivityUIModule module, Provider<InterstitialAdsMediator> interstitialAdsMediatorProvider, Provider<AppConfigManager> appConfigManagerProvider, Provider<AdDecisionMaker> adDecisionMakerProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ContentListActivityUIModule_ProvideContentListAdsManagerFactory(module, interstitialAdsMediatorProvider, appConfigManagerProvider, adDecisionMakerProvider, firebaseAnalyticsManagerProvider);
  }
}
