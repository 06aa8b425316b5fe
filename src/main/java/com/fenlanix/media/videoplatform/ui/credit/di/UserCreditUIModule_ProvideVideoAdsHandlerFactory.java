/*
 * Produces a VideoAdsHandler on each get by fetching an AdConfig from its provider and passing it
 * to the module's provideVideoAdsHandler. A null result is rejected with a NullPointerException.
 */
package com.fenlanix.media.videoplatform.ui.credit.di;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.video.VideoAdsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCreditUIModule_ProvideVideoAdsHandlerFactory
    implements Factory<VideoAdsHandler> {
  private final UserCreditUIModule module;

  private final Provider<AdConfig> adConfigProvider;

  public UserCreditUIModule_ProvideVideoAdsHandlerFactory(
      UserCreditUIModule module, Provider<AdConfig> adConfigProvider) {
    assert module != null;
    this.module = module;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public VideoAdsHandler get() {
    // Each get asks the provider for a config first. Every handler is therefore built with
    // whatever config that provider yields at that call.
    return Preconditions.checkNotNull(
        module.provideVideoAdsHandler(adConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoAdsHandler> create(
      UserCreditUIModule module, Provider<AdConfig> adConfigProvider) {
    return new UserCreditUIModule_ProvideVideoAdsHandlerFactory(module, adConfigProvider);
  }
}
