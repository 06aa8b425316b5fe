/*
 * Declares the asynchronous fetch of one page of videos and games, paired with the token for the
 * next page.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist;

import android.util.Pair;

import io.reactivex.Single;

public interface ContentListRepository {

    Single<Pair<String, ContentItems>> fetchContentItems(boolean skipVideo, boolean skipGames, boolean forceShuffle, String playlistId, String nextPageToken);

}
