/*
 * Posts one app-generated notification that opens the content list when tapped and carries the
 * caller's actions. A nested background service handles taps on those actions. A rate action built
 * by LocalNotificationActionListBuilder targets NotificationActionService with RATE_ACTION, and
 * that service matches it and calls CommonUtil.LauncherUtil.launchAppInGooglePlay.
 */
package com.fenlanix.media.videoplatform.usecase.messaging.local;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.usecase.common.CommonUtil;

import java.util.List;

public class LocalNotificationManager {

    private static final String TAG = LocalNotificationManager.class.getName();
    /**
     * A fixed ID means each send() replaces the previous local notification instead of stacking.
     * It differs from the ID 0 used for remote push notifications, so the two kinds do not replace
     * each other.
     */
    private static final int LOCAL_PUSH_NOTIFICATION_ID = 19_088_751;
    public static final String RATE_ACTION = "rate_action";

    /**
     * Eagerly created when the class loads, so getInstance() needs no locking.
     */
    private static LocalNotificationManager localPushNotificationManager = new LocalNotificationManager();


    private LocalNotificationManager() {
    }

    public static LocalNotificationManager getInstance() {
        return localPushNotificationManager;
    }

    public void send(Context applicationContext,
                     String messageContent,
                     List<NotificationCompat.Action> actionList) {
        Intent intent = new Intent(applicationContext, ContentListActivity.class);
        // NEW_TASK is needed because the activity is started from a plain Context rather than an
        // Activity. CLEAR_TOP clears any activities above an existing ContentListActivity instead
        // of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext)
                .setSmallIcon(R.drawable.ic_stat_android)
                .setContentTitle(applicationContext.getString(R.string.app_name))
                .setContentText(messageContent)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // An empty list gives a notification with no action buttons, and a null list throws a
        // NullPointerException.
        for (NotificationCompat.Action action : actionList) {
            notificationBuilder.addAction(action);
        }

        NotificationManager notificationManager =
                (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(LOCAL_PUSH_NOTIFICATION_ID, notificationBuilder.build());
    }

    public static class NotificationActionService extends IntentService {
        public NotificationActionService() {
            super(NotificationActionService.class.getSimpleName());
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "Received notification action: " + action);
            // Intents with any other action are only logged.
            if(RATE_ACTION.equals(action)) {
                CommonUtil.LauncherUtil.launchAppInGooglePlay(getApplicationContext());
            }
        }
    }
}
