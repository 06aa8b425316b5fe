/*
 * Fills the four @Inject fields of ContentListActivity from providers given at construction;
 * create is a static factory that does the same as the constructor. injectMembers calls get once
 * on each provider per call and assigns the result straight to the field. Whether two activities
 * share an object therefore depends on the provider. The fields are public or package-visible,
 * which lets this class in the same package set them directly.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListAdsManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewReporter;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentListActivity_MembersInjector implements MembersInjector<ContentListActivity> {
  private final Provider<ContentListAdsManager> contentListAdsManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<ContentListViewReporter> contentListViewReporterProvider;

  public ContentListActivity_MembersInjector(
      Provider<ContentListAdsManager> contentListAdsManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<ContentListViewReporter> contentListViewReporterProvider) {
    // These asserts only run when the VM has assertions enabled. Otherwise a null provider is
    // stored and fails with NullPointerException later, in injectMembers.
    assert contentListAdsManagerProvider != null;
    this.contentListAdsManagerProvider = contentListAdsManagerProvider;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    assert appConfigManagerProvider != null;
    this.appConfigManagerProvider = appConfigManagerProvider;
    assert contentListViewReporterProvider != null;
    this.contentListViewReporterProvider = contentListViewReporterProvider;
  }

  public static MembersInjector<ContentListActivity> create(
      Provider<ContentListAdsManager> contentListAdsManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<ContentListViewReporter> contentListViewReporterProvider) {
    return new ContentListActivity_MembersInjector(
        contentListAdsManagerProvider,
        firebaseAnalyticsManagerProvider,
        appConfigManagerProvider,
        contentListViewReporterProvider);
  }

  @Override
  public void injectMembers(ContentListActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no get call happens
    // in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the fields after
    // it unset.
    instance.contentListAdsManager = contentListAdsManagerProvider.get();
    instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();
    instance.appConfigManager = appConfigManagerProvider.get();
    instance.contentListViewReporter = contentListViewReporterProvider.get();
  }
}
