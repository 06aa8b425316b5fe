/*
 * Forwards a GIF search query to the image repository and returns the repository's observable of
 * string lists. It logs the query first and applies a fixed item limit to every search.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.vm;

import android.util.Log;

import com.fenlanix.media.videoplatform.ui.common.vm.CommonViewModel;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.giphy.GiphyImageRepository;

import io.reactivex.Observable;

import java.util.List;

public class GiphyMainViewModel extends CommonViewModel {

    /**
     * Upper bound passed with every search: at most 120 items per query.
     */
    private static final int MAX_NUMER_OF_CONTENT_ITEMS = 120;

    private final GiphyImageRepository giphyImageRepository;
    private final AppConfigManager appConfigManager;

    public GiphyMainViewModel(GiphyImageRepository giphyImageRepository, AppConfigManager appConfigManager) {
        this.giphyImageRepository = giphyImageRepository;
        this.appConfigManager = appConfigManager;
    }

    /**
     * The query reaches the repository exactly as given, including null or empty strings, because
     * nothing checks it here. Subscription, threading and error handling are left to the caller of
     * the returned observable.
     */
    public Observable<List<String>> retrieveGiphyImageList(String searchQuery) {
        Log.i("Hasosa", "Gif Query is: "+searchQuery);
        return giphyImageRepository.search(searchQuery, MAX_NUMER_OF_CONTENT_ITEMS);
    }
}
