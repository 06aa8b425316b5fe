/*
 * Exposes the device's internet reachability as an RxJava Observable of booleans from
 * ReactiveNetwork. The log line runs once per call to this method, not once per emitted value.
 */
package com.fenlanix.media.videoplatform.ui.common.vm;

import android.util.Log;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.Observable;

public class CommonViewModel {

    private static final String TAG = CommonViewModel.class.getName();

    public Observable<Boolean> internetConnectionObservable() {
        Log.i(TAG, "Now checkFullConnectivity ...");
        return ReactiveNetwork.observeInternetConnectivity();
    }
}
