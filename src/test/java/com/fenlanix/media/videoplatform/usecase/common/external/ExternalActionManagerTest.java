/*
 * Checks how ExternalActionManager turns the intent that launched an activity into AppActionData,
 * either from a deep link in the intent data or from push extras. parse() builds an activity
 * around the intent without running its setup and asks a new manager, so each case sees only its
 * own intent. link() makes ACTION_VIEW intents with a URI; push() makes ACTION_MAIN intents with
 * string extras from key/value pairs.
 */
package com.fenlanix.media.videoplatform.usecase.common.external;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenlanix.media.videoplatform.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ExternalActionManagerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void deepLinks() {
        // A game link that also carries videoID gives a VIDEO action for the video id, so the
        // video takes precedence over the game.
        AppActionData both = parse(link("hassasafunny://game?gameID=g1&videoID=v1"));
        assertEquals(AppAction.Type.VIDEO, both.getType());
        assertEquals("v1", both.getContentID());

        AppActionData game = parse(link("hassasafunny://game?gameID=g1"));
        assertEquals(AppAction.Type.GAME, game.getType());
        assertEquals("g1", game.getContentID());
        // Without a forceScaling parameter in the link, the extended params hold Boolean.FALSE.
        assertEquals(Boolean.FALSE, game.getExtendedParams().get("forceScaling"));

        // A video link with "v" in place of "videoID" gives no action.
        assertNull(parse(link("hassasafunny://video?v=v1")));
        // The link is read, not the push extras beside it.
        assertNull(parse(link("hassasafunny://video").putExtra("type", "rateApp")));
    }

    @Test
    public void pushExtras() {
        // An empty intent, a missing type, an unknown type, playVideo without a videoID and
        // playGame without a gameID each give null.
        assertNull(parse(new Intent()));
        assertNull(parse(push("videoID", "v1")));
        assertNull(parse(push("type", "openPage", "videoID", "v1")));
        assertNull(parse(push("type", "playVideo")));
        assertNull(parse(push("type", "playGame", "forceScaling", "true")));

        // The type is matched ignoring case, so "PLAYGAME" works like "playGame".
        AppActionData game = parse(push("type", "PLAYGAME", "gameID", "g1"));
        assertEquals(AppAction.Type.GAME, game.getType());
        assertEquals("g1", game.getContentID());
        assertEquals(Boolean.FALSE, game.getExtendedParams().get("forceScaling"));

        AppActionData rate = parse(push("type", "rateApp"));
        assertEquals(AppAction.Type.RATE_APP, rate.getType());
        // rateApp needs no content, so its content id is null.
        assertNull(rate.getContentID());
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * keyValues must have an even length; an odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static Intent push(String... keyValues) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    private static AppActionData parse(Intent intent) {
        Activity activity = Robolectric.buildActivity(Activity.class, intent).get();
        return new ExternalActionManager(activity).retrieveActionData();
    }
}
