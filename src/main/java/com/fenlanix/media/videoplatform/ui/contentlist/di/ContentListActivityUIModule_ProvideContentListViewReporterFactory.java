/*
 * Supplies ContentListViewReporter by resolving an analytics manager and passing it to the module,
 * which pairs it with the module's stored activity. Each get builds a new reporter, and a null
 * from the module triggers a NullPointerException.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewReporter;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListActivityUIModule_ProvideContentListViewReporterFactory implements Factory<ContentListViewReporter> {
  private final ContentListActivityUIModule module;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  /**
   * Both references are asserted non-null, which only takes effect when assertions are enabled.
   */
  public ContentListActivityUIModule_ProvideContentListViewReporterFactory(ContentListActivityUIModule module, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    assert module != null;
    this.module = module;
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public ContentListViewReporter get() {
    // The provider is asked again on each call, so whatever instance it returns at that moment is
    // the one used.
    return Preconditions.checkNotNull(
        module.provideContentListViewReporter(firebaseAnalyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentListViewReporter> create(ContentListActivityUIModule module, Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ContentListActivityUIModule_ProvideContentListViewReporterFactory(module, firebaseAnalyticsManagerProvider);
  }
}
