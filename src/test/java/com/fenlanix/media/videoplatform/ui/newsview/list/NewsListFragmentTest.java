/*
 * Checks the news list against the feed the replacement server serves. The first test adds
 * NewsListFragment to the main screen, waits for rows, checks the first item's title, date and
 * thumbnail, then taps it into the details and back out. The second test builds the view model
 * directly, subscribes and disposes at once while the server is down, and checks that RxJava's
 * global error handler received nothing. waitFor sleeps real time between looper runs because
 * loading finishes on other threads.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.newsview.details.NewsDetailsFragment;
import com.fenlanix.media.videoplatform.ui.newsview.list.adapter.NewsViewHolder;
import com.fenlanix.media.videoplatform.ui.newsview.list.vm.NewsListViewModel;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListModule;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListModule_ProvideNewsListRepositoryFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import stubserver.ReplacementServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    /**
     * The first feed item's title and publication date; the date is expected on screen exactly as
     * this text.
     */
    private static final String TITLE = "Town library opens a reading room for dogs";
    private static final String DATE = "Fri, 3 May 2024 08:15:00 GMT";

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void feedItemsAreListedAndTapOpensDetailsUntilBack() throws Exception {
        ContentListActivity activity = Robolectric.buildActivity(ContentListActivity.class).setup().get();
        // The list is added over the whole content view, not reached through the pager.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsListFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.news_recycler_view);
        waitFor(() -> list.getChildCount() > 0);

        // The served feed has four items, all of which must reach the adapter.
        assertEquals(4, list.getAdapter().getItemCount());
        NewsViewHolder first = (NewsViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(TITLE, first.mTitleText.getText().toString());
        assertEquals(DATE, first.mPubDate.getText().toString());
        // The feed's thumbnail, resized to 150 px, replaces the smaller placeholder.
        waitFor(() -> ((BitmapDrawable) first.mThumbnailImage.getDrawable()).getBitmap().getWidth() == 150);

        // Tapping the card puts the details into news_root_frame once the main looper has run.
        first.mCardContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.news_root_frame);
        assertTrue(details instanceof NewsDetailsFragment);
        assertEquals(TITLE, text(details, R.id.news_details_title));
        assertEquals(DATE, text(details, R.id.news_details_date));
        assertEquals("Children read aloud to therapy dogs every Saturday morning.", text(details, R.id.news_details_description));

        details.getView().findViewById(R.id.news_Details_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back removes the details, leaving no fragment in that frame.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.news_root_frame));
    }

    @Test
    public void aFeedRequestLeftBeforeItFailsBringsNoErrorToTheApp() throws Exception {
        List<Throwable> undelivered = new ArrayList<>();
        // Collects the errors RxJava can no longer deliver to a subscriber, which would otherwise
        // reach the app.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // With the server stopped, the feed request fails with a refused connection.
        ReplacementServer.stop();
        try {
            // Built from the module's factory with a fresh OkHttpClient, outside the app's
            // injection.
            NewsListViewModel viewModel = new NewsListViewModel(NewsListModule_ProvideNewsListRepositoryFactory
                    .create(new NewsListModule(), OkHttpClient::new).get());
            // Disposing right after subscribing means the failure arrives with no subscriber left
            // to take it.
            viewModel.NewsItemsObservable().subscribe(items -> { }, error -> { }).dispose();
            // Long enough for the refused connection to be reported, on the main thread.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so later tests get the server and the default Rx error handling
            // even if this one fails.
            ReplacementServer.start();
            RxJavaPlugins.reset();
        }
        // An empty list shows the late failure was dropped, not handed on as undeliverable.
        assertEquals(Collections.emptyList(), undelivered);
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Advances the clock too, so the image loader's delayed batches on its own thread run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checks once more after the loop, so a condition never met fails the test.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the text of a TextView inside the fragment's view.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
