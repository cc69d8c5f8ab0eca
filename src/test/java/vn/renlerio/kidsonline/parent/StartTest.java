package vn.renlerio.kidsonline.parent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationBuildsGraphAndLoginShows() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertNotNull(app.getComponent().getDataManager());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View login = activity.findViewById(R.id.btn_login);
        assertTrue(login.isShown());
    }
}
