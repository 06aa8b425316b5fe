/*
 * Factory that yields the AdDecisionMaker from CommonModule.provideAdDecisionMaker. Each get()
 * calls the module again, so each request gets a fresh AdDecisionMakerImpl. create() is a static
 * shortcut to the constructor.
 */
package com.fenlanix.media.videoplatform.usecase.common;

import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideAdDecisionMakerFactory
    implements Factory<AdDecisionMaker> {
  private final CommonModule module;

  public CommonModule_ProvideAdDecisionMakerFactory(CommonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AdDecisionMaker get() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideAdDecisionMaker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdDecisionMaker> create(CommonModule module) {
    return new CommonModule_ProvideAdDecisionMakerFactory(module);
  }
}
