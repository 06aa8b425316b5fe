/*
 * Robolectric test of RewardDialogFragment. The dialog is shown through DialogManager over a
 * ContentListActivity that is started but not resumed, with a counter as the share action and 2 as
 * the points needed, and its message is checked. Each press of the positive button must run the
 * share once. This holds both when the ad is shown and closed and when a second ad within 60 s is
 * refused. Resuming the activity then removes the dialog.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.ui.common.dialog.DialogManager;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void watchAdRunsTheShareWhenTheAdClosesAndWhenItFails() {
        // Started but not yet resumed, so no interstitial has been shown yet.
        ActivityController<ContentListActivity> controller = Robolectric.buildActivity(ContentListActivity.class).create().start();
        // A one-element array, because the lambda can only capture effectively final locals. It
        // counts the share calls.
        int[] shares = {0};
        // The 2 reappears in the message as the points needed to share.
        RewardDialogFragment dialogFragment = RewardDialogFragment.newInstance(() -> shares[0]++, 2);
        DialogManager.getInstance().show(controller.get(), dialogFragment);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
        assertEquals("You need at least 2 points to share. Watch an ad to earn a point.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, shares[0]);

        // Idling lets the ad's close callback run the share before the count is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shares[0]);

        // A second ad within 60 s of the first is refused: the share still runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shares[0]);

        // Back from the ad, the dialog closes.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogFragment.isAdded());
    }
}
