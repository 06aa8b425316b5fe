/*
 * Robolectric test of the content list. It adds a ContentListFragment for all content to the main
 * activity and waits for the first page of videos to arrive. It then reads each position's view
 * type as one digit (0 video, 1 ad, 2 game, the ContentBlockType ids) and checks the block layout
 * as a string. Next it clicks each card kind's actions and checks the intent each one starts.
 * Last, it scrolls near the end to pull in the next page and checks the layout again. The loads
 * run in the background, so the waits sleep and idle the looper in a loop.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.ad.AdViewHolder;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.game.GameViewHolder;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.VideoViewHolder;
import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.GenericVideoViewerActivity;
import com.fenlanix.media.videoplatform.usecase.common.ContentFilter;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentListFragmentTest {

    private ContentListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppHost.install();
        activity = Robolectric.buildActivity(ContentListActivity.class).setup().get();
        ContentListFragment fragment = ContentListFragment.newInstance(ContentFilter.ALL);
        // commitNow attaches the fragment at once, so its RecyclerView exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = fragment.mRecyclerView;
        // Until page one is in: before it, every position is an empty video card.
        for (int i = 0; i < 100 && list.getAdapter().getItemViewType(3) != 2; i++) {
            // Each pass gives the background load 50 ms and then runs its main-thread callbacks.
            // With 100 passes, the wait is capped at about five seconds.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsVideosGamesAndAdsWithTheirActionsThenNextPageWhenLastCardBinds() throws Exception {
        // Page one, 11 videos (0): the config's two games (2) before the 4th, 7th and 10th video,
        // an ad (1) before the 5th and 9th; then it repeats from the start.
        assertEquals("0002201002200102200" + "0", types(20));

        // Card 0 is a video. Each click below starts one intent, which is read back in order.
        VideoViewHolder video = (VideoViewHolder) holderAt(0);
        video.mThumbnailImage.performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // next click's intent.
        Intent play = shadowOf(activity).getNextStartedActivity();
        String videoId = play.getStringExtra("videoID");
        assertEquals(GenericVideoViewerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(videoId.startsWith("stubVid"));
        video.mShareIcon.performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        // The share text must quote the card's title and carry the same video id that the play
        // intent used.
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains(video.mTitleText.getText() + "\"\nhttp://www.youtube.com/watch?v=" + videoId));
        video.mFbShareIcon.performClick();
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        video.mMessengerShareIcon.performClick();
        assertEquals("com.facebook.orca", shadowOf(activity).getNextStartedActivity().getPackage());
        video.mTwitterShareIcon.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://twitter.com/intent/tweet?text="));

        // Position 3 is the first game, after three videos: the types string starts 0,0,0,2.
        GameViewHolder game = (GameViewHolder) holderAt(3);
        assertEquals("Pac-Square-Boy", game.mTitleText.getText().toString());
        assertEquals(View.GONE, game.mGameSocialBlock.getVisibility());
        // The second game has a page, and its card loses the page's block when recycled for the first.
        GameViewHolder turbo = (GameViewHolder) holderAt(4);
        assertEquals(View.VISIBLE, turbo.mGameSocialBlock.getVisibility());
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(turbo, 3);
        assertEquals(View.GONE, turbo.mGameSocialBlock.getVisibility());
        // The play block passes the bound Game to GameActivity as a serializable extra.
        game.mGamePlayBlock.performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("Pac-Square-Boy", ((Game) launch.getSerializableExtra("game")).title());

        // Position 6 is the first ad. It sits between position 5, the 4th video, and position 7,
        // the 5th.
        AdViewHolder ad = (AdViewHolder) holderAt(6);
        assertEquals(View.VISIBLE, ad.mAdView.getVisibility());
        ad.mRateBlock.performClick();
        // The rate block opens the store page of the app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        ad.mTitleText.performClick();
        // The title click is checked only through its analytics event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("item_id=CLICK_SUPPORT_INTERSTITIAL_AD")));

        // Binding a card at position 18, near the end of the list, asks for the next page. The
        // loop then polls until position 20 becomes 1, an ad; the wrap-around from page one alone
        // would show a 0 there.
        holderAt(18);
        for (int i = 0; i < 100 && list.getAdapter().getItemViewType(20) != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Page two, the playlist's last 3 videos: an ad and the games before the 13th. Past the
        // end the list starts over: position 28 is block 3, a game card.
        assertEquals("0002201002200102200" + "012200" + "0002", types(29));
        // Position 28 wraps to block 3, so it shows the same first game as position 3.
        assertEquals("Pac-Square-Boy", ((GameViewHolder) holderAt(28)).mTitleText.getText().toString());
    }

    /**
     * Scrolls so the position is laid out, then idles so binding finishes.
     * findViewHolderForAdapterPosition gives null for positions that are not laid out, so tests
     * must fetch holders through this helper.
     */
    private RecyclerView.ViewHolder holderAt(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Appends one character per position from getItemViewType. This works because every type id is
     * a single digit.
     */
    private String types(int count) {
        StringBuilder types = new StringBuilder();
        for (int position = 0; position < count; position++) {
            types.append(list.getAdapter().getItemViewType(position));
        }
        return types.toString();
    }
}
