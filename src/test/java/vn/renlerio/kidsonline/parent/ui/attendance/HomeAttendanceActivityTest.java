/*
 * Logs in and checks the home screen. After sync, its module list is a single column at the
 * default size and two columns from 600dp wide. Each module row and drawer row must start the
 * expected screen or link, and the drawer's last row logs out and clears auto-login. A further
 * test stores an invalid token, after which the home screen finishes, returns to login and clears
 * the stored token. clickAndGetStarted pairs a row click with reading the next activity that home
 * started.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces.AttendanceWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity;
import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeAttendanceActivityTest {

    @Test
    public void syncedHomeRoutesEachModuleAndTheDrawerLogsOut() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456", true);
        DataManager dataManager = home.presenter.getDataManager();
        RecyclerView modules = home.findViewById(R.id.rv_modules);
        AppTestSupport.waitUntil(() -> modules.getVisibility() == View.VISIBLE);
        // The synced data holds twelve students, and at the default screen size the module list is
        // not a grid.
        assertEquals(12, dataManager.getStudents().size());
        assertFalse(modules.getLayoutManager() instanceof GridLayoutManager);

        // The toolbar's navigation icon opens the drawer; nothing draws here, so the test runs the
        // drawer's slide (computeScroll) itself.
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, and the navigation icon is one of
        // them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Each poll advances the drawer's slide with computeScroll until the start drawer reports
        // that it is open.
        AppTestSupport.waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        assertEquals("Trường Mầm non Hoa Sen", ((TextView) home.findViewById(R.id.tv_school_name)).getText().toString());
        // The account line is the account string, then ": ", then the user name.
        assertEquals(home.getString(R.string.account) + ": teacher", ((TextView) home.findViewById(R.id.tv_account)).getText().toString());

        // The seeded school checks in by face and has leave and temperature modules.
        AttendanceType[] byFace = {AttendanceType.COME, AttendanceType.LEAVE, AttendanceType.TEMPERATURE};
        // Rows 0 to 2 each start AttendanceWithFaceActivity, with an attendanceType extra equal to
        // byFace at the same index.
        for (int i = 0; i < byFace.length; i++) {
            Intent face = clickAndGetStarted(home, modules, i);
            assertEquals(AttendanceWithFaceActivity.class.getName(), face.getComponent().getClassName());
            assertEquals(byFace[i], face.getSerializableExtra("attendanceType"));
        }
        // Row 3 opens the per-class results with a title extra, and row 4 opens the class list.
        Intent result = clickAndGetStarted(home, modules, 3);
        assertEquals(ClassesAttendanceActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(home.getString(R.string.attendance_result_of_classes), result.getStringExtra("title"));
        assertEquals(ClassListActivity.class.getName(), clickAndGetStarted(home, modules, 4).getComponent().getClassName());

        RecyclerView nav = home.findViewById(R.id.rv_nav_modules);
        // Nav row 0 must start no activity.
        AppTestSupport.row(nav, 0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(EditAccountInfoActivity.class.getName(), clickAndGetStarted(home, nav, 1).getComponent().getClassName());
        Intent guide = clickAndGetStarted(home, nav, 2);
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals(AppTestSupport.useServer().baseUrl() + "about/user-guide", guide.getDataString());
        assertEquals(ChangePasswordActivity.class.getName(), clickAndGetStarted(home, nav, 3).getComponent().getClassName());
        // The logout row is taken as the last item, not at a fixed index.
        assertEquals(LoginActivity.class.getName(),
                clickAndGetStarted(home, nav, nav.getAdapter().getItemCount() - 1).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logging out also turns off auto-login in the data manager.
        assertFalse(dataManager.isAutoLogin());
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void screensFrom600dpShowModulesInTwoColumns() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        RecyclerView modules = home.findViewById(R.id.rv_modules);
        AppTestSupport.waitUntil(() -> modules.getVisibility() == View.VISIBLE);
        // From 600dp wide, the module list uses a GridLayoutManager with two spans.
        assertEquals(2, ((GridLayoutManager) modules.getLayoutManager()).getSpanCount());
    }

    private static Intent clickAndGetStarted(HomeAttendanceActivity home, RecyclerView list, int position) {
        AppTestSupport.row(list, position).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void refusedTokenSendsTheUserBackToLogin() {
        AppTestSupport.logIn("teacher", "123456");
        DataManager dataManager = ((Application) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        // Stores a token value that the server must refuse. configAuth then makes the API send it
        // along with the app language code.
        dataManager.storeAuth("bearernot-a-token");
        AppApi.configAuth(dataManager.getAuth(), dataManager.getAppLanguage().getCode());

        // A new home activity is built, so its startup requests carry the refused token.
        HomeAttendanceActivity home = Robolectric.buildActivity(HomeAttendanceActivity.class).setup().get();
        // waitUntil polls until the activity finishes in response to the refusal.
        AppTestSupport.waitUntil(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The stored auth is cleared to an empty string.
        assertEquals("", dataManager.getAuth());
    }
}
