/*
 * Supplies a FirebaseAnalyticsManager on request by taking a Context from the injected provider
 * and passing it to the module's provideFirebaseAnalyticsManager. Every get call asks the provider
 * and the module again, so whether callers share one instance depends on those two, not on this
 * class.
 */
package com.fenlanix.media.videoplatform.usecase.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory
    implements Factory<FirebaseAnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(
      AnalyticsModule module, Provider<Context> contextProvider) {
    // These checks run only when JVM assertions are enabled, so with them off a null argument is
    // stored and fails later, at the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsManager get() {
    // If the module returns null, this throws with the message below instead of handing null to
    // the caller.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalyticsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalyticsManager> create(
      AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(module, contextProvider);
  }
}
