package vn.renlerio.thermometer.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.Set;

import vn.renlerio.anhtt.R;

/**
 * Status notifications of the thermometer module on one low-importance channel. Their actions are
 * broadcasts ("es.dmoral.toasty.Connect", "...Disconnect", "...Rename") with the extras
 * "deviceId" and "deviceName", which OMTThermometer's receiver handles.
 */
public class ThermoNotificationUtils {

    /**
     * The "not connected" notice. USB devices use 2 and Bluetooth devices their id's hash.
     */
    static final int NOT_CONNECTED_ID = 1;
    static final String CHANNEL_ID = "thermometer";

    /**
     * Ids posted by this class, so cancelNotification clears only the module's notifications and
     * leaves the app's other ones alone.
     */
    private static final Set<Integer> postedIds = new HashSet<>();

    /**
     * Posts or replaces notification id. A device notification also clears the "not connected"
     * notice, which is then out of date.
     */
    public static void notify(Context context, int id, String title, String content,
                              NotificationCompat.Action... actions) {
        if (id != NOT_CONNECTED_ID) cancel(NOT_CONNECTED_ID);
        NotificationUtils.ChannelConfig channel = new NotificationUtils.ChannelConfig(
                CHANNEL_ID, context.getString(R.string.lib_name), NotificationUtils.IMPORTANCE_LOW);
        NotificationUtils.notify(id, channel, builder -> {
            builder.setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true);
            for (NotificationCompat.Action action : actions) {
                builder.addAction(action);
            }
        });
        synchronized (postedIds) {
            postedIds.add(id);
        }
    }

    /**
     * Tells the user no thermometer is connected, with a Connect action that starts the device
     * search again.
     */
    public static void notifyNotConnected(Context context) {
        notify(context, NOT_CONNECTED_ID,
                context.getString(R.string.lib_name),
                context.getString(R.string.not_connected),
                getNotificationAction(context, "es.dmoral.toasty.Connect",
                        context.getString(R.string.connect), "", ""));
    }

    public static NotificationCompat.Action getDisconnectAction(Context context, String deviceId, String deviceName) {
        return getNotificationAction(context, "es.dmoral.toasty.Disconnect",
                context.getString(R.string.disconnect), deviceId, deviceName);
    }

    /**
     * A button that broadcasts action to this app with the device's id and name. The request
     * code is per action and device, so two devices' buttons don't overwrite each other's extras.
     */
    public static NotificationCompat.Action getNotificationAction(Context context, String action, String title,
                                                                  String deviceId, String deviceName) {
        Intent intent = new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra("deviceId", deviceId)
                .putExtra("deviceName", deviceName);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                (action + deviceId).hashCode(), intent, flags);
        return new NotificationCompat.Action(0, title, pendingIntent);
    }

    /**
     * Removes every notification this class posted: device ones and the "not connected" notice.
     */
    public static void cancelNotification() {
        synchronized (postedIds) {
            for (int id : postedIds) {
                NotificationUtils.cancel(id);
            }
            postedIds.clear();
        }
    }

    private static void cancel(int id) {
        synchronized (postedIds) {
            if (postedIds.remove(id)) NotificationUtils.cancel(id);
        }
    }

    /**
     * Collapses the notification shade after an action was tapped. Android 12 (S) and later refuse
     * the broadcast to ordinary apps, so there it does nothing.
     */
    public static void closeNotificationPanel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return;
        try {
            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } catch (SecurityException ignored) {
        }
    }
}
