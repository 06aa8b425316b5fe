/*
 * Builds a BlockActionManager on demand for the injection graph. It holds the module plus
 * providers for three services. Each get call pulls one value from each provider and passes them
 * to provideBlockActionManager. A null result from the module becomes a NullPointerException with
 * a fixed message, so callers of get never receive null.
 */
package com.fenlanix.media.videoplatform.ui.launcher.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherUIModule_ProvideBlockActionManagerFactory implements Factory<BlockActionManager> {
  private final LauncherUIModule module;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<AdDecisionMaker> adDecisionMakerProvider;

  public LauncherUIModule_ProvideBlockActionManagerFactory(
      LauncherUIModule module,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<AdDecisionMaker> adDecisionMakerProvider) {
    // These assertions run only when assertions are enabled, so in a normal run null arguments
    // pass through here unreported.
    assert module != null;
    this.module = module;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    assert adDecisionMakerProvider != null;
    this.adDecisionMakerProvider = adDecisionMakerProvider;
  }

  @Override
  public BlockActionManager get() {
    // Providers are read in argument order: config manager, then analytics manager, then ad
    // decision maker.
    return Preconditions.checkNotNull(
        module.provideBlockActionManager(
            appConfigManagerProvider.get(),
            firebaseAnalyticsManagerProvider.get(),
            adDecisionMakerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor shortcut with no caching; each create call returns a separate factory.
   */
  public static Factory<BlockActionManager> create(
      LauncherUIModule module,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<AdDecisionMaker> adDecisionMakerProvider) {
    return new LauncherUIModule_ProvideBlockActionManagerFactory(
        module,
        appConfigManagerProvider,
        firebaseAnalyticsManagerProvider,
        adDecisionMakerProvider);
  }
}
