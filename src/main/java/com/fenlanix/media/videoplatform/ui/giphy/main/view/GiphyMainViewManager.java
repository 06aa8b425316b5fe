/*
 * Cycles through a list of GIF URLs, showing one at a time in an ImageView with Glide and saving
 * the next position through CacheManager so that a new instance picks up where the last left off.
 * loadNextGif picks a URL, records it as the displayed one and starts the image load. The share
 * methods then act on that recorded URL: each first asks MissingCreditCheckerManager whether a
 * credit flow must run, and shares directly through BlockActionManager only when it declines.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.view;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenlanix.media.videoplatform.GlideApp;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.view.MissingCreditCheckerManager;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.FacebookRewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.RewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.TwitterRewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.WhatsAppRewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment;
import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import java.util.List;

public class GiphyMainViewManager {

    private static final String GIPHY = "giphy";
    private final GiphyMainFragment giphyMainFragment;
    private final MissingCreditCheckerManager missingCreditCheckerManager;
    private final AppConfigManager appConfigManager;
    private final BlockActionManager blockActionManager;
    private final CacheManager cacheManager;
    /**
     * Index of the next URL to show, not the one on screen; loadNextGif keeps it inside the list
     * and saves it after each advance.
     */
    private int loadedGifIndex;
    /**
     * Latest non-null list received; it stays null until one arrives, and while it is null
     * loadNextGif shows nothing.
     */
    private List<String> gifUrlList;
    private static final String GIF_LAST_LOADED_DATA_KEY = "gif.last.loaded.data.key";
    /**
     * URL most recently chosen by loadNextGif; it stays null until the first selection, and while
     * null the share methods do nothing.
     */
    private String displayedGifUrl;

    public GiphyMainViewManager(GiphyMainFragment giphyMainFragment, MissingCreditCheckerManager missingCreditCheckerManager,
                                AppConfigManager appConfigManager,BlockActionManager blockActionManager,
                                CacheManager cacheManager) {
        this.giphyMainFragment = giphyMainFragment;
        this.missingCreditCheckerManager = missingCreditCheckerManager;
        this.appConfigManager = appConfigManager;
        this.blockActionManager = blockActionManager;
        this.cacheManager = cacheManager;
        // Resumes from the stored index, defaulting to 0 when none is stored; the value may lie
        // past the end of the next list, which loadNextGif corrects.
        this.loadedGifIndex = cacheManager.retrieveInteger(GIF_LAST_LOADED_DATA_KEY,0);
        gifUrlList = null;
    }

    public void loadNextGif(ImageView mainGifImageView, SwipeRefreshLayout swipeRefreshLayout) {
        // Passing null keeps the previously supplied list, so this only advances to the next GIF.
        loadNextGif(null,mainGifImageView,swipeRefreshLayout);
    }
    public void loadNextGif(List<String> gifUrlList, ImageView mainGifImageView, SwipeRefreshLayout swipeRefreshLayout) {
        try {
            setGifUrlList(gifUrlList);
            if (swipeRefreshLayout != null) {
                // The refresh spinner is stopped before the list check, so it stops even when no
                // list has arrived yet.
                swipeRefreshLayout.setRefreshing(false);
            }
            if (this.gifUrlList != null) {
                Log.i(GIPHY, "LoadedGifIndex = " + this.loadedGifIndex);
                final int maxIndex = this.gifUrlList.size() - 1;
                // A stored index past the end of a shorter new list starts the cycle over.
                if (this.loadedGifIndex > maxIndex) {
                    this.loadedGifIndex = 0;
                }
                // The post-increment reads the current slot and then advances, and the next line
                // wraps anything past maxIndex back to 0. With 3 URLs and index 2, item 2 is shown
                // and the saved index becomes 0; with index 1, item 1 is shown and 2 is saved.
                final String url = this.gifUrlList.get(this.loadedGifIndex++);
                this.loadedGifIndex = this.loadedGifIndex <= maxIndex ? this.loadedGifIndex : 0;
                this.displayedGifUrl = url;
                // The advanced index is saved before the load starts, so a failed image load still
                // moves the cycle forward.
                cacheManager.storeInteger(GIF_LAST_LOADED_DATA_KEY,this.loadedGifIndex);
                // The loading drawable is shown as a thumbnail until the GIF arrives, and
                // fitCenter scales the result to fit inside the view.
                GlideApp.with(giphyMainFragment.getContext())
                        .load(url)
                        .thumbnail(Glide.with(giphyMainFragment).load(R.drawable.loading))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                Log.e("Hasosa", "Error loading image", e);
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target after the error is logged.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide set the drawable on the view as
                                // usual.
                                return false;
                            }
                        })
                        .fitCenter()
                        .into(mainGifImageView);
            }
        } catch (Exception ex) {
            // Any exception while selecting the URL or starting the load is logged here rather
            // than thrown, so callers never see it.
            ex.printStackTrace();
            Log.e("Hasosa", ex.getMessage(), ex);
            Log.e(GIPHY, ex.getMessage(), ex);
        }
    }

    private void setGifUrlList(List<String> gifUrlList) {
        // A null argument leaves the current list in place rather than clearing it.
        if (gifUrlList!=null) {
            this.gifUrlList = gifUrlList;
        }
    }

    public void shareOnWhatsApp() {
        if (displayedGifUrl!=null) {
            // The credit threshold is read on each share, so a config change takes effect without
            // rebuilding this object.
            final int minCredit = appConfigManager.appConfigModel().minRequiredCredit();
            final WhatsAppRewardDialogCallback rewardDialogWhatsAppCallback = new WhatsAppRewardDialogCallback.WhatsAppRewardDialogCallbackBuilder(giphyMainFragment.getContext())
                    .blockActionManager(blockActionManager)
                    .giphyImageURL(displayedGifUrl)
                    .type(RewardDialogCallback.Type.GIF)
                    .build();
            // A false result means no credit flow was needed, and the GIF is shared at once;
            // otherwise the callback built above, carrying the same URL and the GIF type, goes to
            // the credit flow and no direct share happens here.
            if (!missingCreditCheckerManager.showCreditFlowIfRequired(giphyMainFragment.getContext(),rewardDialogWhatsAppCallback,minCredit)) {
                blockActionManager.shareImageInWhatsApp(giphyMainFragment.getContext(),displayedGifUrl);
            }
        }
    }

    public void shareOnTwitter() {
        if (displayedGifUrl!=null) {
            final int minCredit = appConfigManager.appConfigModel().minRequiredCredit();
            final TwitterRewardDialogCallback rewardDialogTwitterCallback = new TwitterRewardDialogCallback.TwitterRewardDialogCallbackBuilder(giphyMainFragment.getContext())
                    .blockActionManager(blockActionManager)
                    .giphyImageURL(displayedGifUrl)
                    .type(RewardDialogCallback.Type.GIF)
                    .build();
            // Same credit gate as the WhatsApp share, with a Twitter callback and a Twitter share.
            if (!missingCreditCheckerManager.showCreditFlowIfRequired(giphyMainFragment.getContext(),rewardDialogTwitterCallback,minCredit)) {
                blockActionManager.shareImageInTwitter(giphyMainFragment.getContext(),displayedGifUrl);
            }
        }
    }

    public void shareOnFacebook() {
        if (displayedGifUrl!=null) {
            final int minCredit = appConfigManager.appConfigModel().minRequiredCredit();
            final FacebookRewardDialogCallback rewardDialogFacebookCallback = new FacebookRewardDialogCallback.FacebookRewardDialogCallbackBuilder(giphyMainFragment.getContext())
                    .blockActionManager(blockActionManager)
                    .giphyImageURL(displayedGifUrl)
                    .type(RewardDialogCallback.Type.GIF)
                    .build();
            // Same credit gate again, routed to the Facebook callback and the Facebook share.
            if (!missingCreditCheckerManager.showCreditFlowIfRequired(giphyMainFragment.getContext(),rewardDialogFacebookCallback,minCredit)) {
                blockActionManager.shareImageInFacebook(giphyMainFragment.getContext(),displayedGifUrl);
            }
        }
    }
}
