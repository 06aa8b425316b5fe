package com.fenlanix.media.videoplatform.ui.newsview.list.di;

import com.fenlanix.media.videoplatform.ui.newsview.list.NewsListFragment;

import dagger.Subcomponent;

/**
 * Injects the news list. Bindings not in NewsListUIModule come from the parent component.
 */
@Subcomponent(modules = {NewsListUIModule.class})
public interface NewsListUIComponent {

    void inject(NewsListFragment newsListFragment);
}
