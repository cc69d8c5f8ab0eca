/*
 * Callback the presenter calls once the server accepts a password change.
 */
package vn.renlerio.kidsonline.parent.ui.account.editPassword;

import vn.renlerio.kidsonline.parent.base.MvpView;

public interface ChangePasswordView extends MvpView {

    void onChangePasswordSuccessed();

}
