/*
 * Stand-in for com.google.android.gms.ads.AdView (play-services-ads): the banner view a layout
 * inflates, its ad unit id taken from the layout's adUnitId attribute. There is no ad server, so
 * a load answers on the main looper: loaded for a non-empty ad unit id, failed with
 * ERROR_CODE_INVALID_REQUEST otherwise, each written to the log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private static final String TAG = "Ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adUnitId = readAdUnitId(context, attrs);
    }

    public void loadAd(final AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    Log.i(TAG, "Banner loaded: " + adUnitId + ", test devices " + adRequest.getTestDevices());
                } else {
                    Log.w(TAG, "Banner failed to load: " + AdRequest.ERROR_CODE_INVALID_REQUEST + " (no ad unit id)");
                }
            }
        });
    }

    /**
     * The attribute may hold the id itself or a reference to a string resource.
     */
    private static String readAdUnitId(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("adUnitId".equals(attrs.getAttributeName(i))) {
                int resourceId = attrs.getAttributeResourceValue(i, 0);
                return resourceId != 0 ? context.getString(resourceId) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
