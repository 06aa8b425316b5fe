/*
 * Launch screen that waits up to five seconds for app configuration to load, then forwards to the
 * next screen. onCreate must run injection before it asks externalActionManager for any pending
 * external action. onResume starts the config subscription, and both its success and error paths
 * call LoadRelevantActivity. That method opens the content list when no external action exists, or
 * dispatches on the action type to a video, a game or the store page. It then finishes this
 * activity. The subscription is disposed in onPause and onDestroy, so a screen that has gone away
 * does not navigate.
 */
package com.fenlanix.media.videoplatform.ui.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.view.ActivityDisplayHelper;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIModule;
import com.fenlanix.media.videoplatform.ui.launcher.vm.StartUpViewModel;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.CommonUtil;
import com.fenlanix.media.videoplatform.usecase.common.external.AppActionData;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;
import com.google.api.services.youtube.model.Video;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StartupActivity extends AppCompatActivity {

    private static final String TAG = StartupActivity.class.getName();

    StartUpViewModel startUpViewModel;
    AppConfigManager appConfigManager;
    ExternalActionManager externalActionManager;
    BlockActionManager blockActionManager;
    FirebaseAnalyticsManager firebaseAnalyticsManager;
    /**
     * Set once in onCreate and read by every navigation method below; null selects the normal
     * content list.
     */
    private AppActionData externalAppActionData;

    /**
     * Handle to the config subscription started in onResume, kept so the lifecycle callbacks can
     * cancel it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityDisplayHelper.switchToFullScreen(this);
        super.onCreate(savedInstanceState);

        ((VideoApplication) getApplication()).getAppComponent()
                .plus(new LauncherUIModule(this))
                .inject(this);

        // Get token
        String token = FirebaseInstanceId.getInstance().getToken();
        // Only the presence of a token is logged; the token value is not used further in this
        // method.
        Log.d("Hasosa", "Token available = "+(token != null));

        // Must run after injection above, which sets externalActionManager. A null result
        // means a normal launch to the main list.
        externalAppActionData = externalActionManager.retrieveActionData();

        Crashlytics.log(Log.DEBUG, "Hasosa", "StartupActivity :: onCreate()");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "Startup activity onResume() ...");
        Crashlytics.log(Log.INFO, "Hasosa", "StartupActivity :: onResume()");
        firebaseAnalyticsManager.reportScreen(this, "Startup Screen");
        // A new view model is created on every resume, so each return to this screen starts a
        // fresh config load.
        startUpViewModel = new StartUpViewModel(this);
        // If the config step has not finished within 5 seconds, it fails with a timeout error. The
        // error branch treats that failure like success, so startup waits at most about 5 seconds.
        // Work runs on the io scheduler, and both callbacks are delivered on the main thread.
        disposable = startUpViewModel
                .appConfigObservable(appConfigManager)
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            LoadRelevantActivity();
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            Log.e(TAG, throwable.getMessage(), throwable);
                            // Move next
                            LoadRelevantActivity();
                        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "Startup activity onPause() ...");
        Crashlytics.log(Log.INFO, "Hasosa", "StartupActivity :: onPause()");
        // Disposing here cancels the pending callback if the user leaves before the config
        // finishes. Because onResume subscribes again, returning to the screen restarts the wait.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Crashlytics.log(Log.DEBUG, "Hasosa", "StartupActivity :: onDestroy()");
        // Disposing again after onPause is harmless, since dispose on an already disposed handle
        // does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Chooses the destination from externalAppActionData, then finishes this activity in every
     * case. As a result, back navigation from the next screen does not return to the launch
     * screen.
     */
    private void LoadRelevantActivity() {
        if (externalAppActionData == null) {
            loadMainActivity();
        } else {
            performExternalAction();
        }
        finish();
        Log.d(TAG, "Exiting startup activity ...");
    }

    private void loadMainActivity() {
        Log.d("Hasosa", "Loading main activity...");
        Intent intent = new Intent(this, ContentListActivity.class);
        startActivity(intent);
        Log.d("Hasosa", "Main activity is loaded...");
    }

    private void loadVideoPlayerActivity() {
        Log.d("Hasosa", "Loading video activity...");
        Video callerVideoInfo = new Video();
        // Only the id is set on the Video model before it is handed to the block action manager
        // with the flag true.
        callerVideoInfo.setId(externalAppActionData.getContentID());
        blockActionManager.playVideo(this, callerVideoInfo, true);
        Log.d("Hasosa", "Video activity is loaded...");

    }

    private void loadGameActivity() {
        Log.d("Hasosa", "Loading Game activity...");

        Map<String, Object> extendedParams = externalAppActionData.getExtendedParams();
        boolean forceScaling = false;
        // forceScaling stays false when the key is absent. A present value must be a Boolean, or
        // the cast throws ClassCastException.
        if (extendedParams.get("forceScaling") != null) {
            forceScaling = (boolean) extendedParams.get("forceScaling");
        }

        // The content ID is passed as both of the first two Game constructor arguments, together
        // with forceScaling from the extended parameters.
        Game callerGameInfo = new Game(externalAppActionData.getContentID(), externalAppActionData.getContentID(), forceScaling);
        blockActionManager.launchGame(this, callerGameInfo, true);
        Log.d("Hasosa", "Game activity is loaded...");

    }

    private void performExternalAction() {
        // Example: an action of type GAME goes to loadGameActivity. RATE_APP opens the store page,
        // and because LoadRelevantActivity still calls finish, no content list is started. Any
        // other type falls back to the content list.
        switch (externalAppActionData.getType()) {
            case VIDEO:
                loadVideoPlayerActivity();
                break;
            case GAME:
                loadGameActivity();
                break;
            case RATE_APP:
                CommonUtil.LauncherUtil.launchAppInGooglePlay(this);
                break;
            default:
                loadMainActivity();
                break;
        }
    }

}
