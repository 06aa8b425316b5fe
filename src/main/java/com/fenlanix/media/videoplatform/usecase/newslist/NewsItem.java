/*
 * Maps one feed item element onto public fields with Simple XML annotations, where title and
 * description are required and the others optional. It also offers two display helpers: the
 * description parsed as HTML and the thumbnail URL.
 */
package com.fenlanix.media.videoplatform.usecase.newslist;

import android.text.Html;
import android.text.Spanned;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Feed item mapped in non-strict mode, so elements without a matching field are skipped.
 */
@Root(name = "item", strict = false)
public class NewsItem implements Serializable {

    @Element(name = "title")
    public String title;

    @Element(name = "description")
    public String description;

    @Element(name = "link", required = false)
    public String link;

    @Element(name = "thumbnail", required = false)
    public Thumbnail thumbnail;

    @Element(name = "pubDate", required = false)
    public String pubDate;

    public Spanned getHtmlDescription() {
        // A null description gives null rather than an empty Spanned.
        return description == null ? null : Html.fromHtml(description);
    }

    public String getPreviewImage() {
        // Returns an empty string instead of null when there is no thumbnail or no URL, so callers
        // need no null check.
        return thumbnail != null && thumbnail.url != null ? thumbnail.url : "";
    }

    public NewsItem() {}

    public NewsItem(@Element(name = "title") String title, @Element(name = "description") String description, @Element(name = "link") String link, @Element(name = "thumbnail") Thumbnail thumbnail, @Element(name = "pubDate") String pubDate) {
        this.title = title;
        this.description = description;
        this.link = link;
        this.thumbnail = thumbnail;
        this.pubDate = pubDate;
    }
}
