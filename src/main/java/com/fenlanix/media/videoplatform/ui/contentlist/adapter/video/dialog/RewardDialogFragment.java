/*
 * Shows a dialog, titled by R.string.point_is_needed and showing minimumCredit, that offers to
 * play an interstitial ad and then runs a serializable RewardDialogCallback. newInstance packs the
 * callback and credit into the fragment arguments, and onCreate reads them back. onAttach injects
 * the analytics manager and registers this fragment's ad listener with the hosting
 * ContentListActivity's ads manager. Tapping the positive button sets operationInProgress and asks
 * that manager to play the ad. The listener then fires the callback, and onResume dismisses the
 * dialog when the user returns.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.RewardDialogCallback;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.di.RewardDialogFragmentUIModule;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsListener;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;

import javax.inject.Inject;

public class RewardDialogFragment extends DialogFragment {
	private static final String REWARD_DIALOG_CALLBACK = "REWARD_DIALOG_CALLBACK";
	private static final String MINIMUM_CREDIT = "MINIMUM_CREDIT";

	/**
	 * Read back from the arguments in onCreate rather than passed in directly, so a recreated
	 * fragment gets it again from its saved arguments.
	 */
	private RewardDialogCallback callback;
	private Integer minimumCredit;

	@Inject
	FirebaseAnalyticsManager firebaseAnalyticsManager;

	/**
	 * Set when the positive button requests an ad and cleared in onResume, so only the resume that
	 * follows an ad request closes the dialog.
	 */
	private boolean operationInProgress = false;

	/**
	 * Create the fragment through this method, because onCreate reads both values from these
	 * arguments. putInt unboxes minimumCredit.
	 */
	public static RewardDialogFragment newInstance(RewardDialogCallback callback, Integer minimumCredit) {
		RewardDialogFragment fragment = new RewardDialogFragment();

		Bundle arguments = new Bundle();
		arguments.putSerializable(REWARD_DIALOG_CALLBACK, callback);
		arguments.putInt(MINIMUM_CREDIT, minimumCredit);

		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Depends on newInstance having set the arguments; the cast gives back the callback stored
		// there.
		callback = (RewardDialogCallback) getArguments().getSerializable(REWARD_DIALOG_CALLBACK);
		minimumCredit = getArguments().getInt(MINIMUM_CREDIT);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Returning from the ad that was requested from this dialog: close the dialog.
		if (operationInProgress) {
			operationInProgress = false;
			try{
				// The state-loss variant lets the dismissal go through even if the activity state
				// is already saved. Any exception is reported to Crashlytics instead of crashing.
				dismissAllowingStateLoss();
			} catch (Exception e){
				Crashlytics.logException(e);
			}

		}
	}

	@Override
	public void onAttach(Context context) {
		Crashlytics.log(Log.INFO, "VideoPlatform", "RewardDialogFragment :: onAttach()");
		super.onAttach(context);

		// Injection and listener registration only happen when a ContentListActivity hosts the
		// fragment. The analytics manager is injected here, before onCreateDialog and the ad
		// listener use it.
		if (context instanceof ContentListActivity) {
			ContentListActivity contentListActivity = (ContentListActivity) context;
			((VideoApplication) getActivity().getApplication()).getAppComponent()
					.plus(new RewardDialogFragmentUIModule(this))
					.inject(this);

			if (contentListActivity.contentListAdsManager != null) {
				Log.i("VideoPlatform", "Attaching RewardDialogFragment, building up listeners ...");

				// Registers this fragment's own listener; onDetach clears it by registering null.
				contentListActivity.contentListAdsManager.registerExtraInterstitialAdsListener(interstitialAdsListener);
			}
		}
	}

	@Override
	public void onDetach() {
		Crashlytics.log(Log.INFO, "VideoPlatform", "RewardDialogFragment :: onDetach()");
		super.onDetach();

		Activity activity = getActivity();
		if (activity != null && activity instanceof ContentListActivity) {
			ContentListActivity contentListActivity = (ContentListActivity) activity;
			if (contentListActivity.contentListAdsManager != null) {
				Log.i("VideoPlatform", "Detaching RewardDialogFragment, cleaning up listeners ...");

				// Registering null stops ad events from reaching the detached fragment.
				contentListActivity.contentListAdsManager.registerExtraInterstitialAdsListener(null);
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The positive button gets a null listener here and a real one in the show listener below,
		// because a listener given to the builder would dismiss the dialog on tap. minimumCredit
		// fills the placeholder in the details text.
		final AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setIcon(R.drawable.ic_info_outline_black)
				.setTitle(R.string.point_is_needed)
				.setMessage(String.format(getResources().getString(R.string.point_is_needed_details), minimumCredit))
				.setPositiveButton(R.string.watch_ad, null)
				.setNegativeButton(R.string.cancel_message, null)
				.create();

		dialog.setOnShowListener(dialogInterface -> {
			// getButton only returns the button once the dialog is shown, so the lookup has to
			// happen inside the show listener.
			Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			button.setOnClickListener(view -> {
				firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_REQUEST_INLINE__AD);
				operationInProgress = true;
				// If there is no ContentListActivity host or no ads manager, nothing plays, and
				// operationInProgress stays set until the next onResume.
				if (getActivity() != null && getActivity() instanceof ContentListActivity) {
					ContentListActivity contentListActivity = (ContentListActivity) getActivity();

					if (contentListActivity.contentListAdsManager != null) {
						contentListActivity.contentListAdsManager.playInterstitialAd();
					}
				}
			});
		});

		return dialog;
	}

	/**
	 * Both outcomes run the callback, so the reward action happens whether the ad closed normally
	 * or failed. Only the logged analytics event differs.
	 */
	private final InterstitialAdsListener interstitialAdsListener = new InterstitialAdsListener() {
		@Override
		public void onClosed() {
			firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SUCCESS_INLINE_AD);
			invokeCallback();
		}

		@Override
		public void onError(int errorCode) {
			firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_FAIL_INLINE_AD);
			invokeCallback();
		}
	};

	private void invokeCallback(){
		callback.onSuccess();
	}
}
