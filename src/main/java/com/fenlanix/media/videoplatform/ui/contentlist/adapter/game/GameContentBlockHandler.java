/*
 * Binds one game entry to a GameViewHolder card in the content list. It first shows or hides the
 * social block depending on whether the game has a Facebook page URL, then sets the title and
 * loads the thumbnail with Picasso. It wires the thumbnail, play block and social block to
 * BlockActionManager actions. One instance is shared through getInstance, and each bind ends by
 * passing the list and position to the inherited handleNextPage.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.game;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.ads.AdPlayer;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.BaseContentBlockHandler;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;
import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

public class GameContentBlockHandler extends BaseContentBlockHandler {
    private static final String TAG = GameContentBlockHandler.class.getName();
    /**
     * Shared by every caller of getInstance; it is created on the first call and never reset here.
     */
    private static GameContentBlockHandler gameContentBlockCardAdapterHelper;

    private GameContentBlockHandler(BlockActionManager blockActionManager) {
        super(blockActionManager);

        Preconditions.checkNotNull(blockActionManager, "BlockActionManager cannot be null");
    }

    /**
     * Only the first call's BlockActionManager is used; later calls return the existing instance
     * and ignore their argument.
     */
    public static GameContentBlockHandler getInstance(BlockActionManager blockActionManager) {
        if (gameContentBlockCardAdapterHelper == null) {
            gameContentBlockCardAdapterHelper = new GameContentBlockHandler(blockActionManager);
        }
        return gameContentBlockCardAdapterHelper;
    }

    /**
     * setOnClickListener replaces the holder's earlier listeners, so a recycled card acts only on
     * the game bound last.
     */
    public void bindGamePlayContentType(GameViewHolder holder, final int position, ContentListViewManager.LastItemReachedListener mListener, ContentBlockList mContentBlockList, Game game, AdPlayer videoAdPlayer) {
        checkOptionalBlockItems(holder, game);
        //Set title
        holder.mTitleText.setText(game.title());

        // The image is resized to the ads block dimension resources, read in pixels through
        // getDimension and truncated to int.
        Picasso.with(holder.mContext)
                .load(game.thumbnailPath())
                .placeholder(R.drawable.game_place_holder)
                .resize((int) holder.mContext.getResources().getDimension(R.dimen.ads_block_width), (int) holder.mContext.getResources().getDimension(R.dimen.ads_block_height))
                .into(holder.mThumbnailImage);

        //Register click listener
        holder.mThumbnailImage.setOnClickListener((v) -> {
            // The thumbnail and the play block launch the same game with the same false flag, so
            // either tap behaves alike.
            blockActionManager.launchGame(holder.mContext, game, false);
        });

        holder.mGamePlayBlock.setOnClickListener((v) -> {
            blockActionManager.launchGame(holder.mContext, game, false);
        });

        // This listener is set even when the block is hidden; it only fires once a URL has made
        // the block visible.
        holder.mGameSocialBlock.setOnClickListener((v) -> {
            blockActionManager.joinFacebookPage(holder.mContext, game.facebookPageURL());
        });

        //Handle next page flag
        handleNextPage(mListener, mContentBlockList, holder, position);
    }

    private void checkOptionalBlockItems(GameViewHolder holder, Game game) {
        Log.d("Nalvo", game.title() + ": " + game.facebookPageURL());

        // TextUtils.isEmpty treats null and "" alike, so both hide the block, also on a recycled
        // holder that showed it for another game.
        if (!TextUtils.isEmpty(game.facebookPageURL())) {
            holder.mGameSocialBlock.setVisibility(View.VISIBLE);
        } else {
            holder.mGameSocialBlock.setVisibility(View.GONE);
        }
    }
}
