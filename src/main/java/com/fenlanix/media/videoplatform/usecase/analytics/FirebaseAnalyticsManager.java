/*
 * Declares the analytics calls the app makes: logging a single event name, logging an item ID and
 * name pair, and recording the current screen for an activity. FirebaseAnalyticsManagerImpl
 * carries these out with Firebase Analytics. ReportingEvents gathers the event name strings that
 * callers pass to logEvent.
 */
package com.fenlanix.media.videoplatform.usecase.analytics;

import android.app.Activity;

public interface FirebaseAnalyticsManager {
    /**
     * The implementation logs the name twice, once with a suffix appended and once unchanged.
     */
    void logEvent(String eventId);
    /**
     * The first argument becomes the item ID and the second the item name, both on one event, and
     * no suffix is added.
     */
    void logEvent(String contentName, String eventName);
    void reportScreen(Activity activity, String screenPath);
    /**
     * If screenPath is null, fragmentTag is reported instead; the two-argument form passes the
     * same value for both.
     */
    void reportScreen(Activity activity, String screenPath, String fragmentTag);

    /**
     * Event names used as logEvent arguments. The string values, not the field names, are what
     * reach the reports, so changing a value starts a new series that is separate from what was
     * recorded before.
     */
    class ReportingEvents {

        /**
         * One success and fail pair for each interstitial source named by these constants.
         */
        public static String EVENT_INTER_PRIMARY_SUCCESS = "$$INTER_PRIMARY_SUCCESS";
        public static String EVENT_INTER_PRIMARY_FAIL = "$$INTER_PRIMARY_FAIL";
        public static String EVENT_INTER_SECONDARY_SUCCESS = "$$INTER_SECONDARY_SUCCESS";
        public static String EVENT_INTER_SECONDARY_FAIL = "$$INTER_SECONDARY_FAIL";
        public static String EVENT_INTER_THIRD_SUCCESS = "$$INTER_THIRD_SUCCESS";
        public static String EVENT_INTER_THIRD_FAIL = "$$INTER_THIRD_FAIL";
        public static String EVENT_INTER_FB_SUCCESS = "$$INTER_FB_SUCCESS";
        public static String EVENT_INTER_FB_FAIL = "$$INTER_FB_FAIL";
        public static String EVENT_INTER_UNITY_SUCCESS = "$$INTER_UNITY_SUCCESS";
        public static String EVENT_INTER_UNITY_FAIL = "$$INTER_UNITY_FAIL";

        /**
         * Inline ad events: a request, followed by success or fail.
         */
        public static String EVENT_REQUEST_INLINE__AD = "$$REQUEST_INLINE_AD";
        public static String EVENT_SUCCESS_INLINE_AD = "$$SUCCESS_INLINE_AD";
        public static String EVENT_FAIL_INLINE_AD = "$$FAIL_INLINE_AD";

        /**
         * Video ad events: a request, followed by completed or error.
         */
        public static String EVENT_REQUEST_VIDEO_AD = "$$REQUEST_VIDEO_AD";
        public static String EVENT_COMPLETED_VIDEO_AD = "$$COMPLETED_VIDEO_AD";
        public static String EVENT_ERROR_VIDEO_AD = "$$ERROR_VIDEO_AD";

        public static String EVENT_COMPLETED_INTER_AD_ERROR_VIDEO = "$$COMPLETED_INTER_ERROR_VIDEO";
        public static String EVENT_ERROR_ALL_AD = "$$ERROR_ALL_AD";

        public static String EVENT_SUCCESS_GAME_INTER_AD = "$$SUCCESS_GAME_INTER_AD";
        public static String EVENT_ERROR_GAME_INTER_AD = "$$ERROR_GAME_INTER_AD";

        public static String EVENT_REQUEST_GIPHY_API = "REQUEST_GIPHY_API";

        public static String EVENT_INTER_AD_ERROR_PREFIX = ">>IAD_ERR_";
        public static String EVENT_USER_ABOVE_5 = ">>USER_ABOVE_5_POINTS";

        public static String EVENT_SUPPORT_INTERSTITIAL_AD_CLICK = "CLICK_SUPPORT_INTERSTITIAL_AD";

        /**
         * A click on a game and starting to play it are logged as two separate names.
         */
        public static String EVENT_CLICK_GAME = "CLICK_GAME";
        public static String EVENT_PLAY_GAME = "PLAY_GAME";


        public static String EVENT_RATE_APP = "RATE_APP";
        public static String DOWNLOAD_EXTERNAL_APP="DOWNLOAD_EXTERNAL_APP";
        public static String JOIN_FACEBOOK_PAGE="JOIN_FACEBOOK_PAGE";

        public static String EVENT_SHARE_WHATSAPP = "SHARE_WHATSAPP";
        public static String EVENT_SHARE_FACEBOOK = "SHARE_FACEBOOK";
        public static String EVENT_SHARE_TWITTER = "SHARE_TWITTER";
        public static String EVENT_SHARE_MESSENGER = "SHARE_FACEBOOK";
        public static String EVENT_SHARE_OTHERS = "SHARE_OTHERS";

        /**
         * Pair reporting whether the config step succeeded or failed.
         */
        public static String EVENT_CONFIG_SUCCESS = "CONFIG_SUCCESS";
        public static String EVENT_CONFIG_FAIL = "CONFIG_FAIL";

        /**
         * Load outcomes for GIFs; COMPLETE_FAIL has its own name, separate from the plain fail
         * event.
         */
        public static String EVENT_GENERIC_GIF_LOAD_SUCCESS = "GIFS_LOAD_SUCCESS";
        public static String EVENT_GENERIC_GIF_LOAD_FAIL = "GIFS_LOAD_FAIL";
        public static String EVENT_GENERIC_GIF_LOAD_COMPLETE_FAIL = "GIFS_LOAD_COMPLETE_FAIL";

        /**
         * Result of an ad with these names: completed, skipped or failed.
         */
        public static String EVENT_UNITY_AD_COMPLETE = ">UNITY_AD_COMPLETE";
        public static String EVENT_UNITY_AD_SKIPPED = ">UNITY_AD_SKIPPED";
        public static String EVENT_UNITY_AD_FAILED = ">UNITY_AD_FAILED";
    }
}
