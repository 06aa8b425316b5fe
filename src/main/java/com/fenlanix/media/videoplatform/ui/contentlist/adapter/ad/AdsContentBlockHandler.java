/*
 * Binds ad cards. It sets the title text, shows either a banner ad or a fallback image depending
 * on the config flags and memory state, wires the rate and title taps to BlockActionManager, and
 * checks whether to request the next page. getInstance creates one instance, which is then reused
 * for every ad card.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.ad;

import android.util.Log;
import android.view.View;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.ads.AdPlayer;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.BaseContentBlockHandler;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.usecase.common.MemoryChecker;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.google.android.gms.ads.AdRequest;

public class AdsContentBlockHandler extends BaseContentBlockHandler {

    private static AdsContentBlockHandler adsContentBlockCardAdapterHelper;
    private static final String TAG = AdsContentBlockHandler.class.getName();
    private AppConfigManager appConfigManager;
    private MemoryChecker memoryChecker;
    private AdViewHolder adViewHolder;

    private AdsContentBlockHandler(BlockActionManager blockActionManager, AppConfigManager appConfigManager, MemoryChecker memoryChecker) {
        super(blockActionManager);
        this.appConfigManager = appConfigManager;
        this.memoryChecker = memoryChecker;
    }


    /**
     * Only the first call builds the instance; later calls return that same instance and do not
     * use their arguments.
     */
    public static AdsContentBlockHandler getInstance(BlockActionManager blockActionManager, AppConfigManager appConfigManager, MemoryChecker memoryChecker) {
        if (adsContentBlockCardAdapterHelper == null) {
            adsContentBlockCardAdapterHelper = new AdsContentBlockHandler(blockActionManager, appConfigManager, memoryChecker);
        }
        return adsContentBlockCardAdapterHelper;
    }

    public void bindAdContentType(final AdViewHolder holder, int position, final ContentListViewManager.LastItemReachedListener mListener, ContentBlockList mContentBlockList, final AdPlayer adPlayer) {
        adViewHolder = holder;
        holder.mTitleText.setText(holder.mContext.getString(R.string.support_us_title));

        this.loadBannerAd(holder);

        // Listeners are set on every bind because holders are recycled, and each call replaces the
        // listener left by the card's previous binding.
        holder.mRateBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockActionManager.rateApp(holder.mContext);
            }
        });

        holder.mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps open support ads through the same AdPlayer that the adapter passes to
                // every handler.
                blockActionManager.displaySupportAds(holder.mContext, adPlayer);
            }
        });

        handleNextPage(mListener, mContentBlockList, holder, position);
    }

    private void loadBannerAd(AdViewHolder holder) {
        // Both the general ads flag and the banner ads flag must be on; if either is off, the
        // fallback image is shown instead.
        if (appConfigManager.appConfigModel().enableAds() && appConfigManager.appConfigModel().enableBannerAds()) {
            // Low memory overrides the flags and skips the ad request entirely.
            if (this.memoryChecker.isMemoryLow()) {
                Log.i("Hasosa", "'[LOW MEMORY] Will not load any Banner AD since memory is low ...");
                this.hideAdBlock(holder);
            } else {
                // Visibility is set before loadAd, so a recycled card that last showed the
                // fallback switches back to the ad view.
                this.showAdBlock(holder);
                loadAdInBanner(holder);
            }
        } else {
            this.hideAdBlock(holder);
        }
    }


    private void loadAdInBanner(AdViewHolder holder) {
        // A plain request with no extra options is built on each bind, so a recycled card loads a
        // fresh banner every time it is bound.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        holder.mAdView.loadAd(adRequest);
        Log.d("Hasosa", "Loading Banner AD ...");
    }


    /**
     * Both views are set in each branch because a recycled holder keeps whatever visibility its
     * previous binding left.
     */
    private void hideAdBlock(AdViewHolder holder) {
        holder.mFallbackAdPlaceHolder.setVisibility(View.VISIBLE);
        holder.mAdView.setVisibility(View.GONE);
    }

    private void showAdBlock(AdViewHolder holder) {
        holder.mFallbackAdPlaceHolder.setVisibility(View.GONE);
        holder.mAdView.setVisibility(View.VISIBLE);
    }

}
