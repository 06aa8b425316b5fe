/*
 * Robolectric tests of UserCreditFragment. The first adds it to a ContentListActivity that is
 * started but not resumed and checks the zero credit and the no-expiry text. It then selects the
 * fragment and taps the ad button: once the ad closes, the credit reads 1 and a toast confirms it.
 * The second hosts the fragment in a plain FragmentActivity. It checks that the fragment resumes,
 * and that pause, stop and destroy remove it without the main activity.
 */
package com.fenlanix.media.videoplatform.ui.credit;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCreditFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void showsCreditAndEachAdClosedWhileSelectedAddsOnePoint() {
        // Started but not yet resumed: a resume plays the main screen's own interstitial, after
        // which the ads wait 60 s.
        ContentListActivity activity = Robolectric.buildActivity(ContentListActivity.class).create().start().get();
        UserCreditFragment fragment = new UserCreditFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the fragment's pending main-thread work, so the credit texts are filled
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your credit: 0 points", fragment.currentScore.getText().toString());
        // "---" is the UserCredit expiry text for credit that does not expire; here no credit has
        // been added.
        assertEquals("Your credit expires: ---", fragment.creditExpirationTime.getText().toString());

        // Selecting comes first because only an ad closed while the fragment is selected adds a
        // point.
        fragment.onFragmentSelected();
        fragment.showVideoAd.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Your credit: 1 points", fragment.currentScore.getText().toString());
        assertEquals("Congratulations! You earned one extra point.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void underAnotherHostThePageLivesAndClosesWithoutItsAdManager() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        UserCreditFragment fragment = new UserCreditFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.isResumed());
        // Tearing down the host must remove the fragment even though no main activity, and so none
        // of its ad manager, is present.
        host.pause().stop().destroy();
        assertFalse(fragment.isAdded());
    }
}
