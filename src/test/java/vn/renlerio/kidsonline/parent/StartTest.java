/*
 * Checks the first start of a freshly built app. The Application's component must hand out a data
 * manager. Building the login activity must then show its login button, with the region-choice
 * dialog already open over it.
 */
package vn.renlerio.kidsonline.parent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.renlerio.kidsonline.parent.ui.login.DialogSelectRegion;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsLoginWithRegionChoice() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertNotNull(app.getComponent().getDataManager());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
        // The region dialog must be the latest dialog shown, so a dialog opened after it during
        // setup would fail the instanceof check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSelectRegion);
        assertTrue(dialog.isShowing());
    }
}
