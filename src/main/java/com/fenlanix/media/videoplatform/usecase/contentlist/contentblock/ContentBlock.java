/*
 * Holds one entry of a mixed content feed, which is a video, a game or neither, tagged with its
 * type so readers know which field to use.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist.contentblock;

import com.google.api.services.youtube.model.Video;

public class ContentBlock {
    private Video video;
    private Game game;
    /**
     * Set by the list builder; ad blocks carry only this tag and no video or game.
     */
    private ContentBlockType contentBlockType;

    public Video getVideo() {
        return video;
    }


    public Game getGame() {
        return game;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public ContentBlockType getContentBlockType() {
        return contentBlockType;
    }

    public void setContentBlockType(ContentBlockType contentBlockType) {
        this.contentBlockType = contentBlockType;
    }
}
