/*
 * Supplies ContentListViewModel by resolving a repository from its provider and passing it to the
 * module's provideContentListViewModel. Each get returns a new view model, so two injections
 * receive separate instances unless something outside caches them.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.contentlist.vm.ContentListViewModel;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListFragmentUIModule_ProvideContentListViewModelFactory implements Factory<ContentListViewModel> {
  private final ContentListFragmentUIModule module;

  private final Provider<ContentListRepository> contentListRepositoryProvider;

  /**
   * The asserts on the module and the provider only run with assertions enabled; otherwise a null
   * fails later inside get.
   */
  public ContentListFragmentUIModule_ProvideContentListViewModelFactory(ContentListFragmentUIModule module, Provider<ContentListRepository> contentListRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert contentListRepositoryProvider != null;
    this.contentListRepositoryProvider = contentListRepositoryProvider;
  }

  @Override
  public ContentListViewModel get() {
    // A null view model from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContentListViewModel(contentListRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentListViewModel> create(ContentListFragmentUIModule module, Provider<ContentListRepository> contentListRepositoryProvider) {
    return new ContentListFragmentUIModule_ProvideContentListViewModelFactory(module, contentListRepositoryProvider);
  }
}
