/*
 * Base for the per-type card handlers. It holds the BlockActionManager they use for click actions
 * and decides when a bound card should ask for the next page.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter;

import android.support.v7.widget.RecyclerView;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.usecase.common.CommonUtil;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;

public class BaseContentBlockHandler {

    protected BlockActionManager blockActionManager;

    public BaseContentBlockHandler(BlockActionManager blockActionManager) {
        this.blockActionManager = blockActionManager;
    }

    protected void handleNextPage(final ContentListViewManager.LastItemReachedListener mListener, ContentBlockList mContentBlockList, RecyclerView.ViewHolder holder, final int position) {
        if (mListener == null) {
            return;
        }
        final String nextPageToken = mContentBlockList.getNextPageToken();
        // Fires only for the list's last block with a non-empty token. Since the adapter passes
        // wrapped positions, with 10 blocks the adapter positions 9, 19 and 29 all match.
        if (!CommonUtil.StringUtil.isEmpty(nextPageToken) && position == mContentBlockList.size() - 1) {
            // Posting defers onLastItem until after the current bind has returned, instead of
            // calling it from inside the bind.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onLastItem(position, nextPageToken);
                }
            });
        }
    }
}
