package com.fenlanix.media.videoplatform.usecase.newslist;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * An RSS 2.0 document. Only the channel's items are mapped; every other element and attribute is
 * skipped.
 */
@Root(name = "rss", strict = false)
public class NewsRSSFeed {

    @Element(name = "channel")
    private Channel channel;

    public List<NewsItem> getNewsItemList() {
        return channel.newsItemList;
    }

    @Root(name = "channel", strict = false)
    static class Channel {

        /**
         * The item elements sit directly in the channel, beside its title, link and image.
         */
        @ElementList(entry = "item", inline = true)
        List<NewsItem> newsItemList;
    }
}
