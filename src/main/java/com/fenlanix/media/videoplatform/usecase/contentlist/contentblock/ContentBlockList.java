/*
 * Defines a content list that is itself an ArrayList of blocks and also carries a playlist ID and
 * a paging token.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist.contentblock;

import com.google.api.services.youtube.model.Video;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ContentBlockList extends ArrayList<ContentBlock> {

    public abstract void setNextPageToken(String nextPageToken);

    public abstract String getNextPageToken();

    public abstract String getPlayListID();
    /**
     * Appends blocks built from one page of videos plus a game list.
     */
    public abstract void addContentBlocks(Collection<? extends Video> videoList, List<? extends Game> gameList);
}
