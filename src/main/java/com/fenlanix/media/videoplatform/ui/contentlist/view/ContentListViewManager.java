/*
 * Loads pages of content blocks into a RecyclerView for the content list. The three public load
 * methods differ only in which content kinds they skip and whether results are shuffled. Each one
 * builds a new adapter over the shared ContentBlockList. It fetches the first page only when that
 * list is empty. When the adapter reaches the last item, the next page is fetched with the same
 * flags, using the playlist id and next-page token stored in the list. Results are appended on the
 * main thread, the token is updated, and the adapter is told which range was inserted. All
 * subscriptions go into one CompositeDisposable that onDestroy disposes.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.BaseContentBlockAdapter;
import com.fenlanix.media.videoplatform.ui.contentlist.vm.ContentListViewModel;
import com.fenlanix.media.videoplatform.usecase.common.MemoryChecker;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentItems;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;
import com.google.api.services.youtube.model.Video;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContentListViewManager {
    private static final String TAG = ContentListViewManager.class.getName();

    // VM
    private ContentListViewModel contentListViewModel;

    // DM
    private ContentBlockList contentBlockList;

    // UseCases
    private BlockActionManager blockActionManager;
    private AppConfigManager appConfigManager;
    private UserCreditRepository userCreditRepository;
    private MemoryChecker memoryChecker;
    /**
     * Replaced on each load call; the RecyclerView is given the new adapter, but it reads the same
     * ContentBlockList.
     */
    private BaseContentBlockAdapter contentBlockCardAdapter;

    // DMs
    private CompositeDisposable disposables = new CompositeDisposable();

    // This has a reference to the SwipeRefreshLayout of the current Fragment/Activity
    private SwipeRefreshLayout swipeRefreshLayout;

    public ContentListViewManager(ContentListViewModel contentListViewModel,
                                  ContentBlockList contentBlockList,
                                  BlockActionManager blockActionManager,
                                  AppConfigManager appConfigManager,
                                  MemoryChecker memoryChecker,
                                  UserCreditRepository userCreditRepository) {
        this.contentListViewModel = contentListViewModel;
        this.contentBlockList = contentBlockList;
        this.blockActionManager = blockActionManager;
        this.appConfigManager = appConfigManager;
        this.memoryChecker = memoryChecker;
        this.userCreditRepository = userCreditRepository;
    }

    /**
     * Videos only, not shuffled; loadGameItems is games only, and loadAllItems loads both kinds,
     * shuffled.
     */
    public void loadVideoItems(ContentListActivity activity, RecyclerView recyclerView, SwipeRefreshLayout mSwipeRefreshLayout) {
        initializeContentItemList(activity, /*skipLoadingVideos*/ false, /*skipLoadingGames*/ true, /*forceShuffle*/ false, recyclerView, mSwipeRefreshLayout);
    }

    public void loadGameItems(ContentListActivity activity, RecyclerView recyclerView, SwipeRefreshLayout mSwipeRefreshLayout) {
        initializeContentItemList(activity, /*skipLoadingVideos*/ true, /*skipLoadingGames*/ false, /*forceShuffle*/ false, recyclerView, mSwipeRefreshLayout);
    }

    public void loadAllItems(ContentListActivity activity, RecyclerView recyclerView, SwipeRefreshLayout mSwipeRefreshLayout) {
        initializeContentItemList(activity, /*skipLoadingVideos*/ false, /*skipLoadingGames*/ false, /*forceShuffle*/ true, recyclerView, mSwipeRefreshLayout);
    }

    /**
     * Stops the spinner of the layout that was last recorded when a fetch started, which may
     * belong to an earlier load call.
     */
    public void onPause() {
        // If the current swipeRefreshLayout is not null, stop it
        finishContentLoading(swipeRefreshLayout);
    }

    public void onDestroy() {
        destroyDisposables();
    }

    protected final void addDisposable(Disposable disposable) {
        // Once disposables has been disposed, RxJava disposes any subscription added to it at
        // once, so fetches started after onDestroy are cancelled.
        disposables.add(disposable);
    }

    private void destroyDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private void initializeContentItemList(ContentListActivity activity,
                                           boolean skipLoadingVideos,
                                           boolean skipLoadingGames,
                                           boolean forceShuffle,
                                           RecyclerView recyclerView,
                                           SwipeRefreshLayout swipeRefreshLayout) {
        // Setup presenter logic
        initCardAdapter(activity, skipLoadingVideos, skipLoadingGames, forceShuffle, recyclerView);

        // A non-empty list means pages are already loaded, so no fetch happens and the spinner is
        // simply stopped; later pages come only through the last-item listener.
        if (contentBlockList.isEmpty()) {
            startContentLoading(activity, swipeRefreshLayout);
            retrieveContentItems(contentBlockList, skipLoadingVideos, skipLoadingGames, forceShuffle, activity);
        } else {
            finishContentLoading(swipeRefreshLayout);
        }
    }

    private void initCardAdapter(ContentListActivity activity, boolean skipLoadingVideos, boolean skipLoadingGames, boolean forceShuffle, RecyclerView mRecyclerView) {
        // Setup the render method for each row in RecyclerView
        LastItemReachedListener lastItemReachedListener = (position, nextPageToken) -> {
            Log.d(TAG, "Inside LastItemReachedListener(), position: " + position + ", nextPageToken = " + nextPageToken);
            // We are NOT here because it is an initial loading
            retrieveContentItems(contentBlockList, skipLoadingVideos, skipLoadingGames, forceShuffle, activity);
        };

        contentBlockCardAdapter = new BaseContentBlockAdapter(
                contentBlockList,
                lastItemReachedListener,
                appConfigManager,
                userCreditRepository,
                activity,
                memoryChecker,
                blockActionManager);

        mRecyclerView.setAdapter(contentBlockCardAdapter);
    }

    private void retrieveContentItems(ContentBlockList contentBlockList, boolean skipLoadingVideos, boolean skipLoadingGames, boolean forceShuffle, ContentListActivity activity) {
        // The paging position comes from contentBlockList, so each call asks for the page after
        // the last one appended.
        Disposable disposable = contentListViewModel
                .contentItemsObservable(
                        skipLoadingVideos,
                        skipLoadingGames,
                        forceShuffle,
                        contentBlockList.getPlayListID(),
                        contentBlockList.getNextPageToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // The field is used here, not a parameter, so this stops the layout
                            // recorded by the most recent startContentLoading.
                            finishContentLoading(swipeRefreshLayout);

                            // A null result only stops the spinner; nothing is appended and the
                            // token is left as it was.
                            if (result != null) {
                                handleListItems(contentBlockList, result);
                            }
                        },
                        throwable -> {
                            finishContentLoading(swipeRefreshLayout);

                            ThrowableExtension.printStackTrace(throwable);
                            Log.e(TAG, "An error happens: " + throwable.getMessage(), throwable);
                            // Every fetch error shows the same short toast, after it has been
                            // logged.
                            Toast.makeText(activity, R.string.youtube_com_error, Toast.LENGTH_SHORT).show();
                        });

        addDisposable(disposable);
    }

    private void startContentLoading(ContentListActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        // Only stores the layout; the refreshing state itself is not changed here.
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private void finishContentLoading(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            // A null layout is skipped, so onPause is harmless before any fetch.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * result.second must be non-null, because its lists are read directly; null video or game
     * lists count as zero items.
     */
    private void handleListItems(ContentBlockList contentBlockList, Pair<String, ContentItems> result) {
        if (result != null) {
            final String nextPageToken = result.first;
            final List<Video> videoList = result.second.videoList();
            final List<Game> gameList = result.second.gameList();
            int positionStart;

            int gameListSize = 0;
            int videoListSize = 0;

            // This is important to store this value before adding the items
            // to make sure the size will be calculated corrected
            positionStart = contentBlockList.size();
            // The token is stored before the blocks are added, so the next fetch from the
            // last-item listener asks for the following page.
            contentBlockList.setNextPageToken(nextPageToken);

            // ---------- Update Presenter Model ------
            contentBlockList.addContentBlocks(videoList, gameList);

            if (gameList != null) {
                gameListSize = gameList.size();
            }

            // ---------- Render CardView -------------------
            // Update the UI delta
            if (videoList != null) {
                Log.d(TAG, "Inside handleListItems,  positionStart = " + positionStart + ", total size = " + videoList.size());
                videoListSize = videoList.size();
            }

            final int totalListSize = videoListSize + gameListSize;

            // The range starts at the old size and covers videos plus games. With 10 blocks, 8
            // videos and 2 games, it reports 10 items inserted from position 10.
            // notifyDataSetChanged afterwards makes the whole list rebind.
            contentBlockCardAdapter.notifyItemRangeInserted(positionStart, totalListSize);
            contentBlockCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the adapter when its last item is reached; it carries the position and a page
     * token.
     */
    public interface LastItemReachedListener {
        void onLastItem(final int position, String nextPageToken);
    }
}
