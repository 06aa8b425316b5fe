/*
 * Binds a RecyclerView to a list of news items and fills it from NewsListViewModel's observable,
 * fetching only when the list held in memory is empty. The fetch runs on the io scheduler, and
 * results arrive on the main thread. They are appended to the same list the adapter was given, and
 * then the adapter is notified. Subscriptions go into a composite that onDestroy disposes. The
 * refresh spinner is stopped on success, on error, on pause, or at once when items are already
 * held.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.newsview.list.NewsListFragment;
import com.fenlanix.media.videoplatform.ui.newsview.list.adapter.NewsContentBlockAdapter;
import com.fenlanix.media.videoplatform.ui.newsview.list.vm.NewsListViewModel;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsItem;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewsListManager {

    private static final String TAG = NewsListManager.class.getName();

    private NewsListViewModel newsListViewModel;
    private AppConfigManager appConfigManager;
    private NewsContentBlockAdapter contentBlockCardAdapter;
    /**
     * Kept across calls to loadNewsItems, so a later call reuses loaded items instead of fetching
     * again; the adapter works on this same list.
     */
    private List<NewsItem> newsItemList = new ArrayList<>();
    /**
     * Once disposed in onDestroy, a CompositeDisposable disposes anything added later straight
     * away, so this manager cannot fetch again after that.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only when a fetch starts, so onPause stops the spinner of the last fetch and does
     * nothing before any fetch.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    public NewsListManager(NewsListViewModel newsListViewModel, AppConfigManager appConfigManager) {

        this.newsListViewModel = newsListViewModel;
        this.appConfigManager = appConfigManager;
    }

    public void loadNewsItems(ContentListActivity contentListActivity, NewsListFragment newsListFragment,
                              RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {

        // A new adapter is built on every call but over the same list, so items already loaded
        // show at once.
        contentBlockCardAdapter = new NewsContentBlockAdapter(newsListFragment, newsItemList, appConfigManager);
        recyclerView.setAdapter(contentBlockCardAdapter);

        if (newsItemList.isEmpty()) {
            retrieveNewsItemList(contentListActivity, swipeRefreshLayout);
        } else {
            Log.i("Hasosa", "List is NOT empty ...");
            finishContentLoading(swipeRefreshLayout);
        }
    }

    public void onPause() {
        finishContentLoading(swipeRefreshLayout);
    }

    public void onDestroy() {
        destroyDisposables();
    }

    protected final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    private void destroyDisposables() {
        if (disposables != null) disposables.dispose();
    }

    private void retrieveNewsItemList(ContentListActivity contentListActivity, SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;

        // The view model's observable starts its request on subscribe; the returned disposable is
        // kept only so onDestroy can cancel it.
        Disposable disposable = newsListViewModel.NewsItemsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // The spinner stops before the null check, so a null result still ends
                            // the refresh.
                            finishContentLoading(swipeRefreshLayout);
                            if (result != null) {
                                handleListItems(newsItemList, result);
                            }
                        },
                        throwable -> {
                            finishContentLoading(swipeRefreshLayout);
                            ThrowableExtension.printStackTrace(throwable);
                            Log.e(TAG, "An error happens: " + throwable.getMessage(), throwable);
                            // The toast needs the activity as a context; on error the list keeps
                            // whatever it already held.
                            Toast.makeText(contentListActivity, R.string.news_error, Toast.LENGTH_SHORT).show();
                        });
        addDisposable(disposable);
    }

    private void finishContentLoading(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    private void handleListItems(List<NewsItem> newsItemList, List<NewsItem> result) {
        if (result != null) {
            // Example: with 5 items loaded and 3 arriving, positionStart is 5 and 3 items are
            // inserted.
            int positionStart = newsItemList.size();
            newsItemList.addAll(result);
            contentBlockCardAdapter.notifyItemRangeInserted(positionStart, result.size());
            contentBlockCardAdapter.notifyDataSetChanged();
        }
    }
}
