/*
 * Checks the local notification path end to end. send posts a notification with the app name as
 * its title, the message as its text, a tap that opens ContentListActivity, and the actions from
 * the builder. The one rate action, run through NotificationActionService, opens this app's store
 * page. The test reads the notification back by its fixed id from Robolectric's notification
 * manager.
 */
package com.fenlanix.media.videoplatform.usecase.messaging.local;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationManagerTest {

    private Application application;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
    }

    @Test
    public void notificationCarriesRateActionThatOpensStore() throws Exception {
        // Only the rate action is added to the builder, so exactly one action is expected below.
        LocalNotificationManager.getInstance().send(application, "Enjoying the videos?",
                new LocalNotificationActionListBuilder.Builder().rateAction(application).build().getActionList());

        // 19_088_751 is LocalNotificationManager.LOCAL_PUSH_NOTIFICATION_ID
        Notification notification = shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(19_088_751);
        assertEquals(application.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Enjoying the videos?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(ContentListActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, notification.actions.length);
        assertEquals(application.getString(R.string.rate_app), notification.actions[0].title.toString());

        // getSavedIntent unwraps the PendingIntent's intent, which is then given to the service as
        // its start command.
        Intent rate = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        // Starts the service with flags 0 and start id 1.
        Robolectric.buildService(LocalNotificationManager.NotificationActionService.class, rate).create().startCommand(0, 1);
        Intent started = null;
        // The store activity may be started after startCommand returns. The test polls for up to
        // about 5 seconds, idling the main looper each time.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(application).getNextStartedActivity();
        }
        // A market details link with this app's own package name.
        assertEquals("market://details?id=" + application.getPackageName(), started.getDataString());
    }
}
