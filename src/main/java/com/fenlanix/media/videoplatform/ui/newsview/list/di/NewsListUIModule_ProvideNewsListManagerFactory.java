/*
 * Supplies a NewsListManager on each get() by pulling a view model and an app config manager from
 * their providers and passing both to NewsListUIModule.provideNewsListManager. A null result is
 * turned into a NullPointerException rather than handed on. The static create method wraps the
 * constructor and is the usual way in.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list.di;

import com.fenlanix.media.videoplatform.ui.newsview.list.view.NewsListManager;
import com.fenlanix.media.videoplatform.ui.newsview.list.vm.NewsListViewModel;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListUIModule_ProvideNewsListManagerFactory implements Factory<NewsListManager> {

    private final NewsListUIModule module;
    private final Provider<NewsListViewModel> newsListViewModelProvider;
    private final Provider<AppConfigManager> appConfigManagerProvider;


    /**
     * The asserts run only when the JVM has assertions enabled; otherwise null arguments are
     * stored as they are and fail later in get().
     */
    public NewsListUIModule_ProvideNewsListManagerFactory(NewsListUIModule module, Provider<NewsListViewModel> newsListViewModelProvider, Provider<AppConfigManager> appConfigManagerProvider) {
        assert module != null;
        this.module = module;
        assert newsListViewModelProvider != null;
        this.newsListViewModelProvider = newsListViewModelProvider;
        assert appConfigManagerProvider != null;
        this.appConfigManagerProvider = appConfigManagerProvider;
    }

    @Override
    public NewsListManager get() {
        // Each call asks both providers afresh, so whether instances are shared depends on those
        // providers, not on this factory.
        return Preconditions.checkNotNull(
                module.provideNewsListManager(newsListViewModelProvider.get(), appConfigManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsListManager> create(NewsListUIModule module, Provider<NewsListViewModel> newsListViewModelProvider, Provider<AppConfigManager> appConfigManagerProvider) {
        return new NewsListUIModule_ProvideNewsListManagerFactory(module, newsListViewModelProvider, appConfigManagerProvider);
    }
}
