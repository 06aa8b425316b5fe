package com.fenlanix.media.videoplatform.usecase.contentlist.contentblock;

/**
 * Kind of a content block. The id doubles as the RecyclerView view type of its card.
 */
public enum ContentBlockType {
    VIDEO(0),
    AD(1),
    GAME(2);

    public final int id;

    ContentBlockType(int id) {
        this.id = id;
    }
}
