package com.fenlanix.media.videoplatform.ui.videodetails.di;

import com.fenlanix.media.videoplatform.ui.videodetails.GenericVideoViewerActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.YouTubeViewerActivity;

import dagger.Subcomponent;

/**
 * Serves both video viewers. Bindings not in VideoViewUIModule come from the parent component.
 */
@Subcomponent(modules = {VideoViewUIModule.class})
public interface VideoViewUIComponent {

    void inject(YouTubeViewerActivity youTubeViewerActivity);

    void inject(GenericVideoViewerActivity genericVideoViewerActivity);
}
