/*
 * Dagger factory that hands out the news OkHttpClient. Each get() takes a Context from its
 * provider, calls the module's provider method with it and rejects a null result. Because that
 * module method constructs a new OkHttpClient, every get() yields a separate client instead of a
 * shared one.
 */
package com.fenlanix.media.videoplatform.usecase.newslist;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the news OkHttpClient from the module, taking the Context from its provider on every
 * get().
 */
public final class NewsListModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NewsListModule module;

  private final Provider<Context> contextProvider;

  public NewsListModule_ProvideOkHttpClientFactory(
      NewsListModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NewsListModule module, Provider<Context> contextProvider) {
    return new NewsListModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}
