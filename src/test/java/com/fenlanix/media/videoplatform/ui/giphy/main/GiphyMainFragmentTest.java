package com.fenlanix.media.videoplatform.ui.giphy.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule_ProvideCacheManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.ReplacementServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics, so that the shown GIF's pixels are real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiphyMainFragmentTest {

    // The catalogue's GIFs tagged trendy, funny or baby (the first page's query), in the order the service lists them.
    private static final String[] IDS = {"stubBabyGiggle", "stubPuppyRoll", "stubBabyDance", "stubKittenBox", "stubBabyDuck", "stubSleepyPanda"};
    private static final List<Integer> COLOURS = Arrays.asList(0xF4A261, 0x8AB17D, 0xE76F51, 0x2A9D8F, 0xE9C46A, 0x264653);
    // The catalogue's GIFs tagged dance, cat or panda, in the order the service lists them.
    private static final int DANCE = 0xE76F51;
    private static final int KITTEN = 0x2A9D8F;
    private static final int PANDA = 0x264653;

    private ContentListActivity activity;
    private GiphyMainFragment page;

    @Before
    public void setUp() throws Exception {
        AppHost.install();
        // The main screen opens on the first GIF page.
        activity = Robolectric.buildActivity(ContentListActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpPager);
        page = (GiphyMainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /** The colour of the GIF the page shows once it differs from previous (the served GIFs are one colour each). */
    private static int shownColour(Fragment page, int previous) throws InterruptedException {
        ImageView image = page.getView().findViewById(R.id.mainGifImage);
        for (int i = 0; i < 100; i++) {
            if (image.getDrawable() instanceof GifDrawable) {
                Bitmap frame = ((GifDrawable) image.getDrawable()).getFirstFrame();
                int colour = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) & 0xFFFFFF;
                if (colour != previous) {
                    return colour;
                }
            }
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return previous;
    }

    /** Pulls to refresh, as the swipe layout's gesture would. */
    private static void refresh(Fragment page) throws Exception {
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.gif_swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** A GIF page added to the main screen and selected, as the pager does. */
    private GiphyMainFragment selectedPage(String query) {
        GiphyMainFragment added = GiphyMainFragment.newInstance(query);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, added).commitNow();
        added.onFragmentSelected();
        return added;
    }

    /** Runs the main looper, while the requests go on, until the GIF code logs the message, or five seconds. */
    private static void waitForGiphyLog(String message) throws InterruptedException {
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("giphy").stream().noneMatch(log -> log.msg.equals(message)); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private CacheManager cache() {
        return CacheModule_ProvideCacheManagerFactory.create(new CacheModule(), () -> activity.getApplication()).get();
    }

    /** Stores the position of the next GIF to show, as a page does after each GIF. */
    private void storePosition(int position) {
        cache().storeInteger("gif.last.loaded.data.key", position);
    }

    @Test
    public void theFirstPageShowsAGifForItsQueryAndPullingToRefreshShowsTheNext() throws Exception {
        int first = shownColour(page, -1);
        assertTrue(Integer.toHexString(first), COLOURS.contains(first));

        refresh(page);
        assertEquals(COLOURS.get((COLOURS.indexOf(first) + 1) % COLOURS.size()), (Integer) shownColour(page, first));
    }

    @Test
    public void theShownGifIsSharedToWhatsAppTwitterAndFacebook() throws Exception {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(new ComponentName("com.whatsapp", "com.whatsapp.Main"));
        ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity");
        packageManager.addActivityIfNotPresent(twitter);
        IntentFilter sendText = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        sendText.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(twitter, sendText);
        String gif = "https://media.giphy.com/media/" + IDS[COLOURS.indexOf(shownColour(page, -1))] + "/200.gif";

        page.getView().findViewById(R.id.gif_whatsapp_share_image).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains(gif));

        page.getView().findViewById(R.id.gif_twitter_block_share_image).performClick();
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals(twitter, tweet.getComponent());
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).contains(gif));

        page.getView().findViewById(R.id.gif_fb_block_share_image).performClick();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertEquals(gif, facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link"));
    }

    @Test
    public void theNextPositionWrapsAtTheListsEndAndIsKeptForTheNextPage() throws Exception {
        // Lets the first page's own load store its position first.
        shownColour(page, -1);
        storePosition(2);

        GiphyMainFragment wrapping = selectedPage("dance+cat+panda");
        assertEquals(PANDA, shownColour(wrapping, -1));
        refresh(wrapping);
        assertEquals(DANCE, shownColour(wrapping, PANDA));

        assertEquals(KITTEN, shownColour(selectedPage("dance+cat+panda"), -1));

        // A position stored past the end of this shorter list starts it over.
        storePosition(9);
        assertEquals(DANCE, shownColour(selectedPage("dance+cat+panda"), -1));
    }

    @Test
    public void aPageClosedWhileItsListLoadsLeavesTheStoredPositionAsItWas() throws Exception {
        shownColour(page, -1);
        storePosition(1);
        ShadowLog.clear();
        GiphyMainFragment closed = selectedPage("cat");
        activity.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        waitForGiphyLog("[Success] Results retrieved");
        // The list, handed on right after that log, would reach the main thread by now.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, (int) cache().retrieveInteger("gif.last.loaded.data.key", 0));
    }

    @Test
    public void withoutAnAnswerFromTheSearchThePageShowsTheBuiltInList() throws Exception {
        shownColour(page, -1);
        storePosition(0);
        ReplacementServer.stop();
        GiphyMainFragment fallback;
        try {
            fallback = selectedPage("cat");
            waitForGiphyLog("[Success] loadNextGif() for cat");
        } finally {
            ReplacementServer.start();
        }

        // The built-in list's second GIF (media1.giphy.com/media/l2QZX9mMfuht3TVx6), after its first.
        refresh(fallback);
        assertEquals(0x8AB17D, shownColour(fallback, 0xF4A261));
    }
}
