package vn.renlerio.kidsonline.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsFileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.data.prefs.preference.SharedPreferenceUtils;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.login.DialogSelectRegion;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

/**
 * Runs the app against the stand-in school server, as the start command does, and waits for the
 * app's background calls.
 */
public final class AppTestSupport {

    private static SchoolServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in server once and points the app's stored server settings at it. Turns
     * animations off, as a device's developer setting does, so endless ones don't keep the
     * looper busy.
     */
    public static SchoolServer useServer() {
        startProviders();
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        keepAnimationsOff();
        if (server == null) {
            try {
                server = SchoolServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.getRootPref(context).edit()
                .putString("core_url", server.baseUrl())
                .putString("server_url", server.baseUrl())
                .apply();
        return server;
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds (at most 15 s).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static HomeAttendanceActivity logIn(String username, String password) {
        return logIn(username, password, false);
    }

    /**
     * Logs in through the login screen, with "save password" ticked or not, and returns the home
     * screen it opens.
     */
    public static HomeAttendanceActivity logIn(String username, String password, boolean savePassword) {
        useServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DialogSelectRegion && dialog.isShowing()) {
            dialog.findViewById(R.id.ctl_vietnam).performClick();
        }
        ((EditText) login.findViewById(R.id.edt_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_switch_save_password)).setChecked(savePassword);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeAttendanceActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeAttendanceActivity.class, home).setup().get();
    }

    /**
     * Creates the manifest's utilcode provider, as Android does when the app's process starts
     * (Robolectric creates a provider only when it is first asked for): it hands utilcode the app,
     * so utilcode follows the activities from the first one on.
     */
    public static void startProviders() {
        Robolectric.setupContentProvider(UtilsFileProvider.class);
    }

    private static boolean animationsKeptOff;

    /**
     * utilcode turns animations back on as each activity is created; this turns them off again
     * right after it (once per sandbox, as utilcode's callbacks live as long as it).
     */
    private static void keepAnimationsOff() {
        if (animationsKeptOff) return;
        animationsKeptOff = true;
        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity) {
                ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                        ReflectionHelpers.ClassParameter.from(float.class, 0f));
            }
        });
    }
}
