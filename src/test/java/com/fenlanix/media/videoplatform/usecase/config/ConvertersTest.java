/*
 * Checks the games converter, which reads a JSON array whose double quotes are written as the
 * token QUOTE and turns it into Game objects. FULL is one complete entry with every field; each
 * test pairs it with a second entry, or uses it alone, to find which fields are optional and what
 * makes the whole list fail.
 */
package com.fenlanix.media.videoplatform.usecase.config;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    private static final String FULL = "{QUOTEtitleQUOTE:QUOTEPacQUOTE,QUOTEpathQUOTE:QUOTEfile:///g.htmlQUOTE,"
            + "QUOTEthumbnailPathQUOTE:QUOTEt.pngQUOTE,QUOTEforceScalingQUOTE:true,QUOTEpositionQUOTE:2,"
            + "QUOTEfacebookPageQUOTE:QUOTEhttps://fb.com/pQUOTE}";

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void gamesListDecodesQuoteTokensAndLeavesOptionalFieldsEmpty() {
        List<Game> games = Converters.GamesConverter.convert("[" + FULL + ","
                + "{QUOTEtitleQUOTE:QUOTEBQUOTE,QUOTEpathQUOTE:QUOTEpQUOTE,QUOTEthumbnailPathQUOTE:QUOTEtQUOTE,"
                + "QUOTEforceScalingQUOTE:false,QUOTEpositionQUOTE:1}]");

        // toString leaves out the Facebook page, which facebookPageURL returns separately.
        assertEquals("Title: Pac, path: file:///g.html, thumbnailPath: t.png, forceScaling: true, position: 2, ",
                games.get(0).toString());
        assertEquals("https://fb.com/p", games.get(0).facebookPageURL());
        // A missing facebookPage gives an empty string, not null.
        assertEquals("", games.get(1).facebookPageURL());
    }

    @Test
    public void oneEntryWithoutAPositionOrNoArrayDiscardsTheWholeList() {
        // The second entry has no position, and the result is null rather than a list without that
        // entry.
        assertNull(Converters.GamesConverter.convert("[" + FULL + ",{QUOTEtitleQUOTE:QUOTEBQUOTE,"
                + "QUOTEpathQUOTE:QUOTEpQUOTE,QUOTEthumbnailPathQUOTE:QUOTEtQUOTE,QUOTEforceScalingQUOTE:false}]"));
        // A single object that is not inside an array also gives null.
        assertNull(Converters.GamesConverter.convert(FULL));
    }
}
