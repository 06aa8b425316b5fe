/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config): values come
 * from the defaults given to setDefaults (the defaults XML resource, or a map). There is no config
 * server, so a fetch completes at once with the defaults as its values; activateFetched() makes
 * them active.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> fetched;
    private volatile Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /**
     * One instance for the default FirebaseApp.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.configSettings = settings;
    }

    public void setDefaults(int resourceId) {
        defaults = readDefaults(app.getApplicationContext(), resourceId);
    }

    /**
     * Replaces the defaults with the given values' String forms.
     */
    public void setDefaults(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), entry.getValue().toString());
        }
        this.defaults = values;
    }

    /**
     * In this stub cacheExpirationSeconds is only written to the log and every call copies the
     * defaults; the library's fetch reuses values it fetched less than that many seconds ago.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Log.i(TAG, "Fetching config (cache expiration " + cacheExpirationSeconds + " s, developer mode "
                + configSettings.isDeveloperModeEnabled() + "): " + defaults.size() + " values");
        fetched = new HashMap<>(defaults);
        TaskCompletionSource<Void> fetchResult = new TaskCompletionSource<>();
        fetchResult.setResult(null);
        return fetchResult.getTask();
    }

    /**
     * Returns false when there is nothing fetched that is not already active.
     */
    public boolean activateFetched() {
        Map<String, String> values = fetched;
        if (values == null) {
            return false;
        }
        active = values;
        fetched = null;
        return true;
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        return value != null && TRUE_PATTERN.matcher(value).matches();
    }

    public long getLong(String key) {
        String value = getValue(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = getValue(key);
        return value != null ? value : "";
    }

    private String getValue(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    /**
     * Reads <defaultsMap><entry><key>..</key><value>..</value></entry>...</defaultsMap>.
     */
    private static Map<String, String> readDefaults(Context context, int resourceId) {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Could not read the defaults XML resource", e);
        } finally {
            parser.close();
        }
        return values;
    }
}
