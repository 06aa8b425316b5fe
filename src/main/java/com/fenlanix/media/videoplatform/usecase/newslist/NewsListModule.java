/*
 * Dagger module that wires the news feed client. A plain OkHttpClient is passed into a Retrofit
 * instance, and Retrofit's Simple XML converter turns the rss.xml response into a NewsRSSFeed.
 */
package com.fenlanix.media.videoplatform.usecase.newslist;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@Module
public class NewsListModule {
    /**
     * Ends with a slash, as Retrofit requires, so the relative path rss.xml resolves under news/.
     */
    private static final String BASE_URL = "https://feeds.bbci.co.uk/news/";

    @Provides
    OkHttpClient provideOkHttpClient(Context context) {
        return new OkHttpClient();
    }

    @Provides
    NewsListRepository provideNewsListRepository(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
        return retrofit.create(NewsListRepository.class);
    }
}
