/*
 * Robolectric tests for the settings screen, opened from the home drawer after a teacher login.
 * Picking a language restarts LoginActivity in a cleared task, with the app locale and the login
 * spinner both on Vietnamese. Recreating the screen must leave exactly one preference fragment.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;
import vn.renlerio.kidsonline.parent.utils.language.LanguageSpinner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void languagePickedInSettingsReopensLoginInThatLanguage() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        Intent intent = AppTestSupport.openFromDrawer(home, R.string.setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("setting");
        // The fragment is looked up by its tag "setting", and its first list row is the language
        // preference; idling lets the choice dialog show.
        fragment.getListView().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second language entry, which the test expects to be Vietnamese.
        languages.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The new login must clear the task, and settings must finish as well.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertEquals("vi", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        LanguageSpinner spinner = again.findViewById(R.id.spinner_lang);
        assertEquals(AppLanguage.languageList().indexOf(AppLanguage.VI), spinner.getSelectedItemPosition());
    }

    @Test
    public void recreatedSettingsHoldOneListOfPreferences() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        Intent intent = AppTestSupport.openFromDrawer(home, R.string.setting);
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate() the fragment manager must hold a single fragment, not a restored one
        // plus a newly added one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }
}
