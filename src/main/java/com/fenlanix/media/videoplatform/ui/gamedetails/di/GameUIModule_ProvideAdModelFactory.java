/*
 * Dagger Factory that calls GameUIModule.provideAdModel on each get, so every request gets
 * whatever that method builds. A null result is rejected with a NullPointerException from
 * Preconditions.checkNotNull.
 */
package com.fenlanix.media.videoplatform.ui.gamedetails.di;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameUIModule_ProvideAdModelFactory implements Factory<AdConfig> {
  private final GameUIModule module;

  public GameUIModule_ProvideAdModelFactory(GameUIModule module) {
    // The assert only runs when assertions are enabled, so in a normal run a null module is not
    // caught until get dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public AdConfig get() {
    return Preconditions.checkNotNull(
        module.provideAdModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdConfig> create(GameUIModule module) {
    return new GameUIModule_ProvideAdModelFactory(module);
  }
}
