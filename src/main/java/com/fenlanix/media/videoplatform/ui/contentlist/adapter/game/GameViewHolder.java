/*
 * Looks up and holds the views of one game card, so GameContentBlockHandler can bind a game to
 * them without repeated findViewById calls. All references are final and set once in the
 * constructor from the inflated item view.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.game;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.R;

public class GameViewHolder extends RecyclerView.ViewHolder {
    //Caching the context
    public final Context mContext;

    //Card view
    public final CardView mCardContainer;

    //Title text
    public final TextView mTitleText;

    //Thumbnail image
    public final ImageView mThumbnailImage;

    //Social Block
    public final LinearLayout mGameSocialBlock;
    public final ImageView mGameSocialIcon;
    public final TextView mGameSocialText;


    //Game Play Block
    public final LinearLayout mGamePlayBlock;
    public final ImageView mGamePlayIcon;
    public final TextView mGamePlayText;

    public GameViewHolder(View v) {
        super(v);
        // The item view's context feeds Picasso and the BlockActionManager launch and share calls
        // in the handler.
        mContext = v.getContext();

        //Card view
        mCardContainer = (CardView) v.findViewById(R.id.card_view);

        //Title text
        mTitleText = (TextView) v.findViewById(R.id.content_block_title);

        //Thumbnail
        mThumbnailImage = (ImageView) v.findViewById(R.id.content_block_thumbnail);

        //Game Play Block
        mGamePlayBlock = (LinearLayout) v.findViewById(R.id.content_block_game_play_block);
        mGamePlayIcon = (ImageView) v.findViewById(R.id.content_block_game_image);
        mGamePlayText = (TextView) v.findViewById(R.id.content_block_game_text);

        //Game Social Block
        mGameSocialBlock = (LinearLayout) v.findViewById(R.id.content_block_game_social_block);
        mGameSocialIcon = (ImageView) v.findViewById(R.id.content_block_game_social_image);
        mGameSocialText = (TextView) v.findViewById(R.id.content_block_game_social_text);

    }
}
