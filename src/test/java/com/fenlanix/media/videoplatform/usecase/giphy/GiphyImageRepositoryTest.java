/*
 * Checks the GIF search repository's 24-hour cache and its built-in list, against
 * ReplacementServer, which answers the Giphy requests. repository() builds a new repository each
 * time, as GiphyModule does, over the app's cache manager. A cache hit across calls therefore
 * comes from what that manager stores, not from one object. search() subscribes and polls for the
 * answer; logged() counts analytics events by item id. With the usecase package instrumented,
 * idleFor moves the clock that the cache reads.
 */
package com.fenlanix.media.videoplatform.usecase.giphy;

import android.app.Application;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule_ProvideCacheManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ReplacementServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's use cases are instrumented so that their clock is Robolectric's, which idleFor moves on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fenlanix.media.videoplatform.usecase")
public class GiphyImageRepositoryTest {

    /**
     * The server's answers: "cat" gives only this image, and "cat+panda" gives it followed by
     * PANDA.
     */
    private static final String KITTEN = "https://media.giphy.com/media/stubKittenBox/200.gif";
    private static final String PANDA = "https://media.giphy.com/media/stubSleepyPanda/200.gif";

    private Application application;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
    }

    /** A repository as GiphyModule builds it, over the app's preferences. */
    private GiphyImageRepository repository() {
        GiphyModule module = new GiphyModule();
        return module.provideGiphyImageManager(
                module.provideGiphyImageCacheHandler(CacheModule_ProvideCacheManagerFactory.create(new CacheModule(), () -> application).get()),
                AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.create(new AnalyticsModule(), () -> application).get());
    }

    private List<String> search(String query) throws InterruptedException {
        AtomicReference<List<String>> result = new AtomicReference<>();
        repository().search(query, 120).subscribe(result::set);
        // Polls up to 100 times with 50 ms between tries (about 5 seconds), idling the main looper
        // so results delivered there arrive. If nothing arrives it returns null, and the
        // assertions then fail.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return result.get();
    }

    private long logged(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.contains("item_id=" + event + ",")).count();
    }

    @Test
    public void aQueryIsAnsweredFromTheCacheForTwentyFourHoursThenFromTheServiceAgain() throws Exception {
        assertEquals(Arrays.asList(KITTEN, PANDA), search("cat+panda"));
        // The first search goes to the service, and REQUEST_GIPHY_API is logged once.
        assertEquals(1, logged("REQUEST_GIPHY_API"));

        // One second short of 24 hours, the cached answer is used and the request count stays at
        // 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofHours(24).minusSeconds(1));
        assertEquals(Arrays.asList(KITTEN, PANDA), search("cat+panda"));
        assertEquals(1, logged("REQUEST_GIPHY_API"));

        // At exactly 24 hours the entry has expired, so a second request is made.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(KITTEN, PANDA), search("cat+panda"));
        assertEquals(2, logged("REQUEST_GIPHY_API"));
    }

    @Test
    public void withoutAnAnswerTheBuiltInListIsShownAndNotCached() throws Exception {
        // Stopping the server makes the request fail. The finally block restarts it even if search
        // throws, so the rest of the test can reach it.
        ReplacementServer.stop();
        List<String> fallback;
        try {
            fallback = search("cat");
        } finally {
            ReplacementServer.start();
        }
        // The built-in list has 70 URLs, starting with this one. The failure is logged once as
        // GIFS_LOAD_FAIL.
        assertEquals(70, fallback.size());
        assertEquals("https://media1.giphy.com/media/Xw6yFn7frR3Y4/200.gif", fallback.get(0));
        assertEquals(1, logged("GIFS_LOAD_FAIL"));

        // The built-in list was not cached: the same query now reaches the server and gets its
        // answer.
        assertEquals(Arrays.asList(KITTEN), search("cat"));
    }
}
