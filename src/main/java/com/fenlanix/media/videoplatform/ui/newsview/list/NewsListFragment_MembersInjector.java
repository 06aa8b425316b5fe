/*
 * Sets NewsListFragment's newsListManager field from a provider. Each injectMembers call asks the
 * provider anew, so whether fragments share one manager depends on how the provider was bound.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list;

import com.fenlanix.media.videoplatform.ui.newsview.list.view.NewsListManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListManager> newsListManagerProvider;

  public NewsListFragment_MembersInjector(Provider<NewsListManager> newsListManagerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces on the
    // first injection.
    assert newsListManagerProvider != null;
    this.newsListManagerProvider = newsListManagerProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<NewsListManager> newsListManagerProvider) {
    return new NewsListFragment_MembersInjector(newsListManagerProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null fragment has already failed above; the provider's result is stored as returned.
    instance.newsListManager = newsListManagerProvider.get();
  }
}
