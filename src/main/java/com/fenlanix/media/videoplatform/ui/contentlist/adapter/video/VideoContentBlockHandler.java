/*
 * Binds one YouTube video from the content list to a VideoViewHolder card. It sets a shortened
 * title, loads the high thumbnail with Picasso at double its reported size, and opens the player
 * on a thumbnail tap. Four share icons (WhatsApp, Facebook, Twitter and Messenger) each get a
 * listener that first calls minCreditMet. When that check fails, the listener shows a
 * RewardDialogFragment built with that platform's reward callback; otherwise it calls the matching
 * BlockActionManager share method. One instance is shared through getInstance, and each bind ends
 * with the inherited handleNextPage.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.ads.AdPlayer;
import com.fenlanix.media.videoplatform.ui.common.dialog.DialogManager;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.BaseContentBlockHandler;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.RewardDialogFragment;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.FacebookRewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.RewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.RewardDialogMessengerCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.TwitterRewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.WhatsAppRewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.usecase.common.CommonUtil;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.squareup.picasso.Picasso;

public class VideoContentBlockHandler extends BaseContentBlockHandler {
    private static final String TAG = VideoContentBlockHandler.class.getName();
    private static VideoContentBlockHandler videoContentBlockCardAdapterHelper;

    private VideoContentBlockHandler(BlockActionManager blockActionManager) {
        super(blockActionManager);
    }

    /**
     * Later calls return the first instance and ignore the BlockActionManager they pass.
     */
    public static VideoContentBlockHandler getInstance(BlockActionManager blockActionManager) {
        if (videoContentBlockCardAdapterHelper == null) {
            videoContentBlockCardAdapterHelper = new VideoContentBlockHandler(blockActionManager);
        }
        return videoContentBlockCardAdapterHelper;
    }

    /**
     * The video comes from mContentBlockList at position, so position must be a valid index into
     * that list.
     */
    public void bindVideoContentType(VideoViewHolder holder, final int position,
                                     ContentListViewManager.LastItemReachedListener mListener,
                                     ContentBlockList mContentBlockList,
                                     UserCreditRepository userCreditRepository,
                                     AppConfigManager appConfigManager,
                                     AdPlayer videoAdPlayer) {

        Video video = mContentBlockList.get(position).getVideo();
        VideoSnippet videoSnippet = video.getSnippet();

        // All four reward callbacks are built on every bind, before any tap, and carry this
        // video's id and title. The Messenger one uses a plain constructor; the other three use a
        // builder with type VIDEO.
        RewardDialogCallback rewardDialogMessengerCallback = new RewardDialogMessengerCallback(holder.mContext, blockActionManager, video.getId(), videoSnippet.getTitle());
        FacebookRewardDialogCallback rewardDialogFacebookCallback = new FacebookRewardDialogCallback.FacebookRewardDialogCallbackBuilder(holder.mContext)
                .blockActionManager(blockActionManager)
                .videoID(video.getId())
                .videoTitle(videoSnippet.getTitle())
                .type(RewardDialogCallback.Type.VIDEO)
                .build();
        TwitterRewardDialogCallback rewardDialogTwitterCallback = new TwitterRewardDialogCallback.TwitterRewardDialogCallbackBuilder(holder.mContext)
                .blockActionManager(blockActionManager)
                .videoID(video.getId())
                .videoTitle(videoSnippet.getTitle())
                .type(RewardDialogCallback.Type.VIDEO)
                .build();
        WhatsAppRewardDialogCallback rewardDialogWhatsAppCallback = new WhatsAppRewardDialogCallback.WhatsAppRewardDialogCallbackBuilder(holder.mContext)
                .blockActionManager(blockActionManager)
                .videoID(video.getId())
                .videoTitle(videoSnippet.getTitle())
                .type(RewardDialogCallback.Type.VIDEO)
                .build();

        //Set video title
        holder.mTitleText.setText(CommonUtil.StringUtil.ellipsis(videoSnippet.getTitle(), 35));

        //Set thumbnail

        int width = videoSnippet.getThumbnails().getHigh().getWidth().intValue() * 2;
        // Width and height both double the high thumbnail's reported size, so a 480x360 thumbnail
        // is resized to 960x720.
        int height = videoSnippet.getThumbnails().getHigh().getHeight().intValue() * 2;
        // minCredit is read once here from the app config and captured by the listeners, so a
        // config change after binding only takes effect on the next bind of this card.
        int minCredit = appConfigManager.appConfigModel().minRequiredCredit();

        Picasso.with(holder.mContext)
                .load(videoSnippet.getThumbnails().getHigh().getUrl())
                .placeholder(R.drawable.video_placeholder)
                .resize(width, height)
                .into(holder.mThumbnailImage);

        //Register click listener
        holder.mThumbnailImage.setOnClickListener((v) -> {
            blockActionManager.playVideo(holder.mContext, video, false);
        });

        // Each share listener follows the same pattern with its own reward callback and share
        // method; this one, for WhatsApp, is attached to mShareIcon.
        View.OnClickListener shareClickListener = (v) -> {
            if (!minCreditMet(holder, userCreditRepository, minCredit)) {
                showMissingCreditDialog(holder, rewardDialogWhatsAppCallback, minCredit);
            } else {
                blockActionManager.shareVideoInWhatsApp(holder.mContext, video.getId(), videoSnippet.getTitle());
            }
        };
        View.OnClickListener facebookShareClickListener = (v) -> {
            if (!minCreditMet(holder, userCreditRepository, minCredit)) {
                showMissingCreditDialog(holder, rewardDialogFacebookCallback, minCredit);
            } else {
                blockActionManager.shareVideoInFacebook(holder.mContext, video.getId(), videoSnippet.getTitle());
            }
        };
        View.OnClickListener twitterShareClickListener = (v) -> {
            if (!minCreditMet(holder, userCreditRepository, minCredit)) {
                showMissingCreditDialog(holder, rewardDialogTwitterCallback, minCredit);
            } else {
                blockActionManager.shareVideoInTwitter(holder.mContext, video.getId(), videoSnippet.getTitle());
            }
        };
        View.OnClickListener messengerShareClickListener = (v) -> {
            if (!minCreditMet(holder, userCreditRepository, minCredit)) {
                showMissingCreditDialog(holder, rewardDialogMessengerCallback, minCredit);
            } else {
                blockActionManager.shareVideoInMessenger(holder.mContext, video.getId(), videoSnippet.getTitle());
            }
        };
        // Setting these replaces the listeners from an earlier bind, so a recycled card shares
        // only the video bound last.
        holder.mShareIcon.setOnClickListener(shareClickListener);
        holder.mFbShareIcon.setOnClickListener(facebookShareClickListener);
        holder.mMessengerShareIcon.setOnClickListener(messengerShareClickListener);
        holder.mTwitterShareIcon.setOnClickListener(twitterShareClickListener);

        //Handle next page flag
        handleNextPage(mListener, mContentBlockList, holder, position);
    }

    /**
     * The holder's context is cast to FragmentActivity, so the card must be inflated with a
     * FragmentActivity context or this throws ClassCastException. The dialog receives minCredit
     * and the platform callback and is shown through the shared DialogManager.
     */
    private void showMissingCreditDialog(VideoViewHolder holder, RewardDialogCallback rewardDialogCallback, int minCredit) {
        RewardDialogFragment rewardDialogFragment = RewardDialogFragment.newInstance(rewardDialogCallback, minCredit);
        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.show((FragmentActivity) holder.mContext, rewardDialogFragment);
    }

    private boolean minCreditMet(VideoViewHolder holder, UserCreditRepository userCreditRepository, int minCredit) {
        //The credit check is currently disabled, so sharing is always allowed
        return true;
    }
}
