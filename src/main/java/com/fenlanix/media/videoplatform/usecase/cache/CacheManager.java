/*
 * Declares a keyed store for lists and integers in which each write also records its time, so
 * callers can read back when a key was last updated.
 */
package com.fenlanix.media.videoplatform.usecase.cache;

import java.util.ArrayList;

public interface CacheManager {
    public void storeArrayList(String key, ArrayList arrayList);
    public ArrayList retrieveArrayList(String key);

    public void storeInteger(String key, Integer value);
    public Integer retrieveInteger(String key, int defaultValue);

    Long retrieveUpdateTimeStamp(String key);
}
