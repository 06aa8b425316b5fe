/*
 * Robolectric test of the main screen. After AppHost prepares the host, it builds
 * ContentListActivity through resume and checks the startup interstitial and its analytics event.
 * It then checks the pager's four pages and that the bottom tabs and the pager move each other,
 * with each page change logging one screen view. Every check reads ShadowLog, so the exact log
 * text of the ads and analytics code is part of what is tested.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment;
import com.fenlanix.media.videoplatform.ui.settings.AboutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentListActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    /**
     * Returns the messages logged under tag whose text contains part. ShadowLog keeps them until
     * clear() is called, so counts include everything logged since then.
     */
    private static List<String> logs(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).filter(msg -> msg.contains(part)).collect(Collectors.toList());
    }

    @Test
    public void tabsAndPagerMoveTogetherEachPageIsReportedAndAnInterstitialShowsOnResume() {
        ContentListActivity activity = Robolectric.buildActivity(ContentListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // setup() runs create, start and resume. Idling the main looper lets the interstitial
        // shown on resume finish, so exactly one show-and-close line is expected.
        assertEquals(1, logs("Ads", "Interstitial shown and closed: <FULL_SCREEN_AD_UNIT_ID>").size());
        assertEquals(1, logs("FirebaseAnalytics", "item_id=$$INTER_PRIMARY_SUCCESS,").size());

        ViewPager pager = activity.findViewById(R.id.vpPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < 3; i++) {
            assertTrue(pages.getItem(i) instanceof GiphyMainFragment);
        }
        assertTrue(pages.getItem(3) instanceof AboutFragment);

        BottomNavigationView tabs = activity.findViewById(R.id.navigation_bottom);
        Menu menu = tabs.getMenu();
        // Clearing here makes the screen-view count below cover only the tab change, not the
        // screen logged at startup.
        ShadowLog.clear();
        tabs.setSelectedItemId(R.id.action_about);
        shadowOf(getMainLooper()).idle();
        // The about tab maps to pager page 3, the last of the four pages.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(menu.findItem(R.id.action_about).isChecked());
        assertEquals(1, logs("FirebaseAnalytics", "Setting current screen: ").size());

        // The reverse direction: moving the pager must check the first tab, uncheck about and log
        // a second screen view.
        pager.setCurrentItem(0);
        shadowOf(getMainLooper()).idle();
        assertTrue(menu.findItem(R.id.action_gifs_1).isChecked());
        assertFalse(menu.findItem(R.id.action_about).isChecked());
        List<String> screens = logs("FirebaseAnalytics", "Setting current screen: ");
        assertEquals("Setting current screen: name=Giphy Main Screen, class=ContentListActivity", screens.get(screens.size() - 1));
        assertEquals(2, screens.size());
    }
}
