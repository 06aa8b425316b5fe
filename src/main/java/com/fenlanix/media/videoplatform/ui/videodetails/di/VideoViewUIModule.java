package com.fenlanix.media.videoplatform.ui.videodetails.di;

import com.fenlanix.media.videoplatform.ui.videodetails.vm.VideoViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Holds no screen, so one module type serves both video viewers.
 */
@Module
public class VideoViewUIModule {

    @Provides
    VideoViewModel provideVideoViewModel() {
        return new VideoViewModel();
    }
}
