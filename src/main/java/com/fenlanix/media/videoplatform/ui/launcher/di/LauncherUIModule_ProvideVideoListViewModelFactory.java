/*
 * Produces a StartUpViewModel by passing the activity from its provider to the module's
 * provideVideoListViewModel, which builds a new view model on every get call. A null result
 * becomes a NullPointerException with a fixed message.
 */
package com.fenlanix.media.videoplatform.ui.launcher.di;

import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;
import com.fenlanix.media.videoplatform.ui.launcher.vm.StartUpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherUIModule_ProvideVideoListViewModelFactory
    implements Factory<StartUpViewModel> {
  private final LauncherUIModule module;

  private final Provider<StartupActivity> startupActivityProvider;

  public LauncherUIModule_ProvideVideoListViewModelFactory(
      LauncherUIModule module, Provider<StartupActivity> startupActivityProvider) {
    // As in the other factories, these checks are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert startupActivityProvider != null;
    this.startupActivityProvider = startupActivityProvider;
  }

  @Override
  public StartUpViewModel get() {
    return Preconditions.checkNotNull(
        module.provideVideoListViewModel(startupActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartUpViewModel> create(
      LauncherUIModule module, Provider<StartupActivity> startupActivityProvider) {
    return new LauncherUIModule_ProvideVideoListViewModelFactory(module, startupActivityProvider);
  }
}
