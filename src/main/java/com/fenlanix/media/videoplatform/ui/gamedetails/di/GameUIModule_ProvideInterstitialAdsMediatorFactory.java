/*
 * Dagger Factory that assembles an InterstitialAdsMediator. It pulls the activity, the AdConfig
 * and the analytics manager from their providers and passes them to
 * GameUIModule.provideInterstitialAdsMediator. Every get resolves all three providers again in
 * argument order and builds through the module method, so this class caches no mediator. The
 * static create method wires the module and the three providers, and the constructor only stores
 * them.
 */
package com.fenlanix.media.videoplatform.ui.gamedetails.di;

import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;
import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameUIModule_ProvideInterstitialAdsMediatorFactory
    implements Factory<InterstitialAdsMediator> {
  private final GameUIModule module;

  private final Provider<GameActivity> activityProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public GameUIModule_ProvideInterstitialAdsMediatorFactory(
      GameUIModule module,
      Provider<GameActivity> activityProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider goes
    // unnoticed until get dereferences it.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public InterstitialAdsMediator get() {
    // A null mediator from the module raises a NullPointerException carrying the message below
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideInterstitialAdsMediator(
            activityProvider.get(),
            adConfigProvider.get(),
            firebaseAnalyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterstitialAdsMediator> create(
      GameUIModule module,
      Provider<GameActivity> activityProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new GameUIModule_ProvideInterstitialAdsMediatorFactory(
        module, activityProvider, adConfigProvider, firebaseAnalyticsManagerProvider);
  }
}
