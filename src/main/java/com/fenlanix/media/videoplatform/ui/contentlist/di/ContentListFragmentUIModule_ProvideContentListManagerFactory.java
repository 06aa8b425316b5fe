/*
 * Supplies ContentListViewManager, the end of the fragment's chain, by resolving six dependencies
 * from providers and passing them to provideContentListManager. When the view model, block list
 * and block action manager providers are the matching factories for this module, one get also
 * builds each of those objects first. Nothing is cached in this class, so each call repeats the
 * whole chain.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.ui.contentlist.vm.ContentListViewModel;
import com.fenlanix.media.videoplatform.usecase.common.MemoryChecker;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListFragmentUIModule_ProvideContentListManagerFactory implements Factory<ContentListViewManager> {
  private final ContentListFragmentUIModule module;

  /**
   * Each resolution through the view model factory wraps the repository in a new view model, so
   * separate gets do not share one.
   */
  private final Provider<ContentListViewModel> contentListViewModelProvider;

  private final Provider<ContentBlockList> contentBlockListProvider;

  /**
   * When backed by the block action factory, resolving this reads the fragment's activity, so get
   * must run while the fragment is attached.
   */
  private final Provider<BlockActionManager> blockActionManagerProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<MemoryChecker> memoryCheckerProvider;

  private final Provider<UserCreditRepository> userCreditRepositoryProvider;

  /**
   * Stores the module and the six providers; each is asserted non-null, which is only checked when
   * assertions are enabled.
   */
  public ContentListFragmentUIModule_ProvideContentListManagerFactory(ContentListFragmentUIModule module, Provider<ContentListViewModel> contentListViewModelProvider, Provider<ContentBlockList> contentBlockListProvider, Provider<BlockActionManager> blockActionManagerProvider, Provider<AppConfigManager> appConfigManagerProvider, Provider<MemoryChecker> memoryCheckerProvider, Provider<UserCreditRepository> userCreditRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert contentListViewModelProvider != null;
    this.contentListViewModelProvider = contentListViewModelProvider;
    assert contentBlockListProvider != null;
    this.contentBlockListProvider = contentBlockListProvider;
    assert blockActionManagerProvider != null;
    this.blockActionManagerProvider = blockActionManagerProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert memoryCheckerProvider != null;
    this.memoryCheckerProvider = memoryCheckerProvider;
    assert userCreditRepositoryProvider != null;
    this.userCreditRepositoryProvider = userCreditRepositoryProvider;
  }

  @Override
  public ContentListViewManager get() {
    // The six providers are asked left to right in parameter order. If any of them throws, the
    // later ones are not asked and no view manager is built.
    return Preconditions.checkNotNull(
        module.provideContentListManager(contentListViewModelProvider.get(), contentBlockListProvider.get(), blockActionManagerProvider.get(), appConfigManagerProvider.get(), memoryCheckerProvider.get(), userCreditRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same seven arguments.
   */
  public static Factory<ContentListViewManager> create(ContentListFragmentUIModule module, Provider<ContentListViewModel> contentListViewModelProvider, Provider<ContentBlockList> contentBlockListProvider, Provider<BlockActionManager> blockActionManagerProvider, Provider<AppConfigManager> appConfigManagerProvider, Provider<MemoryChecker> memoryCheckerProvider, Provider<UserCreditRepository> userCreditRepositoryProvider) {
    return new ContentListFragmentUIModule_ProvideContentListManagerFactory(module, contentListViewModelProvider, contentBlockListProvider, blockActionManagerProvider, appConfigManagerProvider, memoryCheckerProvider, userCreditRepositoryProvider);
  }
}
