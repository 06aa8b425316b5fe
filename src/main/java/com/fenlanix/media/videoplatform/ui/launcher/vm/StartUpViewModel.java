/*
 * Wraps an asynchronous app-config fetch in an RxJava Completable for the startup screen. The
 * constructor holds the activity only weakly. appConfigObservable builds a Single whose subscribe
 * body hands that activity and a listener to AppConfigManager.fetchConfig, and the listener's
 * callbacks feed the emitter.
 */
package com.fenlanix.media.videoplatform.ui.launcher.vm;

import android.util.Log;

import com.fenlanix.media.videoplatform.ui.common.vm.CommonViewModel;
import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.config.ConfigFetchedListener;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.ref.WeakReference;

/**
 * Startup view model implementation
 */
public class StartUpViewModel extends CommonViewModel {

    /**
     * Tag for Logging messages
     */
    private static final String TAG = StartUpViewModel.class.getName();
    /**
     * Weak so this view model does not keep the activity alive; get() returns null once the
     * activity has been collected, and each use below passes that on as is.
     */
    private WeakReference<StartupActivity> startupActivityWeakReference;

    public StartUpViewModel(StartupActivity startupActivity) {
        this.startupActivityWeakReference = new WeakReference<>(startupActivity);
    }

    /**
     * Get the completable for fetching config data
     *
     * @return {@link Completable}
     */
    public Completable appConfigObservable(final AppConfigManager appConfigManager) {

        // Runs when the Completable is built, not when it is subscribed, so this log can appear
        // before the fetch or without one.
        Log.i(TAG, "Now loading app config: " + String.valueOf(startupActivityWeakReference.get()));

        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {
                // Single.create runs this body once per subscriber, so each subscription starts a
                // new fetch.
                appConfigManager.fetchConfig(startupActivityWeakReference.get(), new ConfigFetchedListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "Config is fetched for : "+startupActivityWeakReference.get());
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onFailure() {
                        Log.i(TAG, "Config fetching fails for : "+startupActivityWeakReference.get());
                        // Failure is emitted as false rather than as an error, and toCompletable
                        // drops the value, so subscribers see completion whether the fetch
                        // succeeded or failed.
                        emitter.onSuccess(false);
                    }
                });
            }
        }).toCompletable();
    }
}
