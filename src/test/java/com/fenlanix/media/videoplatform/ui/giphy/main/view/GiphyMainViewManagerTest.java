package com.fenlanix.media.videoplatform.ui.giphy.main.view;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule_ProvideCacheManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics, so that the shown GIF's pixels are real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiphyMainViewManagerTest {

    // The catalogue's GIFs tagged dance, cat or panda, in the order the service lists them.
    private static final int DANCE = 0xE76F51;
    private static final int KITTEN = 0x2A9D8F;
    private static final int PANDA = 0x264653;

    private ContentListActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHost.install();
        activity = Robolectric.buildActivity(ContentListActivity.class).setup().get();
    }

    /** The colour of the GIF the page shows once it differs from previous (the served GIFs are one colour each). */
    private static int shownColour(Fragment page, int previous) throws InterruptedException {
        ImageView image = page.getView().findViewById(R.id.mainGifImage);
        for (int i = 0; i < 100; i++) {
            if (image.getDrawable() instanceof GifDrawable) {
                Bitmap frame = ((GifDrawable) image.getDrawable()).getFirstFrame();
                int colour = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) & 0xFFFFFF;
                if (colour != previous) {
                    return colour;
                }
            }
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return previous;
    }

    /** A GIF page added to the main screen and selected, as the pager does. */
    private GiphyMainFragment selectedPage(String query) {
        GiphyMainFragment page = GiphyMainFragment.newInstance(query);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.onFragmentSelected();
        return page;
    }

    @Test
    public void theNextPositionWrapsAtTheListsEndAndIsKeptForTheNextPage() throws Exception {
        // Lets the start page's own load store its position first.
        ViewPager pager = activity.findViewById(R.id.vpPager);
        shownColour(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()), -1);
        CacheModule_ProvideCacheManagerFactory.create(new CacheModule(), () -> activity.getApplication()).get()
                .storeInteger("gif.last.loaded.data.key", 2);

        GiphyMainFragment page = selectedPage("dance+cat+panda");
        assertEquals(PANDA, shownColour(page, -1));
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.gif_swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(DANCE, shownColour(page, PANDA));

        assertEquals(KITTEN, shownColour(selectedPage("dance+cat+panda"), -1));
    }
}
