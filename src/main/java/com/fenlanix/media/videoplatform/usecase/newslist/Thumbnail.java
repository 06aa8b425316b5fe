package com.fenlanix.media.videoplatform.usecase.newslist;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An item's media:thumbnail element; only its url attribute is kept, width and height are skipped.
 */
@Root(name = "thumbnail", strict = false)
public class Thumbnail implements Serializable {

    @Attribute(name = "url")
    public String url;
}
