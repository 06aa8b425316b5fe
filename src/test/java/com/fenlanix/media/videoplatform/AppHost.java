package com.fenlanix.media.videoplatform;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part that Robolectric leaves out: a phone with a portrait screen, the manifest's
 * permissions granted as an install would, the manifest's content providers (the SDKs' init
 * providers) created as a process start would, and the replacement server for the hosts the app
 * calls.
 */
public final class AppHost {

    private AppHost() {
    }

    @SuppressWarnings("unchecked")
    public static Application install() throws Exception {
        ReplacementServer.start();
        Application application = RuntimeEnvironment.getApplication();
        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT, true);
        shadowOf(application).grantPermissions(info.requestedPermissions);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        return application;
    }

    /**
     * Runs the main looper, while the activity's background work goes on, until the activity asks
     * for another one; returns that intent, or null after five seconds.
     */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
