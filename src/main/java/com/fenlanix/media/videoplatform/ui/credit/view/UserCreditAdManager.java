/*
 * Connects the credit fragment to the interstitial ads run by ContentListActivity's ads manager,
 * so that watching an ad earns one credit point. requestAd plays an interstitial through that
 * manager. The listener that registerAd hands to the same manager grants the point in onClosed and
 * then redraws the fragment's score. showActionError is shared state: requestAd sets it, and
 * onResume and a reported error clear it, so an error toast appears only while a request from this
 * class is pending. Until registerAd is called, the listener is not given to the ads manager, and
 * unregisterAd replaces it with null.
 */
package com.fenlanix.media.videoplatform.ui.credit.view;

import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.credit.UserCreditFragment;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsListener;
import com.fenlanix.media.videoplatform.usecase.ads.video.VideoAdsHandler;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.credit.UserCredit;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

public class UserCreditAdManager {

    /**
     * Supplies the context, the resources and the attached-activity check, and receives the score
     * updates.
     */
    private UserCreditFragment userCreditFragment;
    private UserCreditRepository userCreditRepository;
    private ContentListActivity contentListActivity;

    private AdDecisionMaker adDecisionMaker;
    private FirebaseAnalyticsManager firebaseAnalyticsManager;

    /**
     * True only between requestAd and the next reported error or onResume; it decides whether an
     * ad error is shown to the user.
     */
    private boolean showActionError = false;

    /**
     * Listener given to the activity's ads manager by registerAd; it rewards on close and reports
     * errors.
     */
    private final InterstitialAdsListener interstitialAdsListener = new InterstitialAdsListener() {
        @Override
        public void onClosed() {
            // Rewards on every close without checking showActionError, so a close counts even when
            // no request from this class is pending.
            Log.i("HADS", "Closing Ad and rewarding user ...");
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_COMPLETED_INTER_AD_ERROR_VIDEO);

            /* Reward on close */
            rewardUser();
        }

        @Override
        public void onError(int rawError) {
            Log.i("HADS", "Inter Ad error ...");
            // The event name is the prefix plus the raw code, so code 3 gives the prefix followed
            // by "_3".
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_INTER_AD_ERROR_PREFIX + "_" + rawError);

            if (showActionError) {
                // getResources on a fragment with no activity would throw, so in that case the
                // error goes to Crashlytics instead of a toast.
                if (userCreditFragment.getActivity() == null) {
                    Crashlytics.logException(new Exception("No parent activity available!!! Inter::onError(int errorCode)."));
                }
                else {
                    // The code -777 shows no toast, but the flag is still cleared and the error
                    // event is still logged.
                    if (rawError != -777) {
                        Toast.makeText(userCreditFragment.getContext(), userCreditFragment.getResources().getString(R.string.video_ad_try_again), Toast.LENGTH_SHORT).show();
                    }
                }

                // Later errors stay silent until the next requestAd sets the flag again.
                showActionError = false;

                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_ERROR_ALL_AD);
            }
        }
    };

    public UserCreditAdManager(ContentListActivity contentListActivity, UserCreditFragment userCreditFragment,
                               VideoAdsHandler videoAdsHandler, UserCreditRepository userCreditRepository,
                               AdDecisionMaker adDecisionMaker, FirebaseAnalyticsManager firebaseAnalyticsManager) {

        this.contentListActivity = contentListActivity;
        this.userCreditFragment = userCreditFragment;
        this.userCreditRepository = userCreditRepository;
        this.adDecisionMaker = adDecisionMaker;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public void onActivityCreated() {
        // Fills the score display once the fragment has its activity.
        refreshUserCredit();
    }

    public void onAttach() {

    }

    public void onResume() {
        // An error from an ad requested before the pause will not toast after the user comes back.
        showActionError = false;
    }

    public void requestAd() {
        firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_REQUEST_VIDEO_AD);

        // Set before the ad is played so that an error reported for this play can show its toast.
        showActionError = true;

        // Let the AdDecisionMaker know a non-interstitial ad event took place
        adDecisionMaker.enqueueNonInterstitialAdEvent();

        // If the activity or its ads manager is missing, the request is still logged and the flag
        // is still set, but no ad plays.
        if (this.contentListActivity != null && this.contentListActivity.contentListAdsManager != null) {
            Log.i("Hazaz", "Important:: PLAYING STUFF ...");
            this.contentListActivity.contentListAdsManager.playInterstitialAd();
        }
    }

    public void onPause() {

    }

    public void onDetach() {

    }

    public void onDestroy() {
    }

    public void registerAd() {
        // Does nothing unless both the activity and its ads manager exist.
        if (this.contentListActivity != null && this.contentListActivity.contentListAdsManager != null) {
            Log.i("Hazaz", "Important:: REGISTERING STUFF ...");
            this.contentListActivity.contentListAdsManager.registerExtraInterstitialAdsListener(interstitialAdsListener);
        }
    }

    public void unregisterAd() {
        Log.i("HADS", "interstitialAdsMediator => cleanUp() is called ...");
        if (this.contentListActivity != null && this.contentListActivity.contentListAdsManager != null) {
            Log.i("Hazaz", "Important:: UN-REGISTERING STUFF ...");
            // Registering null removes this class's listener from the ads manager.
            this.contentListActivity.contentListAdsManager.registerExtraInterstitialAdsListener(null);
        }
    }

    /**
     * Reads the stored credit and passes its value and expiry date to the fragment; with no
     * activity it only logs an exception.
     */
    private void refreshUserCredit() {
        if (userCreditFragment.getActivity() == null) {
            Crashlytics.logException(new Exception("No parent activity available!!! refreshUserCredit()."));
        }
        else {
            UserCredit userCredit = userCreditRepository.retrieveCredit();

            userCreditFragment.updateScoreUI(userCredit.getUserCreditValue(), userCredit.getCreditExpiryDate());
        }
    }

    private void rewardUser() {
        Log.i("HADS", "rewardUser() is called ...");

        if (userCreditFragment.getActivity() == null) {
            Crashlytics.logException(new Exception("No parent activity available!!! rewardUser()."));
        }
        else {
            Log.i("Hasosa", "Ad Rewarded!");

            // Adds one point, then reads the total back, so 5 becomes 6 and the event ends in "_6
            // pts".
            userCreditRepository.updateCredit(1);
            int score = userCreditRepository.retrieveCredit().getUserCreditValue();

            // Strictly greater: a total of exactly 5 is not reported.
            if (score > 5) {
                Log.d("Hasosa", "Reporting score > 5");

                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_USER_ABOVE_5 + "_" + score + " pts");
            }

            // Runs after the update so the display shows the new total.
            refreshUserCredit();

            Toast.makeText(userCreditFragment.getContext(), userCreditFragment.getResources().getString(R.string.congrat_extra_one_point), Toast.LENGTH_SHORT).show();
        }
    }

}
