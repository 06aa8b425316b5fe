/*
 * Supplies the interstitial mediator by first resolving an AdConfig and an analytics manager from
 * their providers, then passing both to the module's provideAdsHandler. Nothing is cached here, so
 * each get builds a new mediator.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListActivityUIModule_ProvideAdsHandlerFactory implements Factory<InterstitialAdsMediator> {
  private final ContentListActivityUIModule module;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null surfaces later as a NullPointerException inside get.
   */
  public ContentListActivityUIModule_ProvideAdsHandlerFactory(ContentListActivityUIModule module, Provider<AdConfig> adConfigProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    assert module != null;
    this.module = module;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public InterstitialAdsMediator get() {
    // The config provider is asked before the analytics provider, because Java evaluates arguments
    // left to right.
    return Preconditions.checkNotNull(
        module.provideAdsHandler(adConfigProvider.get(), firebaseAnalyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut, equal to calling the constructor with the same three arguments.
   */
  public static Factory<InterstitialAdsMediator> create(ContentListActivityUIModule module, Provider<AdConfig> adConfigProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ContentListActivityUIModule_ProvideAdsHandlerFactory(module, adConfigProvider, firebaseAnalyticsManagerProvider);
  }
}
