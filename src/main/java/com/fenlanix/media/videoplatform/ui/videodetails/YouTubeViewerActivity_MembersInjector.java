/*
 * Sets YouTubeViewerActivity's analytics manager field from a provider, asking the provider anew
 * on each injectMembers call.
 */
package com.fenlanix.media.videoplatform.ui.videodetails;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouTubeViewerActivity_MembersInjector implements MembersInjector<YouTubeViewerActivity> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public YouTubeViewerActivity_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces on the
    // first injection.
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<YouTubeViewerActivity> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new YouTubeViewerActivity_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(YouTubeViewerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity has already failed above; whatever the provider returns is stored unchecked.
    instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();
  }
}
