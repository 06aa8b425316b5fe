/*
 * Checks how PushNotificationMessagingService turns a data message into a notification: where a
 * tap leads for each message type, and whether an image URL becomes a big picture. receive()
 * builds a RemoteMessage from string key/value pairs, hands it to the service and reads back
 * notification id 0. tapIntent() unwraps that notification's tap PendingIntent. Each message
 * replaces the same notification, so only the latest one can be read.
 */
package com.fenlanix.media.videoplatform.usecase.messaging.remote;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationMessagingServiceTest {

    private Application application;
    private PushNotificationMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
        service = Robolectric.buildService(PushNotificationMessagingService.class).create().get();
        notifications = shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void tapOpensVideoOrGameLinkStoreOrMainScreen() {
        // playVideo becomes a video deep link that carries the videoID.
        assertEquals("hassasafunny://video?videoID=abc123", tapIntent("type", "playVideo", "videoID", "abc123").getDataString());
        // The type is matched ignoring case, and forceScaling "TRUE" is written into the link as
        // lower-case true.
        assertEquals("hassasafunny://game?gameID=g1&forceScaling=true",
                tapIntent("type", "PLAYGAME", "gameID", "g1", "forceScaling", "TRUE").getDataString());
        // rateApp opens this app's store page by a market link.
        assertEquals("market://details?id=" + application.getPackageName(), tapIntent("type", "rateApp").getDataString());
        // Any other type opens ContentListActivity by its component, not by a link.
        assertEquals(ContentListActivity.class.getName(), tapIntent("type", "other").getComponent().getClassName());
        // Four messages leave one notification, because each is posted with id 0.
        assertEquals(1, notifications.getAllNotifications().size());
    }

    @Test
    public void imageUrlIsFetchedAsBigPictureElseTextIsShown() {
        Notification withImage = receive("gcm.notification.body", "Look at this",
                "imageURL", "https://media.giphy.com/media/stubBabyGiggle/200.gif");
        // The picture is read straight after onMessageReceived, so the image is fetched before
        // that call returns. The server's GIF is 200 pixels wide.
        Bitmap picture = (Bitmap) withImage.extras.get(Notification.EXTRA_PICTURE);
        assertEquals(200, picture.getWidth());
        // With a picture, the message body becomes the title.
        assertEquals("Look at this", withImage.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Notification missingImage = receive("gcm.notification.body", "Look at this",
                "imageURL", "https://media.giphy.com/media/noSuchGif/200.gif");
        // A URL the server cannot answer leaves no picture, and the body is shown in the big text
        // style instead.
        assertNull(missingImage.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("Look at this", missingImage.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    private Intent tapIntent(String... keyValues) {
        return shadowOf(receive(keyValues).contentIntent).getSavedIntent();
    }

    private Notification receive(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(bundle));
        return notifications.getNotification(0);
    }
}
