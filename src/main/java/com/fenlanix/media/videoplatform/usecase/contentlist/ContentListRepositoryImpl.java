/*
 * Loads one page of content: games come from the app config, and videos come from the YouTube Data
 * API in two requests, first listing the playlist's video IDs for the given page token, then
 * fetching details for those IDs. The work runs lazily inside a Single, and the result pairs the
 * next page token with the loaded lists.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

class ContentListRepositoryImpl implements ContentListRepository {

    private static final String TAG = "ContentListRepository";

    private static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    private static final String YOUTUBE_VIDEOS_PART = "snippet,contentDetails,statistics";
    private static final String YOUTUBE_VIDEOS_FIELDS = "items(id,snippet(title,description,thumbnails/high),contentDetails/duration,statistics)";

    private static final String YOUTUBE_PLAYLIST_PART = "snippet";
    private static final String YOUTUBE_PLAYLIST_FIELDS = "pageInfo,nextPageToken,items(id,snippet(resourceId/videoId))";

    /**
     * At most 11 playlist items are requested per page, so the details request gets at most 11
     * IDs.
     */
    private static final Long YOUTUBE_PLAYLIST_MAX_RESULTS = 11L;

    private YouTube youTubeDataApi;
    private AppConfigManager appConfigManager;


    public ContentListRepositoryImpl(AppConfigManager appConfigManager, YouTube api) {
        this.youTubeDataApi = api;
        this.appConfigManager = appConfigManager;
    }


    @Override
    public Single<Pair<String, ContentItems>> fetchContentItems(boolean skipVideoLoading, boolean skipGameLoading, boolean forceShuffle, String playlistId, String nextPageToken) {

        // fromCallable defers the blocking network calls until subscription, and an exception
        // thrown inside becomes the Single's error signal.
        return Single.fromCallable(() -> retrieveContentItems(skipVideoLoading, skipGameLoading, forceShuffle, playlistId, nextPageToken));
    }

    private Pair<String, ContentItems> retrieveContentItems(boolean skipVideoLoading, boolean skipGameLoading, boolean forceShuffle, String playlistId, String nextPageToken) {

        // Games are read from config on every call, so each page carries the same config game list
        // unless it is skipped.
        List<Game> gameList = skipGameLoading ? null : appConfigManager.appConfigModel().gamesList();

        // With videos skipped, the token is an empty string and the video list is null.
        if (skipVideoLoading) {
            return new Pair<>("", new ContentItems(null, gameList));
        }

        List<String> videoIds = new ArrayList<String>();
        PlaylistItemListResponse nextPageItemsResponse;

        try {
            nextPageItemsResponse = youTubeDataApi.playlistItems()
                    .list(YOUTUBE_PLAYLIST_PART)
                    .setPlaylistId(playlistId)
                    .setPageToken(nextPageToken)
                    .setFields(YOUTUBE_PLAYLIST_FIELDS)
                    .setMaxResults(YOUTUBE_PLAYLIST_MAX_RESULTS)
                    .setKey(YOUTUBE_API_KEY)
                    .execute();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed playlist request aborts the whole load with an unchecked exception, which
            // the Single reports as an error.
            throw new RuntimeException(e.getMessage());
        }

        if (nextPageItemsResponse == null) {
            Log.e(TAG, "Failed to get playlist");
            return null;
        }

        // Playlist order is kept, so three items give the comma-joined ID string "a,b,c".
        for (PlaylistItem item : nextPageItemsResponse.getItems()) {
            videoIds.add(item.getSnippet().getResourceId().getVideoId());
        }

        VideoListResponse nextVideoListResponse = null;

        try {
            nextVideoListResponse = youTubeDataApi.videos()
                    .list(YOUTUBE_VIDEOS_PART)
                    .setFields(YOUTUBE_VIDEOS_FIELDS)
                    .setKey(YOUTUBE_API_KEY)
                    .setId(TextUtils.join(",", videoIds))
                    .execute();
        } catch (IOException e) {
            // Unlike the playlist request, a failed details request is only logged; the page still
            // returns with a null video list and the next token, so paging can go on.
            e.printStackTrace();
        }

        List<Video> videoList = null;
        if (nextVideoListResponse != null) {
            videoList = nextVideoListResponse.getItems();

            if (forceShuffle || appConfigManager.appConfigModel().shuffleContent()) {
                // The list from the response is shuffled in place, and seeding with the current
                // time makes the order differ between calls.
                Collections.shuffle(videoList, new Random(System.currentTimeMillis()));
            }
        }

        return new Pair<>(nextPageItemsResponse.getNextPageToken(), new ContentItems(videoList, gameList));
    }
}
