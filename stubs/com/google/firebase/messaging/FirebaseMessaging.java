// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging). The real
// package is not used: there is no push server here. The registration token is made once per
// process from a random UUID.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Hands out this device's push registration token.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * Stays the same for the whole process, as a real token does until it is rotated.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * An already completed task, so getResult() can be read at once.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
