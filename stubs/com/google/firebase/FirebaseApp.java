/*
 * Stand-in for com.google.firebase.FirebaseApp (firebase-common): holds the application context
 * the other Firebase stand-ins work with. FirebaseInitProvider initializes it at process start;
 * an application may call initializeApp(Context) itself.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Returns the default app, creating it for this context's application. A process has one
     * application, so a second call with it returns the same app; a new application gets a new app.
     */
    public static FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        synchronized (LOCK) {
            if (defaultApp == null || defaultApp.applicationContext != applicationContext) {
                defaultApp = new FirebaseApp(applicationContext);
            }
            return defaultApp;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
