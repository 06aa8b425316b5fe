/*
 * When Firebase issues a new registration token, logs it together with the package name. It then
 * subscribes this install to a topic named after the app's package name, so messages sent to that
 * topic reach it.
 */
package com.fenlanix.media.videoplatform.usecase.messaging.remote;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class PushNotificationInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i("Hasosa","Refreshed token: " + refreshedToken + ", package name = " + getApplicationContext().getPackageName());

        FirebaseMessaging.getInstance().subscribeToTopic(getApplicationContext().getPackageName());
    }
}
