/*
 * Supplies a BlockActionManager on demand by pulling an AppConfigManager, a
 * FirebaseAnalyticsManager and an AdDecisionMaker from their providers and passing them to
 * GifListUIModule.provideContentViewHelper. The providers are resolved again on each get(), so
 * nothing is cached between calls. create() is the static entry that builds the factory from the
 * same four inputs.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GifListUIModule_ProvideContentViewHelperFactory implements Factory<BlockActionManager> {
  private final GifListUIModule module;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<AdDecisionMaker> adDecisionMakerProvider;

  public GifListUIModule_ProvideContentViewHelperFactory(
      GifListUIModule module,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<AdDecisionMaker> adDecisionMakerProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored here and fails later, on first use in get().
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
    // checkNotNull turns a null from the module method into a NullPointerException carrying the
    // message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideContentViewHelper(
            appConfigManagerProvider.get(),
            firebaseAnalyticsManagerProvider.get(),
            adDecisionMakerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the instance typed as a Factory.
   */
  public static Factory<BlockActionManager> create(
      GifListUIModule module,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<AdDecisionMaker> adDecisionMakerProvider) {
    return new GifListUIModule_ProvideContentViewHelperFactory(
        module, appConfigManagerProvider, firebaseAnalyticsManagerProvider, adDecisionMakerProvider);
  }
}
