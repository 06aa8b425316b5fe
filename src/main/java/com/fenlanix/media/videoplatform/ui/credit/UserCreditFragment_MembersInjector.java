/*
 * Fills UserCreditFragment's package-visible userCreditAdManager field from a provider. The field
 * must not be private, or this class could not write to it.
 */
package com.fenlanix.media.videoplatform.ui.credit;

import com.fenlanix.media.videoplatform.ui.credit.view.UserCreditAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCreditFragment_MembersInjector
    implements MembersInjector<UserCreditFragment> {
  private final Provider<UserCreditAdManager> userCreditAdManagerProvider;

  public UserCreditFragment_MembersInjector(
      Provider<UserCreditAdManager> userCreditAdManagerProvider) {
    assert userCreditAdManagerProvider != null;
    this.userCreditAdManagerProvider = userCreditAdManagerProvider;
  }

  public static MembersInjector<UserCreditFragment> create(
      Provider<UserCreditAdManager> userCreditAdManagerProvider) {
    return new UserCreditFragment_MembersInjector(userCreditAdManagerProvider);
  }

  @Override
  public void injectMembers(UserCreditFragment instance) {
    // A null target fails at once with a NullPointerException, instead of later at first use of
    // the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether the fragment receives a new manager or a shared
    // one is up to the provider.
    instance.userCreditAdManager = userCreditAdManagerProvider.get();
  }
}
