/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
 * service whose onMessageReceived(RemoteMessage) hook the app overrides. With no messaging server
 * here no message arrives by itself; the hook runs when called.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
