/*
 * Callbacks for the attendance home screen: the presenter calls the show methods to push modules,
 * navigation entries, guide URL and account details, while the module adapters' item views call
 * onModuleClicked and onModuleLongClicked.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.login.Module;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.User;

public interface HomeAttendanceView extends MvpView {

    void showModules(List<Module> modules);

    void onModuleClicked(Module module);

    void onModuleLongClicked(Module module);

    void showNavModules(List<Module> modules);

    void showUserGuide(String url);

    void showAccountInfo(School school, User user, String username);
}
