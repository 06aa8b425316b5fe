/*
 * Wraps Firebase Remote Config. The constructor sets it up with in-app defaults; fetchConfig
 * fetches remote values and activates them before telling the listener; appConfigModel copies the
 * currently active values into one shared AppConfigModel. Callers call fetchConfig, wait for
 * onSuccess or onFailure, then read appConfigModel. Until a fetch is activated, the getters return
 * the XML defaults or the values activated earlier.
 */
package com.fenlanix.media.videoplatform.usecase.config;

import android.app.Activity;
import android.util.Log;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

class AppConfigManagerImpl implements AppConfigManager {
    private static final String TAG = AppConfigManagerImpl.class.getName();

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private FirebaseAnalyticsManager firebaseAnalyticsManager;

    private AppConfigModel appConfigModel;

    public AppConfigManagerImpl(FirebaseAnalyticsManager firebaseAnalyticsManager) {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Keys missing from the fetched config fall back to this XML resource; keys absent from
        // both read as false, 0 or an empty string.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    @Override
    public void fetchConfig(Activity hostActivity, ConfigFetchedListener configFetchedListener) {
        // Values cached less than 3600 seconds ago are reused instead of being fetched again.
        long cacheExpiration = 3600; // 1 hour in seconds.

        try {
            mFirebaseRemoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(hostActivity, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.i(TAG, "Remote config is fetched successfully ...");

                                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_CONFIG_SUCCESS);

                                // After config data is successfully fetched, it must be activated before newly fetched
                                // values are returned.
                                mFirebaseRemoteConfig.activateFetched();

                                // Runs only after activateFetched, so reading appConfigModel
                                // inside onSuccess sees the new values.
                                configFetchedListener.onSuccess();

                            } else {
                                // There has been an error fetching the config
                                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_CONFIG_FAIL);
                                Log.i(TAG, "Remote config is fetching failed ...");

                                configFetchedListener.onFailure();
                            }
                        }
                    });
        } catch (Exception e) {
            // An error thrown while starting the fetch is reported the same way as a failed fetch.
            configFetchedListener.onFailure();
        }
    }

    @Override
    public AppConfigModel appConfigModel() {
        // One model instance is reused: each call overwrites its fields in place, so references
        // handed out earlier change too.
        if (appConfigModel == null) {
            appConfigModel = new AppConfigModel();
        }
        appConfigModel.setEnableAds(mFirebaseRemoteConfig.getBoolean("ENABLE_ADS"));

        appConfigModel.setEnableNavigationalAds(mFirebaseRemoteConfig.getBoolean("ENABLE_NAVIGATIONAL_ADS"));

        appConfigModel.setEnableBannerAds(mFirebaseRemoteConfig.getBoolean("ENABLE_BANNER_ADS"));

        appConfigModel.setEnableGames(mFirebaseRemoteConfig.getBoolean("ENABLE_GAMES"));

        appConfigModel.setFrequentAdEnabled(mFirebaseRemoteConfig.getBoolean("FREQUENT_AD_ENABLED_V2"));

        appConfigModel.setRetryLoadingVideoAds(mFirebaseRemoteConfig.getBoolean("RETRY_LOADING_VIDEO_ADS"));

        // Remote longs are narrowed by an int cast; values beyond int range wrap, for example
        // 2147483648 becomes -2147483648.
        appConfigModel.setDisplayFullScreenAdPerSecs((int) mFirebaseRemoteConfig.getLong("DISPLAY_FULL_SCREEN_AD_PER_SECS_V2"));

        appConfigModel.setMaxRetryLoadingVideoAds((int) mFirebaseRemoteConfig.getLong("MAX_RETRY_LOADING_VIDEO_ADS"));

        appConfigModel.setMaxItemsForEmbedVideoAds((int) mFirebaseRemoteConfig.getLong("MAX_ITEMS_FOR_EMBED_VIDEO_ADS"));

        appConfigModel.setMaxItemsForEmbedGame((int) mFirebaseRemoteConfig.getLong("MAX_ITEMS_FOR_EMBED_GAME"));

        appConfigModel.setShuffleContent(mFirebaseRemoteConfig.getBoolean("SHUFFLE_CONTENT"));

        appConfigModel.setEnableVideoAdsInSupport(mFirebaseRemoteConfig.getBoolean("ENABLE_VIDEO_ADS_IN_SUPPORT"));

        appConfigModel.setEnableVideoAdsInSupportV2(mFirebaseRemoteConfig.getBoolean("ENABLE_VIDEO_ADS_IN_SUPPORT_V2"));

        appConfigModel.setShowRateAppInSupport(mFirebaseRemoteConfig.getBoolean("SHOW_RATE_APP_IN_SUPPORT"));

        // Credit expiry is the only numeric setting kept as a full long.
        appConfigModel.setCreditExpiryTime(mFirebaseRemoteConfig.getLong("CREDIT_EXPIRY_TIME"));

        appConfigModel.setGifSearchQuery(mFirebaseRemoteConfig.getString("GIF_SEARCH_QUERY"));

        appConfigModel.setMinRequiredCredit((int) mFirebaseRemoteConfig.getLong("MIN_REQUIRED_CREDIT"));

        appConfigModel.setPromoMessage(mFirebaseRemoteConfig.getString("PROMO_MESSAGE"));

        appConfigModel.setPromoAppPackage(mFirebaseRemoteConfig.getString("PROMO_APP_PACKAGE"));

        // The raw GAMES_LIST string is turned into a list by Converters.GamesConverter and stored
        // as returned.
        appConfigModel.setGamesList(Converters.GamesConverter.convert(mFirebaseRemoteConfig.getString("GAMES_LIST")));

        return appConfigModel;
    }
}
