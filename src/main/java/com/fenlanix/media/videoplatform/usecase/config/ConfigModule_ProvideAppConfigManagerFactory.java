/*
 * Supplies an AppConfigManager on demand by taking a FirebaseAnalyticsManager from its provider
 * and passing it to ConfigModule.provideAppConfigManager; each get() asks the module again, so
 * nothing is cached here.
 */
package com.fenlanix.media.videoplatform.usecase.config;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideAppConfigManagerFactory implements Factory<AppConfigManager> {
  private final ConfigModule module;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public ConfigModule_ProvideAppConfigManagerFactory(
      ConfigModule module, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked and fail later in get().
    assert module != null;
    this.module = module;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public AppConfigManager get() {
    // A null result from the module is turned into a NullPointerException with the message below,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAppConfigManager(firebaseAnalyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfigManager> create(
      ConfigModule module, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ConfigModule_ProvideAppConfigManagerFactory(module, firebaseAnalyticsManagerProvider);
  }
}
