/*
 * Fills StartupActivity's injectable fields from five providers. The providers are supplied
 * through create or the constructor and held for the injector's lifetime. Each injectMembers call
 * pulls one instance from each provider and assigns it to the matching package-visible field on
 * the activity. The activity's onCreate relies on this having run before it reads
 * externalActionManager.
 */
package com.fenlanix.media.videoplatform.ui.launcher;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.launcher.vm.StartUpViewModel;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  /**
   * Each final provider field matches one field on StartupActivity.
   */
  private final Provider<StartUpViewModel> startUpViewModelProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<ExternalActionManager> externalActionManagerProvider;

  private final Provider<BlockActionManager> blockActionManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public StartupActivity_MembersInjector(
      Provider<StartUpViewModel> startUpViewModelProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<ExternalActionManager> externalActionManagerProvider,
      Provider<BlockActionManager> blockActionManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // These null checks only take effect when Java assertions are enabled. Otherwise a null
    // provider is stored and fails with a NullPointerException when injectMembers calls get on it.
    assert startUpViewModelProvider != null;
    this.startUpViewModelProvider = startUpViewModelProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert externalActionManagerProvider != null;
    this.externalActionManagerProvider = externalActionManagerProvider;
    assert blockActionManagerProvider != null;
    this.blockActionManagerProvider = blockActionManagerProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new injector under its
   * interface type on every call.
   */
  public static MembersInjector<StartupActivity> create(
      Provider<StartUpViewModel> startUpViewModelProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<ExternalActionManager> externalActionManagerProvider,
      Provider<BlockActionManager> blockActionManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new StartupActivity_MembersInjector(
        startUpViewModelProvider,
        appConfigManagerProvider,
        externalActionManagerProvider,
        blockActionManagerProvider,
        firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // Failing fast with a clear message avoids a failure partway through the field assignments
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, and each provider is asked exactly once per
    // injectMembers call.
    instance.startUpViewModel = startUpViewModelProvider.get();
    instance.appConfigManager = appConfigManagerProvider.get();
    instance.externalActionManager = externalActionManagerProvider.get();
    instance.blockActionManager = blockActionManagerProvider.get();
    instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();
  }
}
