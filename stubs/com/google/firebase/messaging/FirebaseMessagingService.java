// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging). The real
// package is not used: there is no push server here. A stand-in sender delivers a message by
// starting the service with an Intent whose extras are the message (RemoteMessage keys), or hands
// over the token with the action ACTION_NEW_TOKEN.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Base of the app's push service: turns each start Intent into one onMessageReceived or
 * onNewToken call, on the main thread.
 */
public abstract class FirebaseMessagingService extends Service {

    /**
     * Start action that delivers the current token to onNewToken.
     */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /**
     * Called for each message a sender delivers.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Called with the registration token when a sender starts the service with ACTION_NEW_TOKEN.
     */
    public void onNewToken(String token) {
    }

    /**
     * An Intent with ACTION_NEW_TOKEN calls onNewToken; any other Intent with extras becomes one
     * RemoteMessage. An Intent with neither does nothing.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(FirebaseMessaging.getInstance().getToken().getResult());
            } else {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    onMessageReceived(new RemoteMessage(extras));
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
