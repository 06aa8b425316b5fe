/*
 * Sets up the bottom navigation bar and the ViewPager of the content list screen and keeps them in
 * step. createBottomTabs runs the steps in a fixed order: it turns off shifting mode, enlarges
 * icons on tablets, attaches the tab listener, builds the map from menu item ids to page indexes,
 * and then attaches the pager. A tap on a tab moves the pager through indexMap. Each page change,
 * from a swipe or a tap, calls lifecycle hooks on the shown and hidden fragments and then checks
 * the menu item at the same position and reports that screen. The menu order must therefore match
 * the pager's page order.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.view;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.lifecycle.FragmentPagerLifecycle;
import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment;
import com.fenlanix.media.videoplatform.ui.settings.AboutFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentListTabManager {
    private static final String TAG = ContentListTabManager.class.getName();
    /**
     * Maps a menu item id to a page index in the pager; it is filled by buildTabIndexMap and read
     * by the tab listener and to choose the default page.
     */
    private final Map<Integer, Integer> indexMap = new HashMap<>();
    /**
     * Page index the pager opens on; buildTabIndexMap sets it before setupViewPager reads it.
     */
    private int selectedTabIndex = 0;

    // Data Members
    private FragmentPagerAdapter adapterViewPager;
    /**
     * Menu item checked by the last page change, so the next change can uncheck it; it is null
     * until the first page is selected.
     */
    private MenuItem prevMenuItem;

    // UI widgets
    private final Context context;
    private final BottomNavigationView bottomNavigationView;
    private final ContentListViewReporter contentListViewReporter;
    private final FragmentManager fragmentManager;
    private final ViewPager vpPager;

    public ContentListTabManager(FragmentManager fragmentManager, Context context, ViewPager vpPager,
                                 BottomNavigationView bottomNavigationView,
                                 ContentListViewReporter contentListViewReporter) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.vpPager = vpPager;
        this.bottomNavigationView = bottomNavigationView;
        this.contentListViewReporter = contentListViewReporter;
    }

    public void createBottomTabs() {
        removeShiftMode();

        resizeIconsForTablets();

        setupTabSelectedListener();

        // This must run before setupViewPager, because setupViewPager reads selectedTabIndex, and
        // before any tab tap, because the listener reads indexMap.
        buildTabIndexMap();

        setupViewPager();
    }

    private void resizeIconsForTablets() {
        // The isTablet boolean resource decides this; when it is false, the icons keep their
        // default size.
        boolean isLargerThanPhone = context.getResources().getBoolean(R.bool.isTablet);
        if (isLargerThanPhone) {

            // Check size of bottom navigation tab for tablets
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // set your height here
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, displayMetrics);
                // set your width here
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, displayMetrics);

                iconView.setLayoutParams(layoutParams);
            }
        }
    }

    private void setupTabSelectedListener() {
        // Setup Listener
        bottomNavigationView.setOnNavigationItemSelectedListener(
                item -> {
                    Log.i("Hasosa", "Item ID = " + item.getItemId() + ", mapped in indexMap = " + indexMap.get(item.getItemId()));
                    // Each tappable menu item id needs an entry in indexMap, because the Integer
                    // looked up here is unboxed for setCurrentItem.
                    vpPager.setCurrentItem(indexMap.get(item.getItemId()));
                    // Returning false leaves the item unchecked by the view itself; the check is
                    // set instead by selectTabInBottomNavigation when the pager reports the page
                    // change.
                    return false;
                });
    }

    /**
     * Page indexes are handed out in order: gifs_1 is 0, gifs_2 is 1, gifs_3 is 2 and about is 3,
     * which matches the four fragments the adapter creates. tabStateSelectionList has extra
     * entries and no entry for gifs_3, so its positions do not line up with page indexes.
     */
    private void buildTabIndexMap() {
        int startIndex = 0;
        List<Boolean> tabStateSelectionList = new ArrayList<>();

        // TODO: Move it to pojo/StateMode
        // tabVideos
        tabStateSelectionList.add(false);

        // tabGames
        tabStateSelectionList.add(false);

        // GIFs default = true
        tabStateSelectionList.add(true);
        indexMap.put(R.id.action_gifs_1, startIndex++);
        // tabGif2
        tabStateSelectionList.add(true);
        indexMap.put(R.id.action_gifs_2, startIndex++);
        //tabGif3
        indexMap.put(R.id.action_gifs_3, startIndex++);

        tabStateSelectionList.add(false);
        tabStateSelectionList.add(false);
        // tabAbout
        tabStateSelectionList.add(true);
        indexMap.put(R.id.action_about, startIndex++);

        // The first true entry in tabStateSelectionList is the GIFs default. Its list index (2)
        // is no page index, so selectedTabIndex is that tab's page from indexMap.
        for (int i = 0; i < tabStateSelectionList.size(); i++) {
            if (tabStateSelectionList.get(i)) {
                selectedTabIndex = indexMap.get(R.id.action_gifs_1);
                break;
            }
        }
    }

    private void selectTabInBottomNavigation(int position) {
        Log.i("Hasosa", "onPageSelected is triggered position = " + position);

        // The page position is used directly as a menu position, so page N must be menu item N.
        MenuItem currentNavigationTab = bottomNavigationView.getMenu().getItem(position);

        // Report current screen
        contentListViewReporter.reportSelectedScreen(currentNavigationTab.getItemId());

        // Uncheck the previous tab if it exists
        if (prevMenuItem != null) {
            prevMenuItem.setChecked(false);
        } else { // First Time on this Activity
            currentNavigationTab.setChecked(false);
        }

        currentNavigationTab.setChecked(true);
        // Remembered so the next page change can uncheck this tab before checking its own.
        prevMenuItem = currentNavigationTab;
    }

    private void setupViewPager() {
        // Create Pagers
        adapterViewPager = new ContentListPagerAdapter(fragmentManager);

        // Register Pagers
        vpPager.setAdapter(adapterViewPager);
        // The listener is added before setCurrentItem so that, when the default page is not 0, the
        // pager's own selection event reaches it.
        vpPager.addOnPageChangeListener(onPageChangeListener);

        // Start with the default selected tab
        vpPager.setCurrentItem(selectedTabIndex);

        // This is to force onPageSelected(): the pager starts on page 0 and reports no change when
        // the default page is page 0.
        onPageChangeListener.onPageSelected(selectedTabIndex);
    }


    private void removeShiftMode() {
        // Hack to Remove Shift Mode
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        try {
            // The private mShiftingMode field is set through reflection because the view exposes
            // no public switch for it. If the field is missing, the exception is caught below.
            Field shiftingModeField = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingModeField.setAccessible(true);
            shiftingModeField.setBoolean(menuView, false);
            shiftingModeField.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (Exception e) {
            // If anything fails, the error is printed and the bar keeps its default shifting
            // behavior; tab setup goes on.
            e.printStackTrace();
        }
    }

    /**
     * Tracks the last selected page in currentPosition, which starts at 0, so each selection can
     * tell the previous fragment it was hidden.
     */
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        int currentPosition = 0;

        @Override
        public void onPageScrolled(final int position, final float positionOffset,
                                   final int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }

        @Override
        public void onPageSelected(final int newPosition) {
            // Every fragment in the adapter must implement FragmentPagerLifecycle, or these casts
            // throw.
            FragmentPagerLifecycle fragmentToShow = (FragmentPagerLifecycle) adapterViewPager.getItem(newPosition);
            fragmentToShow.onFragmentSelected();

            FragmentPagerLifecycle fragmentToHide = (FragmentPagerLifecycle) adapterViewPager.getItem(currentPosition);
            fragmentToHide.onFragmentDeselected();

            selectTabInBottomNavigation(newPosition);
            // Updated last so the next selection hides this page.
            currentPosition = newPosition;
        }
    };

    /**
     * Holds a fixed list of four fragments in page order, three GIF feeds with different search
     * terms and an about page.
     */
    private static final class ContentListPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public ContentListPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            // Fragments are created once, in the constructor, and getItem returns these same
            // instances, so the lifecycle hooks act on the fragments this adapter created.
            fragments.add(GiphyMainFragment.newInstance("trendy+funny+baby"));
            fragments.add(GiphyMainFragment.newInstance("funny+cute+baby"));
            fragments.add(GiphyMainFragment.newInstance("funny+baby+animal"));
            fragments.add(AboutFragment.newInstance());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.i("Hasosa", "Getting fragment at index = " + position);
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }
    }

}
