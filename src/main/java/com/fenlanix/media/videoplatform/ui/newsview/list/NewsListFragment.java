/*
 * Hosts the news list screen. onCreate injects NewsListManager through the application's component
 * extended with NewsListUIModule. onCreateView then binds views with ButterKnife, gives the
 * RecyclerView a one-column grid, and asks the manager to load items, once at creation and again
 * on each swipe-to-refresh. Pause and destroy are forwarded to the manager, and the view bindings
 * are released in onDestroy.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.newsview.list.di.NewsListUIModule;
import com.fenlanix.media.videoplatform.ui.newsview.list.view.NewsListManager;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class NewsListFragment extends Fragment {

    /**
     * Tag for Logging messages
     */
    private static final String TAG = NewsListFragment.class.getName();

    /**
     * Unbinder for the interested views
     */
    private Unbinder unbinder;

    /**
     * Recyclerview Layout Manager
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Recyclerview
     */
    @BindView(R.id.news_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * SwipeRefreshLayout
     */
    @BindView(R.id.news_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Filled by inject in onCreate, which runs before onCreateView needs it.
     */
    @Inject
    NewsListManager newsListManager;

    /**
     * Injection has to happen here, before onCreateView calls loadContentItems. Because the
     * instance is retained, onCreate runs only once, so the manager outlives configuration changes
     * while the views are rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set Retained
        setRetainInstance(true);

        //application
        VideoApplication application = (VideoApplication) getActivity().getApplication();
        //Inject Fields
        application.getAppComponent()
                .plus(new NewsListUIModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Picasso.with(getActivity()).setIndicatorsEnabled(false);
        View rootView = inflater.inflate(R.layout.fragment_news_list, container, false);

        //Resources
        Resources resources = getResources();

        //Bind ButterKnife
        unbinder = ButterKnife.bind(this, rootView);

        //Configure RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a single-column grid layout manager
        mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, resources.getBoolean(R.bool.rtlLayout));
        // The manager built above takes the rtlLayout boolean resource as its reverseLayout flag;
        // with one vertical column, true lays items out from the bottom up.
        mRecyclerView.setLayoutManager(mLayoutManager);

        //Now set the swipe layout
        mSwipeRefreshLayout.setOnRefreshListener(() ->{
                // A refresh reruns the same load as the initial one below; the refresh layout is
                // handed to the manager, and this fragment never resets its spinner itself.
                loadContentItems(mSwipeRefreshLayout);
        });

        //Load news items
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
        // Unlike onDestroy, this does not check for null; it relies on the injection in onCreate
        // having set the field.
        newsListManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The manager is torn down before the view bindings are released. The unbinder is null if
        // no view was ever created.
        if(newsListManager!=null) {
            newsListManager.onDestroy();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The cast requires the host to be a ContentListActivity; any other host throws
     * ClassCastException here. The parameter shadows the field of the same name, and both callers
     * pass that field.
     */
    private void loadContentItems(SwipeRefreshLayout mSwipeRefreshLayout) {
        newsListManager.loadNewsItems((ContentListActivity)getActivity(), this, mRecyclerView, mSwipeRefreshLayout);
    }
}
