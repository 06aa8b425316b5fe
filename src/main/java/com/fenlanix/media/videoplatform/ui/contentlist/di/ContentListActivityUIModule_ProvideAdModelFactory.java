/*
 * Supplies AdConfig by calling the module's provideAdModel on each get. Nothing is cached, so
 * every call yields a new config object.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentListActivityUIModule_ProvideAdModelFactory implements Factory<AdConfig> {
  private final ContentListActivityUIModule module;

  public ContentListActivityUIModule_ProvideAdModelFactory(ContentListActivityUIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AdConfig get() {
    // A null result raises a NullPointerException carrying this message instead of being handed to
    // the caller.
    return Preconditions.checkNotNull(
        module.provideAdModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdConfig> create(ContentListActivityUIModule module) {
    return new ContentListActivityUIModule_ProvideAdModelFactory(module);
  }
}
