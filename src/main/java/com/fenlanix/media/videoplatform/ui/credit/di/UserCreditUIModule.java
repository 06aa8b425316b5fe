/*
 * Supplies the ad configuration, the video ad handler and the UserCreditAdManager for one
 * UserCreditFragment. The fragment is held from construction, and its activity is read only when a
 * provider method runs. The chain goes from AdConfig into VideoAdsHandler. That handler then joins
 * the repository, decision maker and analytics manager to build the UserCreditAdManager.
 */
package com.fenlanix.media.videoplatform.ui.credit.di;

import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.credit.UserCreditFragment;
import com.fenlanix.media.videoplatform.ui.credit.view.UserCreditAdManager;
import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.video.VideoAdsHandler;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class UserCreditUIModule {
  private UserCreditFragment userCreditFragment;

  public UserCreditUIModule(UserCreditFragment userCreditFragment) {
    this.userCreditFragment = userCreditFragment;
  }

  @Provides
  AdConfig provideAdModel() {
    return AdConfig.builder()
        .enableEmulatorAds(false)
        .videoAdsUnitID("YOUR_VIDEO_AD_UNIT_ID")
        .fullScreenAdsUnitID("YOUR_FULL_SCREEN_AD_UNIT_ID")
        .build();
  }

  @Provides
  VideoAdsHandler provideVideoAdsHandler(AdConfig adConfig) {
    // getActivity() is read at call time, so this must run while the fragment is attached, as it
    // does during injection in onAttach.
    return new VideoAdsHandler(
        userCreditFragment.getActivity(), adConfig);
  }

  @Provides
  UserCreditAdManager provideUserCreditAdManager(
      VideoAdsHandler videoAdsHandler,
      UserCreditRepository userCreditRepository,
      AdDecisionMaker adDecisionMaker,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    // The cast throws ClassCastException under any other host. The fragment builds this module
    // only after checking for ContentListActivity.
    return new UserCreditAdManager(
        (ContentListActivity) userCreditFragment.getActivity(),
        userCreditFragment,
        videoAdsHandler, userCreditRepository, adDecisionMaker, firebaseAnalyticsManager);
  }
}
