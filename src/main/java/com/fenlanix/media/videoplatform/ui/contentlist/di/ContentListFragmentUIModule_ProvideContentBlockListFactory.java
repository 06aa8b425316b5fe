/*
 * Supplies ContentBlockList by resolving the config manager and handing it to the module, which
 * pairs it with a fixed identifier. Every get builds a fresh block list.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListFragmentUIModule_ProvideContentBlockListFactory implements Factory<ContentBlockList> {
  private final ContentListFragmentUIModule module;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  /**
   * The asserts guard against a null module or provider only when the JVM has assertions enabled.
   */
  public ContentListFragmentUIModule_ProvideContentBlockListFactory(ContentListFragmentUIModule module, Provider<AppConfigManager> appConfigManagerProvider) {
    assert module != null;
    this.module = module;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public ContentBlockList get() {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideContentBlockList(appConfigManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentBlockList> create(ContentListFragmentUIModule module, Provider<AppConfigManager> appConfigManagerProvider) {
    return new ContentListFragmentUIModule_ProvideContentBlockListFactory(module, appConfigManagerProvider);
  }
}
