/*
 * Builds a feed by mixing ads and games in among videos, using counts from the app config.
 * addContentBlocks walks the videos, and before each one it may insert an ad and then the whole
 * game list, based on how many videos were added so far. That count is kept in a field, so the
 * spacing carries over when later pages are appended to the same list.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist.contentblock;

import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.google.api.services.youtube.model.Video;
import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.List;

public class ContentBlockListImpl extends ContentBlockList {
    private final String playlistId;
    private String mNextPageToken;
    private AppConfigManager appConfigManager;


    /**
     * Counts video blocks across every addContentBlocks call; only addVideoContentBlock increments
     * it.
     */
    private int addedVideos;

    public ContentBlockListImpl(AppConfigManager appConfigManager, String playlistId) {
        this.playlistId = playlistId;
        this.appConfigManager = appConfigManager;
        addedVideos = 0;
        // A null config throws NullPointerException here, after the fields are assigned;
        // playlistId is not checked.
        Preconditions.checkNotNull(appConfigManager, "appConfigManager must not be null");

    }

    @Override
    public void setNextPageToken(String nextPageToken) {
        this.mNextPageToken = nextPageToken;
    }

    @Override
    public String getNextPageToken() {
        return mNextPageToken;
    }

    @Override
    public String getPlayListID() {
        return playlistId;
    }

    @Override
    public void addContentBlocks(Collection<? extends Video> videoList, List<? extends Game> gameList) {
        if (videoList != null) {
            for (Video video : videoList) {

                addAdContentBlock(addedVideos);

                addGamePlayContentBlock(gameList, addedVideos);

                addVideoContentBlock(video);
            }
        }

        // A null or empty page yields the games, if enabled, and then one ad, ignoring both
        // frequencies.
        if (videoList == null || videoList.size() == 0) {
            addGamePlayContentBlock(gameList);
            addAdContentBlock();

        }
    }


    void addVideoContentBlock(Video video) {
        ContentBlock contentBlock = new ContentBlock();
        contentBlock.setVideo(video);
        contentBlock.setContentBlockType(ContentBlockType.VIDEO);
        this.add(contentBlock);

        addedVideos++;
    }

    void addGameContentBlock(Game game) {
        ContentBlock contentBlock = new ContentBlock();
        contentBlock.setContentBlockType(ContentBlockType.GAME);
        contentBlock.setGame(game);
        this.add(contentBlock);
    }

    private void addAdContentBlock() {
        ContentBlock contentBlock = new ContentBlock();
        contentBlock.setContentBlockType(ContentBlockType.AD);
        this.add(contentBlock);
    }

    private void addAdContentBlock(int addedVideos) {

        // Zero turns off in-feed ads; this guard also avoids a division by zero in the modulo
        // below.
        int adsFrequency = appConfigManager.appConfigModel().maxItemsForEmbedVideoAds();

        if (adsFrequency == 0) {
            return;
        }

        // No ad goes before the first video, because the count is still zero then.
        if (addedVideos > 0 && (addedVideos % adsFrequency == 0)) {
            addAdContentBlock();
        }
    }

    private void addGamePlayContentBlock(List<? extends Game> gameList, int addedVideos) {

        int maxItemsForEmbedGame = appConfigManager.appConfigModel().maxItemsForEmbedGame();
        if (appConfigManager.appConfigModel().enableGames() && maxItemsForEmbedGame != 0
                && (addedVideos > 0 && (addedVideos % maxItemsForEmbedGame == 0))) {
            addGameList(gameList);
        }

    }

    private void addGamePlayContentBlock(List<? extends Game> gameList) {
        if (appConfigManager.appConfigModel().enableGames()) {
            addGameList(gameList);
        }
    }

    private void addGameList(List<? extends Game> gameList) {
        if (gameList != null) {
            for (Game game : gameList) {
                addGameContentBlock(game);
            }
        }
    }


}
