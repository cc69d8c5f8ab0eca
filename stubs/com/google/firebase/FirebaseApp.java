// Stand-in for com.google.firebase.FirebaseApp (firebase-common). The real package is not used:
// there are no Google services here. It only keeps the default app for the process.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app of the process, made by the first initializeApp call.
 */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Makes the default app on the first call; later calls return that same app.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context appContext = context.getApplicationContext();
            defaultApp = new FirebaseApp(appContext != null ? appContext : context);
        }
        return defaultApp;
    }
}
