/*
 * Caches the views of one ad card, looked up once from the inflated item view, so
 * AdsContentBlockHandler can fill and toggle them on every bind without repeated findViewById
 * calls. The casts assume the inflated layout gives these ids these widget types; an id that is
 * not found leaves its field null.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.ad;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.R;
import com.google.android.gms.ads.AdView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public final Context mContext;
    public final CardView mCardContainer;
    public final TextView mTitleText;
    public final AdView mAdView;
    public final ImageView mFallbackAdPlaceHolder;
    public final LinearLayout mRateBlock;
    public final ImageView mRateIcon;
    public final TextView mRateText;

    public AdViewHolder(View v) {
        super(v);
        // This is the item view's context, which the handler uses for the title string and for the
        // rate and support-ads actions.
        mContext = v.getContext();
        mCardContainer = (CardView) v.findViewById(R.id.card_view);
        mTitleText = (TextView) v.findViewById(R.id.content_block_title);
        mAdView = (AdView) v.findViewById(R.id.content_block_adview);
        mFallbackAdPlaceHolder = (ImageView) v.findViewById(R.id.ad_fallback_thumbnail);
        mRateBlock = (LinearLayout) v.findViewById(R.id.content_block_rate_block);
        mRateIcon = (ImageView) v.findViewById(R.id.content_block_rate_image);
        mRateText = (TextView) v.findViewById(R.id.content_block_rate_text);
    }

}
