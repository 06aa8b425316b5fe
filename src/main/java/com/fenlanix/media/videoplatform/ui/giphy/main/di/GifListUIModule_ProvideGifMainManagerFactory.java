/*
 * Builds a GiphyMainViewManager each time get() is called. It draws a MissingCreditCheckerManager,
 * AppConfigManager, BlockActionManager and CacheManager from their providers in that order and
 * hands them to GifListUIModule.provideGifMainManager. The module adds the fragment it holds, so
 * each result is tied to that fragment. create() wraps the constructor for code that assembles the
 * graph.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.view.MissingCreditCheckerManager;
import com.fenlanix.media.videoplatform.ui.giphy.main.view.GiphyMainViewManager;
import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GifListUIModule_ProvideGifMainManagerFactory
    implements Factory<GiphyMainViewManager> {
  private final GifListUIModule module;

  private final Provider<MissingCreditCheckerManager>
      missingCreditCheckerManagerProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<BlockActionManager> blockActionManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public GifListUIModule_ProvideGifMainManagerFactory(
      GifListUIModule module,
      Provider<MissingCreditCheckerManager> missingCreditCheckerManagerProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<BlockActionManager> blockActionManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Each argument is checked with assert, which fires only when assertions are enabled; with
    // them off, a null provider is accepted here and fails in get().
    assert module != null;
    this.module = module;
    assert missingCreditCheckerManagerProvider != null;
    this.missingCreditCheckerManagerProvider = missingCreditCheckerManagerProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert blockActionManagerProvider != null;
    this.blockActionManagerProvider = blockActionManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GiphyMainViewManager get() {
    // Java evaluates arguments left to right, so the provider calls run in the order listed; a
    // null result from the module raises a NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideGifMainManager(
            missingCreditCheckerManagerProvider.get(),
            appConfigManagerProvider.get(),
            blockActionManagerProvider.get(),
            cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the factory through its Factory interface.
   */
  public static Factory<GiphyMainViewManager> create(
      GifListUIModule module,
      Provider<MissingCreditCheckerManager> missingCreditCheckerManagerProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<BlockActionManager> blockActionManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new GifListUIModule_ProvideGifMainManagerFactory(
        module,
        missingCreditCheckerManagerProvider,
        appConfigManagerProvider,
        blockActionManagerProvider,
        cacheManagerProvider);
  }
}
