/*
 * Contract for the side effects a content block can trigger, each starting from the given Context.
 * Video shares take an ID and a title while image shares take only a URL; launchGame and playVideo
 * also take a flag marking a request that arrived as an external action.
 */
package com.fenlanix.media.videoplatform.ui.common.actions;

import android.content.Context;

import com.fenlanix.media.videoplatform.ui.common.ads.AdPlayer;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;
import com.google.api.services.youtube.model.Video;

/**
 * Actions a content block can trigger: rating, the Facebook page, support ads, games, playback
 * and sharing.
 */
public interface BlockActionManager {

    void rateApp(Context context);

    void joinFacebookPage(Context context, String pageName);

    /**
     * The AdPlayer passed in is the host asked to play the interstitial.
     */
    void displaySupportAds(Context context, AdPlayer adPlayer);

    void launchGame(Context context, Game game, boolean fromExternalAction);

    void playVideo(Context context, Video video, boolean fromExternalAction);

    void shareVideoInWhatsApp(Context context, String videoID, String videoTitle);

    void shareVideoInFacebook(Context context, String videoID, String videoTitle);

    void shareVideoInTwitter(Context context, String videoID, String videoTitle);

    void shareVideoInMessenger(Context context, String videoID, String videoTitle);

    void shareImageInWhatsApp(Context context, String imageURL);

    void shareImageInFacebook(Context context, String imageURL);

    void shareImageInTwitter(Context context, String imageURL);
}
