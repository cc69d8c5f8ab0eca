/*
 * View contract for the account-editing screen: the presenter pushes the loaded user and student
 * into it and passes a list of fields that may be updated.
 */
package vn.renlerio.kidsonline.parent.ui.account.edit;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;

public interface EditAccountInfoView extends MvpView {

    void showUser(User user);

    void showStudent(Student student);

    void checkCanUpdate(List<DataLogin.FieldCanUpdate> fieldCanUpdates);

}
