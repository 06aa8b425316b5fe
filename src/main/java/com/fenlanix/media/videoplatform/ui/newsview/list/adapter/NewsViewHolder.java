package com.fenlanix.media.videoplatform.ui.newsview.list.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.R;

/**
 * Class that represents a news item view Holder
 */
public class NewsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Context
     */
    public final Context mContext;

    /**
     * Content Item Card Container for Click Listener
     */
    public final CardView mCardContainer;

    /**
     * News Article Title
     */
    public final TextView mTitleText;

    /**
     * News Article Thumbnail Image
     */
    public final ImageView mThumbnailImage;

    /**
     * News Article Publication Date
     */
    public final TextView mPubDate;

    /**
     * Constructor for NewsViewHolder
     *
     * @param v View
     */
    public NewsViewHolder(View v) {
        super(v);

        // Context of the inflated view, used by the adapter for Picasso.
        mContext = v.getContext();
        // Views are looked up once here so binding does no lookups; a missing id leaves null, and
        // a type mismatch throws ClassCastException.
        mCardContainer = (CardView) (v.findViewById(R.id.news_card_view));
        mTitleText = (TextView) v.findViewById(R.id.news_block_title);
        mThumbnailImage = (ImageView) v.findViewById(R.id.news_block_thumbnail);
        mPubDate = (TextView) v.findViewById(R.id.news_block_pub_date);
    }
}
