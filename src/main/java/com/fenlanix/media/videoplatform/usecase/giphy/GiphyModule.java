/*
 * Builds the Giphy cache handler from a CacheManager, and the repository from that handler plus
 * the analytics manager. Each call returns a new instance.
 */
package com.fenlanix.media.videoplatform.usecase.giphy;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;

public class GiphyModule {

    GiphyImageCacheHandler provideGiphyImageCacheHandler(CacheManager cacheManager) {
        return new GiphyImageCacheHandler(cacheManager);
    }

    /**
     * Declared as the GiphyImageRepository interface, so callers outside the package never need
     * the package-private implementation class.
     */
    GiphyImageRepository provideGiphyImageManager(GiphyImageCacheHandler giphyImageCacheHandler,
                                                  FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new GiphyImageRepositoryImpl(giphyImageCacheHandler, firebaseAnalyticsManager);
    }

}
