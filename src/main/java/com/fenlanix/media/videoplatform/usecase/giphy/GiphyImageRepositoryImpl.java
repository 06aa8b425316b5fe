/*
 * Returns lists of GIF URLs for a search query. If GiphyImageCacheHandler already holds the query,
 * the list comes from the cache; otherwise the Giphy search API is called. Control runs from
 * search to the client callback, handleSearchResults. That method either collects fixed-height GIF
 * URLs through mapSearchResults, caches them under the query and emits them, or passes to
 * handleErrorFlow, which emits a built-in list of URLs instead. FirebaseAnalyticsManager events
 * mark each service request and whether the load succeeded, fell back or failed outright. Each
 * path shown emits one list and completes, or signals an error.
 */
package com.fenlanix.media.videoplatform.usecase.giphy;

import android.util.Log;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.core.network.api.GPHApi;
import com.giphy.sdk.core.network.api.GPHApiClient;
import com.giphy.sdk.core.network.response.ListMediaResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

class GiphyImageRepositoryImpl implements GiphyImageRepository {
    /**
     * Cache keyed by the query string. It is read before any network request and written after
     * each response that has a data list.
     */
    private final GiphyImageCacheHandler giphyImageCacheHandler;
    private final FirebaseAnalyticsManager firebaseAnalyticsManager;
    /**
     * Log tag shared by every log line in this class.
     */
    private static final String GIPHY = "giphy";
    /**
     * Created once per repository instance and reused by every search it makes.
     */
    private final GPHApi client = new GPHApiClient("YOUR_GIPHY_API_KEY");

    public GiphyImageRepositoryImpl(GiphyImageCacheHandler giphyImageCacheHandler,
                                    FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.giphyImageCacheHandler = giphyImageCacheHandler;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    /**
     * Returns an Observable of URL lists for query, asking the service for at most limit results.
     * The cache check, and on a hit the cache read, happen as soon as search is called, so the
     * subscriber gets the list as it stood then. On a miss nothing runs until subscription, and
     * each subscription sends a new request and logs a new request event.
     */
    @Override
    public Observable<List<String>> search(String query, int limit) {
        Observable<List<String>> observable;

        // Cache hit: no network call and no analytics event are made.
        if (giphyImageCacheHandler.isCacheAvailable(query)) {
            Log.i(GIPHY,"[Note] Getting Gif Image Data from Cache for `" + query + "`");
            observable = Observable.just(giphyImageCacheHandler.retrieveGifUrlList(query));
        } else {
            // Observable.create defers the request and the request event until something
            // subscribes.
            observable = Observable.create(gifUrlListEmitter -> {
                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_REQUEST_GIPHY_API);
                Log.i(GIPHY,"[Note] Getting Gif Image Data from service for `" + query + "`");

                // Asks for gif media with rating g. The result arrives later through the callback,
                // after this lambda has returned, so the emitter is finished inside
                // handleSearchResults rather than here.
                client.search(query, MediaType.gif, limit, null, RatingType.g, null,
                        (result, throwable) -> handleSearchResults(gifUrlListEmitter, result, query));
            });
        }
        return observable;
    }

