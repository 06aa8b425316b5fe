/*
 * Produces a GiphyImageRepository on each get. It takes a cache handler and an analytics manager
 * from their providers and hands both to GiphyModule.provideGiphyImageManager. Because that method
 * builds a new repository on every call, repeated gets return separate repositories, each with its
 * own Giphy client. Whether those repositories share one cache handler depends on the handler
 * provider passed in.
 */
package com.fenlanix.media.videoplatform.usecase.giphy;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiphyModule_ProvideGiphyImageManagerFactory
    implements Factory<GiphyImageRepository> {
  private final GiphyModule module;

  private final Provider<GiphyImageCacheHandler> giphyImageCacheHandlerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public GiphyModule_ProvideGiphyImageManagerFactory(
      GiphyModule module,
      Provider<GiphyImageCacheHandler> giphyImageCacheHandlerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // These asserts apply only when JVM assertions are enabled. In a default run a null provider
    // is accepted here and only fails once get calls it.
    assert module != null;
    this.module = module;
    assert giphyImageCacheHandlerProvider != null;
    this.giphyImageCacheHandlerProvider = giphyImageCacheHandlerProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public GiphyImageRepository get() {
    // Both providers are read on every call, handler first, before the result is checked for null.
    return Preconditions.checkNotNull(
        module.provideGiphyImageManager(
            giphyImageCacheHandlerProvider.get(), firebaseAnalyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiphyImageRepository> create(
      GiphyModule module,
      Provider<GiphyImageCacheHandler> giphyImageCacheHandlerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new GiphyModule_ProvideGiphyImageManagerFactory(
        module, giphyImageCacheHandlerProvider, firebaseAnalyticsManagerProvider);
  }
}
