/*
 * Builds a new FirebaseAnalyticsManagerImpl on each request, using the injected Context.
 */
package com.fenlanix.media.videoplatform.usecase.analytics;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {

    @Provides
    FirebaseAnalyticsManager provideFirebaseAnalyticsManager(Context context) {
        return new FirebaseAnalyticsManagerImpl(context);
    }
}
