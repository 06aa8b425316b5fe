/*
 * Dagger factory that builds a NewsListRepository through
 * NewsListModule.provideNewsListRepository, passing an OkHttpClient taken from its provider.
 * Nothing is cached here, so each get() calls the module again, and a null result fails with the
 * message shown.
 */
package com.fenlanix.media.videoplatform.usecase.newslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NewsListModule_ProvideNewsListRepositoryFactory implements Factory<NewsListRepository> {
  private final NewsListModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NewsListModule_ProvideNewsListRepositoryFactory(
      NewsListModule module, Provider<OkHttpClient> clientProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public NewsListRepository get() {
    return Preconditions.checkNotNull(
        module.provideNewsListRepository(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsListRepository> create(
      NewsListModule module, Provider<OkHttpClient> clientProvider) {
    return new NewsListModule_ProvideNewsListRepositoryFactory(module, clientProvider);
  }
}
