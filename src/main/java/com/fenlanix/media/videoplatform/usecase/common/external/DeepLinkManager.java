/*
 * Turns the launching intent's URI query into an AppActionData. A videoID gives a VIDEO action;
 * failing that, a gameID gives a GAME action with a forceScaling param; otherwise the result is
 * null. ExternalActionManager calls it only when the intent carries a data URI.
 */
package com.fenlanix.media.videoplatform.usecase.common.external;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import static com.fenlanix.media.videoplatform.usecase.common.CommonUtil.APP_TAG;

class DeepLinkManager {
    static AppActionData retrieveAppActionDataFromDeepLink(Activity activity) {
        AppActionData appActionData = null;
        Intent intent = activity.getIntent();
        Uri data = intent.getData();

        String videoID = getParam(data.toString(), "videoID");

        String gameID = getParam(data.toString(), "gameID");

        Log.i(APP_TAG, "In Deep linking videoID = " + videoID + ", Game ID = " + gameID);

        // videoID wins when both are present: ?videoID=v1&gameID=g1 yields VIDEO with id v1.
        if (videoID != null) {
            appActionData = new AppActionData(AppAction.Type.VIDEO, videoID, null);
        } else {
            if (gameID != null) {
                Map<String, Object> params = getGameExtendedParams(data);

                appActionData = new AppActionData(AppAction.Type.GAME, gameID, params);
            }
        }

        return appActionData;
    }

    private static Map<String, Object> getGameExtendedParams(Uri data) {
        Map<String, Object> params = new HashMap<>();

        String forceScalingStr = getParam(data.toString(), "forceScaling");
        // A missing value or anything other than "true" (case ignored) parses to false, so the key
        // is always in the map.
        params.put("forceScaling", Boolean.parseBoolean(forceScalingStr));

        return params;
    }

    private static String getParam(String url, String paramName) {
        // Reparses the string into a Uri on each call.
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(paramName);
    }

}
