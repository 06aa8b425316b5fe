/*
 * Works out which external action, if any, launched the host activity. A data URI on the intent is
 * handed to DeepLinkManager. With no URI, the intent extras are read as a push payload, whose type
 * string picks a video, game or rate-app action. Either path returns null when nothing usable is
 * found. The activity's current intent is read on every call.
 */
package com.fenlanix.media.videoplatform.usecase.common.external;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import static com.fenlanix.media.videoplatform.usecase.common.CommonUtil.APP_TAG;

public class ExternalActionManager {
    /**
     * Extra key that GameUtil.launchGame sets on the game intent.
     */
    public static String LAUNCHED_FROM_EXTERNAL_ACTION = "launchedFromExternalAction";

    private Activity activity;

    public ExternalActionManager(Activity activity) {
        this.activity = activity;
    }

    public AppActionData retrieveActionData() {
        AppActionData actionData;
        Intent intent = activity.getIntent();
        Uri data = intent.getData();

        Log.d(APP_TAG, "Checking Deep linking ...");

        // Deep links take precedence: extras are read only when the intent has no data URI.
        if (data == null) {
            actionData = retrieveAppActionDataFromPushNotification();

            if (actionData == null) {
                Log.d(APP_TAG, "NO Deep linking ...");
            } else {
                Log.d(APP_TAG, "In Deep linking from push notification ...");
            }
        } else {
            Log.d(APP_TAG, "In Deep linking from link ...");

            actionData = DeepLinkManager.retrieveAppActionDataFromDeepLink(activity);
        }
        return actionData;
    }

    private AppActionData retrieveAppActionDataFromPushNotification() {
        AppActionData toReturn;
        Bundle extras = activity.getIntent().getExtras();

        // A plain launch carries no extras
        if (extras == null) {
            return null;
        }

        // Extras are cast to String, so type, videoID, gameID and forceScaling are expected as
        // string values.
        String type = (String) extras.get("type");

        // Matching ignores case, so a type of "PLAYVIDEO" selects the video branch.
        if (type != null && type.equalsIgnoreCase(AppAction.PLAY_VIDEO)) {
            String videoID = (String) extras.get("videoID");

            if (videoID != null) {
                toReturn = new AppActionData(AppAction.Type.VIDEO, videoID, null);
            } else {
                toReturn = null;
            }
        } else if (type != null && type.equalsIgnoreCase(AppAction.PLAY_GAME)) {
            // new Boolean(String) is true only for "true" in any case; a missing value gives
            // false.
            Boolean forceScaling = new Boolean((String) extras.get("forceScaling"));

            String gameID = (String) extras.get("gameID");

            Map<String, Object> params = new HashMap<>();
            params.put("forceScaling", forceScaling);

            // A game push without a gameID yields null, even though params were built.
            if (gameID != null) {
                toReturn = new AppActionData(AppAction.Type.GAME, gameID, params);
            } else {
                toReturn = null;
            }
        } else if (type != null && type.equalsIgnoreCase(AppAction.RATE_APP)) {
            toReturn = new AppActionData(AppAction.Type.RATE_APP);
        } else {
            // An unknown or missing type means no action.
            toReturn = null;
        }

        return toReturn;
    }

}
