/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid, not served): the
 * service whose onTokenRefresh() hook the app overrides. With no token server here nothing
 * rotates the token; the hook runs when called.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
