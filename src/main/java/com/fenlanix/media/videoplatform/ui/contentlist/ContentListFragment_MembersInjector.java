/*
 * Assigns the fragment's one injected field, contentListViewManager, from a provider passed to the
 * constructor or to the equivalent static create.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentListFragment_MembersInjector implements MembersInjector<ContentListFragment> {
  private final Provider<ContentListViewManager> contentListViewManagerProvider;

  public ContentListFragment_MembersInjector(
      Provider<ContentListViewManager> contentListViewManagerProvider) {
    // The assert is only checked when assertions are enabled, so a null provider can otherwise
    // reach injectMembers.
    assert contentListViewManagerProvider != null;
    this.contentListViewManagerProvider = contentListViewManagerProvider;
  }

  public static MembersInjector<ContentListFragment> create(
      Provider<ContentListViewManager> contentListViewManagerProvider) {
    return new ContentListFragment_MembersInjector(contentListViewManagerProvider);
  }

  @Override
  public void injectMembers(ContentListFragment instance) {
    // A null fragment is rejected before the provider is queried. Each call asks the provider
    // again, so injecting twice may replace the manager.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contentListViewManager = contentListViewManagerProvider.get();
  }
}
