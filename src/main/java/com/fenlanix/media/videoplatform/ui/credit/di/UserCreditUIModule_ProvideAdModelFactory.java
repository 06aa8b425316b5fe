/*
 * Produces the AdConfig by calling the module's provideAdModel on every get, with nothing cached.
 * A null result fails with a NullPointerException.
 */
package com.fenlanix.media.videoplatform.ui.credit.di;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCreditUIModule_ProvideAdModelFactory
    implements Factory<AdConfig> {
  private final UserCreditUIModule module;

  public UserCreditUIModule_ProvideAdModelFactory(UserCreditUIModule module) {
    // The assert runs only with assertions enabled. Otherwise a null module surfaces later, in
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AdConfig get() {
    return Preconditions.checkNotNull(
        module.provideAdModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdConfig> create(UserCreditUIModule module) {
    return new UserCreditUIModule_ProvideAdModelFactory(module);
  }
}
