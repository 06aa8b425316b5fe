/*
 * Retrofit service with one call, which fetches the feed's rss.xml and parses it into a
 * NewsRSSFeed.
 */
package com.fenlanix.media.videoplatform.usecase.newslist;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NewsListRepository {

    @GET("rss.xml")
    Call<NewsRSSFeed> fetchNewsItems();
}
