/*
 * Pushes two data messages through MessageSender and runs the messaging service that each one
 * starts. Action "0" must post a system notification on the default channel and also store a
 * record under the message id. A later action "2" with the same id must remove both of them. The
 * Application's DataManager is read directly, so the test can see what the service stored.
 */
package vn.renlerio.kidsonline.parent.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.MessageSender;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.utils.NotificationUtils;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Used by no other test: the Realm stand-in keeps its data for the whole test run.
     */
    private static final int ID = 1801;

    @Test
    public void pushIsShownAndStoredAndDeleteRemovesIt() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        DataManager dataManager = app.getComponent().getDataManager();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // These title and sub_title values are checked three times below: as the notification's
        // title, as its text and as the stored record's sub-title.
        deliver(app, Map.of("id", String.valueOf(ID), "action", "0",
                "title", "Lớp Mầm 1", "sub_title", "Bé An đã đến lớp"));

        Notification shown = notifications.getNotification(ID);
        assertNotNull(shown);
        assertEquals(NotificationUtils.DEFAULT_CHANNEL, shown.getChannelId());
        assertEquals("Lớp Mầm 1", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bé An đã đến lớp", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The record is looked up by ID, the same number that was sent as the message's id string.
        assertEquals("Bé An đã đến lớp", dataManager.getNotification(ID).getSubTitle());

        // The delete message carries only the id and the action, with no title or sub-title.
        deliver(app, Map.of("id", String.valueOf(ID), "action", "2"));

        // After this single delete command, both the stored record and the posted notification
        // must be gone.
        assertNull(dataManager.getNotification(ID));
        assertNull(notifications.getNotification(ID));
    }

    /**
     * Sends through the stand-in sender, then runs the service it started as Android would.
     */
    private static void deliver(Application app, Map<String, String> message) {
        MessageSender.send(app, message);
        // MessageSender leaves a service start recorded on the application's shadow. Taking the
        // next one consumes it, so the second delivery sees only its own start.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        // Runs the service's lifecycle once for this intent: create, then one start command with
        // flags 0 and start id 1, then destroy.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1).destroy();
    }
}
