/*
 * Turns incoming Firebase push messages into system notifications. onMessageReceived reads the
 * notification body and the type and imageURL data fields, downloads the image if one is named,
 * and picks the tap target from type. The target is a video or game deep link from
 * createDeepLinkIntent, an app launch intent for the rate-app case, or the content list otherwise.
 * sendNotification then shows a big-text or big-picture layout under ID 0, so each new push
 * replaces the last one.
 */
package com.fenlanix.media.videoplatform.usecase.messaging.remote;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.usecase.common.CommonUtil;
import com.fenlanix.media.videoplatform.usecase.common.external.AppAction;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PushNotificationMessagingService extends FirebaseMessagingService {

    /**
     * Keys read from the message's data map; the videoID, gameID and forceScaling keys are written
     * inline below.
     */
    private static final String TYPE="type";
    private static final String BODY="body";
    private static final String IMAGE_URL="imageURL";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages carry no notification payload
        String messageBody = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;
        String type = remoteMessage.getData().get(TYPE);
        Bitmap pushNotificationImage = null;
        String imageURL = remoteMessage.getData().get(IMAGE_URL);
        Log.d("Hasosa", "In onMessageReceived() ...");
        // The download blocks until it finishes, before anything is posted. A failed download
        // yields null, which falls back to the text layout.
        if(imageURL != null) { pushNotificationImage = getBitmapfromUrl(imageURL); }

        Intent intent;
        // Matching ignores case, so the PLAY_VIDEO value in any letter case selects this branch. A
        // missing or unknown type falls through to the content list.
        if(type != null && type.equalsIgnoreCase(AppAction.PLAY_VIDEO)) {
            String videoID = remoteMessage.getData().get("videoID");
            Log.d("Hasosa", "videoID = " + videoID);
            intent = createDeepLinkIntent(AppAction.Type.VIDEO, videoID, null);
        } else if(type != null && type.equalsIgnoreCase(AppAction.PLAY_GAME)) {
            String gameID = remoteMessage.getData().get("gameID");
            // Boolean(String) is true only for "true" in any letter case, so a missing or other
            // value gives false.
            Boolean forceScaling = new Boolean(remoteMessage.getData().get("forceScaling"));
            Map<String, Object> params = new HashMap<>();
            params.put("forceScaling", forceScaling);
            Log.i("Hasosa", "gameID = " + gameID);
            Log.i("Hasosa", "forceScaling = " + forceScaling);
            intent = createDeepLinkIntent(AppAction.Type.GAME,
                    gameID, params);
        } else if(type != null && type.equalsIgnoreCase(AppAction.RATE_APP)) {
            Log.d("Hasosa", "In Push Notification, Rate App use case ...");
            intent = CommonUtil.LauncherUtil.getAppLaunchIntent(getPackageName());
        } else {
            intent = new Intent(this, ContentListActivity.class);
        }
        sendNotification(intent, messageBody, pushNotificationImage);
    }

    private void sendNotification(Intent intent, String messageBody, Bitmap pushNotificationImage) {
        // CLEAR_TOP clears activities above an existing instance of the target activity rather
        // than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With FLAG_ONE_SHOT the tap intent can be used once; request code 0 is shared by every
        // push.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = null;
        // Without an image, the body goes into expandable big text under the app name as title.
        // With an image, the body becomes the title and the picture is the expanded content.
        if(pushNotificationImage == null) {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_stat_android)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_stat_android)
                    .setContentTitle(messageBody)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(pushNotificationImage))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ID 0 is used for every push, so a new message replaces the previous push notification.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Returns an ACTION_VIEW intent whose data is a custom-scheme URI. For an action type with no
     * case, the intent has no data.
     */
    private Intent createDeepLinkIntent(AppAction.Type actionType, String contentID,
                                        Map<String, Object> extendedParams) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch(actionType) {
            case VIDEO:
                String videoDeepLinkUri = "hassasafunny://video?videoID=" + contentID;
                Uri videoDeepLinkUriObj = Uri.parse(videoDeepLinkUri);
                intent.setData(videoDeepLinkUriObj);
                break;
            case GAME:
                createGameIntent(contentID, extendedParams, intent);
                break;
            default:
                break;
        }

        return intent;
    }

    private void createGameIntent(String contentID,
                                  Map<String, Object> extendedParams, Intent intent) {
        Boolean forceScaling = false;
        if(extendedParams.get("forceScaling") != null){
            forceScaling = (Boolean)extendedParams.get("forceScaling");
        }
        String gameDeepLinkUri = "hassasafunny://game?gameID=" + contentID + "&forceScaling=" + forceScaling;
        Log.i("Hasosa","Deep Link URI for Game: " + gameDeepLinkUri);
        Uri gameDeepLinkUriObj = Uri.parse(gameDeepLinkUri);
        intent.setData(gameDeepLinkUriObj);
    }

    /**
     * Any exception, such as a malformed URL or an I/O failure, is printed, reported to
     * Crashlytics and returns null. decodeStream also returns null when the bytes are not a
     * decodable image.
     */
    private Bitmap getBitmapfromUrl(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The stream is closed and the connection released, also when decoding fails.
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            return null;
        }
    }

}
