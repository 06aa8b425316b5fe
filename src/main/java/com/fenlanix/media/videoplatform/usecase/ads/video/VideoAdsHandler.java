/*
 * Keeps the activity and ad settings it is given at construction in fields, and the class shown
 * here defines no other behavior.
 */
package com.fenlanix.media.videoplatform.usecase.ads.video;

import android.app.Activity;

import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;

public class VideoAdsHandler {
    private static final String TAG = VideoAdsHandler.class.getName();
    private Activity parentActivity;
    private AdConfig adConfig;

    public VideoAdsHandler(Activity parentActivity, AdConfig adConfig) {
        this.parentActivity = parentActivity;
        this.adConfig = adConfig;
    }


}
