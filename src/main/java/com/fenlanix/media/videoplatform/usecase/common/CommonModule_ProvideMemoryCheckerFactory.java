/*
 * Factory that builds a MemoryChecker through CommonModule.provideMemoryChecker, pulling a Context
 * from contextProvider on every get(). Nothing is cached here, and a null result throws
 * NullPointerException.
 */
package com.fenlanix.media.videoplatform.usecase.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideMemoryCheckerFactory
    implements Factory<MemoryChecker> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvideMemoryCheckerFactory(
      CommonModule module, Provider<Context> contextProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryChecker get() {
    // The Context is fetched at get() time, not when the factory is created.
    return Preconditions.checkNotNull(
        module.provideMemoryChecker(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoryChecker> create(
      CommonModule module, Provider<Context> contextProvider) {
    return new CommonModule_ProvideMemoryCheckerFactory(module, contextProvider);
  }
}
