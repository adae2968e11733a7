// Stand-in for Firebase FirebaseApp (not served here): only the members this app calls.
package com.google.firebase;

import android.content.Context;

/** The default app, one per application. */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * Never null here, while Firebase's returns null without default options.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        if (defaultApp == null || defaultApp.context != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }
}
