/*
 * Robolectric test of the promo dialog that ContentListActivity shows on create from remote config
 * values. With the default empty message, no dialog shows. After PROMO_MESSAGE and
 * PROMO_APP_PACKAGE are set as config defaults, one dialog shows with that message. Its positive
 * button logs an analytics event and opens the store page for that package. Once a package with a
 * launcher activity is installed under that name, a further create leaves the shown-dialog count
 * at one.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.AppHost;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoMessageTest {

    /**
     * This package is not installed until the last step, so until then the promo applies.
     */
    private static final String PROMO_PACKAGE = "com.example.promoted";

    private Application application;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
    }

    @Test
    public void promoMessageShowsOnceUnlessEmptyOrAppInstalled() {
        // The defaults' empty message shows nothing; this also builds the app's config manager.
        Robolectric.buildActivity(ContentListActivity.class).create();
        assertNull(ShadowDialog.getLatestDialog());

        Map<String, Object> config = new HashMap<>();
        config.put("PROMO_MESSAGE", "Try our new game");
        config.put("PROMO_APP_PACKAGE", PROMO_PACKAGE);
        // Setting these as defaults, not fetched values, makes them readable on the next create
        // without a fetch.
        FirebaseRemoteConfig.getInstance().setDefaults(config);

        ContentListActivity activity = Robolectric.buildActivity(ContentListActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // getShownDialogs counts every dialog shown in this test, so 1 also confirms that the
        // first create showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Try our new game", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Idling after the click runs the handler's posted work before the log and the intent are
        // read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("item_id=DOWNLOAD_EXTERNAL_APP,")));
        assertEquals("market://details?id=" + PROMO_PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());

        // Registers the package with a MAIN/LAUNCHER activity, so the package manager treats it
        // like an installed, launchable app.
        PackageInfo promoted = new PackageInfo();
        promoted.packageName = PROMO_PACKAGE;
        shadowOf(application.getPackageManager()).installPackage(promoted);
        ComponentName launcher = new ComponentName(PROMO_PACKAGE, PROMO_PACKAGE + ".Main");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        Robolectric.buildActivity(ContentListActivity.class).create();
        // The count is unchanged after this create: with the promoted app installed, no new dialog
        // is shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
