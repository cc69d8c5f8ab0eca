/*
 * Drives the account screens of a logged-in user against the school server and reads the server's
 * stored user record to confirm each change. One test edits the principal's name, phone, email and
 * avatar, changes the password, shows that only the new password logs in, and then logs out.
 * Another walks the change-password form through refusals made in the app and one made by the
 * server. A third sets the avatar from a camera capture. Tests that change accounts call
 * reseedAccounts in finally, so later tests find the seeded passwords again.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pr.swalert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordActivity;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @Test
    public void principalEditsAccountThenChangesPassword() throws IOException {
        SchoolServer server = AppTestSupport.useServer();
        HomeAttendanceActivity home = AppTestSupport.logIn("principal", "123456", true);
        // The try covers every change to the account, so the finally block restores the seeded
        // accounts even when an assertion fails midway.
        try {
            View account = openAccount(home);
            assertEquals("Trần Văn Minh", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());

            // clickRow finds the row by its title text, so the test does not depend on the row's
            // position in the module list.
            clickRow(account.findViewById(R.id.rv_modules), R.string.account_info);
            EditAccountInfoActivity edit = Robolectric.buildActivity(EditAccountInfoActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            EditText name = edit.findViewById(R.id.edt_name);
            assertEquals("Trần Văn Minh", name.getText().toString());
            name.setText("Trần Minh Khoa");
            ((EditText) edit.findViewById(R.id.edt_phone)).setText("0911222333");
            ((EditText) edit.findViewById(R.id.edt_email)).setText("khoa@hoasen.edu.vn");
            // Tapping the avatar starts a chooser. Its result is fed back as a file URI pointing
            // at the helper's PNG, the way a gallery pick returns a picture.
            edit.findViewById(R.id.iv_avatar).performClick();
            Intent picker = shadowOf(edit).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picture(edit))));
            edit.findViewById(R.id.btn_update).performClick();
            // The update completes later, so waitUntil polls for the success toast. Only after
            // that is the server's record read.
            AppTestSupport.waitUntil(() -> edit.getString(R.string.update_info_success).equals(ShadowToast.getTextOfLatestToast()));
            JsonObject user = server.user("principal");
            assertEquals("Trần Minh Khoa", user.get("name").getAsString());
            assertEquals("0911222333", user.get("phone").getAsString());
            assertEquals("khoa@hoasen.edu.vn", user.get("email").getAsString());
            // Only the path prefix is checked, since the test does not fix the stored file name.
            assertTrue(user.get("avatar").getAsString().startsWith("uploads/avatars/"));
            // The name on the already open account fragment is checked again, showing that it
            // reflects the edit without being reopened.
            assertEquals("Trần Minh Khoa", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());

            clickRow(account.findViewById(R.id.rv_modules), R.string.change_password);
            ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ((EditText) change.findViewById(R.id.edt_old_password)).setText("123456");
            ((EditText) change.findViewById(R.id.edt_new_password)).setText("khoa2468");
            ((EditText) change.findViewById(R.id.edt_re_new_password)).setText("khoa2468");
            change.findViewById(R.id.btn_update).performClick();
            // The result appears in a SweetAlertDialog, so the wait lasts until that kind of
            // dialog is the latest one and is showing.
            AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog success = ShadowDialog.getLatestDialog();
            // The expected title is the two strings joined by ". ".
            assertEquals(change.getString(R.string.change_password_success) + ". " + change.getString(R.string.login_with_new_password),
                    ((TextView) success.findViewById(android.R.id.title)).getText().toString());
            // android.R.id.button1 is the dialog's positive button, and pressing it must start
            // LoginActivity.
            success.findViewById(android.R.id.button1).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

            // The old password is now refused with the invalid-password message, while the new one
            // logs in.
            assertEquals(home.getString(R.string.invalid_password), AppTestSupport.logInRefused("principal", "123456"));
            HomeAttendanceActivity again = AppTestSupport.logIn("principal", "khoa2468");
            // Logging out from the account modules starts LoginActivity and finishes the home
            // activity.
            clickRow(openAccount(again).findViewById(R.id.rv_modules), R.string.logout);
            assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertTrue(again.isFinishing());
        } finally {
            server.reseedAccounts();
        }
    }

    @Test
    public void changePasswordChecksRefuseBeforeAndAtTheServer() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456", true);
        openDrawer(home);
        clickRow(home.findViewById(R.id.rv_nav_modules), R.string.change_password);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Each row holds the old password, the new password, the repeated new password and the
        // expected toast. The rows cover empty fields, a wrong old password, a mismatched repeat
        // and a new password equal to the old one. The toast is read right after the click without
        // waiting, so each refusal must arrive as a toast at once.
        String[][] cases = {
                {"", "", "", change.getString(R.string.you_must_enter_full_info)},
                {"654321", "abcdef", "abcdef", change.getString(R.string.wrong_old_password)},
                {"123456", "abcdef", "abcdeg", change.getString(R.string.missmatch_re_new_password)},
                {"123456", "123456", "123456", change.getString(R.string.new_password_cant_equal_old_password)}};
        for (String[] c : cases) {
            ((EditText) change.findViewById(R.id.edt_old_password)).setText(c[0]);
            ((EditText) change.findViewById(R.id.edt_new_password)).setText(c[1]);
            ((EditText) change.findViewById(R.id.edt_re_new_password)).setText(c[2]);
            change.findViewById(R.id.btn_update).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }

        // Too short for the server.
        ((EditText) change.findViewById(R.id.edt_new_password)).setText("abc");
        ((EditText) change.findViewById(R.id.edt_re_new_password)).setText("abc");
        // After the last case, the old field still holds 123456 and both new fields now match. The
        // request therefore passes the app's checks, and the refusal comes back as a dialog titled
        // missing_parameters.
        change.findViewById(R.id.btn_update).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(change.getString(R.string.missing_parameters),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.title)).getText().toString());
        // No activity is started after this refusal, so the user stays on the form.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void photoTakenByTheCameraBecomesTheAvatar() throws IOException {
        SchoolServer server = AppTestSupport.useServer();
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        try {
            // A ResolveInfo is registered for ACTION_IMAGE_CAPTURE, so the package manager reports
            // a camera app and the avatar chooser offers a capture intent.
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new ActivityInfo();
            camera.activityInfo.packageName = "camera.app";
            camera.activityInfo.name = "camera.app.Capture";
            shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
            EditAccountInfoActivity edit = Robolectric.buildActivity(EditAccountInfoActivity.class,
                    AppTestSupport.openFromDrawer(home, R.string.account_info)).setup().get();
            edit.findViewById(R.id.iv_avatar).performClick();
            Intent picker = shadowOf(edit).getNextStartedActivity();
            // The capture intent is the chooser's first initial intent. Its EXTRA_OUTPUT URI is
            // where the camera is asked to write the photo.
            Intent capture = (Intent) picker.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
            // Writing the picture to that URI through the content resolver does the camera app's
            // part.
            try (OutputStream out = edit.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Files.copy(picture(edit).toPath(), out);
            }
            // Android may end the process while the camera is in front; the picker keeps nothing
            // in memory that the result needs.
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, null);

            edit.findViewById(R.id.btn_update).performClick();
            AppTestSupport.waitUntil(() -> edit.getString(R.string.update_info_success).equals(ShadowToast.getTextOfLatestToast()));
            // Only the prefix of the teacher's stored avatar path is checked.
            assertTrue(server.user("teacher").get("avatar").getAsString().startsWith("uploads/avatars/"));
        } finally {
            server.reseedAccounts();
        }
    }

    private static void openDrawer(HomeAttendanceActivity home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Idling lets the drawer open and lay out its rows before a row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the account screen from the drawer's account line.
     */
    private static View openAccount(HomeAttendanceActivity home) {
        openDrawer(home);
        home.findViewById(R.id.tv_account).performClick();
        // The fragment is shown by a transaction that completes later. The wait therefore lasts
        // until an AccountFragment is resumed, by which time its view exists.
        AppTestSupport.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AccountFragment && f.isResumed()));
        // requireView throws if the fragment has no view, a case the resumed check above rules
        // out.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountFragment).findFirst().get().requireView();
    }

    /**
     * Scrolls a module list to the row with this title and clicks it.
     */
    private static void clickRow(RecyclerView rows, int title) {
        String text = rows.getContext().getString(title);
        // Each position is scrolled to and laid out before its view holder is read, because rows
        // that are off screen have no holder.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            // findViewHolderForAdapterPosition returns null for a row that is not laid out. The
            // scroll and idle above keep this line from failing.
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            if (text.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // The loop has gone through every item without finding a row with this title.
        throw new AssertionError("no row " + text);
    }

    /**
     * A picture file as the gallery would hand it back.
     */
    private static File picture(Activity activity) throws IOException {
        // A 120×120 bitmap filled with one colour gives a small, valid PNG.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        // The file goes in the shared Pictures folder. mkdirs creates the folder if it does not
        // exist yet.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // Every call uses the same fixed name, so a later call overwrites the earlier file.
        File file = new File(folder, "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
