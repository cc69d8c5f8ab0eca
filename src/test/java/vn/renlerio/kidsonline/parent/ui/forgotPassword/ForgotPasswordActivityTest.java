/*
 * Robolectric tests for the forgot-password screen, run against the school server that
 * AppTestSupport.useServer hands back. openFromLogin reaches the screen the way a user does,
 * through the login screen's link. enter fills the screen's lines and presses Continue, and
 * alertTitle collects the title of the alert that comes back when the server refuses. One test
 * walks a full reset for a phone shared by two accounts, using the code the server issued, and
 * then checks which password the login accepts. The other test checks each refusal, first for the
 * username step and then for the code and new-password step.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pr.swalert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.login.DialogSelectRegion;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void principalPicksTheSchoolAndResetsWithTheSentCode() {
        // The server is kept in hand so the test can read the issued code and reseed the accounts
        // afterwards.
        SchoolServer server = AppTestSupport.useServer();
        try {
            ForgotPasswordActivity forgot = openFromLogin();
            // The teacher and the principal share this phone: the server lists both to pick from.
            enter(forgot, "0987654321", null, null);
            // Waiting for a dialog that holds rv_schools tells the school picker apart from any
            // other dialog still open, such as the region chooser shown at login.
            AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.rv_schools) != null);
            Dialog pick = ShadowDialog.getLatestDialog();
            RecyclerView schools = pick.findViewById(R.id.rv_schools);
            // Idling the main looper lets the RecyclerView lay out its rows, so getChildAt returns
            // real views.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, schools.getAdapter().getItemCount());
            // Row 1 is the principal's entry; its text joins the school and the person with " - ".
            TextView principal = schools.getChildAt(1).findViewById(R.id.tv_class_name);
            assertEquals("Trường Mầm non Hoa Sen - Trần Văn Minh", principal.getText().toString());
            schools.getChildAt(1).performClick();
            // The title turning to enter_new_password marks the second step, where the same three
            // lines take the code, the new password and its repeat.
            AppTestSupport.waitUntil(() -> forgot.getString(R.string.enter_new_password)
                    .equals(((TextView) forgot.findViewById(R.id.title)).getText().toString()));

            // otpFor returns the code the server issued for the picked account; a null here would
            // mean the pick sent no code.
            String code = server.otpFor("principal");
            assertNotNull(code);
            enter(forgot, code, "minh2468", "minh2468");
            AppTestSupport.waitUntil(forgot::isFinishing);
            assertEquals(forgot.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());

            // After the reset the seeded password is refused with invalid_password, and only the
            // new one logs in.
            assertEquals(forgot.getString(R.string.invalid_password), AppTestSupport.logInRefused("principal", "123456"));
            AppTestSupport.logIn("principal", "minh2468");
        } finally {
            // Reseeding in finally restores the changed password even when an assertion fails, so
            // later tests still find the seeded accounts.
            server.reseedAccounts();
        }
    }

    @Test
    public void missingFieldsMismatchAndWrongCodeAreRefused() {
        SchoolServer server = AppTestSupport.useServer();
        ForgotPasswordActivity forgot = openFromLogin();
        // An empty username is caught on the screen with a toast, while an unknown one such as
        // "nobody" reaches the server and comes back as an alert.
        enter(forgot, "", null, null);
        assertEquals(forgot.getString(R.string.must_enter_username), ShadowToast.getTextOfLatestToast());
        enter(forgot, "nobody", null, null);
        assertEquals(forgot.getString(R.string.not_found_account_by_username), alertTitle());

        // "teacher" brings up no school picker here; the screen moves straight to the new-password
        // step.
        enter(forgot, "teacher", null, null);
        AppTestSupport.waitUntil(() -> forgot.getString(R.string.enter_new_password)
                .equals(((TextView) forgot.findViewById(R.id.title)).getText().toString()));
        // Each row holds the code, the new password, the repeat and the expected toast. Only one
        // field is wrong in each row, so each toast names that field's check; the last row differs
        // only in its final letter.
        String[][] cases = {
                {"", "abcdef", "abcdef", forgot.getString(R.string.must_enter_confirm_code)},
                {"123", "", "abcdef", forgot.getString(R.string.must_enter_new_password)},
                {"123", "abcdef", "", forgot.getString(R.string.must_re_enter_password)},
                {"123", "abcdef", "abcdeg", forgot.getString(R.string.password_not_match_confirm_password)}};
        for (String[] c : cases) {
            enter(forgot, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The wrong code always differs from the issued one: if the server issued "000000" the
        // test sends "000001", otherwise it sends "000000".
        String wrong = server.otpFor("teacher").equals("000000") ? "000001" : "000000";
        enter(forgot, wrong, "abcdef", "abcdef");
        assertEquals(forgot.getString(R.string.otp_not_found), alertTitle());
    }

    private static ForgotPasswordActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The region dialog is clicked only when it is the latest dialog and still showing, so a
        // start that skips it goes straight on to the link.
        if (dialog instanceof DialogSelectRegion && dialog.isShowing()) {
            dialog.findViewById(R.id.ctl_vietnam).performClick();
        }
        login.findViewById(R.id.tv_forgot_password).performClick();
        // The intent that LoginActivity started is handed to buildActivity, so the forgot screen
        // receives the same extras.
        return Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Fills the screen's lines (null leaves a line as it is) and clicks Continue.
     */
    private static void enter(ForgotPasswordActivity forgot, String line1, String line2, String line3) {
        ((EditText) forgot.findViewById(R.id.edt_line1)).setText(line1);
        if (line2 != null) ((EditText) forgot.findViewById(R.id.edt_line2)).setText(line2);
        if (line3 != null) ((EditText) forgot.findViewById(R.id.edt_line3)).setText(line3);
        forgot.findViewById(R.id.btn_continue).performClick();
    }

    /**
     * Waits for the alert the server's refusal brings up and returns its title.
     */
    private static String alertTitle() {
        // The wait needs a showing SweetAlertDialog. Dismissing it before returning means a later
        // call waits for a new alert instead of reading this one again.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        String title = ((TextView) alert.findViewById(android.R.id.title)).getText().toString();
        alert.dismiss();
        return title;
    }
}
