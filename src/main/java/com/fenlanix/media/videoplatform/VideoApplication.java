package com.fenlanix.media.videoplatform;

import android.app.Application;

import com.fenlanix.media.videoplatform.ui.common.di.AppComponent;
import com.fenlanix.media.videoplatform.ui.common.di.AppModule;
import com.fenlanix.media.videoplatform.ui.common.di.DaggerAppComponent;

/**
 * Holds the one AppComponent of the process; every screen builds its own component from it.
 */
public class VideoApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
