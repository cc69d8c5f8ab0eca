// Stand-in for Firebase's push servers (no class of firebase-messaging): there is no push server
// here. It delivers a message to an app on this device as Android does, by starting the service
// that the app's manifest declares for the action MESSAGING_EVENT, with the message's pairs as the
// Intent's extras (read back by RemoteMessage).
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;
import java.util.Map;

/**
 * Sends one message to the app of the given context.
 */
public class MessageSender {

    /**
     * The action of the intent filter that the app's messaging service declares.
     */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /**
     * Starts the app's messaging service with the message. Returns the service started, or null
     * when the app declares none: the message is then dropped, as Firebase drops it.
     */
    public static ComponentName send(Context context, Map<String, String> message) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return null;
        }
        ServiceInfo service = services.get(0).serviceInfo;
        intent.setClassName(service.packageName, service.name);
        for (Map.Entry<String, String> pair : message.entrySet()) {
            intent.putExtra(pair.getKey(), pair.getValue());
        }
        return context.startService(intent);
    }
}
