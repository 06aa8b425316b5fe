/*
 * Feeds a RecyclerView an endless run of cards from one ContentBlockList. Every adapter position
 * is wrapped onto the list with a modulo, so the blocks repeat from the start after the last one.
 * getItemViewType picks the card layout from the block's type. onCreateViewHolder inflates the
 * matching holder. onBindViewHolder hands that holder to the video, ad or game handler along with
 * the shared listener, list, repositories and ad player. Type lookup and binding must use the same
 * wrapped index, because binding casts the holder to the class created for that type.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.ads.AdPlayer;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.ad.AdViewHolder;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.ad.AdsContentBlockHandler;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.game.GameContentBlockHandler;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.game.GameViewHolder;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.VideoContentBlockHandler;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.VideoViewHolder;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.usecase.common.MemoryChecker;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockType;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

import static com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockType.AD;
import static com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockType.GAME;
import static com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockType.VIDEO;

public class BaseContentBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = BaseContentBlockAdapter.class.getName();

    /**
     * Read again on every call, so the list's current size decides how positions wrap.
     */
    private final ContentBlockList mContentBlockList;
    private final ContentListViewManager.LastItemReachedListener mListener;
    private final UserCreditRepository userCreditRepository;
    private final AppConfigManager appConfigManager;
    private final AdPlayer videoAdPlayer;
    private final MemoryChecker memoryChecker;
    private BlockActionManager blockActionManager;

    public BaseContentBlockAdapter(ContentBlockList contentBlockList,
                                   ContentListViewManager.LastItemReachedListener lastItemReachedListener,
                                   AppConfigManager appConfigManager, UserCreditRepository userCreditRepository,
                                   AdPlayer videoAdPlayer,
                                   MemoryChecker memoryChecker,
                                   BlockActionManager blockActionManager) {
        // The dependencies are only stored here and passed on to the handlers at bind time.
        this.videoAdPlayer = videoAdPlayer;
        this.mContentBlockList = contentBlockList;
        this.mListener = lastItemReachedListener;
        this.userCreditRepository = userCreditRepository;
        this.appConfigManager = appConfigManager;
        this.memoryChecker = memoryChecker;
        this.blockActionManager = blockActionManager;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // An empty list still needs a view type for the holder RecyclerView creates, so VIDEO is
        // used; onBindViewHolder then leaves that card unbound.
        if (mContentBlockList.size() == 0) {
            viewType = VIDEO.id;
        } else {
            // Wraps the adapter position onto the list: with 5 blocks, position 12 gives 12 % 5 =
            // 2, the third block.
            position = position % mContentBlockList.size();
            ContentBlockType contentBlockType = mContentBlockList.get(position).getContentBlockType();
            switch (contentBlockType) {
                case VIDEO:
                    viewType = VIDEO.id;
                    break;
                case AD:
                    viewType = AD.id;
                    break;
                case GAME:
                    viewType = GAME.id;
                    break;
                // Unknown types get a video card here, while the default case in onBindViewHolder
                // leaves such a card unbound.
                default:
                    viewType = VIDEO.id;
            }
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Each type id maps to exactly one holder class, and onBindViewHolder relies on this when
        // it casts the holder.
        if (viewType == AD.id) {
            viewHolder = buildAdViewHolder(parent);
        } else if (viewType == GAME.id) {
            viewHolder = buildGameViewHolder(parent);
        } else {
            viewHolder = buildContentViewHolder(parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (mContentBlockList.size() == 0) {
            // No content to be loaded
            return;
        }
        // Uses the same wrap as getItemViewType, so the block read here has the type the holder
        // was created for and the casts below hold.
        int position = pos % mContentBlockList.size();
        ContentBlockType contentBlockType = mContentBlockList.get(position).getContentBlockType();
        switch (contentBlockType) {
            case VIDEO:
                VideoContentBlockHandler.getInstance(this.blockActionManager)
                        .bindVideoContentType((VideoViewHolder) holder, position, mListener, mContentBlockList, userCreditRepository, appConfigManager, videoAdPlayer);
                break;
            case AD:
                AdsContentBlockHandler.getInstance(this.blockActionManager, appConfigManager, memoryChecker)
                        .bindAdContentType((AdViewHolder) holder, position, mListener, mContentBlockList, videoAdPlayer);
                break;
            case GAME:
                // Game cards also get the block's game object, read at the same wrapped index.
                GameContentBlockHandler.getInstance(this.blockActionManager)
                        .bindGamePlayContentType((GameViewHolder) holder, position, mListener,
                                mContentBlockList, mContentBlockList.get(position).getGame(),
                                videoAdPlayer);
                break;
            default:
                break;
        }
    }

    /**
     * Every position wraps through the modulo, so this count only limits how far the list can
     * scroll, not how many blocks exist.
     */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE; // Create an almost infinite adapter
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself; parent is passed so the
     * layout's params are resolved against it. The other two builders do the same with their own
     * layouts.
     */
    private VideoViewHolder buildContentViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_video_block_card, parent, false);
        return new VideoViewHolder(v);
    }

    private GameViewHolder buildGameViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_game_block_card, parent, false);
        return new GameViewHolder(v);
    }

    private AdViewHolder buildAdViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_ad_block_card, parent, false);
        return new AdViewHolder(v);
    }

}
