/*
 * Screen callbacks the login presenter drives: form visibility, field errors, restored
 * credentials, opening home, and the update prompt.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;

/**
 * Login's declared view
 *
 */

public interface LoginView extends MvpView {

    void showLoginForm(boolean isShow);

    void onUsernameError(int resId);

    void onPasswordError(int resId);

    void onRestoreState(String username, String password, boolean save);

    void startHomeActivity();

    void promptUpdate(int version, DataLogin data);
}
