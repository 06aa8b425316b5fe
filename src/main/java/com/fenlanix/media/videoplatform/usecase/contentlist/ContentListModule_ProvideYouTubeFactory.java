/*
 * Produces a YouTube client on each get() by taking a Context from its provider and passing it to
 * ContentListModule.provideYouTube, which reads the application name from that context's
 * resources.
 */
package com.fenlanix.media.videoplatform.usecase.contentlist;

import android.content.Context;

import com.google.api.services.youtube.YouTube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_ProvideYouTubeFactory implements Factory<YouTube> {
  private final ContentListModule module;

  private final Provider<Context> contextProvider;

  public ContentListModule_ProvideYouTubeFactory(
      ContentListModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public YouTube get() {
    // A new client is built on every call, since provideYouTube constructs one each time; a null
    // result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideYouTube(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YouTube> create(
      ContentListModule module, Provider<Context> contextProvider) {
    return new ContentListModule_ProvideYouTubeFactory(module, contextProvider);
  }
}
