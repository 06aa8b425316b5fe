/*
 * Checks that a token refresh on PushNotificationInstanceIDService subscribes to a topic named
 * after the app's package. The subscription is read back from the "topics" string set in the
 * com.google.android.gms.appid preferences.
 */
package com.fenlanix.media.videoplatform.usecase.messaging.remote;

import android.app.Application;
import android.content.Context;

import com.fenlanix.media.videoplatform.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationInstanceIDServiceTest {

    private Application application;

    @Before
    public void setUp() throws Exception {
        application = AppHost.install();
    }

    @Test
    public void tokenRefreshSubscribesToPackageTopic() {
        Robolectric.buildService(PushNotificationInstanceIDService.class).create().get().onTokenRefresh();

        // Exactly one topic is expected, and a missing set reads as null, so the test fails.
        assertEquals(Collections.singleton(application.getPackageName()),
                application.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                        .getStringSet("topics", null));
    }
}
