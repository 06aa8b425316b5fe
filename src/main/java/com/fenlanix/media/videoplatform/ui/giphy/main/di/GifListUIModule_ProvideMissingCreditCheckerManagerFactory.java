/*
 * Creates a MissingCreditCheckerManager whenever get() runs. It takes the UserCreditRepository
 * from its provider and builds the checker through
 * GifListUIModule.provideMissingCreditCheckerManager, so every call yields a fresh checker.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.di;

import com.fenlanix.media.videoplatform.ui.common.view.MissingCreditCheckerManager;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GifListUIModule_ProvideMissingCreditCheckerManagerFactory
    implements Factory<MissingCreditCheckerManager> {
  private final GifListUIModule module;

  private final Provider<UserCreditRepository> userCreditRepositoryProvider;

  public GifListUIModule_ProvideMissingCreditCheckerManagerFactory(
      GifListUIModule module,
      Provider<UserCreditRepository> userCreditRepositoryProvider) {
    // These asserts reject null only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert userCreditRepositoryProvider != null;
    this.userCreditRepositoryProvider = userCreditRepositoryProvider;
  }

  @Override
  public MissingCreditCheckerManager get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideMissingCreditCheckerManager(userCreditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<MissingCreditCheckerManager> create(
      GifListUIModule module,
      Provider<UserCreditRepository> userCreditRepositoryProvider) {
    return new GifListUIModule_ProvideMissingCreditCheckerManagerFactory(
        module, userCreditRepositoryProvider);
  }
}
