/*
 * Checks the interstitial mediator's chain of ad units and its block after a shown ad, using an
 * InterstitialAd that loads any non-empty unit id, fails an empty one with code 1, and closes a
 * shown ad at once. mediator() builds and initialises a mediator whose listener records callbacks
 * in outcomes. display() asks for one ad and returns the units the mediator reported, in order,
 * read from the FirebaseAnalytics log tag. mediator() clears the log after init, so display() sees
 * only the events of its own call. The first test moves the Robolectric clock with idleFor to find
 * the edge of the sixty-second block.
 */
package com.fenlanix.media.videoplatform.usecase.ads.interstitial;

import android.app.Activity;
import android.app.Application;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's use cases are instrumented so that their clock is Robolectric's, which idleFor moves on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fenlanix.media.videoplatform.usecase")
public class InterstitialAdsMediatorTest {

    /**
     * Listener callbacks in the order they arrive, written as "closed" or "error <code>", so tests
     * can compare them as a list.
     */
    private final List<String> outcomes = new ArrayList<>();
    private Application application;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
    }

    /** Built as ContentListActivityUIModule builds it; an empty unit id is one the ad service fails. */
    private InterstitialAdsMediator mediator(String... unitIds) {
        // The mediator needs an activity that has gone through its full setup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // unitIds[0] serves both as AdConfig's full-screen unit id and as the first of four unit
        // ids; the fourth is the one logged as FB. Fewer than four ids throws
        // ArrayIndexOutOfBoundsException.
        InterstitialAdsMediator mediator = new InterstitialAdsMediator(activity,
                AdConfig.builder().enableEmulatorAds(false).fullScreenAdsUnitID(unitIds[0]).build(),
                unitIds[0], unitIds[1], unitIds[2], unitIds[3],
                AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.create(new AnalyticsModule(), () -> application).get());
        mediator.init(new InterstitialAdsListener() {
            @Override
            public void onClosed() {
                outcomes.add("closed");
            }

            @Override
            public void onError(int errorCode) {
                outcomes.add("error " + errorCode);
            }
        });
        // Runs any work that init posted to the main looper, so loads it started finish before the
        // log is cleared.
        shadowOf(getMainLooper()).idle();
        ShadowLog.clear();
        return mediator;
    }

    private List<String> display(InterstitialAdsMediator mediator) {
        mediator.displayInterstitialAd();
        // Each failed load answers on the main looper and hands over to the next unit, so a single
        // idle runs the whole chain.
        shadowOf(getMainLooper()).idle();
        // Keeps events whose item_id begins with $$INTER_, leaves out messages containing "_1.4,",
        // and keeps the word after the prefix. For example, "item_id=$$INTER_PRIMARY_FAIL, ..."
        // becomes PRIMARY_FAIL.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg)
                .filter(msg -> msg.contains("item_id=$$INTER_") && !msg.contains("_1.4,"))
                .map(msg -> msg.replaceAll(".*item_id=\\$\\$INTER_(\\w+),.*", "$1")).collect(Collectors.toList());
    }

    @Test
    public void failedUnitsHandOverToTheNextAndAClosedAdBlocksTheNextForSixtySeconds() {
        InterstitialAdsMediator mediator = mediator("", "", "", "fallback-unit");

        // Three empty ids fail in turn, then the fallback unit loads; because show closes the ad
        // at once, the listener gets "closed".
        assertEquals(Arrays.asList("PRIMARY_FAIL", "SECONDARY_FAIL", "THIRD_FAIL", "FB_SUCCESS"), display(mediator));
        assertEquals(Arrays.asList("closed"), outcomes);

        // 59 seconds after the close, display is refused: no unit is tried, so no events are
        // logged, and the listener gets AD_RECENTLY_DISPLAYED_ERROR_CODE.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        ShadowLog.clear();
        assertEquals(Arrays.asList(), display(mediator));
        assertEquals(Arrays.asList("closed", "error " + InterstitialAdsMediator.AD_RECENTLY_DISPLAYED_ERROR_CODE), outcomes);

        // One more second makes sixty, so the whole chain runs again and adds a third outcome,
        // "closed".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("PRIMARY_FAIL", "SECONDARY_FAIL", "THIRD_FAIL", "FB_SUCCESS"), display(mediator));
        assertEquals("closed", outcomes.get(2));
    }

    @Test
    public void whenEveryUnitFailsTheFallbackErrorReachesTheListener() {
        InterstitialAdsMediator mediator = mediator("", "", "", "");

        assertEquals(Arrays.asList("PRIMARY_FAIL", "SECONDARY_FAIL", "THIRD_FAIL", "FB_FAIL"), display(mediator));
        // With every id empty, the fallback fails too, and its load error code 1 reaches the
        // listener.
        assertEquals(Arrays.asList("error 1"), outcomes);
    }
}
