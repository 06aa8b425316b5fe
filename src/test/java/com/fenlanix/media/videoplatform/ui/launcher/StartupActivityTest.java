/*
 * Starts the launcher from the app's real launch intent with no extras and follows it into the
 * main screen. It checks that the analytics log records a successful config fetch, that
 * ContentListActivity is started and the launcher finishes, and then builds that screen from the
 * handed-on intent to check the bottom tabs and the pager.
 */
package com.fenlanix.media.videoplatform.ui.launcher;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void launcherFetchesConfigThenOpensMainScreenWithFourTabsAndFinishes() throws Exception {
        Application application = AppHost.install();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, launcher).setup().get();
        Intent next = AppHost.nextStartedActivity(startup);

        // The config outcome is only visible through the FirebaseAnalytics log line carrying
        // CONFIG_SUCCESS.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("item_id=CONFIG_SUCCESS")));
        assertEquals(ContentListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(startup.isFinishing());

        // Built from the intent the launcher produced, so whatever it put in that intent reaches
        // the main screen.
        ContentListActivity main = Robolectric.buildActivity(ContentListActivity.class, next).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.navigation_bottom);
        ViewPager pager = main.findViewById(R.id.vpPager);
        // The bottom menu and the pager must both have four entries.
        assertEquals(4, tabs.getMenu().size());
        assertEquals(4, pager.getAdapter().getCount());
        // It opens on the first GIF page, its tab shown checked.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getMenu().getItem(0).isChecked());
    }
}
