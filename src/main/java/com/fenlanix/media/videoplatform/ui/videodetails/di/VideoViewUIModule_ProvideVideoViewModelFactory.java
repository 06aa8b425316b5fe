/*
 * Supplies VideoViewModel from VideoViewUIModule; each get call yields a fresh view model because
 * the module method constructs a new one every time.
 */
package com.fenlanix.media.videoplatform.ui.videodetails.di;

import com.fenlanix.media.videoplatform.ui.videodetails.vm.VideoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoViewUIModule_ProvideVideoViewModelFactory
    implements Factory<VideoViewModel> {
  private final VideoViewUIModule module;

  public VideoViewUIModule_ProvideVideoViewModelFactory(VideoViewUIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoViewModel get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideVideoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoViewModel> create(VideoViewUIModule module) {
    return new VideoViewUIModule_ProvideVideoViewModelFactory(module);
  }
}
