/*
 * Binds CacheManager to a CacheManagerImpl built from the injected Context; because of @Singleton,
 * one instance is shared across its component.
 */
package com.fenlanix.media.videoplatform.usecase.cache;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class CacheModule {

    @Provides
    @Singleton
    CacheManager provideCacheManager(Context context){
        return new CacheManagerImpl(context);
    }
}
