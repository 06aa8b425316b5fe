/*
 * Produces a GiphyImageCacheHandler on each get by taking a CacheManager from its provider and
 * passing it to GiphyModule.provideGiphyImageCacheHandler. Nothing is kept between calls, so every
 * get yields a new handler.
 */
package com.fenlanix.media.videoplatform.usecase.giphy;

import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiphyModule_ProvideGiphyImageCacheHandlerFactory
    implements Factory<GiphyImageCacheHandler> {
  private final GiphyModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  public GiphyModule_ProvideGiphyImageCacheHandlerFactory(
      GiphyModule module, Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as given.
    assert module != null;
    this.module = module;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GiphyImageCacheHandler get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideGiphyImageCacheHandler(cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiphyImageCacheHandler> create(
      GiphyModule module, Provider<CacheManager> cacheManagerProvider) {
    return new GiphyModule_ProvideGiphyImageCacheHandlerFactory(module, cacheManagerProvider);
  }
}
