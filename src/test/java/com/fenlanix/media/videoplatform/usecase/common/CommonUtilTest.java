/*
 * Checks two CommonUtil helpers: trimming text with an ellipsis, and opening an app's store page.
 * The second test registers only a browser that handles http links, and turns on activity
 * checking, so an intent that no activity resolves cannot be started and the helper has to fall
 * back to the web address.
 */
package com.fenlanix.media.videoplatform.usecase.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void ellipsisKeepsTextWithinLength() {
        // The maximum length counts the dots: with 8, "Hello" plus "..." fills exactly 8
        // characters. With 11 the text already fits and comes back whole.
        assertEquals("Hello...", CommonUtil.StringUtil.ellipsis("Hello world", 8));
        assertEquals("Hello world", CommonUtil.StringUtil.ellipsis("Hello world", 11));
    }

    @Test
    public void withoutAStoreAppTheStoreLinkOpensTheWebPageOfTheLinkedApp() {
        // The promoted app's Download button launches it from the main screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application application = activity.getApplication();
        // A browser and no store app: only http links find an activity.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checking on, starting an intent that no registered activity resolves throws instead
        // of being recorded, as a market link would with no store app.
        shadowOf(application).checkActivities(true);

        CommonUtil.LauncherUtil.launchAppInGooglePlay(activity, "com.example.promoted");
        assertEquals("http://play.google.com/store/apps/details?id=com.example.promoted",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
