/*
 * Fills the firebaseAnalyticsManager field of a RewardDialogFragment from a Provider, calling the
 * provider's get on every injectMembers call.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDialogFragment_MembersInjector implements MembersInjector<RewardDialogFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public RewardDialogFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<RewardDialogFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new RewardDialogFragment_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(RewardDialogFragment instance) {
    // A null target fails at once with an explicit NullPointerException instead of at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();
  }
}
