/*
 * Builds the news list's view model from a repository, and the list manager from that view model
 * plus the app configuration; the two factory classes in this package call these methods each time
 * they are asked for an instance.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list.di;

import com.fenlanix.media.videoplatform.ui.newsview.list.NewsListFragment;
import com.fenlanix.media.videoplatform.ui.newsview.list.view.NewsListManager;
import com.fenlanix.media.videoplatform.ui.newsview.list.vm.NewsListViewModel;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListRepository;

public class NewsListUIModule {

    private NewsListFragment newsListFragment;

    public NewsListUIModule(NewsListFragment newsListFragment) {
        this.newsListFragment = newsListFragment;
    }

    NewsListViewModel provideNewsListViewModel(NewsListRepository newsListRepository) {
        return new NewsListViewModel(newsListRepository);
    }

    /**
     * Takes the view model as an argument rather than building one, so the caller decides whether
     * manager and list share one view model.
     */
    NewsListManager provideNewsListManager(NewsListViewModel newsListViewModel, AppConfigManager appConfigManager) {
        return new NewsListManager(newsListViewModel, appConfigManager);
    }
}
