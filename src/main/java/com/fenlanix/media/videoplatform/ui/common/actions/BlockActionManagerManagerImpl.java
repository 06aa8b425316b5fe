/*
 * Turns user actions on content blocks into Android intents, Facebook share dialogs, analytics
 * events and ad-queue notifications. Those actions are rating the app, joining a page, support
 * ads, launching a game, playing a video, and sharing a video or image. Most share and engagement
 * methods first queue a non-interstitial ad event, then log an analytics event, then start an
 * external activity. The private helpers build the share text from string resources, the YouTube
 * watch URL and the app's Play Store link. Share failures are caught and logged to Crashlytics or
 * printed, so the caller gets no error back.
 */
package com.fenlanix.media.videoplatform.ui.common.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.ads.AdPlayer;
import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.GenericVideoViewerActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.YouTubeViewerActivity;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.CommonUtil;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.api.services.youtube.model.Video;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BlockActionManagerManagerImpl implements BlockActionManager {

    /**
     * Matched as a package-name prefix in the Twitter share loops, so any installed package whose
     * name starts with this string is accepted.
     */
    private static final String TWITTER_ID = "com.twitter.android";
    /**
     * Used both for the installed-package check and as the exact target package of the WhatsApp
     * send intent.
     */
    private static final String WHATSAPP_ID = "com.whatsapp";

    private FirebaseAnalyticsManager firebaseAnalyticsManager;
    private AppConfigManager appConfigManager;
    /**
     * Held separately from the per-call Context because ShareDialog is constructed from an
     * Activity; the Facebook share methods always use this one, whatever context is passed.
     */
    private Activity hostActivity;
    /**
     * Notified through enqueueNonInterstitialAdEvent on every share, rate and join action, so that
     * it can weigh these events when deciding on ads.
     */
    private AdDecisionMaker adDecisionMaker;

    public BlockActionManagerManagerImpl(Activity hostActivity, AppConfigManager appConfigManager,
                                         FirebaseAnalyticsManager firebaseAnalyticsManager, AdDecisionMaker adDecisionMaker) {
        this.hostActivity = hostActivity;
        this.appConfigManager = appConfigManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.adDecisionMaker = adDecisionMaker;
    }

    @Override
    public void rateApp(Context context) {
        // The ad event is queued and the analytics event logged before the launch, so both are
        // recorded even if launching Google Play then fails.
        adDecisionMaker.enqueueNonInterstitialAdEvent();
        firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_RATE_APP);
        CommonUtil.LauncherUtil.launchAppInGooglePlay(context);
    }

    @Override
    public void joinFacebookPage(Context context, String pageName) {
        adDecisionMaker.enqueueNonInterstitialAdEvent();
        firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.JOIN_FACEBOOK_PAGE);
        CommonUtil.LauncherUtil.launchFacebookPage(context, pageName);
    }


    @Override
    public void displaySupportAds(Context context, AdPlayer adPlayer) {
        // The remote config picks the support action: true sends the user to rate the app (which
        // also queues an ad event and logs EVENT_RATE_APP), false logs a support-ad click and
        // plays an interstitial through the given adPlayer.
        if (appConfigManager.appConfigModel().showRateAppInSupport()) {
            rateApp(context);
        } else {
            handleInterstitialAdClick(adPlayer, context);
        }
    }

    @Override
    public void launchGame(Context context, Game game, boolean fromExternalAction) {
        CommonUtil.GameUtil.launchGame(context, GameActivity.class, game, firebaseAnalyticsManager, fromExternalAction);
    }

    @Override
    public void playVideo(Context context, Video video, boolean fromExternalAction) {
        boolean youTubeInstalled = CommonUtil.InstallUtil.isAppInstalled(context, "com.google.android.youtube");
        // KITKAT is API 19, so API 19 and below count as old.
        boolean oldOperatingSystem = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
        Intent videoIntent;

        // For example, with YouTube installed on API 21 the full YouTubeViewerActivity opens,
        // while the same device state on API 19 falls through to GenericVideoViewerActivity.
        if (youTubeInstalled && !oldOperatingSystem) {
            // If both conditions are true, simply launching the complete video viewer
            Crashlytics.log(Log.INFO, "Hasosa", "Loading a complete native player ...");
            videoIntent = new Intent(context, YouTubeViewerActivity.class);
        } else {
            // In all other cases, let's send the user to a lighter player
            Crashlytics.log(Log.INFO, "Hasosa", "Loading a lighter weight player because of DEVICE CAPABILITIES ...");
            videoIntent = new Intent(context, GenericVideoViewerActivity.class);
        }

        // Regardless of the video viewer, passing the video details to it
        videoIntent.putExtra("videoID", video.getId());
        // Only the video id string is passed, not the Video object, along with the flag telling
        // the viewer whether an external action started it.
        videoIntent.putExtra(ExternalActionManager.LAUNCHED_FROM_EXTERNAL_ACTION, fromExternalAction);

        // No try block here, unlike the share methods, so an exception from startActivity reaches
        // the caller.
        context.startActivity(videoIntent);
    }


    @Override
    public void shareVideoInWhatsApp(Context context, String videoID, String videoTitle) {
        // The toast is shown before the install check, so the user sees it even when WhatsApp
        // turns out to be missing.
        Toast.makeText(context, R.string.share_video_whatsapp, Toast.LENGTH_SHORT).show();
        Intent sendIntent = new Intent();
        adDecisionMaker.enqueueNonInterstitialAdEvent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        // When WhatsApp is installed the intent is pinned to its package. Otherwise it stays
        // implicit so any app handling ACTION_SEND text can take it, and the title-based subject
        // is added for apps that use one.
        if (appInstalled(context, WHATSAPP_ID)) {
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_WHATSAPP);
            sendIntent.setPackage(WHATSAPP_ID);
        } else {
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_OTHERS);
            Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show();
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.watch_on_youtube) + " " + "\"" + videoTitle + "\"");
        }

        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareTextValue(context, videoID, videoTitle));
        sendIntent.setType("text/plain");

        // A failed launch is only reported to Crashlytics; the user sees no error beyond the
        // earlier toasts.
        try {
            context.startActivity(sendIntent);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Override
    public void shareVideoInFacebook(Context context, String videoID, String videoTitle) {
        Toast.makeText(context, R.string.share_video_facebook, Toast.LENGTH_SHORT).show();
        try {
            adDecisionMaker.enqueueNonInterstitialAdEvent();
            String shareText = getShareTextValue(context, videoID, videoTitle);
            ShareDialog shareDialog = new ShareDialog(hostActivity);
            // The quote carries the full share text and the link points to the YouTube watch URL,
            // so the dialog previews the video itself.
            ShareLinkContent linkContent = new ShareLinkContent.Builder().setQuote(shareText).setContentUrl(Uri.parse(getShareYouTubeURL(videoID))).build();
            shareDialog.show(linkContent);
            // Logged only when building and showing the dialog did not throw, because any
            // Throwable skips to the catch.
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_FACEBOOK);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareVideoInTwitter(Context context, String videoID, String videoTitle) {
        Toast.makeText(context, R.string.share_video_twitter, Toast.LENGTH_SHORT).show();
        try {
            adDecisionMaker.enqueueNonInterstitialAdEvent();
            String shareText = getShareTextValue(context, videoID, videoTitle);
            final Intent tweetIntent = new Intent(Intent.ACTION_SEND);
            tweetIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            tweetIntent.setType("text/plain");

            final PackageManager packManager = context.getPackageManager();
            // Lists the activities that can receive a plain-text ACTION_SEND, so a Twitter
            // activity can be picked out by package.
            final List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

            boolean resolved = false;
            for (final ResolveInfo resolveInfo : resolvedInfoList) {
                // The first activity whose package matches the prefix wins because of the break,
                // and setClassName makes the intent explicit to that activity.
                if (resolveInfo.activityInfo.packageName.startsWith(TWITTER_ID)) {
                    tweetIntent.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                context.startActivity(tweetIntent);
            } else {
                final Intent i = new Intent();
                i.putExtra(Intent.EXTRA_TEXT, shareText);
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(shareText)));
                context.startActivity(i);
            }
            // Reached by either branch, so the analytics event does not tell app shares from web
            // shares.
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_TWITTER);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareVideoInMessenger(Context context, String videoID, String videoTitle) {
        Toast.makeText(context, R.string.share_video_messenger, Toast.LENGTH_SHORT).show();
        try {
            adDecisionMaker.enqueueNonInterstitialAdEvent();
            String shareText = getShareTextValue(context, videoID, videoTitle);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");
            // Pinned to the Messenger package, so without that app startActivity throws
            // ActivityNotFoundException.
            sendIntent.setPackage("com.facebook.orca");
            context.startActivity(sendIntent);
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_MESSENGER);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.please_install_messenger, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareImageInWhatsApp(Context context, String imageURL) {
        // Unlike the video variant, the toast and the intent setup are inside the try, so a
        // failure anywhere is sent to Crashlytics.
        try {
            Toast.makeText(context, R.string.sharing_gif_whatsapp, Toast.LENGTH_SHORT).show();
            Intent sendIntent = new Intent();
            adDecisionMaker.enqueueNonInterstitialAdEvent();
            sendIntent.setAction(android.content.Intent.ACTION_SEND);
            if (appInstalled(context, WHATSAPP_ID)) {
                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_WHATSAPP);
                sendIntent.setPackage(WHATSAPP_ID);
            } else {
                firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_OTHERS);
                Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show();
                // Here the subject is the full GIF share text, the same string as EXTRA_TEXT, not
                // a short title line.
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getGiphyShareText(context, imageURL));
            }

            sendIntent.putExtra(Intent.EXTRA_TEXT, getGiphyShareText(context, imageURL));
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Override
    public void shareImageInFacebook(Context context, String imageURL) {
        try {
            adDecisionMaker.enqueueNonInterstitialAdEvent();
            String shareText = getGiphyShareText(context, imageURL);
            ShareDialog shareDialog = new ShareDialog(hostActivity);
            // The image URL itself is the shared link, so the preview comes from that address
            // rather than a YouTube page.
            ShareLinkContent linkContent = new ShareLinkContent.Builder().setQuote(shareText).setContentUrl(Uri.parse(imageURL)).build();
            shareDialog.show(linkContent);
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_FACEBOOK);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareImageInTwitter(Context context, String imageURL) {
        try {
            adDecisionMaker.enqueueNonInterstitialAdEvent();
            // Same flow as shareVideoInTwitter: a Twitter app is preferred by package prefix, and
            // the web tweet page is the fallback. Only the text comes from the GIF helper instead.
            String shareText = getGiphyShareText(context, imageURL);
            final Intent tweetIntent = new Intent(Intent.ACTION_SEND);
            tweetIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            tweetIntent.setType("text/plain");

            final PackageManager packManager = context.getPackageManager();
            final List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

            boolean resolved = false;
            for (final ResolveInfo resolveInfo : resolvedInfoList) {
                if (resolveInfo.activityInfo.packageName.startsWith(TWITTER_ID)) {
                    tweetIntent.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                context.startActivity(tweetIntent);
            } else {
                final Intent i = new Intent();
                i.putExtra(Intent.EXTRA_TEXT, shareText);
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(shareText)));
                context.startActivity(i);
            }
            firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SHARE_TWITTER);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private String urlEncode(String text) {
        String encodedText = "";
        try {
            // URLEncoder encodes spaces as plus signs and other reserved characters as percent
            // escapes. For example, Cat "x" becomes Cat+%22x%22, and each newline becomes %0A.
            encodedText = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("Hasosa", "UTF-8 should always be supported", e);
        }
        // Stays empty if encoding failed, and the fallback tweet URL would then carry no text;
        // UTF-8 is a charset every Java platform must support.
        return encodedText;
    }

    // PRIVATE HELPER METHODS

    private String getShareTextValue(Context context, String videoID, String videoTitle) {
        return context.getString(R.string.watch_on_youtube) +
                "\n" + '"' + videoTitle + '"' +
                "\n" + getShareYouTubeURL(videoID) +
                "\n\n" + context.getString(R.string.provided_by) +
                "\n" + getAppLink(context);
    }

    private String getGiphyShareText(Context context, String gifURL) {
        // Same layout as the video text, minus the quoted title line, with the GIF URL in place of
        // the YouTube link.
        return context.getString(R.string.checkout_giphy_image) +
                "\n" + gifURL +
                "\n\n" + context.getString(R.string.provided_by) +
                "\n" + getAppLink(context);
    }


    private String getAppLink(Context context) {
        // Built from the running package name, so the link follows whichever application id the
        // app was built with.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private String getShareYouTubeURL(String videoID) {
        // The id is appended without encoding, so it is expected to be a URL-safe YouTube video
        // id.
        return "http://www.youtube.com/watch?v=" + videoID;
    }

    private boolean appInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means the package exists; the returned info is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void handleInterstitialAdClick(AdPlayer adPlayer, Context context) {
        // The click is logged before the ad is requested, so it is counted even if
        // playInterstitialAd fails; adPlayer must not be null on this path.
        firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.EVENT_SUPPORT_INTERSTITIAL_AD_CLICK);
        adPlayer.playInterstitialAd();
    }
}
