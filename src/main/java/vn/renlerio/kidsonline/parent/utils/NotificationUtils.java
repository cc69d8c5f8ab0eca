/*
 * Builds Android notification channels and the intents that notifications open, and tracks one
 * notification so it can later be removed from Realm. getNotificationChannel gets a display name
 * from getChannelName, which is empty for every type, so DEFAULT_CHANNEL is used. It creates the
 * channel through createNotificationChanel with the id from getChannelId, then reads the channel
 * back from the system by DEFAULT_CHANNEL. getPendingIntent wraps getTargetIntent, which always
 * opens HomeAttendanceActivity and adds popup extras when there are any. NotificationHandler keeps
 * a static notification set by attach; deleteIfInHandle uses it to delete the stored record and
 * post a deletion event.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.Notification;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;

public class NotificationUtils {
    public static final String DEFAULT_CHANNEL = "KidsOnline";

    /**
     * Channel id that createNotificationChanel sets up silently, with no vibration and no sound.
     */
    public static final String UPLOAD_IMAGE_CHANNEL = "KidsOnline Upload";
    public static final String DOWNLOAD_IMAGE_CHANNEL = "DownloadImage";
    public static final String POST_CHANNEL = "Post";
    public static final String ATTENDANCE_CHANNEL = "Attendance";
    public static final String ACTIVITY_CHANNEL = "Activity";
    public static final String BUS_CHANNEL = "Bus";

    /**
     * Creates the channel on every call, then returns the one registered under DEFAULT_CHANNEL.
     * That is also the id getChannelId passes to the creation step, so the returned channel is the
     * one just set up.
     */
    public static NotificationChannel getNotificationChannel(Context context, Notification notification) {
        String channelName = getChannelName(context, notification);

        createNotificationChanel(context,
                TextUtils.isEmpty(channelName) ? DEFAULT_CHANNEL : channelName,
                "KidsOnline notification", getChannelId(notification));

        if (!TextUtils.isEmpty(DEFAULT_CHANNEL)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                return notificationManager.getNotificationChannel(DEFAULT_CHANNEL);
            }
        }
        return null;
    }

    /**
     * Check If notification channel is enabled
     *
     * @param context   Context
     * @param channelId channelId
     * @return true if notifications are enabled
     */
    public static boolean isNotificationChannelEnabled(final Context context, final String channelId) {
        // From O onward the check is per channel: a missing channel, or one the user set to
        // IMPORTANCE_NONE, counts as disabled. Below O only the app-wide notification switch can
        // be checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) {
                return false;
            }
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != manager) {
                final NotificationChannel channel = manager.getNotificationChannel(channelId);
                return null != channel && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
            return false;
        } else {
            final NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
            return managerCompat.areNotificationsEnabled();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChanel(Context context, String groupId, String description, String id) {
        if (context == null) {
            return;
        }

        // Channels exist only from Android O, so on older versions there is nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // groupId becomes the channel name the user sees and id becomes the system key. Creating a
        // channel whose id already exists updates only its name and description; its sound,
        // vibration and importance stay as they were.
        NotificationChannel mChannel = new NotificationChannel(id, groupId, NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        if (!id.equals(UPLOAD_IMAGE_CHANNEL)) {
            mChannel.enableVibration(true);
            // The pattern reads as a 0 ms delay, 300 ms of vibration, a 100 ms pause, then another
            // 300 ms of vibration.
            mChannel.setVibrationPattern(new long[]{0, 300, 100, 300});
            mChannel.setShowBadge(true);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mChannel.setSound(alarmSound, audioAttributes);
        } else {
            // The upload channel stays quiet, with vibration and sound both turned off.
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
        }

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Every type falls through to the default branch, so the name is always empty and
     * getNotificationChannel substitutes DEFAULT_CHANNEL.
     */
    public static String getChannelName(Context context, Notification notification) {
        String channelName;
        switch (notification.getType()) {
            case UNDEFINED:
            default:
                channelName = "";
                break;
        }
        return channelName;
    }


    /**
     * Builds the pending intent for a notification
     *
     * @param notification notification
     * @return pending intent
     */
    public static PendingIntent getPendingIntent(Context context, Notification notification) {
        if (context == null) return null;

        Intent intent = getTargetIntent(context, notification);
        if (intent == null) {
            return null;
        }

        // A random request code usually keeps each PendingIntent distinct, so a new notification
        // does not reuse or overwrite another notification's extras.
        return PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE | 1);
    }

    /**
     * Builds the intent opened by a notification
     *
     * @param context      context
     * @param notification notification
     * @return intent
     */

    public static Intent getTargetIntent(Context context, Notification notification) {
        Intent intent = new Intent(context, HomeAttendanceActivity.class);
        switch (notification.getType()) {
            case UNDEFINED:
            default:
                break;
        }

        intent = new Intent(context, HomeAttendanceActivity.class);
        // Popup extras are added only when the popup content is non-empty, and the title is sent
        // with it so the activity can show both.
        if (!TextUtils.isEmpty(notification.getPopupContent())) {
            intent.putExtra("notificationPopupContent", notification.getPopupContent());
            intent.putExtra("notificationTitle", notification.getTitle());
        }
        return intent;
    }

    private static String getChannelId(Notification notification) {
        // If you want every internal application thing which uses notification to have different channel,
        // assign it to different id here
        return DEFAULT_CHANNEL;
    }

    public static class NotificationHandler {
        /**
         * Shared static slot that holds the last attached notification; attach replaces it and
         * nothing here clears it.
         */
        private static Notification notificationInHandler;

        public static void attach(Notification notification) {
            notificationInHandler = notification;
        }

        /**
         * If the held notification's type is among types, this deletes its Realm record by id and
         * posts OnNotificationDeleted. The event is posted even when no local record is found, and
         * the break limits each call to one event. deleteFromRealm requires the caller to be
         * inside a Realm write transaction.
         */
        public static void deleteIfInHandle(Realm realm, Notification.Type... types) {
            if (notificationInHandler != null) {
                for (Notification.Type type : types) {
                    if (type.equals(notificationInHandler.getType())) {
                        Notification notification = realm.where(Notification.class).equalTo("id", notificationInHandler.getId()).findFirst();
                        if (notification != null) {
                            notification.deleteFromRealm();
                        }
                        EventBus.getDefault().post(new Events.OnNotificationDeleted(notificationInHandler.getId()));
                        break;
                    }
                }
            }
        }
    }
}
