/*
 * Robolectric tests of the login screen against the test school server. The seeded teacher logs in
 * and home shows the school's name. Empty fields get inline errors, and a wrong password gets an
 * alert and opens no new screen. A saved login and a picked language come back on the next start,
 * and a dead server address shows connect_error. AppTestSupport supplies the server and the logIn
 * helper.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.LocaleManager;
import android.os.LocaleList;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLException;

import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.prefs.preference.SharedPreferenceUtils;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;
import vn.renlerio.kidsonline.parent.utils.language.LanguageSpinner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void seededTeacherLogsInAndHomeShowsTheSchool() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        TextView schoolName = home.findViewById(R.id.tv_school_name);
        AppTestSupport.waitUntil(() -> schoolName.getText().length() > 0);
        assertEquals("Trường Mầm non Hoa Sen", schoolName.getText().toString());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        AppTestSupport.useServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Choosing the global region stores userVN as false in the root preferences, as checked
        // just below.
        ShadowDialog.getLatestDialog().findViewById(R.id.ctl_global).performClick();
        // The tutorial intent is taken off the queue here, so the assertNull at the end sees only
        // what the login click started.
        shadowOf(login).getNextStartedActivity(); // the first run's tutorial
        assertFalse(SharedPreferenceUtils.getRootPref(login).getBoolean("userVN", true));
        EditText username = login.findViewById(R.id.edt_username);
        EditText password = login.findViewById(R.id.edt_password);

        login.findViewById(R.id.btn_login).performClick();
        // The username error comes first; the password error shows only once a username is filled
        // in.
        AppTestSupport.waitUntil(() -> username.getError() != null);
        assertEquals(login.getString(R.string.must_enter_username), username.getError().toString());

        username.setText("teacher");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitUntil(() -> password.getError() != null);
        assertEquals(login.getString(R.string.error_invalid_password), password.getError().toString());

        password.setText("wrong-password");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.title) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.invalid_password),
                ((TextView) alert.findViewById(android.R.id.title)).getText().toString());
        // A refused password starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void savedPasswordAndLanguageComeBackOnNextStart() {
        // This login passes true as an extra argument, and the next LoginActivity then skips the
        // region dialog and prefills both fields, as asserted below.
        AppTestSupport.logIn("teacher", "123456", true);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogSelectRegion
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("teacher", ((EditText) login.findViewById(R.id.edt_username)).getText().toString());
        assertEquals("123456", ((EditText) login.findViewById(R.id.edt_password)).getText().toString());

        LanguageSpinner spinner = login.findViewById(R.id.spinner_lang);
        // The index comes from languageList, so the test follows that list's order. The waits
        // confirm that DataManager stores VI and that AppCompat's application locales become "vi".
        spinner.setSelection(AppLanguage.languageList().indexOf(AppLanguage.VI));
        DataManager dataManager = ((Application) login.getApplication()).getComponent().getDataManager();
        AppTestSupport.waitUntil(() -> dataManager.getAppLanguage() == AppLanguage.VI);
        assertEquals("vi", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        ((EditText) login.findViewById(R.id.edt_username)).setText("principal");
        // The host's part: Android applies the locales that the LocaleManager holds and recreates the screen.
        LocaleList held = login.getSystemService(LocaleManager.class).getApplicationLocales();
        // Setting the qualifiers to the held tags, here "vi", makes the recreated activity resolve
        // Vietnamese resources. The assertions below then check the translated button, link and
        // hint texts.
        RuntimeEnvironment.setQualifiers(held.toLanguageTags());
        controller.recreate();
        login = controller.get();
        assertEquals("Đăng nhập", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        assertEquals("Quên mật khẩu?", ((TextView) login.findViewById(R.id.tv_forgot_password)).getText().toString());
        EditText username = login.findViewById(R.id.edt_username);
        // The username typed before recreate() survives it. The hint is checked on both the
        // TextInputLayout and the EditText.
        assertEquals("principal", username.getText().toString());
        assertEquals("Tên đăng nhập", ((TextInputLayout) login.findViewById(R.id.input_username)).getHint().toString());
        assertEquals("Tên đăng nhập", username.getHint().toString());
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        AppTestSupport.useServer();
        int closedPort;
        // Port 0 lets the system choose a free loopback port. Leaving the try closes the socket,
        // so nothing listens there when the login connects.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // core_url is written before LoginActivity is built, so its API calls go to the closed
        // port.
        SharedPreferenceUtils.getRootPref(RuntimeEnvironment.getApplication()).edit()
                .putString("core_url", "http://127.0.0.1:" + closedPort + "/").apply();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText("teacher");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitUntil(() -> login.getString(R.string.connect_error).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the content card stays visible, so the form can be used again.
        assertEquals(View.VISIBLE, login.findViewById(R.id.cv_content).getVisibility());
        // handleApiError is called directly: an SSLException whose message is "Read timed out" is
        // reported as internet_slow, not connect_error.
        login.handleApiError(new SSLException("Read timed out"));
        assertEquals(login.getString(R.string.internet_slow), ShadowToast.getTextOfLatestToast());
    }
}
