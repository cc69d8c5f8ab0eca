/*
 * Presenter contract: takes a token, a user id and three raw password strings for one change
 * request.
 */
package vn.renlerio.kidsonline.parent.ui.account.editPassword;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IChangePasswordPresenter<V extends ChangePasswordView> extends MvpPresenter<V> {

    void updatePassword(String token, int userId, String oldPassword, String newPassword, String reNewPassword);

}
