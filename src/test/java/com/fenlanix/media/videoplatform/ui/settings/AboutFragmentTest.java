/*
 * Opens the main screen, selects the About tab through the bottom navigation, and checks that the
 * page the pager then shows displays the app name and version.
 */
package com.fenlanix.media.videoplatform.ui.settings;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void theAboutTabShowsTheAppNameAndVersion() {
        ContentListActivity activity = Robolectric.buildActivity(ContentListActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation_bottom)).setSelectedItemId(R.id.action_about);
        // Runs the main thread's queued work, so the tab selection has moved the pager before its
        // current item is read.
        shadowOf(getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.vpPager);
        // The item at the pager's current position must be an AboutFragment with a view, or the
        // cast or getView fails.
        AboutFragment about = (AboutFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("Hassasa Funny", ((TextView) about.getView().findViewById(R.id.about_app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.getView().findViewById(R.id.about_app_version)).getText().toString());
    }
}
