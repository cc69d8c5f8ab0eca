package vn.renlerio.kidsonline.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import awsstub.AwsStubServer;
import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.data.prefs.preference.SharedPreferenceUtils;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.introduction.IntroductionActivity;
import vn.renlerio.kidsonline.parent.ui.login.DialogSelectRegion;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

/**
 * Runs the app against the stand-in school server, as the start command does, and waits for the
 * app's background calls.
 */
public final class AppTestSupport {

    private static SchoolServer server;
    private static AwsStubServer aws;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in servers (school, AWS) once and points the app's stored server settings
     * at them. Turns animations off, as a device's developer setting does, so endless ones don't
     * keep the looper busy.
     */
    public static SchoolServer useServer() {
        startProviders();
        // FileProvider keeps its roots per process; each test has new storage folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        animationsOff();
        if (server == null) {
            try {
                server = SchoolServer.start(0);
                aws = AwsStubServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.getRootPref(context).edit()
                .putString("core_url", server.baseUrl())
                .putString("server_url", server.baseUrl())
                .putString("aws_endpoint", aws.getEndpoint())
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
        LoginActivity login = startLogin();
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
     * Opens the login screen on the stand-in server; on a first run it leaves the tutorial and
     * picks Vietnam in the region dialog.
     */
    private static LoginActivity startLogin() {
        useServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent tutorial = shadowOf(login).peekNextStartedActivity();
        if (tutorial != null && IntroductionActivity.class.getName().equals(tutorial.getComponent().getClassName())) {
            shadowOf(login).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DialogSelectRegion && dialog.isShowing()) {
            dialog.findViewById(R.id.ctl_vietnam).performClick();
        }
        return login;
    }

    /**
     * Tries to log in through the login screen and returns the title of the alert shown instead
     * of the home screen.
     */
    public static String logInRefused(String username, String password) {
        LoginActivity login = startLogin();
        ((EditText) login.findViewById(R.id.edt_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.title) != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.title)).getText().toString();
    }

    /**
     * The list's row at the position, scrolled into view and laid out.
     */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The text of the view with this id in each row of the list, in order.
     */
    public static List<String> shownTexts(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    /**
     * Taps the home drawer's entry of that name and returns the intent it starts.
     */
    public static Intent openFromDrawer(HomeAttendanceActivity home, int name) {
        RecyclerView entries = home.findViewById(R.id.rv_nav_modules);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            if (home.getString(name).contentEquals(((TextView) entry.findViewById(R.id.tv_name)).getText())) {
                entry.performClick();
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no drawer entry " + home.getString(name));
    }

    /**
     * Hands utilcode the app, as its provider does when a device starts the app's process, so
     * utilcode follows the activities from the first one on.
     */
    public static void startProviders() {
        Utils.init(RuntimeEnvironment.getApplication());
        keepAnimationsOff();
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
                animationsOff();
            }
        });
    }

    private static void animationsOff() {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
    }
}
