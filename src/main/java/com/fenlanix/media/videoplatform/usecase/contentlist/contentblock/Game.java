/*
 * Serializable value object describing a playable game, read through plain accessors named after
 * its fields.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist.contentblock;

import java.io.Serializable;

public class Game implements Serializable {
    private String title;
    private String path;
    private String thumbnailPath;
    private boolean forceScaling;
    private int position;
    private String googleID;
    private String facebookPageURL;

    /**
     * Takes path before title, the reverse of the other constructor; thumbnail, position, page URL
     * and googleID stay null or zero.
     */
    public Game(String path, String title, boolean forceScaling) {
        this.path = path;
        this.title = title;
        this.forceScaling = forceScaling;
    }
    /**
     * Full form; its argument order puts facebookPageURL before googleID, the reverse of the field
     * order.
     */
    public Game(String title, String path, String thumbnailPath, boolean forceScaling, int position, String facebookPageURL, String googleID) {
        this.title = title;
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.forceScaling = forceScaling;
        this.position = position;
        this.facebookPageURL = facebookPageURL;
        this.googleID = googleID;
    }

    public String title() {
        return title;
    }

    public String path() {
        return path;
    }

    public String thumbnailPath() {
        return thumbnailPath;
    }

    public boolean forceScaling() {
        return forceScaling;
    }

    public int position() {
        return position;
    }

    public String facebookPageURL() {
        return facebookPageURL;
    }

    @Override
    public String toString() {
        // Lists title, path, thumbnail path, scaling flag and position; the page URL and googleID
        // are left out.
        return "Title: " + title() + ", path: " + path() + ", thumbnailPath: " + thumbnailPath() + ", forceScaling: " + forceScaling() + ", position: " + position() + ", ";
    }
}
