/*
 * Dagger factory that produces a UserCreditRepository by pulling a context and the app config from
 * their providers and passing them to the module. Each get() call runs the module method again, so
 * with CreditModule as shown every call returns a new repository.
 */
package com.fenlanix.media.videoplatform.usecase.credit;

import android.content.Context;

import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditModule_ProvideUserCreditManagerFactory implements Factory<UserCreditRepository> {
  private final CreditModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  public CreditModule_ProvideUserCreditManagerFactory(
      CreditModule module,
      Provider<Context> contextProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments get
    // through.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public UserCreditRepository get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUserCreditManager(contextProvider.get(), appConfigManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCreditRepository> create(
      CreditModule module,
      Provider<Context> contextProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new CreditModule_ProvideUserCreditManagerFactory(
        module, contextProvider, appConfigManagerProvider);
  }
}
