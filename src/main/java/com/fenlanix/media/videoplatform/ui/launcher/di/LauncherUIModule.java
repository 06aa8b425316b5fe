/*
 * Supplies launcher-screen dependencies to the injection graph, all tied to the single
 * StartupActivity passed to the constructor. The activity provider lets the other methods receive
 * the activity as a parameter, while provideBlockActionManager reads the stored field directly.
 * Each method constructs a new object on every call.
 */
package com.fenlanix.media.videoplatform.ui.launcher.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManagerManagerImpl;
import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;
import com.fenlanix.media.videoplatform.ui.launcher.vm.StartUpViewModel;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.Module;
import dagger.Provides;

@Module
public class LauncherUIModule {
    /**
     * Held for the module's lifetime, so every object built here references this same activity.
     */
    private StartupActivity startupActivity;

    public LauncherUIModule(StartupActivity startupActivity) {
        this.startupActivity = startupActivity;
    }

    @Provides
    StartupActivity provideStartupActivity() {
        return startupActivity;
    }

    @Provides
    StartUpViewModel provideVideoListViewModel(StartupActivity startupActivity) {
        return new StartUpViewModel(startupActivity);
    }

    @Provides
    ExternalActionManager provideDeepLinkManager(StartupActivity startupActivity) {
        return new ExternalActionManager(startupActivity);
    }

    /**
     * Combines the stored activity with three shared services into a BlockActionManagerManagerImpl
     * and returns it as the BlockActionManager interface type.
     */
    @Provides
    BlockActionManager provideBlockActionManager(AppConfigManager appConfigManager, FirebaseAnalyticsManager firebaseAnalyticsManager, AdDecisionMaker adDecisionMaker) {
        return new BlockActionManagerManagerImpl(startupActivity,
                appConfigManager,
                firebaseAnalyticsManager,
                adDecisionMaker);
    }
}
