/*
 * Walks a teacher through arrival attendance with face recognition switched off on the server. The
 * steps are logging in, opening the first home module, filtering the class picker down to one
 * class, then filtering that class's students and tapping one. Robolectric only records started
 * activities, so each screen is built by hand from the intent the previous one started. The test
 * checks the names shown at each step, the switch to a grid, the extras handed to the check-in
 * screen, and that no sticky click event outlives the student screen. A second test opens the
 * class picker with no extras and expects three classes.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceActivity;

@RunWith(RobolectricTestRunner.class)
public class StudentsAttendanceActivityTest {

    @Test
    public void withoutFacesCheckInPicksASearchedClassThenASearchedStudent() {
        // The server setting is changed inside try, so the finally below turns face recognition
        // back on even when an assertion fails.
        SchoolServer server = AppTestSupport.useServer();
        server.setUseFaceRecognition(false);
        try {
            HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
            RecyclerView modules = home.findViewById(R.id.rv_modules);
            AppTestSupport.waitUntil(() -> modules.getVisibility() == View.VISIBLE);
            AppTestSupport.row(modules, 0).performClick();
            // getNextStartedActivity takes the intent the module row started off the recorded
            // queue, and buildActivity replays it into a new class picker.
            ClassesAttendanceActivity classPicker = Robolectric.buildActivity(ClassesAttendanceActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView classes = classPicker.findViewById(R.id.rv_classes);
            AppTestSupport.waitUntil(() -> classes.getAdapter() != null);
            assertEquals(Arrays.asList("Lớp Mầm 1", "Lớp Chồi 2", "Lớp Lá 3"), AppTestSupport.shownTexts(classes, R.id.tv_title));
            EditText classQuery = classPicker.findViewById(R.id.search_bar_text);
            classQuery.setText("lá");
            // The lower-case query still matches the one class whose name starts with a capital,
            // so the filter ignores case.
            AppTestSupport.waitUntil(() -> classes.getAdapter().getItemCount() == 1);
            assertEquals(Collections.singletonList("Lớp Lá 3"), AppTestSupport.shownTexts(classes, R.id.tv_title));

            AppTestSupport.row(classes, 0).performClick();
            // The class picker's intent is read through home's shadow, as are the later intents in
            // this test.
            ActivityController<StudentsAttendanceActivity> screen = Robolectric.buildActivity(StudentsAttendanceActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup();
            // recreate replaces the activity as a configuration change would; the assertions below
            // run on the new instance, so the chosen class and the loaded list must survive it.
            StudentsAttendanceActivity students = screen.recreate().get();
            RecyclerView list = students.findViewById(R.id.rv_classes);
            AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals(students.getString(R.string.attendance_come_of_class, "Lớp Lá 3"),
                    ((TextView) students.findViewById(R.id.tv_toolbar_title)).getText().toString());
            assertEquals(Arrays.asList("Đỗ Bảo Ngọc", "Ngô Nhật Minh", "Dương Phương Linh", "Lý Hoàng Nam"),
                    AppTestSupport.shownTexts(list, R.id.tv_title));
            students.findViewById(R.id.sw_mode).performClick();
            assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
            EditText query = students.findViewById(R.id.search_bar_text);
            // A query that matches no one empties the list first, so the later count of one shows
            // the list was filtered again rather than left over.
            query.setText("qqq");
            AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
            query.setText("linh");
            AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
            assertEquals(Collections.singletonList("Dương Phương Linh"), AppTestSupport.shownTexts(list, R.id.tv_title));

            // The click goes to the row's title view, and the started intent must carry the
            // attendance type, the student id and the class id the test expects for that row.
            AppTestSupport.row(list, 0).findViewById(R.id.tv_title).performClick();
            Intent checkIn = shadowOf(home).getNextStartedActivity();
            assertEquals(AttendanceNotDetectWithFaceActivity.class.getName(), checkIn.getComponent().getClassName());
            assertEquals(AttendanceType.COME, checkIn.getSerializableExtra("attendanceType"));
            assertEquals(303, checkIn.getIntExtra("studentId", 0));
            assertEquals(30, checkIn.getIntExtra("classId", 0));
            screen.get().finish();
            // Once the screen is destroyed, no sticky click event may remain on the default
            // EventBus, where a subscriber registering later would still receive it.
            screen.pause().stop().destroy();
            assertNull(EventBus.getDefault().getStickyEvent(Events.OnStudentAttendanceClickListener.class));
        } finally {
            server.setUseFaceRecognition(true);
        }
    }

    @Test
    public void classPickerOpenedWithoutExtrasListsTheClasses() {
        AppTestSupport.logIn("teacher", "123456");
        // Built without an intent, the picker must still load the logged-in teacher's classes.
        ClassesAttendanceActivity classPicker = Robolectric.buildActivity(ClassesAttendanceActivity.class).setup().get();
        RecyclerView classes = classPicker.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3);
    }
}
