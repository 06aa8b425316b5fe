/*
 * Dagger MembersInjector that fills GiphyMainFragment's two injected fields from their providers.
 * It writes the fields directly, which is why they are package-private, and it takes a fresh value
 * from each provider on every injectMembers call.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main;

import com.fenlanix.media.videoplatform.ui.giphy.main.view.GiphyMainViewManager;
import com.fenlanix.media.videoplatform.ui.giphy.main.vm.GiphyMainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiphyMainFragment_MembersInjector implements MembersInjector<GiphyMainFragment> {
  private final Provider<GiphyMainViewModel> giphyMainViewModelProvider;

  private final Provider<GiphyMainViewManager> giphyMainManagerProvider;

  public GiphyMainFragment_MembersInjector(
      Provider<GiphyMainViewModel> giphyMainViewModelProvider,
      Provider<GiphyMainViewManager> giphyMainManagerProvider) {
    assert giphyMainViewModelProvider != null;
    this.giphyMainViewModelProvider = giphyMainViewModelProvider;
    assert giphyMainManagerProvider != null;
    this.giphyMainManagerProvider = giphyMainManagerProvider;
  }

  public static MembersInjector<GiphyMainFragment> create(
      Provider<GiphyMainViewModel> giphyMainViewModelProvider,
      Provider<GiphyMainViewManager> giphyMainManagerProvider) {
    return new GiphyMainFragment_MembersInjector(giphyMainViewModelProvider, giphyMainManagerProvider);
  }

  @Override
  public void injectMembers(GiphyMainFragment instance) {
    // Rejects a null fragment up front, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model is resolved before the manager, so if the first provider throws, neither
    // field is assigned.
    instance.giphyMainViewModel = giphyMainViewModelProvider.get();
    instance.giphyMainManager = giphyMainManagerProvider.get();
  }
}
