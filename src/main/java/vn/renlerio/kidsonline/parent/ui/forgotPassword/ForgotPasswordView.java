/*
 * Callbacks the forgot-password presenter uses to move the screen on: to the reset step with a
 * note and an expiry in seconds, to a school choice, or to success.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.SchoolOTP;

public interface ForgotPasswordView extends MvpView {

    void switchToResetPassword(String noteChangePassword, Integer expiry);

    void onChangePasswordSuccess(String newPassword);

    void showDialogChooseSchool(List<SchoolOTP> schools);
}
