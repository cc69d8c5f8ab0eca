/*
 * Callbacks the presenter uses to hand this screen the fetched class list and to open one class.
 */
package vn.renlerio.kidsonline.parent.ui.classesAttendance;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.login.Class;

public interface ClassesAttendanceView extends MvpView {

    void showClasses(List<Class> classList);

    void showClass(Class cls);

}
