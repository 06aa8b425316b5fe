/*
 * Exposes the module's stored StartupActivity as a factory. get returns that same activity each
 * time, and throws a NullPointerException if the module was built with null.
 */
package com.fenlanix.media.videoplatform.ui.launcher.di;

import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherUIModule_ProvideStartupActivityFactory
    implements Factory<StartupActivity> {
  private final LauncherUIModule module;

  public LauncherUIModule_ProvideStartupActivityFactory(LauncherUIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StartupActivity get() {
    return Preconditions.checkNotNull(
        module.provideStartupActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartupActivity> create(LauncherUIModule module) {
    return new LauncherUIModule_ProvideStartupActivityFactory(module);
  }
}
