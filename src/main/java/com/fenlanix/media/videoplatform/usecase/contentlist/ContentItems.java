/*
 * Holds one page of content, the YouTube videos and the games, either of which may be null when
 * its loading was skipped or failed; the lists are stored and returned as given.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist;

import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;
import com.google.api.services.youtube.model.Video;

import java.util.List;

public class ContentItems {

    private List<Video> videoList;
    private List<Game> gameList;

    public ContentItems(List<Video> videoList, List<Game> gameList) {
        this.videoList = videoList;
        this.gameList = gameList;
    }

    public List<Video> videoList() {
        return videoList;
    }

    public List<Game> gameList() {
        return gameList;
    }
}
