/*
 * What the login screen asks of its presenter: the region-change step that the login button calls
 * with the typed credentials, login itself, restoring saved credentials, preparing the first
 * screen, switching app language, and opening home with login data.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import android.content.Context;

import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public interface ILoginPresenter<V extends LoginView> extends MvpPresenter<V> {

    void changeRegion(String username, String password, boolean savePassword, boolean checked);

    void startHomeActivity(DataLogin data);

    void prepareLogin();

    void login(String usernameValue, String passwordValue, boolean isSwitch, boolean isRequestUpdateAccount);

    void restoreOldState(Context context);

    void switchLanguage(BaseActivity activity, AppLanguage appLanguage);
}
