/*
 * Looks up and holds the views of one video card, so VideoContentBlockHandler can bind a video
 * without repeated findViewById calls. All references are set once in the constructor from the
 * inflated item view. The handler binds the title, the thumbnail and the four share icons.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    //Caching the context
    public final Context mContext;

    //Card view
    public final CardView mCardContainer;

    //Title text
    public final TextView mTitleText;

    //Thumbnail image
    public final ImageView mThumbnailImage;

    //Share Block
    public final LinearLayout mShareBlock;
    /**
     * The handler attaches its WhatsApp share listener to this generic share icon.
     */
    public final ImageView mShareIcon;
    public final ImageView mFbShareIcon;
    public final ImageView mMessengerShareIcon;
    public final ImageView mTwitterShareIcon;

    //Rating Block
    public final LinearLayout mRateBlock;
    public final ImageView mRateIcon;
    public final TextView mRateText;

    public VideoViewHolder(View v) {
        super(v);
        // This context is later cast to FragmentActivity when a reward dialog is shown, so the
        // item view must belong to such an activity.
        mContext = v.getContext();

        //Card view
        mCardContainer = (CardView) v.findViewById(R.id.card_view);

        //Title text
        mTitleText = (TextView) v.findViewById(R.id.content_block_title);

        //Thumbnail
        mThumbnailImage = (ImageView) v.findViewById(R.id.content_block_thumbnail);

        //Share Block
        mShareBlock = (LinearLayout) v.findViewById(R.id.content_block_share_block);
        // Each cast expects the view at that id to have the named type; a mismatch throws
        // ClassCastException when the holder is built.
        mShareIcon = (ImageView) v.findViewById(R.id.content_block_share_image);
        mFbShareIcon = (ImageView) v.findViewById(R.id.content_fb_block_share_image);
        mMessengerShareIcon = (ImageView) v.findViewById(R.id.content_messenger_block_share_image);
        mTwitterShareIcon = (ImageView) v.findViewById(R.id.content_twitter_block_share_image);

        //Rate Block
        mRateBlock = (LinearLayout) v.findViewById(R.id.content_block_rate_block);
        mRateIcon = (ImageView) v.findViewById(R.id.content_block_rate_image);
        mRateText = (TextView) v.findViewById(R.id.content_block_rate_text);
    }
}
