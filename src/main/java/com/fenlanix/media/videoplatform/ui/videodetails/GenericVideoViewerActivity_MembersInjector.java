/*
 * Sets GenericVideoViewerActivity's videoViewerModel and firebaseAnalyticsManager fields from two
 * providers, which needs those fields to be visible within the package rather than private. Each
 * injectMembers call asks both providers afresh and writes straight into the instance.
 */
package com.fenlanix.media.videoplatform.ui.videodetails;

import com.fenlanix.media.videoplatform.ui.videodetails.vm.VideoViewModel;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericVideoViewerActivity_MembersInjector implements MembersInjector<GenericVideoViewerActivity> {
    private final Provider<VideoViewModel> videoViewerModelProvider;
    private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;


    /**
     * The asserts check the providers only when assertions are enabled; create() is the static
     * path to this constructor.
     */
    public GenericVideoViewerActivity_MembersInjector(Provider<VideoViewModel> videoViewerModelProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
        assert videoViewerModelProvider != null;
        this.videoViewerModelProvider = videoViewerModelProvider;
        assert firebaseAnalyticsManagerProvider != null;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    }

    public static MembersInjector<GenericVideoViewerActivity> create(Provider<VideoViewModel> videoViewerModelProvider, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
        return new GenericVideoViewerActivity_MembersInjector(videoViewerModelProvider, firebaseAnalyticsManagerProvider);
    }

    @Override
    public void injectMembers(GenericVideoViewerActivity instance) {
        // A null activity fails at once with a clear message, instead of failing at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.videoViewerModel = videoViewerModelProvider.get();
        instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();

    }
}
