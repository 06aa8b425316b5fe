/*
 * Supplies BlockActionManager by resolving the config manager, the analytics manager and the ad
 * decision maker from their providers and passing them to the module's provideBlockActionManager.
 * Each get builds a new manager that reads the fragment's activity at that moment, so resolution
 * must happen while the fragment is attached.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListFragmentUIModule_ProvideBlockActionManagerFactory implements Factory<BlockActionManager> {
  private final ContentListFragmentUIModule module;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<AdDecisionMaker> adDecisionMakerProvider;

  /**
   * Holds the module and the three providers for the factory's lifetime; the asserts reject nulls
   * only when assertions are enabled.
   */
  public ContentListFragmentUIModule_ProvideBlockActionManagerFactory(ContentListFragmentUIModule module, Provider<AppConfigManager> appConfigManagerProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider, Provider<AdDecisionMaker> adDecisionMakerProvider) {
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
    // Providers are asked in the order config, analytics, ad decision; a null result from the
    // module throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideBlockActionManager(appConfigManagerProvider.get(), firebaseAnalyticsManagerProvider.get(), adDecisionMakerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory identical to one made through the constructor.
   */
  public static Factory<BlockActionManager> create(ContentListFragmentUIModule module, Provider<AppConfigManager> appConfigManagerProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider, Provider<AdDecisionMaker> adDecisionMakerProvider) {
    return new ContentListFragmentUIModule_ProvideBlockActionManagerFactory(module, appConfigManagerProvider, firebaseAnalyticsManagerProvider, adDecisionMakerProvider);
  }
}
