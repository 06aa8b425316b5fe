/*
 * Produces a GiphyMainViewModel on each get() call by fetching a GiphyImageRepository and an
 * AppConfigManager from their providers and passing them to
 * GifListUIModule.provideGiphyMainViewModel. No instance is kept, so two calls give two separate
 * view models.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.di;

import com.fenlanix.media.videoplatform.ui.giphy.main.vm.GiphyMainViewModel;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.giphy.GiphyImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GifListUIModule_ProvideGiphyMainViewModelFactory
    implements Factory<GiphyMainViewModel> {
  private final GifListUIModule module;

  private final Provider<GiphyImageRepository> giphyImageRepositoryProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  public GifListUIModule_ProvideGiphyMainViewModelFactory(
      GifListUIModule module,
      Provider<GiphyImageRepository> giphyImageRepositoryProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    // These assertion checks guard the constructor only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert giphyImageRepositoryProvider != null;
    this.giphyImageRepositoryProvider = giphyImageRepositoryProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public GiphyMainViewModel get() {
    // A null view model from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideGiphyMainViewModel(
            giphyImageRepositoryProvider.get(), appConfigManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the same object as a Factory for graph wiring.
   */
  public static Factory<GiphyMainViewModel> create(
      GifListUIModule module,
      Provider<GiphyImageRepository> giphyImageRepositoryProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new GifListUIModule_ProvideGiphyMainViewModelFactory(
        module, giphyImageRepositoryProvider, appConfigManagerProvider);
  }
}
