/*
 * Builds a UserCreditAdManager on every get by pulling each of its four dependencies from its
 * provider and passing them to the module's provideUserCreditAdManager. The module supplies the
 * activity and the fragment itself, so only these four come from providers. A null result is
 * rejected with a NullPointerException that carries the message below.
 */
package com.fenlanix.media.videoplatform.ui.credit.di;

import com.fenlanix.media.videoplatform.ui.credit.view.UserCreditAdManager;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.video.VideoAdsHandler;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCreditUIModule_ProvideUserCreditAdManagerFactory
    implements Factory<UserCreditAdManager> {
  private final UserCreditUIModule module;

  private final Provider<VideoAdsHandler> videoAdsHandlerProvider;

  private final Provider<UserCreditRepository> userCreditRepositoryProvider;

  private final Provider<AdDecisionMaker> adDecisionMakerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public UserCreditUIModule_ProvideUserCreditAdManagerFactory(
      UserCreditUIModule module,
      Provider<VideoAdsHandler> videoAdsHandlerProvider,
      Provider<UserCreditRepository> userCreditRepositoryProvider,
      Provider<AdDecisionMaker> adDecisionMakerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when get is called.
    assert module != null;
    this.module = module;
    assert videoAdsHandlerProvider != null;
    this.videoAdsHandlerProvider = videoAdsHandlerProvider;
    assert userCreditRepositoryProvider != null;
    this.userCreditRepositoryProvider = userCreditRepositoryProvider;
    assert adDecisionMakerProvider != null;
    this.adDecisionMakerProvider = adDecisionMakerProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public UserCreditAdManager get() {
    // Java evaluates the four get() calls left to right, so the dependencies are created in
    // parameter order, before the module method runs. A failure in any provider leaves the manager
    // unbuilt.
    return Preconditions.checkNotNull(
        module.provideUserCreditAdManager(
            videoAdsHandlerProvider.get(),
            userCreditRepositoryProvider.get(),
            adDecisionMakerProvider.get(),
            firebaseAnalyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no checks of its own.
   */
  public static Factory<UserCreditAdManager> create(
      UserCreditUIModule module,
      Provider<VideoAdsHandler> videoAdsHandlerProvider,
      Provider<UserCreditRepository> userCreditRepositoryProvider,
      Provider<AdDecisionMaker> adDecisionMakerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new UserCreditUIModule_ProvideUserCreditAdManagerFactory(module, videoAdsHandlerProvider, userCreditRepositoryProvider, adDecisionMakerProvider, firebaseAnalyticsManagerProvider);
  }
}
