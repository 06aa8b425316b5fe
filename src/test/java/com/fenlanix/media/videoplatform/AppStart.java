package com.fenlanix.media.videoplatform;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, on a phone-sized screen: the launcher intent, or a VIEW intent
 * for -Dlink=..., or the launcher intent with a push's string extras for -Dextras=key=value,...
 * Each activity the app asks for is started in turn until one stays; that one's texts and the
 * intents sent outside the app are printed, and its screen is written to target/screen.png.
 * Run with `mvn -q test -Dtest=AppStart` (not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class AppStart {

    /** How long an activity must go without asking for another one before it counts as staying. */
    private static final long SETTLE_MILLIS = 4000;
    private static final long STEP_MILLIS = 100;

    private final Application application = RuntimeEnvironment.getApplication();
    private final PackageManager packageManager = application.getPackageManager();
    private final List<Intent> sentOutside = new ArrayList<>();

    @Test
    public void start() throws Exception {
        try {
            AppHost.install();
            ActivityController<? extends Activity> controller = launch(launchIntent());
            Intent next;
            while ((next = settle(controller.get())) != null) {
                controller.pause();
                ActivityController<? extends Activity> previous = controller;
                controller = launch(next);
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            report(controller.get());
        } finally {
            ReplacementServer.stop();
        }
    }

    private Intent launchIntent() {
        String link = System.getProperty("link", "");
        String extras = System.getProperty("extras", "");
        if (!link.isEmpty()) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(application.getPackageName());
            return view.setComponent(appActivity(view));
        }
        Intent intent = packageManager.getLaunchIntentForPackage(application.getPackageName());
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] keyValue = pair.split("=", 2);
            intent.putExtra(keyValue[0], keyValue[1]);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        System.out.println("AppStart: starting " + intent);
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    /**
     * Runs the main looper in step with the clock. Returns the next app activity the given one asks
     * for, or null once it has asked for none for SETTLE_MILLIS (or has finished without one).
     */
    private Intent settle(Activity activity) throws InterruptedException {
        for (long quiet = 0; quiet < SETTLE_MILLIS; quiet += STEP_MILLIS) {
            Thread.sleep(STEP_MILLIS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                ComponentName component = appActivity(started);
                if (component == null) {
                    sentOutside.add(started);
                } else {
                    return started.setComponent(component);
                }
            }
        }
        return null;
    }

    /** The app activity an intent starts, or null when it goes outside the app. */
    private ComponentName appActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = packageManager.resolveActivity(intent, 0);
            component = resolved == null ? null : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        return component != null && component.getPackageName().equals(application.getPackageName()) ? component : null;
    }

    private void report(Activity activity) throws Exception {
        System.out.println("AppStart: " + (activity.isFinishing() ? "no activity stays; the last was " : "the activity that stays is ")
                + activity.getClass().getName());
        System.out.println("AppStart: visible texts:");
        printTexts(activity.getWindow().getDecorView());
        System.out.println("AppStart: intents sent outside the app: " + (sentOutside.isEmpty() ? "none" : ""));
        for (Intent intent : sentOutside) {
            System.out.println("  " + intent + (intent.getExtras() == null ? "" : " extras " + intent.getExtras()));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppStart: screen (" + screen.getWidth() + "x" + screen.getHeight() + ") written to target/screen.png");
    }

    private void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof WebView && view.isShown()) {
            System.out.println("  [web page " + ((WebView) view).getUrl() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
