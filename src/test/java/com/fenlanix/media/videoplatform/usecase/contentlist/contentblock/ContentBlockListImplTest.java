/*
 * Checks how ContentBlockListImpl mixes videos, games and ads, by joining each block's type id, in
 * iteration order, into one string. Each addContentBlocks call adds one page. The AppConfigManager
 * comes from the module factories, and the second test changes its settings through
 * FirebaseRemoteConfig defaults before adding blocks.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist.contentblock;

import android.content.Context;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.config.ConfigModule;
import com.fenlanix.media.videoplatform.usecase.config.ConfigModule_ProvideAppConfigManagerFactory;
import com.google.api.services.youtube.model.Video;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContentBlockListImplTest {

    private final List<Game> games = Arrays.asList(new Game("a", "A", false), new Game("b", "B", false));
    private ContentBlockListImpl blocks;

    @Before
    public void setUp() throws Exception {
        AppHost.install();
        // A new list for each test, so every test starts from no blocks.
        blocks = new ContentBlockListImpl(appConfigManager(), "PL1");
    }

    @Test
    public void pageWithoutVideosStillGetsTheGamesAndOneAd() {
        // Both calls add a page with no videos: a null list and an empty one.
        blocks.addContentBlocks(null, games);
        blocks.addContentBlocks(Collections.<Video>emptyList(), games);

        // Each page gives "221": the two games (type id 2) and then one ad (type id 1). A null
        // video list is handled like an empty one.
        assertEquals("221" + "221", types());
    }

    @Test
    public void zeroFrequenciesPutNoAdsOrGamesBetweenVideos() {
        Map<String, Object> config = new HashMap<>();
        config.put("ENABLE_GAMES", true);
        // With games turned on, zero for both spacing settings puts no ad or game between videos.
        // Five videos give five video blocks (type id 0) and nothing else.
        config.put("MAX_ITEMS_FOR_EMBED_VIDEO_ADS", 0);
        config.put("MAX_ITEMS_FOR_EMBED_GAME", 0);
        FirebaseRemoteConfig.getInstance().setDefaults(config);

        blocks.addContentBlocks(Arrays.asList(new Video(), new Video(), new Video(), new Video(), new Video()), games);

        assertEquals("00000", types());
    }

    private String types() {
        StringBuilder types = new StringBuilder();
        for (ContentBlock block : blocks) {
            // Joining the ids works as a comparison only because every id here is one digit.
            types.append(block.getContentBlockType().id);
        }
        return types.toString();
    }

    private static AppConfigManager appConfigManager() {
        Context context = RuntimeEnvironment.getApplication();
        return ConfigModule_ProvideAppConfigManagerFactory.create(new ConfigModule(),
                AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.create(new AnalyticsModule(), () -> context)).get();
    }
}
