/*
 * Wraps one repository request for the RSS news feed in an RxJava Observable. Subscribing starts
 * the call asynchronously. A successful response emits the feed's item list once, and an
 * unsuccessful response or a transport failure becomes an error. Nothing completes the stream, so
 * a subscriber gets one item or one error.
 */
package com.fenlanix.media.videoplatform.ui.newsview.list.vm;

import android.util.Log;

import com.fenlanix.media.videoplatform.ui.common.vm.CommonViewModel;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsItem;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListRepository;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsRSSFeed;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListViewModel extends CommonViewModel {

    private static final String TAG = NewsListViewModel.class.getName();

    NewsListRepository newsListRepository;

    public NewsListViewModel(NewsListRepository newsListRepository) {
        this.newsListRepository = newsListRepository;
    }

    /**
     * Each subscription creates its own call, so subscribing twice sends two requests.
     */
    public Observable<List<NewsItem>> NewsItemsObservable() {
        Log.i(TAG, "Now Fetching News items ...");
        return Observable.create(emitter -> {
            Call<NewsRSSFeed> call = newsListRepository.fetchNewsItems();
            // Disposing cancels the call; the failure that follows reaches no one.
            emitter.setCancellable(call::cancel);

            call.enqueue(new Callback<NewsRSSFeed>() {

                @Override
                public void onResponse(Call<NewsRSSFeed> call, Response<NewsRSSFeed> response) {
                    if (response.isSuccessful()) {
                        NewsRSSFeed rss = response.body();
                        emitter.onNext(rss.getNewsItemList());
                    } else {
                        // tryOnError drops the error if the subscriber is already gone, instead of
                        // passing it to the global RxJava error handler.
                        emitter.tryOnError(new Exception(response.errorBody().toString()));
                    }
                }

                @Override
                public void onFailure(Call<NewsRSSFeed> call, Throwable t) {
                    emitter.tryOnError(t);
                }
            });
        });
    }
}
