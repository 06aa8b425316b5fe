/*
 * Supplies a NewsListViewModel on each get() by taking a repository from its provider and handing
 * it to NewsListUIModule.provideNewsListViewModel, and turns a null result into a
 * NullPointerException.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list.di;

import com.fenlanix.media.videoplatform.ui.newsview.list.vm.NewsListViewModel;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListUIModule_ProvideNewsListViewModelFactory implements Factory<NewsListViewModel> {

    private final NewsListUIModule module;
    private final Provider<NewsListRepository> newsListRepositoryProvider;


    /**
     * Assertions check the arguments only when enabled at run time, so a null provider may
     * otherwise surface only when get() is called.
     */
    public NewsListUIModule_ProvideNewsListViewModelFactory(NewsListUIModule module, Provider<NewsListRepository> newsListRepositoryProvider) {
        assert module != null;
        this.module = module;
        assert newsListRepositoryProvider != null;
        this.newsListRepositoryProvider = newsListRepositoryProvider;
    }

    @Override
    public NewsListViewModel get() {
        // Nothing is cached here: each get() builds a new view model through the module.
        return Preconditions.checkNotNull(
                module.provideNewsListViewModel(newsListRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsListViewModel> create(NewsListUIModule module, Provider<NewsListRepository> newsListRepositoryProvider) {
        return new NewsListUIModule_ProvideNewsListViewModelFactory(module, newsListRepositoryProvider);
    }
}
