/*
 * Caches lists of GIF URLs per search query through the CacheManager, keyed by the decimal string
 * of the query's hashCode, so two queries with equal hashCodes share one entry. isCacheAvailable
 * reports an entry as usable only while its stored update time is less than one day old.
 */
package com.fenlanix.media.videoplatform.usecase.giphy;

import android.util.Log;

import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

class GiphyImageCacheHandler {
    private CacheManager cacheManager;
    private final static String GIPHY = "giphy";


    GiphyImageCacheHandler(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public boolean isCacheAvailable(String searchQuery) {

        boolean isAvailable = false;
        boolean isCachedExpired = false;

        // A null query throws NullPointerException here, as it does in the other two methods.
        String hashcode = searchQuery.hashCode() + "";
        Long currentTime = System.currentTimeMillis();
        Long timeStamp = cacheManager.retrieveUpdateTimeStamp(hashcode);

        // A timestamp of -1 is treated as no entry.
        if (timeStamp != -1) {
            // An age exactly equal to the lifetime already counts as expired.
            if (currentTime - timeStamp >= CACHE_LIFE_TIME) {
                Log.d(GIPHY, "Creation time = " + timeStamp + ", current time = " + currentTime);
                Log.d(GIPHY, "[Note] GIF Cache EXPIRED for `" + searchQuery + "` cache");
                isCachedExpired = true;
            } else {
                Log.d(GIPHY, "[Note] GIF Cache is not expired yet ...");
            }

            if (!isCachedExpired) {
                isAvailable = true;
            }
        }

        return isAvailable;
    }

    public List<String> retrieveGifUrlList(String searchQuery) {
        String hashcode = searchQuery.hashCode() + "";
        return cacheManager.retrieveArrayList(hashcode);
    }

    public void store(String searchQuery, ArrayList<String> gifUrlList) {
        String cacheKey = searchQuery.hashCode()+"";
        cacheManager.storeArrayList(cacheKey, gifUrlList);
    }

    /**
     * One day in milliseconds, matching the System.currentTimeMillis difference it is compared
     * with.
     */
    private static final long CACHE_LIFE_TIME = 86400000L;
}
