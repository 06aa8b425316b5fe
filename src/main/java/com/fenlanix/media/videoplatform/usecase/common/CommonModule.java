/*
 * Dagger module that binds MemoryChecker, built from the injected Context, and AdDecisionMaker, as
 * a new AdDecisionMakerImpl; no scope is declared, so each request makes a new object.
 */
package com.fenlanix.media.videoplatform.usecase.common;

import android.content.Context;

import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMakerImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonModule {

    @Provides
    MemoryChecker provideMemoryChecker(Context context) {
        return new MemoryChecker(context);
    }

    @Provides
    AdDecisionMaker provideAdDecisionMaker() {
        return new AdDecisionMakerImpl();
    }
}
