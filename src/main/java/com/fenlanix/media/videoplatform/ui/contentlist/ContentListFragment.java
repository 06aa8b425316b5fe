/*
 * Shows one pager page of content as a grid with pull-to-refresh. newInstance stores a
 * ContentFilter in the arguments, and onCreate retains the instance and injects
 * ContentListViewManager. onCreateView binds views, sets up the grid and loads items by passing
 * the activity, RecyclerView and refresh layout to the manager method for the filter; a swipe
 * reloads the same way. onPause and onDestroy are forwarded to the manager.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.common.lifecycle.FragmentPagerLifecycle;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIModule;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.usecase.common.ContentFilter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ContentListFragment extends Fragment implements FragmentPagerLifecycle {

    private static final String ARG_FILTER = "content.filter";
    private static final String TAG = ContentListFragment.class.getName();

    @Inject
    ContentListViewManager contentListViewManager;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private ContentFilter contentFilter;
    private Unbinder unbinder;

    public static ContentListFragment newInstance(ContentFilter contentFilter) {

        ContentListFragment fragment = new ContentListFragment();
        Bundle args = new Bundle();
        // The filter is stored as a Serializable argument, so Android can restore it when it
        // recreates the fragment from saved state.
        args.putSerializable(ARG_FILTER, contentFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so onCreate and its injection run
        // once per instance, while onCreateView runs again for each new view.
        setRetainInstance(true);

        ContentListFragmentUIComponent injectorComponent = ((VideoApplication) getActivity().getApplication()).getAppComponent()
                .plus(new ContentListFragmentUIModule(this));
        injectorComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Picasso.with returns a shared instance, so turning off the indicators here applies
        // app-wide, not only to this fragment.
        Picasso.with(getActivity()).setIndicatorsEnabled(false);

        View rootView = inflater.inflate(R.layout.fragment_video_list, container, false);

        final Resources resources = getResources();
        final Bundle bundle = getArguments();
        unbinder = ButterKnife.bind(this, rootView);

        // getArguments is non-null only because newInstance always sets it; a fragment made with
        // the bare constructor throws here.
        contentFilter = (ContentFilter) bundle.getSerializable(ARG_FILTER);

        mRecyclerView.setHasFixedSize(true);
        // The column count and the reverse-layout flag come from resources. For example, columns
        // set to 2 gives a two-column vertical grid, and rtlLayout is passed as
        // GridLayoutManager's reverseLayout.
        mLayoutManager = new GridLayoutManager(getActivity(), resources.getInteger(R.integer.columns),
                GridLayoutManager.VERTICAL, resources.getBoolean(R.bool.rtlLayout));
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A swipe takes the same load path as the first load, so it reloads the items for the
        // current filter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadContentItems(mSwipeRefreshLayout));

        // The first load starts as soon as the view is built, before onCreateView returns it.
        loadContentItems(mSwipeRefreshLayout);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        contentListViewManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(contentListViewManager != null) {
            // The null check covers a destroy that happens after onCreate failed before injection.
            contentListViewManager.onDestroy();
        }
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    private void loadContentItems(final SwipeRefreshLayout mSwipeRefreshLayout) {
        // contentFilter must be set; a null filter throws NullPointerException at this toString
        // call, before the switch.
        Log.i(TAG, "Loaded content filter: " + contentFilter.toString());
        // Any filter value other than GAMES, VIDEOS or ALL matches no case and loads nothing.
        switch (contentFilter) {
            case GAMES:
                // The host must be a ContentListActivity; any other host activity throws
                // ClassCastException in all three branches.
                contentListViewManager.loadGameItems((ContentListActivity) getActivity(), mRecyclerView, mSwipeRefreshLayout);
                break;
            case VIDEOS:
                contentListViewManager.loadVideoItems((ContentListActivity) getActivity(), mRecyclerView, mSwipeRefreshLayout);
                break;
            case ALL:
                contentListViewManager.loadAllItems((ContentListActivity) getActivity(), mRecyclerView, mSwipeRefreshLayout);
                break;
        }
    }

    @Override
    public void onFragmentSelected() {
        // TODO refresh views if required
    }

    @Override
    public void onFragmentDeselected() {
        // TODO handle actions
    }

}
