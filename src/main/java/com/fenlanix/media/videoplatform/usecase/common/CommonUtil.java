/*
 * Static helpers grouped into nested classes: string checks and truncation, opening store or page
 * links through intents, checking whether a package has a launch intent, and starting a game. Both
 * store and page launches go through launchIntent, which adds task flags and falls back to the web
 * store page when no activity handles the intent. GameUtil chooses between an in-app game screen
 * and an external game app, based on API level and portrait support.
 */
package com.fenlanix.media.videoplatform.usecase.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;

public final class CommonUtil {

    /**
     * Log tag used by the deep-link and external-action code.
     */
    public static final String APP_TAG = "Hasosa";

    public static final String ADS_TAG = "HADS";

    public static final class StringUtil {
        public static boolean isEmpty(String s) {
            return ((s == null) || (s.length() == 0));
        }

        /**
         * Keeps the result at most length characters: with length 10, a 15-character text becomes
         * its first 7 characters plus "...", 10 in all, while a text of 10 or fewer characters is
         * returned unchanged.
         */
        public static String ellipsis(String text, int length) {
            return text.length() > length ? text.substring(0, length - 3) + "..." : text;
        }
    }

    public static final class LauncherUtil {
        public static void launchAppInGooglePlay(Context context, String packageName) {
            // Builds a market details URI for the package; launchIntent handles devices where
            // nothing can open it.
            Intent goToMarket = getAppLaunchIntent(packageName);
            launchIntent(context, goToMarket);
        }

        public static void launchAppInGooglePlay(Context context) {
            // Points the store page at this app's own package.
            launchAppInGooglePlay(context, context.getPackageName());
        }

        public static void launchFacebookPage(Context context, String fullPageName) {
            Intent intent;
            try {
                // Tries the app-specific URI first; getPackageInfo throws when that package is not
                // installed, and the catch then opens the plain page address instead.
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + fullPageName);
                context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                intent = new Intent(Intent.ACTION_VIEW, uri);
            } catch (Exception e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullPageName));
            }
            launchIntent(context, intent);
        }

        public static Intent getAppLaunchIntent(String packageName) {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            return new Intent(Intent.ACTION_VIEW, uri);
        }

        private static void launchIntent(Context context, Intent intent) {
            // NEW_TASK is needed because the context may not be an Activity; NO_HISTORY,
            // MULTIPLE_TASK and NEW_DOCUMENT open the target in its own task and keep it out of
            // this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Used when nothing handles the given intent, e.g. no market app. It opens the web
                // store page of the intent's id instead, or of this app when its data names none.
                String id = intent.getData().getQueryParameter("id");
                // The fallback intent carries only NEW_TASK, not the other flags added above.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + (id != null ? id : context.getPackageName())))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public static final class InstallUtil {
        public static boolean isAppInstalled(Context context, String packageName) {
            // Counts a package as installed only if it has a launch intent, so an installed app
            // with no launcher activity reports false.
            Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (mIntent != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static final class GameUtil {
        private static final String PAC_GUY_GAME = "com.fenlanix.games.pacguy";

        public static void launchGame(Context context, Class gameActivity, Game game, FirebaseAnalyticsManager firebaseAnalyticsManager, boolean fromExternalAction) {

            // Games run in-app only on API 19 or higher with portrait support; for example, API 18
            // or a device without portrait support shows a toast and goes to the external game
            // instead.
            if (!(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                    && isDeviceSupportPortrait(context))) {
                Toast.makeText(context, "Unfortunately, we are unable to play games on this device ...",
                        Toast.LENGTH_SHORT).show();
                launchExternalGame(context, firebaseAnalyticsManager);
            } else {
                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_PLAY_GAME);
                Intent intent = new Intent(context, gameActivity);
                // Marks whether the game was opened from a deep link or push, under the key shared
                // with ExternalActionManager.
                intent.putExtra(ExternalActionManager.LAUNCHED_FROM_EXTERNAL_ACTION, fromExternalAction);
                intent.putExtra("game", game);
                context.startActivity(intent);
            }
        }

        private static void launchExternalGame(Context context, FirebaseAnalyticsManager firebaseAnalyticsManager) {
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_CLICK_GAME);
            // When the external game has no launch intent, its store page is opened instead.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(PAC_GUY_GAME);
            if (launchIntent != null) {
                context.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                LauncherUtil.launchAppInGooglePlay(context, PAC_GUY_GAME);
            }
        }

        private static boolean isDeviceSupportPortrait(Context context) {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT);
        }
    }
}