    /**
     * Any response that carries a data list counts as success, even an empty one. An empty data
     * list gives an empty URL list, which is cached and emitted like any other. A null response,
     * or one with null data, goes to the fallback list instead.
     */
    private void handleSearchResults(ObservableEmitter<List<String>> gifUrlListEmitter, ListMediaResponse result, String query) {
        if (result != null && result.getData() != null) {
            Log.i(GIPHY, "[Success] Results retrieved");
            ArrayList<String> gifUrlList = new ArrayList<>();
            List<Media> mediaObjectData = result.getData();
            mapSearchResults(gifUrlList, mediaObjectData);
            // Stored before emitting, so later searches for this query are served from the cache
            // without calling the service.
            giphyImageCacheHandler.store(query, gifUrlList);
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_GENERIC_GIF_LOAD_SUCCESS);
            gifUrlListEmitter.onNext(gifUrlList);
            gifUrlListEmitter.onComplete();
        } else {
            handleErrorFlow(gifUrlListEmitter, "[Error] Results is NULL or not found !!!");
        }
    }

    // Falls back to a fixed list of GIF URLs when the service returns nothing
    private void handleErrorFlow(ObservableEmitter<List<String>> gifUrlListEmitter, String errorMessage) {
        // The fallback is parsed from the inline JSON array on every call. It is never written to
        // the cache, so the next search for the same query tries the service again. errorMessage
        // is logged only if this parsing or the emission below throws.
        try {
            Gson gson = new Gson();
            String jsonString = "[\n" +
                    "  \"https://media1.giphy.com/media/Xw6yFn7frR3Y4/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/l2QZX9mMfuht3TVx6/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/ONuQzM11fjvoY/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/l4KhPbIIDgO3sMw0w/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/11EEXw1EIEoHaE/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/3oEdv1dqXuR9pV8PWU/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/dQXR8ktUex0AM/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/l4FGr3nzq5u0m02vm/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/26gsspfbt1HfVQ9va/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/l41lS41YwhAm4O3PG/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/ahOBdmv09zx16/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/WghwyziDDfR4s/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/VtcjgulX9Z6dW/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/xTk9ZP6AM0EKyQwqNW/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/l0NwuvFERvrjszjd6/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/CFPeiD6w0WXVm/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/5nLtgLoclaPxS/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/gV5phyoj2Z3O0/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/12wUXjm6f8Hhcc/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/BLzDVQ5KH52gg/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/3o7ZeAiCICH5bj1Esg/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/GgEZ7IyZOWJ4A/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/26gs6RnXEtZEIVfkQ/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/26FPEEgbycIv6wUYo/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/11GVv6XMfVFMCA/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/MzP5tvcPJhuh2/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/26gsuVyk5fKB1YAAE/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/7oPmZxC9CZhPa/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/73agq8QFVJY08/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/pCkav5ZrIsLx6/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/3oEduHmKctelLkHs5i/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/xT9IgxKsLc9nFM7n32/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/hQkDDGa1mSfba/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/bPLR3bSlcJujS/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/iwKvMdNQomKC4/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/l0Exl5jVNZPXUH77G/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/S5eApICuGcSWs/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/3oxRmmB2KwO5f8pyyA/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/kTJirT5mzMit2/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/l41lPZpU2FncYBeH6/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/6IuonZ77prh0CYQRq6/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/PLloIrbmQ1CzS/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/tHpd417AsZvXlgzZ5g/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/tIGRiVr3Qd8ZMlwctr/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/ZgUNLyAzarffE2yBlI/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/2aLkrxbHqOAFCqhgFV/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/qSxNuLJsb5NPq/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/5wFUwuqWpURywYLnIV/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/2sYficMrK67UDiAGEZ/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/YQij8l6rgEP3q/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/ulVcfyA5Kz4gEYaHXb/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/eeZt6SWosF8aVmRHjI/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/2dnGgKwkqidbPL05HI/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/4QnY6p0VM0TjG/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/SJk9qf6NigelIrYdlU/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/jIwg3k7U2jyY83Ogbr/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/6JNALc4rblCfu/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/9XWiOH0XBaUedLXzJe/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/9M38I13NzO9Hi7KtDR/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/1zlTKu00Yo3QFmjxdz/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/SGVH5q8JQd47mYgyeW/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/l0Exp5zQH1jP7Dcbe/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/3ohs4n3p0li9QvKH0k/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/d6GNAoV4VQnRu/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/7zJgXyYbnLrlSI1hvc/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/1gP0ABPqMv6vf8kcg0/200.gif\",\n" +
                    "  \"https://media1.giphy.com/media/QfmRynMcJiiHe/200.gif\",\n" +
                    "  \"https://media0.giphy.com/media/11h3eWMjG0Farm/200.gif\",\n" +
                    "  \"https://media2.giphy.com/media/thDcVWYbdfJCw/200.gif\",\n" +
                    "  \"https://media3.giphy.com/media/EL0HIKBROdWEg/200.gif\"\n" +
                    "]";
            // For a JSON array of strings, Gson fills the raw ArrayList with String values, so the
            // unchecked assignment to ArrayList<String> holds.
            ArrayList<String> gifUrlList = gson.fromJson(jsonString, ArrayList.class);
            Log.i(GIPHY, "[In Fail] JSON failover loads correctly ...");
            // Logs the fail event for a fallback. This is distinct from the complete-fail event in
            // the catch below, which means no list was emitted at all.
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_GENERIC_GIF_LOAD_FAIL);
            gifUrlListEmitter.onNext(gifUrlList);
            gifUrlListEmitter.onComplete();
        } catch (Exception e) {
            // Reached only if building or emitting the fallback throws. The subscriber then gets
            // onError instead of a list.
            Log.w(GIPHY, errorMessage);
            Log.e(GIPHY, e.getMessage(), e);
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_GENERIC_GIF_LOAD_COMPLETE_FAIL);
            gifUrlListEmitter.onError(e);
        }
    }

    /**
     * Appends the fixed-height GIF URL of each media item, keeping response order. An item is
     * skipped if its images, its fixed-height rendition or that rendition's URL is null, so the
     * list can be shorter than the number of items. Example: three items where the second has no
     * fixed-height image give a list of two URLs, the first and third.
     */
    private void mapSearchResults(ArrayList<String> gifUrlList, List<Media> mediaListData) {
        for (Media gif : mediaListData) {
            if (gif.getImages() != null && gif.getImages().getFixedHeight() != null &&
                    gif.getImages().getFixedHeight().getGifUrl() != null) {
                String url = gif.getImages().getFixedHeight().getGifUrl();
                    gifUrlList.add(url);
            }
        }
    }
}
