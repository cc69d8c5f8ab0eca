/*
 * Calls the account presenter makes on its screen, plus onModuleClicked, which the module adapter
 * reaches through the presenter's getMvpView.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.login.Module;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;

public interface AccountView extends MvpView {
  void showUserInfo(String userName, User user);
  void showModules(List<Module> modules, User user);
  void showStudent(Student student);
  void showStudents(List<Student> students);
  void showUserGuide(String userGuide);
  void onModuleClicked(Module module);
}
