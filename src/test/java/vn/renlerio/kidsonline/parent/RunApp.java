package vn.renlerio.kidsonline.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;

/**
 * The app's start command (see README): starts the stand-in school server and points the app's
 * stored server settings at it, starts the Application and the manifest's launcher activity as
 * Android would, and saves a PNG of each screen it shows under target/screens/. With
 * -Dlogin=username:password it then picks the region, logs in and shows the home screen.
 * Not part of the test run; run it with
 * {@code mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RunApp {

    private final File screens = new File("target/screens");
    private final Set<Dialog> saved = new HashSet<>();
    private int shot;

    @Test
    public void run() throws Exception {
        System.out.println("school server: " + AppTestSupport.useServer().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        save(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            // A first run opens the tutorial over the login screen.
            save(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get());
        }
        String login = System.getProperty("login");
        if (login != null) {
            String[] account = login.split(":", 2);
            HomeAttendanceActivity home = AppTestSupport.logIn(account[0], account[1]);
            AppTestSupport.waitUntil(() -> ((TextView) home.findViewById(R.id.tv_school_name)).length() > 0);
            save(home);
        }
    }

    /**
     * Saves the activity's window, then each dialog newly shown over it.
     */
    private void save(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        savePng(activity.getWindow().getDecorView(), name);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && saved.add(dialog)) {
                savePng(dialog.getWindow().getDecorView(), name + "-" + dialog.getClass().getSimpleName());
            }
        }
    }

    private void savePng(View view, String name) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        screens.mkdirs();
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
