/*
 * Shows the user's credit amount and its expiry date, and offers a button that requests a video
 * ad. When attached to ContentListActivity, it injects a UserCreditAdManager through a
 * subcomponent built with UserCreditUIModule. It then forwards its lifecycle callbacks and pager
 * selection changes to that manager. Under any other host the manager stays null and each forward
 * is skipped. Views are bound in onCreateView and released in onDestroy, and updateScoreUI writes
 * into them.
 */
package com.fenlanix.media.videoplatform.ui.credit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.common.lifecycle.FragmentPagerLifecycle;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIModule;
import com.fenlanix.media.videoplatform.ui.credit.view.UserCreditAdManager;

import javax.inject.Inject;

public class UserCreditFragment extends Fragment implements FragmentPagerLifecycle {

  private static final String TAG = UserCreditFragment.class.getName();

  @BindView(R.id.currentCredit)
  TextView currentScore;

  @BindView(R.id.creditExpirationTime)
  TextView creditExpirationTime;

  @BindView(R.id.showVideoAd)
  Button showVideoAd;

  private Unbinder unbinder;

  @Inject
  UserCreditAdManager userCreditAdManager;

  public UserCreditFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Crashlytics.log(Log.INFO, "Hasosa", "UserCreditFragment :: onCreateView()");
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_user_credit, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    Crashlytics.log(Log.INFO, "Hasosa", "UserCreditFragment :: onActivityCreated()");
    super.onActivityCreated(savedInstanceState);

    // Because the instance is retained, a configuration change skips onDestroy but still runs
    // onDetach and onAttach. The manager is therefore injected again for the new activity.
    setRetainInstance(true);
    // Under a host other than ContentListActivity nothing was injected, so the manager is null and
    // the button stays without a listener. The bound button exists, since onCreateView has run.
    if (userCreditAdManager != null) {
      userCreditAdManager.onActivityCreated();
      showVideoAd.setOnClickListener(v -> userCreditAdManager.requestAd());
    }
  }

  @Override
  public void onAttach(Context context) {
    Crashlytics.log(Log.INFO, "Hasosa", "UserCreditFragment :: onAttach()");
    super.onAttach(context);
    // This check must come before injection, because the module casts the activity to
    // ContentListActivity when it builds the manager. The dependency graph itself is reached
    // through getActivity().getApplication().
    if (context instanceof ContentListActivity) {
      ((VideoApplication) getActivity().getApplication())
          .getAppComponent().plus(new UserCreditUIModule(this)).inject(this);
      // Runs right after injection, so the manager gets onAttach before onActivityCreated and the
      // later lifecycle forwards.
      userCreditAdManager.onAttach();
    }
  }

  @Override
  public void onDetach() {
    Crashlytics.log(Log.INFO, "Hasosa", "UserCreditFragment :: onDetach()");
    super.onDetach();
    if (userCreditAdManager != null) {
      userCreditAdManager.onDetach();
    }
  }

  @Override
  public void onResume() {
    Crashlytics.log(Log.INFO, "Hasosa", "UserCreditFragment :: onResume()");
    super.onResume();
    if (userCreditAdManager != null) {
      userCreditAdManager.onResume();
    }
  }

  @Override
  public void onPause() {
    Crashlytics.log(Log.INFO, "Hasosa", "UserCreditFragment :: onPause()");
    super.onPause();
    if (userCreditAdManager != null) {
      userCreditAdManager.onPause();
    }
  }

  @Override
  public void onDestroy() {
    Crashlytics.log(Log.INFO, "Hasosa", "UserCreditFragment :: onDestroy()");
    super.onDestroy();
    if (userCreditAdManager != null) {
      userCreditAdManager.onDestroy();
    }

    // Unbinding comes after the manager's onDestroy, so the views are still set while that call
    // runs.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Each resource format gets one argument: the credit value for the first and the expiry text for
   * the second. The views are set only between onCreateView and onDestroy, so a call outside that
   * window fails on a null view.
   */
  public void updateScoreUI(int userCreditValue, String creditExpiryDate) {
    currentScore.setText(String.format(
        getResources().getString(R.string.current_user_credit), userCreditValue));
    creditExpirationTime.setText(String.format(
        getResources().getString(R.string.credit_expiration_time), creditExpiryDate));
  }

  @Override
  public void onFragmentSelected() {
    Log.i("Hazaz", "UserCreditFragment:: onFragmentSelected()");
    if (userCreditAdManager != null) {
      userCreditAdManager.registerAd();
    }
  }

  @Override
  public void onFragmentDeselected() {
    Log.i("Hazaz", "UserCreditFragment:: onFragmentDeselected()");
    if (userCreditAdManager != null) {
      userCreditAdManager.unregisterAd();
    }
  }
}
