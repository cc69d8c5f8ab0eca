package vn.renlerio.kidsonline.parent.fcm;

import android.app.NotificationChannel;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.Notification;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.di.component.DaggerActivityComponent;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.NotificationUtils;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

/**
 * Receives the school server's push messages. The data pairs of a message are a Notification
 * under its JSON keys (type, action, title, sub_title, class_id ...). Each one is stored, and shown
 * on the channel NotificationUtils picks; a DELETE action removes the stored and the shown one
 * instead. A class-info update also carries the class's fields and is passed to the open class
 * lists.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerActivityComponent.builder()
                .applicationComponent(((Application) getApplication()).getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            data.addProperty(entry.getKey(), entry.getValue());
        }
        Notification notification;
        try {
            notification = AppApi.gson.fromJson(data, Notification.class);
        } catch (JsonParseException e) {
            // A number key holding text that is not a number.
            LogUtils.e("Push message not readable", data, e);
            return;
        }

        // A message sent with a notification payload may leave the texts out of its data.
        RemoteMessage.Notification payload = remoteMessage.getNotification();
        if (payload != null) {
            if (TextUtils.isEmpty(notification.getTitle())) {
                notification.setTitle(payload.getTitle());
            }
            if (TextUtils.isEmpty(notification.getSubTitle())) {
                notification.setSubTitle(payload.getBody());
            }
        }
        // getId makes up a new random id on every call when the message has none, so it is fixed
        // once here: the stored row and the shown notification then share it.
        int id = notification.getId();
        notification.setId(id);
        Notification.Type type = notification.getType();

        if (type == Notification.Type.UPDATE_CLASS_INFO && notification.getClassId() != 0) {
            Class aClass = AppApi.gson.fromJson(data, Class.class);
            // "id" is the notification's own id; the class is the one under class_id.
            aClass.setId(notification.getClassId());
            postOnMainThread(new Events.OnUpdateClassInfo(aClass));
        }

        // storeNotifications also removes the stored one when the action is DELETE.
        dataManager.storeNotifications(Collections.singletonList(notification));

        if (notification.isDeleted()) {
            NotificationManagerCompat.from(this).cancel(id);
            postOnMainThread(new Events.OnNotificationDeleted(id));
        } else {
            show(id, notification);
        }
    }

    /**
     * Nothing is shown for a message with neither a title nor a text.
     */
    private void show(int id, Notification notification) {
        AppLanguage language = dataManager.getAppLanguage();
        String title = notification.getTitle(language);
        String text = notification.getSubTitle(language);
        if (TextUtils.isEmpty(text)) {
            text = notification.getMessage();
        }
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }

        // Channels exist from Android O on; below it the id is ignored.
        String channelId = NotificationUtils.DEFAULT_CHANNEL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationUtils.getNotificationChannel(this, notification);
            if (channel != null) {
                channelId = channel.getId();
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(NotificationUtils.getPendingIntent(this, notification))
                .setAutoCancel(true);
        NotificationManagerCompat.from(this).notify(id, builder.build());
    }

    /**
     * Receivers of these events update views, and a real push arrives on a worker thread.
     */
    private static void postOnMainThread(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EventBus.getDefault().post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(event));
        }
    }

    /**
     * The token is read again through FirebaseUtils.getDeviceId whenever it is sent (login,
     * logout, attendance posts); the server has no call to update it in between.
     */
    @Override
    public void onNewToken(String token) {
        LogUtils.d("New push token", token);
    }
}
