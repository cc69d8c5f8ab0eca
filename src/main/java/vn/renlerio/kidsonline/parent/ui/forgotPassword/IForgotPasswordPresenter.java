/*
 * Actions the forgot-password screen calls on its presenter: asking for a code or resuming one,
 * picking a school, then setting the new password.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.SchoolOTP;

public interface IForgotPasswordPresenter<V extends ForgotPasswordView> extends MvpPresenter<V> {

    void sendPhoneToGetCode(String phone);
    void alreadyHaveCode(String phone);

    void onSchoolPicked(SchoolOTP school, String phone);

    void resetPassword(String code, String newPassword, String confirmPassword);
}
