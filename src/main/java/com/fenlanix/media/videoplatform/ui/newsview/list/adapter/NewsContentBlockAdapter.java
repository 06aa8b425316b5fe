package com.fenlanix.media.videoplatform.ui.newsview.list.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.BaseContentBlockAdapter;
import com.fenlanix.media.videoplatform.ui.newsview.details.NewsDetailsFragment;
import com.fenlanix.media.videoplatform.ui.newsview.list.NewsListFragment;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsContentBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for Logging messages
     */
    private static final String TAG = BaseContentBlockAdapter.class.getName();

    /**
     * News content items
     */
    private final List<NewsItem> newsContentList;

    /**
     * News list fragment instance
     */
    private final NewsListFragment newsListFragment;

    /**
     * App Config
     */
    private final AppConfigManager appConfigManager;

    /**
     * The raw List is stored as given, not copied; every element must be a NewsItem or binding
     * throws ClassCastException, and later changes to the caller's list show through once
     * notified.
     */
    public NewsContentBlockAdapter(NewsListFragment newsListFragment, List newsContentList, AppConfigManager appConfigManager) {
        this.newsListFragment = newsListFragment;
        this.newsContentList = newsContentList;
        this.appConfigManager = appConfigManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildNewsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // Guard for an empty list; getItemCount already returns 0 then, so normally no bind
        // reaches here.
        if(newsContentList.size() == 0) {
            return;
        }

        //get News object
        bindNewsContentType((NewsViewHolder) holder, pos, newsContentList);
    }

    @Override
    public int getItemCount() {
        return newsContentList.size();
    }

    /**
     * Build News ViewHolder
     *
     * @param parent ViewGroup
     * @return NewsViewHolder
     */
    private NewsViewHolder buildNewsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_news_item_block_card, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * Bind news content block
     *
     * @param holder            NewsViewHolder
     * @param position          int
     * @param mContentBlockList List of NewsItem
     */
    private void bindNewsContentType(NewsViewHolder holder, int position, List<NewsItem> mContentBlockList) {
        // Final so the click listener below captures the item for this position.
        final NewsItem newsItem = mContentBlockList.get(position);

        holder.mTitleText.setText(newsItem.title);

        holder.mPubDate.setText(newsItem.pubDate);
        try {
            // Decoded at 150 by 150 pixels for the thumbnail; the catch keeps a failing load from
            // breaking the bind. An empty path loads nothing and shows the placeholder.
            Picasso
                    .with(holder.mContext)
                    .load(TextUtils.isEmpty(newsItem.getPreviewImage()) ? null : newsItem.getPreviewImage())
                    .placeholder(R.drawable.ic_news_black)
                    .error(R.drawable.ic_error_black)
                    .resize(150, 150)
                    .into(holder.mThumbnailImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Bind Click Listener
        holder.mCardContainer.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind, so a recycled holder opens its current item.
            @Override
            public void onClick(View v) {

                //Start the Details Fragment For News details
                NewsDetailsFragment newsDetailsFragment = NewsDetailsFragment.newInstance(newsItem);

                // Uses the list fragment's manager; R.id.news_root_frame must exist in the host
                // layout.
                FragmentManager fragmentManager = newsListFragment.getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Added to the back stack below, so Back or the details back button returns to the
                // list instead of leaving the activity.
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                // Replace whatever is in the fragment_container view with this fragment,
                // and add the transaction to the back stack
                fragmentTransaction.addToBackStack(null);


                // Commit the transaction
                fragmentTransaction.replace(R.id.news_root_frame, newsDetailsFragment).commit();
            }
        });
    }
}
