/*
 * Supplies a CacheManager on request by taking a Context from the injected provider and passing it
 * to the module's provideCacheManager. Any sharing of instances comes from the module's scope, not
 * from this class.
 */
package com.fenlanix.media.videoplatform.usecase.cache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideCacheManagerFactory implements Factory<CacheManager> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvideCacheManagerFactory(
      CacheModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheManager get() {
    // If the module returns null, this throws with the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideCacheManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheManager> create(CacheModule module, Provider<Context> contextProvider) {
    return new CacheModule_ProvideCacheManagerFactory(module, contextProvider);
  }
}
