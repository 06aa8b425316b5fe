/*
 * Dagger module binding AppConfigManager to AppConfigManagerImpl with the injected
 * FirebaseAnalyticsManager; no scope is declared, so each injection builds a new manager.
 */
package com.fenlanix.media.videoplatform.usecase.config;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigModule {
    @Provides
    AppConfigManager provideAppConfigManager(FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new AppConfigManagerImpl(firebaseAnalyticsManager);
    }
}
