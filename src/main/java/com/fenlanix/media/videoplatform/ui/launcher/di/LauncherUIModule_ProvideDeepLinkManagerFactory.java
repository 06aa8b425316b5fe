/*
 * Produces an ExternalActionManager by calling the module's provideDeepLinkManager with the
 * activity from the activity provider on each get call. A null return is rejected with a
 * NullPointerException. create is a static shortcut for the constructor.
 */
package com.fenlanix.media.videoplatform.ui.launcher.di;

import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherUIModule_ProvideDeepLinkManagerFactory
    implements Factory<ExternalActionManager> {
  private final LauncherUIModule module;

  private final Provider<StartupActivity> startupActivityProvider;

  public LauncherUIModule_ProvideDeepLinkManagerFactory(
      LauncherUIModule module, Provider<StartupActivity> startupActivityProvider) {
    assert module != null;
    this.module = module;
    assert startupActivityProvider != null;
    this.startupActivityProvider = startupActivityProvider;
  }

  @Override
  public ExternalActionManager get() {
    // The activity provider is queried on every get, so the result depends on what that provider
    // currently returns.
    return Preconditions.checkNotNull(
        module.provideDeepLinkManager(startupActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExternalActionManager> create(
      LauncherUIModule module, Provider<StartupActivity> startupActivityProvider) {
    return new LauncherUIModule_ProvideDeepLinkManagerFactory(module, startupActivityProvider);
  }
}
