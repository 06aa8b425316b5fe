/*
 * Stores lists as JSON strings and integers in one private SharedPreferences file. Next to each
 * stored key it writes the current time in milliseconds under that key plus "ts". Reads go
 * straight to the same file, so a value saved with apply is visible to later reads in the process
 * right away. retrieveUpdateTimeStamp reads that companion entry back.
 */
package com.fenlanix.media.videoplatform.usecase.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

class CacheManagerImpl implements  CacheManager {

    private static final String CACHE_PREFS_NAME = "com.fenlanix.media.videoplatform.data.cache";

    private static final String GIPHY = "giphy";

    private final static boolean IS_ENABLED = true;

    private final Context context;

    public CacheManagerImpl(Context context){
        this.context = context;
    }

    @Override
    public void storeArrayList(String key, ArrayList arrayList) {

        SharedPreferences prefs = context.getSharedPreferences(CACHE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        editor.putString(key,json);

        final String TS = "ts";
        // For the key "videos" the time is stored under "videosts", the same name that
        // retrieveUpdateTimeStamp builds.
        editor.putLong(key + TS, System.currentTimeMillis());

        editor.apply();
    }


    @Override
    public ArrayList retrieveArrayList(String key) {
        SharedPreferences prefs = context.getSharedPreferences(CACHE_PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);

        // A missing key gives a null string, which Gson turns into a null result. Elements come
        // back as Gson's generic types, with numbers as Double and objects as maps, not as their
        // original classes.
        return gson.fromJson(json, ArrayList.class);
    }

    @Override
    public void storeInteger(String key, Integer value) {

        SharedPreferences prefs = context.getSharedPreferences(CACHE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // value is unboxed here, so a null Integer throws a NullPointerException.
        editor.putInt(key,value);

        // Time Stamp
        final String TS = "ts";
        editor.putLong(key+TS, System.currentTimeMillis());

        editor.apply();
    }

    @Override
    public Integer retrieveInteger(String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(CACHE_PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key,defaultValue);
    }

    @Override
    public Long retrieveUpdateTimeStamp(String key) {
        SharedPreferences prefs = context.getSharedPreferences(CACHE_PREFS_NAME, Context.MODE_PRIVATE);

        // Time Stamp
        final String TS = "ts";
        // -1 means no list or integer was ever stored under this key through this class.
        return prefs.getLong(key+TS, -1);
    }
}
