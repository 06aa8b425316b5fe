/*
 * Tells the injector how to build the content repository and the YouTube Data API client it needs;
 * the repository receives the client made by provideYouTube together with the app's config
 * manager.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist;

import android.content.Context;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;

import dagger.Module;
import dagger.Provides;

@Module
public class ContentListModule {

    @Provides
    ContentListRepository provideVideoPlayListRepository(AppConfigManager appConfigManager, YouTube api) {
        return new ContentListRepositoryImpl(appConfigManager, api);
    }

    @Provides
    YouTube provideYouTube(Context context) {
        // The client uses Android's compatible HTTP transport and Gson for JSON, and passes no
        // request initializer, so requests carry only what each call sets, such as the API key in
        // the repository.
        GsonFactory mJsonFactory = new GsonFactory();
        HttpTransport mTransport = AndroidHttp.newCompatibleTransport();
        return new YouTube.Builder(
                mTransport,
                mJsonFactory,
                null)
                .setApplicationName(context.getResources().getString(R.string.app_name))
                .build();
    }
}
