/*
 * Builds a ContentListRepository each time get() is called by fetching an AppConfigManager and a
 * YouTube client from their providers and handing both to
 * ContentListModule.provideVideoPlayListRepository. The factory holds only the module and the two
 * providers, and instances come from create() or the constructor.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist;

import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.google.api.services.youtube.YouTube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_ProvideVideoPlayListRepositoryFactory
    implements Factory<ContentListRepository> {
  private final ContentListModule module;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<YouTube> apiProvider;

  public ContentListModule_ProvideVideoPlayListRepositoryFactory(
      ContentListModule module,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<YouTube> apiProvider) {
    // The asserts check the arguments only when assertions are enabled; otherwise a null is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentListRepository get() {
    // Both providers are queried on every call, config manager first and then the YouTube client,
    // and a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVideoPlayListRepository(appConfigManagerProvider.get(), apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentListRepository> create(
      ContentListModule module,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<YouTube> apiProvider) {
    return new ContentListModule_ProvideVideoPlayListRepositoryFactory(
        module, appConfigManagerProvider, apiProvider);
  }
}
