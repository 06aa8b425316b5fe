/*
 * Exposes content-item loading to the UI by delegating to the repository given to its constructor.
 * Each call logs and then returns the repository's Single unchanged, so this ViewModel adds no
 * caching or threading of its own.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.vm;

import android.util.Log;
import android.util.Pair;

import com.fenlanix.media.videoplatform.ui.common.vm.CommonViewModel;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentItems;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentListRepository;

import io.reactivex.Single;

public class ContentListViewModel extends CommonViewModel {
  private static final String TAG = ContentListViewModel.class.getName();

  ContentListRepository contentListRepository;

  public ContentListViewModel(ContentListRepository contentListRepository) {
    super();
    this.contentListRepository = contentListRepository;
  }

  /**
   * The two skip flags, the shuffle flag, the playlist id and the page token are passed on in the
   * same order. Paging and shuffling are therefore decided by the repository alone.
   */
  public Single<Pair<String, ContentItems>> contentItemsObservable(
      boolean skipLoadingVideos, boolean skipLoadingGames, boolean forceShuffle, String playlistId,
      String nextPageToken) {
    Log.i(TAG, "Now Fetching video items ...");
    return contentListRepository.fetchContentItems(
        skipLoadingVideos, skipLoadingGames, forceShuffle, playlistId, nextPageToken);
  }

}
