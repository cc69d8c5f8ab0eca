/*
 * One Robolectric test walks a teacher from home through the class list to a class's students and
 * on to a guardian call. Class and student searches filter the list without regard to case. The
 * picked class goes back through home, which opens StudentListActivity. From there the test opens
 * a student's detail dialog and a call dialog, whose row dials the phone the server stores for
 * that guardian.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog;

@RunWith(RobolectricTestRunner.class)
public class StudentListActivityTest {

    @Test
    public void classListLeadsToSearchableStudentsTheirDetailAndAGuardianCall() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        RecyclerView modules = home.findViewById(R.id.rv_modules);
        // The module grid is used only once it is visible; row 4 opens the class list.
        AppTestSupport.waitUntil(() -> modules.getVisibility() == View.VISIBLE);
        AppTestSupport.row(modules, 4).performClick();
        ClassListActivity classList = Robolectric.buildActivity(ClassListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView classes = classList.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> classes.getAdapter() != null);
        assertEquals(Arrays.asList("Lớp Mầm 1", "Lớp Chồi 2", "Lớp Lá 3"), AppTestSupport.shownTexts(classes, R.id.tv_title));
        EditText classQuery = classList.findViewById(R.id.search_bar_text);
        // The lower-case "chồi" matches "Lớp Chồi 2"; "zzz" matches nothing, and an empty query
        // brings back all three classes.
        classQuery.setText("chồi");
        AppTestSupport.waitUntil(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Lớp Chồi 2"), AppTestSupport.shownTexts(classes, R.id.tv_title));
        classQuery.setText("zzz");
        AppTestSupport.waitUntil(() -> classes.getAdapter().getItemCount() == 0);
        classQuery.setText("");
        AppTestSupport.waitUntil(() -> classes.getAdapter().getItemCount() == 3);

        // The picked class reaches home, which opens that class's students.
        AppTestSupport.row(classes, 1).performClick();
        Intent studentsIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(StudentListActivity.class.getName(), studentsIntent.getComponent().getClassName());
        StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class, studentsIntent).setup().get();
        // The student list reuses the rv_classes id for its RecyclerView.
        RecyclerView list = students.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("Lớp Chồi 2", ((TextView) students.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(Arrays.asList("Hoàng Ngọc Hân", "Vũ Quang Huy", "Đặng Thu Hà", "Bùi Tuấn Khang"),
                AppTestSupport.shownTexts(list, R.id.tv_title));
        // Toggling sw_mode switches the list to a GridLayoutManager.
        students.findViewById(R.id.sw_mode).performClick();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        EditText query = students.findViewById(R.id.search_bar_text);
        query.setText("xyz");
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        query.setText("huy");
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Vũ Quang Huy"), AppTestSupport.shownTexts(list, R.id.tv_title));

        FragmentManager fragments = students.getSupportFragmentManager();
        // A tap on the name opens StudentDetailDialog under its TAG; dismissing it frees the list
        // for the call button.
        AppTestSupport.row(list, 0).findViewById(R.id.tv_title).performClick();
        AppTestSupport.waitUntil(() -> fragments.findFragmentByTag(StudentDetailDialog.TAG) != null);
        StudentDetailDialog detail = (StudentDetailDialog) fragments.findFragmentByTag(StudentDetailDialog.TAG);
        assertEquals("Vũ Quang Huy", ((TextView) detail.requireDialog().findViewById(R.id.tv_name)).getText().toString());
        detail.dismiss();

        // CALL_PHONE is granted first, since a direct ACTION_CALL needs that permission.
        shadowOf(students.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppTestSupport.row(list, 0).findViewById(R.id.call_phone_csl).performClick();
        AppTestSupport.waitUntil(() -> fragments.findFragmentByTag(ParentCallDialog.class.getName()) != null);
        ParentCallDialog call = (ParentCallDialog) fragments.findFragmentByTag(ParentCallDialog.class.getName());
        RecyclerView contacts = call.requireDialog().findViewById(R.id.contacts_rcv);
        // The contacts come in two sections, parent and transporter, each with a header row
        // followed by the same two guardians. Row 2 is therefore the mother in the parent section.
        assertEquals(Arrays.asList(students.getString(R.string.parent), "Vũ Quốc Toàn (Bố)", "Lê Thu Hằng (Mẹ)",
                        students.getString(R.string.transporter), "Vũ Quốc Toàn (Bố)", "Lê Thu Hằng (Mẹ)"),
                AppTestSupport.shownTexts(contacts, R.id.name_tv));
        AppTestSupport.row(contacts, 2).performClick();
        Intent dial = shadowOf(students).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The expected number is read from the server's data for student 202, second guardian, so
        // the check follows the seeded phone.
        String motherPhone = AppTestSupport.useServer().student(202).getAsJsonArray("guardians")
                .get(1).getAsJsonObject().get("phone").getAsString();
        assertEquals("tel:" + motherPhone, dial.getDataString());
    }
}
