/*
 * Returns the Firebase Cloud Messaging token as a device id, or logs the failure and returns an
 * empty string.
 */
package vn.renlerio.kidsonline.parent.utils;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseUtils {



    public static String getDeviceId() {
        try {
            return FirebaseMessaging.getInstance().getToken().getResult();
        } catch (Exception e) {
            LogUtils.e(e) ;
        }
        return "";
    }
}
