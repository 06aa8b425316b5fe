package com.fenlanix.media.videoplatform.ui.launcher.di;

import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;

import dagger.Subcomponent;

/**
 * Injects the launcher activity. Bindings not in LauncherUIModule come from the parent component.
 */
@Subcomponent(modules = {LauncherUIModule.class})
public interface LauncherUIComponent {

    void inject(StartupActivity startupActivity);
}
