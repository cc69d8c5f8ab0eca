/*
 * Takes arrivals through the screens a teacher taps, then checks both what the school server
 * stored and what the result screen shows. Screens opened here go through start, which resolves
 * the intent and keeps its controller, newest first, so closeScreens can destroy them all after
 * the test. row scrolls a list one position at a time until some row shows the wanted text; steps
 * wait on it because lists fill after loads. The camera activity returns the JPEG written by
 * picture, whose path sits in a system property that closeScreens puts back as it was.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import camerastub.ImageCaptureActivity;
import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.PagerAdapter;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;

/**
 * Arrivals taken without face detection and the result screen, run from the home screen's modules
 * against the stand-in school server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AttendanceResultActivityTest {

    /**
     * Attendance types passed to server.attendance; the first test also reads 1 back from a stored
     * record's type field.
     */
    private static final int COME = 1, LEAVE = 2;

    /**
     * started.add(0, ...) keeps the newest first, so closeScreens destroys screens in the reverse
     * order of their start.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Read when the test instance is built, before any test changes it, so closeScreens can
     * restore it.
     */
    private final String cameraPicture = System.getProperty(ImageCaptureActivity.PICTURE_PROPERTY);

    /**
     * Two students of one class get an arrival with a photo; the result screen is then checked for
     * today and for the day before.
     */
    @Test
    public void arrivalsTakenWithoutFaceDetectionShowForThatDayOnly() throws Exception {
        SchoolServer server = AppTestSupport.useServer();
        server.setUseFaceRecognition(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        // Set before login so every camera started below returns this picture.
        System.setProperty(ImageCaptureActivity.PICTURE_PROPERTY, picture().getPath());
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");

        Activity students = openClass(home, R.string.attendance_come, "Lớp Mầm 1");
        takeArrival(home, students, "Nguyễn Minh Anh");
        takeArrival(home, students, "Trần Gia Bảo");
        // Taken after both arrivals so it falls on the same day as their records.
        long now = System.currentTimeMillis() / 1000;
        JsonObject first = server.attendance(101, now, COME);
        assertEquals(1, first.get("type").getAsInt());
        // An image_path under uploads/ shows the photo was uploaded and linked to the record.
        assertTrue(first.getAsJsonObject("image").get("image_path").getAsString().startsWith("uploads/"));
        assertNotNull(server.attendance(102, now, COME).getAsJsonObject("image"));
        // Student 103 was never picked, so there is no arrival record at all.
        assertNull(server.attendance(103, now, COME));

        AttendanceResultActivity result = (AttendanceResultActivity) openClass(home, R.string.attendance_result, "Lớp Mầm 1");
        RecyclerView rows = page(result, 0).findViewById(R.id.recyclerView);
        // Waiting for the second student's row means the list has loaded both arrivals.
        AppTestSupport.waitUntil(() -> row(rows, "Trần Gia Bảo") != null);
        View anh = row(rows, "Nguyễn Minh Anh");
        assertEquals(View.VISIBLE, anh.findViewById(R.id.iv_image_took).getVisibility());
        // The row shows the record's time string as the server returned it.
        assertEquals(first.get("time").getAsString(), text(anh, R.id.tv_took_time));
        assertEquals(View.GONE, row(rows, "Lê Khánh Chi").findViewById(R.id.iv_image_took).getVisibility());
        RecyclerView summary = page(result, 0).findViewById(R.id.view_attendance_info);
        // The first summary cell reads 2/4 after two arrivals.
        assertEquals("2/4", text(summary.getChildAt(0), R.id.tv_count));

        // The second photo is deleted from the arrival tab.
        row(rows, "Trần Gia Bảo").findViewById(R.id.iv_delete).performClick();
        // Presses the positive button of the alert the delete opens.
        confirm();
        AppTestSupport.waitUntil(() -> row(rows, "Trần Gia Bảo").findViewById(R.id.iv_image_took).getVisibility() == View.GONE);
        // The arrival record stays; only its image field is gone.
        assertNull(server.attendance(102, now, COME).get("image"));

        // The day before shows no arrivals.
        result.findViewById(R.id.tv_date_picker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The max date is no later than now, so no future day can be picked.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        DateTime yesterday = new DateTime().minusDays(1);
        // DatePickerDialog months are zero-based and Joda's one-based, hence the minus one.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthOfYear() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the reload the date change posts before the page is read again.
        shadowOf(Looper.getMainLooper()).idle();
        View before = page(result, 0);
        RecyclerView beforeRows = before.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> row(beforeRows, "Nguyễn Minh Anh") != null);
        assertEquals(View.GONE, row(beforeRows, "Nguyễn Minh Anh").findViewById(R.id.iv_image_took).getVisibility());
        assertEquals(result.getString(R.string.not_attendance_yet), text(before, R.id.tv_attendance_by));
    }

    /**
     * Accepts one arrival on the arrival tab, then records a leave time and a pick-up person on
     * the leave tab, and checks both saves on the server.
     */
    @Test
    public void resultScreenAcceptsArrivalAndRecordsLeaveTimeAndPickUp() {
        SchoolServer server = AppTestSupport.useServer();
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        AttendanceResultActivity result = (AttendanceResultActivity) openClass(home, R.string.attendance_result, "Lớp Chồi 2");
        View come = page(result, 0);
        RecyclerView rows = come.findViewById(R.id.recyclerView);
        RecyclerView leaveRows = page(result, 1).findViewById(R.id.recyclerView);
        // The leave adapter is captured only once it exists, so a later change of adapter shows
        // that the tab reloaded.
        AppTestSupport.waitUntil(() -> row(rows, "Hoàng Ngọc Hân") != null && leaveRows.getAdapter() != null);
        RecyclerView.Adapter<?> leavesBefore = leaveRows.getAdapter();

        // The search narrows the list to the matching name, written without accents.
        ((EditText) come.findViewById(R.id.search_bar_text)).setText("ngoc");
        // Exactly one item remains, the matching student.
        AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertNotNull(row(rows, "Hoàng Ngọc Hân"));

        // "Present", ticked twice, stays ticked; the arrival is accepted and saved.
        View han = row(rows, "Hoàng Ngọc Hân");
        RecyclerView statuses = han.findViewById(R.id.ll_checkbox);
        CheckBox present = statuses.getChildAt(0).findViewById(R.id.checkbox);
        present.performClick();
        present.performClick();
        assertTrue(present.isChecked());
        ((CheckBox) han.findViewById(R.id.btn_confirmed)).setChecked(true);
        come.findViewById(R.id.btn_update).performClick();
        confirm();
        // The leave tab reloads once the arrivals are saved.
        AppTestSupport.waitUntil(() -> leaveRows.getAdapter() != leavesBefore);
        long now = System.currentTimeMillis() / 1000;
        assertEquals(1, server.attendance(201, now, COME).get("is_confirmed").getAsInt());
        assertEquals(1, server.attendance(201, now, COME).get("type").getAsInt());

        // On the leave tab: the leave time and who picked the child up.
        TabLayout tabs = result.findViewById(R.id.tabLayout);
        // Clicking the tab's view, as a user would, moves the pager to the leave page.
        tabs.getTabAt(1).view.performClick();
        View leave = page(result, 1);
        row(leaveRows, "Hoàng Ngọc Hân").findViewById(R.id.tv_time_leave).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour hour, so the row shows 16:45 as written.
        time.updateTime(16, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("16:45", text(row(leaveRows, "Hoàng Ngọc Hân"), R.id.tv_time_leave));

        row(leaveRows, "Hoàng Ngọc Hân").findViewById(R.id.tv_transporter).performClick();
        // The pick-up list opens as its own activity; going through start means it is destroyed
        // after the test.
        Activity transporters = start(shadowOf(result).getNextStartedActivity());
        RecyclerView people = transporters.findViewById(R.id.rv_contact);
        AppTestSupport.waitUntil(() -> row(people, "Phạm Thị Mai") != null);
        row(people, "Phạm Thị Mai").performClick();
        // On this screen the view with this id closes the list once a person is picked; the test
        // expects it finishing right away.
        transporters.findViewById(R.id.tv_date_picker).performClick();
        assertTrue(transporters.isFinishing());
        assertEquals("Phạm Thị Mai", text(row(leaveRows, "Hoàng Ngọc Hân"), R.id.tv_transporter));

        leave.findViewById(R.id.btn_update).performClick();
        confirm();
        // The save may finish after the dialog closes, so the record is waited for.
        AppTestSupport.waitUntil(() -> server.attendance(201, now, LEAVE) != null);
        JsonObject left = server.attendance(201, now, LEAVE);
        assertEquals("16:45", left.get("time").getAsString());
        assertEquals(2012, left.get("transport_id").getAsInt());
        // Only the edited student gets a leave record.
        assertNull(server.attendance(202, now, LEAVE));
    }

    /** Clicks a home module, then the class; returns the screen the home screen opens for it. */
    private Activity openClass(HomeAttendanceActivity home, int module, String className) {
        RecyclerView modules = home.findViewById(R.id.rv_modules);
        // Module rows are found by their title text.
        AppTestSupport.waitUntil(() -> row(modules, home.getString(module)) != null);
        row(modules, home.getString(module)).performClick();
        // Robolectric queues started intents for the whole application, so Home's shadow also
        // yields the intent the class list starts.
        Activity classes = start(shadowOf(home).getNextStartedActivity());
        RecyclerView list = classes.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> row(list, className) != null);
        row(list, className).performClick();
        return start(shadowOf(home).getNextStartedActivity());
    }

    /** Picks the student, and the camera answers the screen with the picture. */
    private void takeArrival(HomeAttendanceActivity home, Activity students, String name) {
        RecyclerView list = students.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> row(list, name) != null);
        row(list, name).performClick();
        ComponentActivity screen = (ComponentActivity) start(shadowOf(home).getNextStartedActivity());
        // The screen asks for the camera as soon as it starts, so the request is already queued.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        Activity camera = start(capture.intent);
        // The screen asked through the Activity Result API, so the camera's result is dispatched
        // to its registry under the request code.
        screen.getActivityResultRegistry().dispatchResult(capture.requestCode,
                shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The screen finishing marks the arrival as done.
        AppTestSupport.waitUntil(screen::isFinishing);
    }

    /** Starts the activity the intent names, as Android would. */
    private Activity start(Intent intent) {
        assertNotNull(intent);
        try {
            // The component is resolved through the package manager, so the activity class need
            // not be named in the intent.
            ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(component.getClassName()).asSubclass(Activity.class), intent);
            started.add(0, controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test like an assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * Closes the screens this test opened, so none still listens for the next test's events, and
     * gives the school back its seeded setting and the camera its picture.
     */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> controller : started) {
            // Pausing and stopping before destroy takes each screen through its lifecycle in the
            // usual order.
            controller.pause().stop().destroy();
        }
        AppTestSupport.useServer().setUseFaceRecognition(true);
        if (cameraPicture == null) System.clearProperty(ImageCaptureActivity.PICTURE_PROPERTY);
        else System.setProperty(ImageCaptureActivity.PICTURE_PROPERTY, cameraPicture);
    }

    /** The view of the result screen's page: 0 arrivals, 1 leaves. */
    private static View page(AttendanceResultActivity result, int position) {
        ViewPager pager = result.findViewById(R.id.viewPager);
        // Each page is a fragment from the app's PagerAdapter; its view exists only once the pager
        // has created that page.
        return ((PagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static void confirm() {
        // Takes the latest dialog without waiting, so the alert must already be showing.
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(android.R.id.button1).performClick();
    }

    /** The list row showing this text, scrolled to, or null. */
    private static View row(RecyclerView list, String text) {
        // Each pass lays out pending changes, searches the attached children, then scrolls one
        // position further.
        for (int position = 0; ; position++) {
            // A pending layout or adapter update would leave stale children, so the list is
            // measured and laid out at its current size first.
            if (list.isLayoutRequested() || list.hasPendingAdapterUpdates()) {
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
            }
            // No adapter, or every position already tried, means the text is absent: with 3 items,
            // positions 0 to 2 are scrolled to and the check at 3 returns null.
            if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) return null;
            list.scrollToPosition(position);
        }
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly;
     * contentEquals also compares styled text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static File picture() throws Exception {
        // A solid-colour 640x480 JPEG in a temp file that is deleted when the JVM exits.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(90, 140, 200));
        File file = File.createTempFile("camera", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
